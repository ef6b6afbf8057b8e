// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.b;

public class a0 implements Runnable {
    public a0(Object entry, Object message, int kind) {
    }

    @Override
    public void run() {
    }
}
