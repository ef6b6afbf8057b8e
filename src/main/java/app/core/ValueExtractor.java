/*
 * Supplies shared instances, one per kind, for database, cursor and version callbacks. apply runs
 * an insert statement for kind 0; for every other kind it reads the first column of the cursor's
 * next row as a long. extract reports a context's target SDK version as text. Only apply depends
 * on the kind; the remaining callbacks forward to static helpers or build an object from a bundle.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ValueExtractor
        implements functions.Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h,
        com.applovin.exoplayer2.e.l_2, eventstore.LocalEventStore.Operation, components.VersionComponent.Extractor {
    /**
     * Kinds 1, 2, 3, 6 and 7 all take the default branch of apply; only kinds 0 and 5 behave
     * differently.
     */
    public static final ValueExtractor KIND_0 = new ValueExtractor(0);
    public static final ValueExtractor KIND_1 = new ValueExtractor(1);
    public static final ValueExtractor KIND_2 = new ValueExtractor(2);
    public static final ValueExtractor KIND_3 = new ValueExtractor(3);
    public static final ValueExtractor KIND_5 = new ValueExtractor(5);
    public static final ValueExtractor KIND_6 = new ValueExtractor(6);
    public static final ValueExtractor KIND_7 = new ValueExtractor(7);

    public final int kind;

    public ValueExtractor(int i) {
        this.kind = i;
    }

    @Override
    public String extract(Object o) {
        ApplicationInfo applicationInfo = ((Context) o).getApplicationInfo();
        // If the application info is missing, the result is an empty string; otherwise the version
        // becomes text, so targetSdkVersion 33 yields "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object apply(Object o) {
        return switch (kind) {
            case 0 -> ((sqlite.Statement) o).executeInsert();
            case 5 -> {
                Cursor cursor = (Cursor) o;
                // Only one row is read. When the cursor has no next row, kind 5 gives 0L.
                yield cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            default -> {
                Cursor cursor = (Cursor) o;
                // The default kinds give null for an exhausted cursor, so their callers have to
                // handle a null result.
                yield cursor.moveToNext() ? cursor.getLong(0) : null;
            }
        };
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public void accept(Object o) {
        ((com.applovin.exoplayer2.d.g_2.a_2) o).c();
    }

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c_2.b();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return new ak(bundle);
    }
}
