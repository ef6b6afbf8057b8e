/*
 * Ten shared instances, MAPPER_0 to MAPPER_9, each tied to a kind code that decides what the
 * interface methods do. Depending on kind, apply() returns a database path, one byte array joining
 * every blob in a cursor, a requirement list's items, or a maybe-value that keeps only displayable
 * campaign messages. createExtractors() and fromBundle() choose among library factories by kind.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PayloadMapper implements mapping.Mapper, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, persistence.EventStore.StoreFunction, functions.Transform {

    public static final PayloadMapper MAPPER_0 = new PayloadMapper(0);
    public static final PayloadMapper MAPPER_1 = new PayloadMapper(1);
    public static final PayloadMapper MAPPER_2 = new PayloadMapper(2);
    public static final PayloadMapper MAPPER_3 = new PayloadMapper(3);
    public static final PayloadMapper MAPPER_4 = new PayloadMapper(4);
    public static final PayloadMapper MAPPER_5 = new PayloadMapper(5);
    public static final PayloadMapper MAPPER_6 = new PayloadMapper(6);
    public static final PayloadMapper MAPPER_7 = new PayloadMapper(7);
    public static final PayloadMapper MAPPER_8 = new PayloadMapper(8);
    public static final PayloadMapper MAPPER_9 = new PayloadMapper(9);

    // Selects which of the bundled behaviours each method performs.
    public final int kind;

    public PayloadMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object b) {
        Object whatever = null;
        switch (kind) {
            case 0: {
                final sqlite.SqlDatabase database = (sqlite.SqlDatabase) b;
                whatever = database.getPath();
                break;
            }
            case 7: {
                final Cursor cursor = (Cursor) b;

                // Works in two passes: the first gathers column 0 of every row and adds up the
                // lengths, so the output array is allocated once at the exact size.
                final List<byte[]> blobs = new ArrayList<>();
                int byteCounter = 0;
                // Reading starts from the cursor's current position, and the cursor is not closed
                // here, so the caller still owns it.
                while (cursor.moveToNext()) {
                    final byte[] payload = cursor.getBlob(0);
                    blobs.add(payload);
                    byteCounter += payload.length;
                }
                // If the cursor has no rows, byteCounter stays 0 and a zero-length array is
                // returned instead of null.
                final byte[] concat = new byte[byteCounter];
                int index = 0;

                for (byte[] bytes : blobs) {
                    // index moves forward by each blob's length. With blobs of 3 and 5 bytes, the
                    // total is 8, the second copy fills offsets 3 to 7, and row order is kept.
                    System.arraycopy(bytes, 0, concat, index, bytes.length);
                    index += bytes.length;
                }

                whatever = concat;
                break;
            }
            case 8: {
                final rules.RequirementList requirements = (rules.RequirementList) b;
                whatever = requirements.getItems();
                break;
            }
            default: {
                final campaigns.CampaignMessage content = (campaigns.CampaignMessage) b;
                final int type = enums.EnumOrdinals.ordinal(content.getPayload().getContentType());
                final reactive.MaybeValue result;
                // Kinds 1 to 6 and 9 reach this branch. Content-type ordinals 0 to 3 count as
                // displayable and are wrapped in a JustValue; any other ordinal is logged and
                // mapped to the shared EmptyValue instance.
                if (type != 0 && type != 1 && type != 2 && type != 3) {
                    applog.MessagingLog.debug("Filtering non-displayable message");
                    result = operators.EmptyValue.INSTANCE;
                } else {
                    result = new operators.JustValue<>(content);
                }
                whatever = result;
            }
        }

        return whatever;
    }

    @Override
    public h_2[] createExtractors() {
        // Kind 4 takes the first extractor factory; every other kind uses b0_2.b().
        switch (kind) {
            case 4: {
                return com.applovin.exoplayer2.e.f.d_2.e();
            }
        }

        return com.applovin.exoplayer2.e.b0_2.b();
    }

    @Override
    public h_2[] a(final Uri uri, final Map map) {
        switch (kind) {
            case 4: {
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            }
        }

        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Kinds 1, 2 and 3 each restore through their own factory; kind 0 and kinds 4 to 9 fall
        // back to the last one.
        switch (kind) {
            case 1: {
                return ab_2.c_2.b(bundle);
            }
            case 2: {
                return az.c(bundle);
            }
            case 3: {
                return ba_2.b(bundle);
            }
        }

        return com.applovin.exoplayer2.m.o_2.b(bundle);
    }

}
