// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.applovin.exoplayer2.a;

public class z_2 implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public z_2(Object handler, Object item, Object argument) {
    }

    @Override
    public void onSuccess(Object value) {
    }
}
