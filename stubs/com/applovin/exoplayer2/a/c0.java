// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.a;

public class c0 implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public c0(Object handler, Object item) {
    }

    @Override
    public void onSuccess(Object value) {
    }
}
