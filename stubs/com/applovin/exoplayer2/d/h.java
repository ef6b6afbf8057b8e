// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.d;

public class h {
    public interface a_2 {
        void release();
    }
}
