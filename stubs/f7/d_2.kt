// Stands for Room's CoroutinesRoom (short name used by app/db/*DaoImpl): runs the DAO's Callable on the IO dispatcher as a suspend call.
package f7

import android.os.CancellationSignal
import app.core.n0_2
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object d_2 {
    @JvmStatic
    suspend fun <R> g(db: n0_2, inTransaction: Boolean, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }

    @JvmStatic
    suspend fun <R> f(db: n0_2, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
