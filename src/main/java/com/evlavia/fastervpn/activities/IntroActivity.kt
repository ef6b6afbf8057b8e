package com.evlavia.fastervpn.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.allowedapps.IntroFragment
import app.splash.SplashScreenHelper
import com.evlavia.fastervpn.R

/** The launcher: under the splash theme, then the intro with its onboarding and legal pages. */
class IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenHelper(this).applySplashTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, IntroFragment()).commit()
    }

    /** Shows [fragment] in place of the current page; back returns to it. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }
}
