// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.e.i;

public class e_2 {
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return null;
    }
}
