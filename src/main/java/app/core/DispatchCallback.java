/*
 * Dispatches one stored target to many callback interfaces, and the kind chooses among the
 * branches of apply. apply runs a SQL string, groups cursor rows into metadata sets per id, or
 * returns a campaign entry. test decides whether cached campaigns are still fresh. execute
 * reschedules every active delivery context. run logs an in-app message impression and then
 * notifies the impression listeners on an executor. onActivityResult and handle pass results to a
 * fragment and to a deferred holder.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;

import inapp.DeferredHolder;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchCallback
        implements functions.Mapper, com.applovin.exoplayer2.l.p_2.a_2, guard.LockGuard.Block, eventstore.LocalEventStore.Operation,
        rxfunctions.Condition, rxfunctions.Task, rxfunctions.Transform, deferred.DeferredValue.Callback,
        androidx.activity.result.ActivityResultCallback, vpn.TunnelService.Callback {
    public final int kind;
    public final Object target;

    public DispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Hands the result code to the fragment.
        ui.ResultHostFragment fragment = (ui.ResultHostFragment) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleResult(result.getResultCode());
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) target;
                ((sqlite.Database) obj).execSQL(str);
                return null;
            case 3:
                // Groups rows by the long in column 0. Columns 1 and 2 become a MetadataEntry
                // added to that id's set, so two rows with id 7 end up in the same set.
                Map map = (Map) target;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set set = (Set) map.get(j);
                    // A set is created and stored in the map the first time an id appears; later
                    // rows with that id add to it.
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    set.add(new eventstore.LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            default:
                campaigns.CampaignEntry entry = (campaigns.CampaignEntry) target;
                Boolean flag = (Boolean) obj;
                // This branch returns the target entry whatever Boolean it receives.
                return entry;
        }
    }

    @Override
    public void handle(deferred.LazyValue value) {
        DeferredHolder holder = (DeferredHolder) target;
        holder.getClass();
        // Resolves the lazy value and stores the result on the holder.
        holder.value = value.get();
    }

    @Override
    public boolean test(Object obj) {
        inapp.CampaignCacheClient cacheClient = (inapp.CampaignCacheClient) target;
        campaign.CampaignResponse response = (campaign.CampaignResponse) obj;
        cacheClient.getClass();
        long expiration = response.getExpirationTimestamp();
        long now = cacheClient.clock.now();
        File file = new File(cacheClient.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // An expiration of 0 falls back to the cache file's age: the cache counts as fresh if the
        // file is missing or was modified less than a day ago. Otherwise it is fresh only while
        // now is before the expiration. For example, expiration 1000 with now 999 gives true, and
        // now 1000 gives false.
        if (expiration == 0) {
            return !file.exists() || now < file.lastModified() + TimeUnit.DAYS.toMillis(1L);
        }
        if (now < expiration) {
            return true;
        }
        return false;
    }

    @Override
    public Object execute() {
        scheduling.ContextInitializer initializer = (scheduling.ContextInitializer) target;
        // Every context that the store loads as active is handed to the scheduler again, with 1 as
        // the second argument.
        for (transport.DeliveryContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void run() {
        inapp.MessageDisplay display = (inapp.MessageDisplay) target;
        inapp.ImpressionLogger logger = display.metricsLogger;
        messages.InAppMessage message = display.message;
        Objects.requireNonNull(logger);
        // Test messages skip both the impression event and the conversion logging, but the
        // listeners below are still notified.
        if (!message.metadata.isTest) {
            // Fetches the installation id asynchronously; the DeferredAction then sends an
            // impression event once the id arrives.
            logger.installations.getId().addOnSuccessListener(new DeferredAction(logger, message, 4));
            boolean counted = false;
            switch (message.type) {
                case CARD: {
                    messages.CardMessage card = (messages.CardMessage) message;
                    // A card counts as a conversion only when both its primary and its secondary
                    // actions are non-empty. Modal, banner and image-only messages need only their
                    // single action to be non-empty.
                    boolean primaryCounts = !logger.isEmptyAction(card.primaryAction);
                    boolean secondaryCounts = !logger.isEmptyAction(card.secondaryAction);
                    if (primaryCounts && secondaryCounts) {
                        counted = true;
                    }
                    break;
                }
                case MODAL:
                    counted = !logger.isEmptyAction(((messages.ModalMessage) message).action);
                    break;
                case BANNER:
                    counted = !logger.isEmptyAction(((messages.BannerMessage) message).action);
                    break;
                case IMAGE_ONLY:
                    counted = !logger.isEmptyAction(((messages.ImageOnlyMessage) message).action);
                    break;
                // Any other message type logs an error, and the impression is logged with counted
                // left false.
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            logger.logEvent(message, "fiam_impression", counted);
        }
        // Each registered impression listener runs on the shared executor with the message,
        // whether or not the message is a test.
        for (inapp.DisplayListeners.ImpressionEntry entry : logger.listenerRegistry.impressionListeners.values()) {
            ThreadPoolExecutor executor = inapp.DisplayListeners.EXECUTOR;
            Objects.requireNonNull(entry);
            executor.execute(new com.applovin.exoplayer2.b.a0(entry, message, 1));
        }
    }

    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
