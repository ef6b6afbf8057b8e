/*
 * Runs one of three deferred actions, chosen by the kind given at construction, and casts the
 * shared target to the type that kind needs. Kind 0 forwards a PendingQuery's name and values to
 * its callback. Kind 1 clears a session's enabled flag when it is paused. Any other kind shows a
 * short toast on a fragment's context. A target of the wrong type for its kind fails with a
 * ClassCastException when run.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlavia.fastervpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 takes the toast branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                PendingQuery pendingQuery = (PendingQuery) target;
                pendingQuery.callback.onQuery(pendingQuery.name, pendingQuery.values);
                return;
            case 1:
                inapp.SessionFlags flags = (inapp.SessionFlags) target;
                boolean enabled = flags.enabled;
                // enabled stays true only when it was true and paused is false. For example,
                // enabled=true with paused=true gives false, enabled=true with paused=false stays
                // true, and enabled=false stays false.
                if (!enabled || !flags.paused) {
                    result = enabled;
                }
                flags.enabled = result;
                return;
            default:
                Fragment mainFragment = (app.allowedapps.MainFragment) target;
                Intrinsics.checkNotNullParameter(mainFragment, app.strings.StringTable.decode(-52400317341652L));
                // requireContext throws if the fragment is not attached, so this kind has to run
                // while the fragment is attached.
                Context context = mainFragment.requireContext();
                Object[] args = new Object[1];
                args[0] = utils.AppPrefs.getCurrentName();
                // The current name fills the string's single format argument.
                Toast.makeText(context, mainFragment.getString(R.string.dropped_connection, args), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
