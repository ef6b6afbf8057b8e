/*
 * Each function passes straight to the matching Timber call, and @JvmStatic lets Java code call
 * them as static methods.
 */
package logging

import timber.log.Timber

/** The app's logger, handing on to Timber. */
object AppLog {
    @JvmStatic
    fun info(msg: String) = Timber.i(msg)

    @JvmStatic
    fun d(msg: String) = Timber.d(msg)

    /**
     * The args fill format specifiers in msg, as Timber formats them.
     */
    @JvmStatic
    fun debug(msg: String, vararg args: Any?) = Timber.d(msg, *args)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)
}
