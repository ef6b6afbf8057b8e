package base

import android.content.res.Resources

object DisplayState {
    /** A display of compact height (under 480dp). */
    val isCompact: Boolean
        get() = Resources.getSystem().configuration.screenHeightDp < 480
}
