// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.protobuf;

public class n_2 {
    public static class a_2 {
        public Object d;

        public void v() {
        }

        public Object t() {
            return null;
        }
    }
}
