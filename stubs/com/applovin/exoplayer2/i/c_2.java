// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
