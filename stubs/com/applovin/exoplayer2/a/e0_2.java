// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.a;

public class e0_2 {
    public e0_2(Object store, Object source, int kind) {
    }
}
