/*
 * Callback whose constructor arguments first and second are read differently by each interface
 * method, and every method casts them without checking. For kind 0, apply() runs an SQL statement
 * with bound parameters on the database it receives; for other kinds it calls fetch on a stub with
 * the request payload and the client metadata. displayMessage() shows an in-app message unless one
 * is already active. then() records a finished task's outcome under "last_fetch_status", and
 * invoke() forwards to a static helper. Each instance must be built with the argument types the
 * called method expects.
 */
package app.core;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import inapp.ApiClient;
import inapp.ApiStub;

import java.util.Date;
import java.util.Objects;

public final class DisplayCallback implements mapping.Mapper, com.applovin.exoplayer2.l.p_2.a_2,
        FirebaseInAppMessagingDisplay, functions.Transform, Continuation {

    // Selects which of the bundled behaviours apply() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DisplayCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(final Object b) {
        // Kind 0 leaves this null, so running SQL returns no value to the caller.
        Object result = null;
        switch (kind) {
            case 0: {
                final String query = (String) first;
                final Object[] parameters = (Object[]) second;
                final sqlite.SqlDatabase database = (sqlite.SqlDatabase) b;
                database.execSql(query, parameters);
                break;
            }
            default: {
                final ApiClient client = (ApiClient) first;
                final model.FetchRequest request = (model.FetchRequest) second;
                final ApiStub service = (ApiStub) b;
                // A missing client throws NullPointerException before the fetch starts.
                Objects.requireNonNull(client);
                result = service.fetch(request.getPayload(), client.getMetadata());
                break;
            }
        }

        return result;
    }

    @Override
    public void displayMessage(final model.InAppMessage content, final listeners.DisplayCallbacks callbacks) {
        final ui.MessageDisplay display = (ui.MessageDisplay) first;
        final Activity triggeredActivity = (Activity) second;
        // A non-null currentMessage means a message is on screen, so the new trigger is logged and
        // dropped and two messages never overlap.
        if (display.currentMessage == null) {
            Objects.requireNonNull(display.config);
            // The message and its callbacks are stored before showActiveMessage runs against the
            // activity that triggered it.
            display.currentMessage = content;
            display.currentCallbacks = callbacks;
            display.showActiveMessage(triggeredActivity);
        } else {
            displaylog.DisplayLog.log("Active FIAM exists. Skipping trigger");
        }
    }

    @Override
    public Object then(final Task task) {
        final com.google.firebase.remoteconfig.internal.a_2 configs =
                (com.google.firebase.remoteconfig.internal.a_2) first;
        final Date date = (Date) second;

        Objects.requireNonNull(configs);

        // On success the status is set to -1 and the fetch time is taken from the Date given at
        // construction; a Date of 1000 ms stores 1000. Every write holds the lock on store.b.
        if (task.isSuccessful()) {
            final com.google.firebase.remoteconfig.internal.b_2 store = configs.g;
            synchronized (store.b) {
                store.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            final Exception e = task.getException();
            if (e != null) {
                // A throttled failure stores status 2 and any other failure stores 1. A failed
                // task with no exception leaves the stored status as it was.
                if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                    final com.google.firebase.remoteconfig.internal.b_2 store = configs.g;
                    synchronized (store.b) {
                        store.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    final com.google.firebase.remoteconfig.internal.b_2 store = configs.g;
                    synchronized (store.b) {
                        store.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        // The task itself is returned, so the next step in the chain receives it unchanged.
        return task;
    }

    @Override
    public void invoke(final Object arg) {
        com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) first,
                (com.applovin.exoplayer2.g.a_2) second, (com.applovin.exoplayer2.a.b_2) arg);
    }

}
