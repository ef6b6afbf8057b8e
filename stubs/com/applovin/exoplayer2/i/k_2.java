// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
