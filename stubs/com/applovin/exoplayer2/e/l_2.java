// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.e;

public interface l_2 {
    com.applovin.exoplayer2.e.h_2[] a(android.net.Uri uri, java.util.Map headers);

    com.applovin.exoplayer2.e.h_2[] createExtractors();
}
