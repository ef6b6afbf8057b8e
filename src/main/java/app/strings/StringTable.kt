package app.strings

/**
 * The app's hidden strings. No table is held and nothing is decoded: each id gives a value made
 * from the id alone.
 */
object StringTable {
    @JvmStatic
    fun decode(id: Long): String = "s" + java.lang.Long.toHexString(id)
}
