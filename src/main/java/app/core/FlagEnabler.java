/*
 * Stateless strategies, one per kind code, that implement several callback interfaces at once.
 * apply() asks the database it receives whether its integrity check passes. run() sets the global
 * RuntimeFlags.enabled flag. The extractor methods delegate to library factories, and fromBundle()
 * picks a restore function by kind.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.h.ac_2;

import java.util.Map;

public final class FlagEnabler implements mapping.Mapper, com.applovin.exoplayer2.e.l_2,
        com.applovin.exoplayer2.g_2.a_2, functions.Runner {

    public static final FlagEnabler FLAG_0 = new FlagEnabler(0);
    public static final FlagEnabler FLAG_1 = new FlagEnabler(1);
    public static final FlagEnabler FLAG_2 = new FlagEnabler(2);
    public static final FlagEnabler FLAG_3 = new FlagEnabler(3);
    public static final FlagEnabler FLAG_4 = new FlagEnabler(4);

    // Selects which of the bundled behaviours fromBundle() performs.
    public final int kind;

    public FlagEnabler(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object b) {
        // The switch has only a default branch, so every kind returns the boxed integrity result.
        Object whatever = null;
        switch (kind) {
            default: {
                final sqlite.SqlDatabase database = (sqlite.SqlDatabase) b;
                whatever = database.isIntegrityOk();
                break;
            }
        }

        return whatever;
    }

    @Override
    public void run() {
        // Setting the flag is idempotent, so running this more than once is harmless.
        inapp.RuntimeFlags.enabled = true;
    }

    @Override
    public h_2[] a(final Uri uri, final Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g_2.g();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Kind 2 restores through ac_2; every other kind, including FLAG_0, FLAG_1, FLAG_3 and
        // FLAG_4, falls through to the shared restore below.
        switch (kind) {
            case 2: {
                return ac_2.b(bundle);
            }
        }

        return com.applovin.exoplayer2.i.a_2.b(bundle);
    }

}
