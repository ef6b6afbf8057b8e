// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }

    class b_3 {
    }
}
