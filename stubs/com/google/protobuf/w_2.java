// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.protobuf;

public class w_2 {
    public void put(Object key, Object value) {
    }
}
