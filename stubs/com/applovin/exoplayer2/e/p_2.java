// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return 0;
    }
}
