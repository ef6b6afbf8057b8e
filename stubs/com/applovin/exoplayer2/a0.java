// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2;

public class a0 {
    public static a0 m;
    public static a0 n;
}
