/*
 * Eight shared instances, PROCESSOR_0 to PROCESSOR_7, whose kind code is read only in apply(); the
 * other methods act the same for every instance. apply() either lists a database's attached
 * databases (kind 0) or queries the transport contexts that have stored events and rebuilds them.
 * isComplete() checks that an installation result has both an id and a token. run() logs a
 * successful rate-limiter write, then() ends a task chain with a completed null result, and the
 * rest delegate to library factories.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.applovin.exoplayer2.e.h_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TransportContextMapper implements mapping.Mapper, com.applovin.exoplayer2.e.l_2,
        com.applovin.exoplayer2.g_2.a_2, persistence.EventStore.StoreFunction, functions.Runner,
        functions.Condition, SuccessContinuation {

    public static final TransportContextMapper PROCESSOR_0 = new TransportContextMapper(0);
    public static final TransportContextMapper PROCESSOR_1 = new TransportContextMapper(1);
    public static final TransportContextMapper PROCESSOR_2 = new TransportContextMapper(2);
    public static final TransportContextMapper PROCESSOR_3 = new TransportContextMapper(3);
    public static final TransportContextMapper PROCESSOR_4 = new TransportContextMapper(4);
    public static final TransportContextMapper PROCESSOR_5 = new TransportContextMapper(5);
    public static final TransportContextMapper PROCESSOR_6 = new TransportContextMapper(6);
    public static final TransportContextMapper PROCESSOR_7 = new TransportContextMapper(7);

    // Selects which of the bundled behaviours apply() performs.
    public final int kind;

    public TransportContextMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object b) {
        Object whatever = null;
        switch (kind) {
            case 0: {
                final sqlite.SqlDatabase database = (sqlite.SqlDatabase) b;
                whatever = database.getAttachedDatabases();
                break;
            }
            default: {
                final SQLiteDatabase db = (SQLiteDatabase) b;

                // The join keeps only contexts that some event points to, and DISTINCT turns a
                // context with several events into one row. Column 0, _id, is selected but never
                // read.
                final Cursor cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    final List<transport.TransportContext> transportContexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        transport.TransportContext.Builder builder = transport.TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer is mapped back to a priority through
                        // PriorityMapping.fromInt.
                        builder.setPriority(priority.PriorityMapping.fromInt(cursor.getInt(2)));
                        // Extras are stored as Base64 text and decoded with default flags. A NULL
                        // column stays null and does not become an empty array.
                        final String extras = cursor.getString(3);
                        ((transport.DefaultTransportContext.Builder) builder).extras =
                                extras == null ? null : Base64.decode(extras, 0);
                        transportContexts.add(builder.build());
                    }

                    whatever = transportContexts;
                } finally {
                    // This method opened the cursor, so the finally block closes it even when
                    // decoding or building throws.
                    cursor.close();
                }
                break;
            }
        }

        return whatever;
    }

    @Override
    public boolean isComplete(final Object task) {
        final inapp.InstallationResult request = (inapp.InstallationResult) task;
        // Both values must be non-empty, and TextUtils.isEmpty treats null and "" the same way, so
        // a null or empty token fails the check.
        return !TextUtils.isEmpty(request.getInstallationId())
                && !TextUtils.isEmpty(request.getTokenResult().getToken());
    }

    @Override
    public void run() {
        applog.MessagingLog.debug("Rate limiter client write success");
    }

    @Override
    public Task then(final Object result) {
        final com.google.firebase.remoteconfig.internal.a_2.a_3 usedVersion =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) result;
        return Tasks.forResult(null);
    }

    @Override
    public h_2[] a(final Uri uri, final Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.e_2.e();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        return com.applovin.exoplayer2.j.i_2.b(bundle);
    }

}
