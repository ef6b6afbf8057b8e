package base

/** A screen that MainActivity shows: its title and its name, which is also its fragment tag. */
interface ScreenFragment {
    fun getTitleResId(): Int

    fun getScreenName(): String
}
