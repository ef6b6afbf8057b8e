// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.d;

public class g0_2 {
    public static void a() {
    }
}
