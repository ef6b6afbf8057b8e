package utils

import android.content.Context
import com.evlavia.fastervpn.R
import java.util.Locale

/** The languages the settings offer: "default" follows the system. */
object LanguageOptions {
    val codes = listOf("default", "en", "de", "es", "fr")

    /** The language's own name, or the system-language label for "default". */
    fun getLabel(context: Context, code: String): String =
        if (code == "default") context.getString(R.string.system_language)
        else Locale(code).let { it.getDisplayLanguage(it) }
}
