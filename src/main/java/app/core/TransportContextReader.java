/*
 * Shared instances READER_0 to READER_5 carry a kind code that selects behaviour in apply(), in
 * the extractor methods and in fromBundle(). For kinds other than 0, apply() rebuilds transport
 * contexts from a cursor whose columns 1 to 3 hold the backend name, the priority and the Base64
 * extras. onSuccess() logs the installation id when the messaging runtime starts.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.e.h_2;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TransportContextReader implements mapping.Mapper, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, persistence.EventStore.StoreFunction, OnSuccessListener {

    public static final TransportContextReader READER_0 = new TransportContextReader(0);
    public static final TransportContextReader READER_1 = new TransportContextReader(1);
    public static final TransportContextReader READER_2 = new TransportContextReader(2);
    public static final TransportContextReader READER_3 = new TransportContextReader(3);
    public static final TransportContextReader READER_4 = new TransportContextReader(4);
    public static final TransportContextReader READER_5 = new TransportContextReader(6);

    // Selects which of the bundled behaviours each method performs.
    public final int kind;

    public TransportContextReader(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object b) {
        Object whatever = null;
        switch (kind) {
            case 0: {
                final sqlite.SqlDatabase database = (sqlite.SqlDatabase) b;

                break;
            }
            default: {
                // Rows are read from the cursor's current position, so a fresh cursor yields every
                // row. The cursor is left open here because the caller owns it.
                final Cursor cursor = (Cursor) b;

                final List<transport.TransportContext> transportContexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    transport.TransportContext.Builder builder = transport.TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Expects column 1 to hold the backend name, column 2 the priority integer and
                    // column 3 Base64 extras or NULL. A NULL extras column stays null.
                    builder.setPriority(priority.PriorityMapping.fromInt(cursor.getInt(2)));
                    final String extras = cursor.getString(3);
                    ((transport.DefaultTransportContext.Builder) builder).extras =
                            extras == null ? null : Base64.decode(extras, 0);
                    transportContexts.add(builder.build());
                }

                whatever = transportContexts;
                break;
            }
        }

        return whatever;
    }

    @Override
    public void onSuccess(final Object installationId) {
        // The id is added by string concatenation, so a null id is logged as "null".
        applog.MessagingLog.info("Starting InAppMessaging runtime with Installation ID " + installationId);
    }

    @Override
    public h_2[] a(final Uri uri, final Map map) {
        switch (kind) {
            case 2: {
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            }
        }

        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public h_2[] createExtractors() {
        // Kind 2 uses the first extractor factory; every other kind uses the second.
        switch (kind) {
            case 2: {
                return com.applovin.exoplayer2.e.b.b_2.d();
            }
        }

        return com.applovin.exoplayer2.e.i.e_2.b();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Kind 1 restores through aq; every other kind restores through v_2.
        switch (kind) {
            case 1: {
                return aq.b(bundle);
            }
        }

        return com.applovin.exoplayer2.v_2.b(bundle);
    }

}
