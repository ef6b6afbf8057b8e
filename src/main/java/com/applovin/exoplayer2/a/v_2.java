/*
 * Wraps one object that each callback casts to its own type. apply writes a z0_2 through b1_2, and
 * onComplete starts a review flow. invoke forwards to a_2.c0, and releaseOutputBuffer hands a
 * buffer to d_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import g9.b1_2;
import g9.z0_2;

import app.allowedapps.MainFragment;

public final class v_2 implements p_2.a_2, i_2.a_2, pc.c_2, OnCompleteListener {

    public final Object c;

    public v_2(Object value) {
        this.c = value;
    }

    @Override
    public Object apply(Object obj) {
        b1_2 owner = (b1_2) this.c;
        z0_2 value = (z0_2) obj;
        // After owner.a.b(value) completes, i0_2 with index 4 runs its default branch and sets
        // owner.c to a wrapper of value. owner.c therefore changes only after the write.
        return owner.a.b(value).d(new i0_2(owner, value, 4));
    }

    @Override
    public void onComplete(Task task) {
        MainFragment fragment = (MainFragment) this.c;
        // Launch the review flow only while the fragment is attached and the request succeeded.
        if (fragment.isAdded() && task.isSuccessful()) {
            fragment.getReviewManager().launchReviewFlow(fragment.requireActivity(), (ReviewInfo) task.getResult());
        }
    }

    @Override
    public void invoke(Object obj) {
        a_2.c0((b_2.a_2) this.c, (b_2) obj);
    }

    /**
     * The buffer must be a k_2, or the cast throws ClassCastException before d_2.a is reached.
     */
    @Override
    public void releaseOutputBuffer(i_2 buffer) {
        ((d_2) this.c).a((k_2) buffer);
    }
}
