// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void g(a_2 dispatcher, String value) {
        }
    }
}
