/*
 * Turns a campaign entry into a Maybe. Exempt entries pass straight through, while others go
 * through a reactive chain built over the stored impressions. That chain tests whether any mapped
 * impression value equals the entry's campaign id, puts false in place of a failed check, and
 * hands the outcome to a CampaignConsumer for the entry. It then filters that outcome and maps the
 * result back through a mapper that holds the entry. onSuccess starts an immediate in-app update
 * on the main activity when an update is available and allowed.
 */
package app.core;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evlavia.fastervpn.activities.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RxMapper implements functions.Mapper, com.applovin.exoplayer2.l.p_2.a_2, rxfunctions.Transform, OnSuccessListener {
    public final int kind;
    public final Object target;

    @Override
    public Object apply(Object object) {
        inapp.MessageStreamManager manager = (inapp.MessageStreamManager) this.target;
        campaigns.CampaignEntry entry = (campaigns.CampaignEntry) object;
        Objects.requireNonNull(manager);
        reactive.MaybeValue result;
        if (entry.isExempt()) {
            result = new maybeops.MaybeJust<>(entry);
        } else {
            inapp.ImpressionStorage storage = manager.impressionStorage;
            Objects.requireNonNull(storage);
            String campaignId;
            // Payload case 1 reads the id from the primary payload; every other case reads it from
            // the secondary payload.
            if (util.Ordinals.equal(entry.getPayloadCase(), 1)) {
                campaignId = entry.getPrimaryPayload().getCampaignId();
            } else {
                campaignId = entry.getSecondaryPayload().getCampaignId();
            }
            reactive.MaybeValue impressions = storage.getAllImpressions();
            MapFunctions listMapper = MapFunctions.LIST_MAPPER;
            maybeops.MaybeMap mapped = new maybeops.MaybeMap<>(impressions, listMapper);
            com.applovin.exoplayer2.a0 flattenMapper = com.applovin.exoplayer2.a0.m;
            // Use the fused observable form when the source offers one.
            reactive.ObservableValue observable = (Object) mapped instanceof fusion.ObservableFusion
                    ? ((fusion.ObservableFusion) (Object) mapped).fuseToObservable()
                    : new maybeops.MaybeToObservable<>(mapped);
            Objects.requireNonNull(observable);
            int bufferSize = reactive.Buffering.SIZE;
            validation.Checks.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
            validation.Checks.requirePositive(bufferSize, "bufferSize");
            reactive.ObservableValue flattened;
            // A scalar source is unwrapped at once: a null value gives the empty observable, and
            // any other value gives a scalar flat-map. All other sources get a general flat-map
            // with Integer.MAX_VALUE concurrency and the shared buffer size.
            if (observable instanceof fusion.ScalarSupplier) {
                Object value = ((fusion.ScalarSupplier) observable).call();
                flattened = value == null ? observableops.EmptyObservable.INSTANCE : new observableops.ScalarFlatMap<>(value, flattenMapper);
            } else {
                flattened = new observableops.FlatMapObservable<>(observable, flattenMapper, false, Integer.MAX_VALUE, bufferSize);
            }
            com.applovin.exoplayer2.b0_2 idMapper = com.applovin.exoplayer2.b0_2.i;
            observableops.MapObservable ids = new observableops.MapObservable<>(flattened, idMapper);
            // A null campaign id fails here with a NullPointerException carrying the message
            // "element is null".
            Objects.requireNonNull(campaignId, "element is null");
            internalfns.Lambdas.EqualTo matcher = new internalfns.Lambdas.EqualTo<>(campaignId);
            observableops.AnyMatch anyMatch = new observableops.AnyMatch<>(ids, matcher);
            android.support.v4.media.a_2 tapAction = android.support.v4.media.a_2.c;
            singleops.SingleTap tapped = new singleops.SingleTap<>(anyMatch, tapAction);
            // If the any-match stage fails, the resume stage substitutes a single false, so later
            // stages still receive a Boolean.
            Boolean fallbackValue = Boolean.FALSE;
            Objects.requireNonNull(fallbackValue, "value is null");
            singleops.SingleJust fallback = new singleops.SingleJust<>(fallbackValue);
            internalfns.Lambdas.Constant fallbackFunction = new internalfns.Lambdas.Constant<>(fallback);
            singleops.SingleResume resumed = new singleops.SingleResume<>(tapped, fallbackFunction);
            // The consumer receives the Boolean outcome for this entry before the filter stage.
            inapp.CampaignConsumer consumer = new inapp.CampaignConsumer(entry, 1);
            singleops.SingleOnSuccess withSuccess = new singleops.SingleOnSuccess<>(resumed, consumer);
            com.applovin.exoplayer2.a0 filterPredicate = com.applovin.exoplayer2.a0.n;
            maybeops.SingleFilter filtered = new maybeops.SingleFilter<>(withSuccess, filterPredicate);
            com.applovin.exoplayer2.h.m0_2 toEntry = new com.applovin.exoplayer2.h.m0_2(entry);
            // The filtered value is mapped through a mapper built from the entry, and the result
            // is returned as the Maybe.
            result = new maybeops.MaybeMap<>(filtered, toEntry);
        }
        return result;
    }

    public RxMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.P((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) o);
    }

    @Override
    public void onSuccess(Object o) {
        MainActivity mainActivity = (MainActivity) target;
        AppUpdateInfo info = (AppUpdateInfo) o;
        Intrinsics.checkNotNullParameter(mainActivity, app.strings.StringTable.decode(-6336793092052L));
        // The flow starts only when an update is available and the immediate options yield a
        // pending intent.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            return;
        }
        try {
            // Any exception from starting the flow is caught and ignored.
            mainActivity.getClient().startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mainActivity, MainActivity.UPDATE_REQUEST_CODE);
        } catch (Exception unused) {
        }
    }
}
