// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2;

public class b0_2 {
    public static b0_2 i;
}
