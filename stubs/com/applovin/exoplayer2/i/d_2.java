// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k_2 buffer) {
    }
}
