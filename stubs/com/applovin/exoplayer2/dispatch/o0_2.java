// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.dispatch;

public class o0_2 {
    public o0_2(Object manager, Object trigger) {
    }
}
