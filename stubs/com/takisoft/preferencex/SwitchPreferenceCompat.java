// Stand-in for preferencex's SwitchPreferenceCompat (the served library has no T/U): the two static members the click listeners' default branches call.
package com.takisoft.preferencex;

import android.view.View;

public class SwitchPreferenceCompat {
    public static void T(SwitchPreferenceCompat preference, View view) {
    }

    public static void U(SwitchPreferenceCompat preference, View view) {
    }
}
