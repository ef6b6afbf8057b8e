// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public android.content.SharedPreferences a;
    public Object b;
}
