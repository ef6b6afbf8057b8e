package api

import android.content.Context
import com.evlavia.fastervpn.R
import com.evlavia.fastervpn.data.models.Server
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The backend's server-list API. */
interface ServerApi {
    @GET("servers")
    suspend fun fetchServers(): Response<List<Server>>
}

object ServerApiFactory {
    /** The base URL is the system property api.base.url, else the api_base_url resource. */
    @JvmStatic
    fun create(context: Context): ServerApi = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ServerApi::class.java)
}
