// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2;

public class ba_2 {
    public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
        return null;
    }
}
