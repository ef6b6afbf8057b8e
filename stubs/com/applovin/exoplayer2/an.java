// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }

    public static class e_2 {
    }
}
