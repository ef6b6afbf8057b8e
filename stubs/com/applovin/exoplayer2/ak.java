// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2;

public class ak implements g_2 {
    public ak(android.os.Bundle bundle) {
    }
}
