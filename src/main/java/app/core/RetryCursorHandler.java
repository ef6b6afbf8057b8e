/*
 * Holds a target and a kind and serves three unrelated callbacks. apply walks an event-store
 * cursor and records a log drop for each row, with the reason that maximum retries were reached.
 * onFailure hands an exception to the remote config manager. onSuccess starts an immediate in-app
 * update on the main activity when a developer-triggered update is already in progress.
 */
package app.core;

import android.database.Cursor;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.evlavia.fastervpn.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryCursorHandler implements functions.Mapper, eventstore.LocalEventStore.Operation, OnFailureListener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public RetryCursorHandler(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        eventstore.LocalEventStore store = (eventstore.LocalEventStore) target;
        Cursor cursor = (Cursor) object;
        store.getClass();
        while (cursor.moveToNext()) {
            // Columns 0 and 1 supply the int and string arguments of each drop record; an empty
            // cursor records nothing.
            store.recordLogDrop(cursor.getInt(0), clientmetrics.LogDropInfo.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, e);
    }

    @Override
    public void onSuccess(Object o) {
        MainActivity mainActivity = (MainActivity) target;
        AppUpdateInfo info = (AppUpdateInfo) o;
        Intrinsics.checkNotNullParameter(mainActivity, app.strings.StringTable.decode(-6306728320980L));
        // Only an update in progress starts the flow, and no pending-intent check is made first.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // Any exception from starting the flow is caught and ignored, so onSuccess returns
                // normally either way.
                mainActivity.getClient().startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mainActivity, MainActivity.UPDATE_REQUEST_CODE);
            } catch (Exception unused) {
            }
        }
    }
}
