// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.e;

public class b0_2 {
    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map headers) {
        return null;
    }

    public static h_2[] b() {
        return null;
    }
}
