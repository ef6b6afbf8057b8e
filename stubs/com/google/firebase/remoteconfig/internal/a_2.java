// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public b_2 g;

    public static class a_3 {
    }
}
