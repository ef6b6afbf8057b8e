/*
 * Reads splash attributes from the activity theme, then switches to the theme named by
 * postSplashScreenTheme. One TypedValue is reused for every lookup, so each resolve overwrites the
 * previous result.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.evlavia.fastervpn.R

open class SplashScreenHelper(val activity: Activity) {

    /**
     * Open so subclasses can replace the splash steps; only the post-splash step changes the
     * activity.
     */
    open fun applySplashTheme() {
        // Resolve splash background
        val typedValue = TypedValue()
        val theme = activity.theme

        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

        // Load splash icon
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            val iconRes = typedValue.resourceId
            val drawable = theme.getDrawable(iconRes)
        }

        // Resolve splash icon size
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

        // Apply post splash theme
        applyPostSplashTheme(theme, typedValue)
    }

    fun applyPostSplashTheme(theme: Resources.Theme,
                             typedValue: TypedValue) {
        // If the attribute is missing or resolves to resource id 0, the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val postSplashThemeRes = typedValue.resourceId
            if (postSplashThemeRes != 0) {
                // setTheme affects views inflated after this call.
                activity.setTheme(postSplashThemeRes)
            }
        }
    }
}
