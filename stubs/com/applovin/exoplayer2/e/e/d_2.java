// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.e.e;

public class d_2 {
    public static com.applovin.exoplayer2.e.h_2[] i() {
        return null;
    }
}
