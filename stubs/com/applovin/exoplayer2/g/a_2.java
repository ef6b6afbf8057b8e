// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.g;

public class a_2 {
}
