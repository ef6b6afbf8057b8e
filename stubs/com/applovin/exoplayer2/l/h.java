// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.l;

public interface h {
    void accept(Object value);
}
