/*
 * Wraps the inflated activity_main layout, whose root is a DrawerLayout, and looks up its child
 * views once when the binding is built. The nullable views exist only in some layout variants, so
 * callers must check them for null. Because the constructor is private, inflate is the only way to
 * build one.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R
import com.google.android.material.navigation.NavigationView

class ActivityMainBinding private constructor(val drawer: DrawerLayout) : ViewBinding {
    val toolbar: Toolbar = drawer.findViewById(R.id.toolbar)
    val navView: NavigationView = drawer.findViewById(R.id.nav_view)
    /** Tablet layout only. */
    val fragmentSide: FrameLayout? = drawer.findViewById(R.id.fragment_side)
    val guidelineMiddle: Guideline? = drawer.findViewById(R.id.guideline_middle)

    override fun getRoot() = drawer

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}
