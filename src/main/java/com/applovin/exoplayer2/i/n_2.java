/*
 * Adapts one object to three callback roles: the int field picks the behavior of apply, and the
 * Object field holds the value each role casts and uses. Buffer release forwards to a static
 * helper. apply either records a failure on a task completion source or builds a campaign stream
 * that reads the cache or fetches remotely. Activity results pass their code to a fragment.
 */
package com.applovin.exoplayer2.i;

import cache.CacheUpdater;
import campaigns.CacheAction;
import campaigns.CacheErrorHandler;
import campaigns.CacheLookup;
import campaigns.CampaignCache;
import campaigns.CampaignSelector;
import campaigns.CampaignStreamManager;
import campaigns.DeviceFlags;
import campaigns.FetchResultMapper;
import campaigns.ResponseMapper;
import campaigns.StoreErrorHandler;
import campaigns.TaskEmitter;
import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.dispatch.o0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.core.DispatchCallback;
import app.core.PayloadMapper;
import app.core.RxMapper;
import app.core.TransportContextMapper;
import fetch.RemoteFetchMapper;
import functions.FunctionAdapters;
import fusion.StreamConvertible;
import logging.AppLog;
import mapping.Mapper;
import model.CampaignResponse;
import model.RecordList;
import operators.ChainedSource;
import operators.CombinedSource;
import operators.DeferredSource;
import operators.EmitterSource;
import operators.EmptySource;
import operators.FilteredSource;
import operators.ScheduledSource;
import operators.StreamAdapter;

import java.util.Objects;

import stream.Source;
import stream.Stream;
import stream.ValueSource;
import stream.WorkScheduler;
import app.strings.StringTable;
import tokens.TokenResult;
import app.allowedapps.MainFragment;

public final class n_2 implements com.applovin.exoplayer2.c.i_2.a_2 , Mapper , androidx.activity.result.ActivityResultCallback {
    /**
     * Target of every callback. Its runtime type must match the method invoked and, for apply, the
     * selector, or the cast throws ClassCastException.
     */
    public final Object d;
    /**
     * Picks the apply branch: 2 reports a throwable to a task, and any other value builds the
     * campaign stream.
     */
    public final int c;

    public n_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // Passes the stored owner and the released buffer to the helper; the buffer must be a k_2
        // or the cast fails.
        c_2.a((c_2) this.d, (k_2) buffer);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.c) {
            case 2:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
                Throwable th = (Throwable) obj;
                // Throwables that are not Exceptions, such as Errors, are wrapped in a
                // RuntimeException because setException accepts only Exception.
                if (th instanceof Exception) {
                    taskCompletionSource.setException((Exception) th);
                } else {
                    taskCompletionSource.setException(new RuntimeException(th));
                }
                // Once the failure is on the task, the empty source ends the downstream chain
                // without items.
                return EmptySource.INSTANCE;
            // Here obj is the trigger string, used by the selector and by the forced-fetch test
            // below.
            default:
                CampaignStreamManager manager = (CampaignStreamManager) this.d;
                String str = (String) obj;
                CampaignCache campaignCache = manager.campaignCache;
                Objects.requireNonNull(campaignCache);
                CacheLookup lookup = new CacheLookup(campaignCache);
                // The cache lookup is deferred until subscription. If it yields nothing, the
                // stored response is read, with the default instance as fallback, and passed
                // through the cache updater.
                Source cached = new DeferredSource<>(lookup).orElse(campaignCache.store.read(CampaignResponse.getDefaultInstance()).map(new CacheUpdater(campaignCache, 1)));
                DispatchCallback callback = new DispatchCallback(campaignCache, 4);
                Objects.requireNonNull(cached);
                // Any error in the cache read collapses to an empty source, so the caller falls
                // through to the remote fetch.
                Source cacheRead = new FilteredSource<>(cached, callback).peek(new CacheAction(campaignCache, 0)).map(ResponseMapper.INSTANCE).peek(CacheErrorHandler.INSTANCE).onErrorResume(EmptySource.INSTANCE);
                FetchResultMapper resultMapper = new FetchResultMapper(manager, 1);
                RxMapper rxMapper = new RxMapper(manager, 2);
                o0_2 stateMapper = new o0_2(manager, str);
                PayloadMapper mapper = PayloadMapper.MAPPER_9;
                CampaignSelector selector = new CampaignSelector(manager, str, rxMapper, stateMapper, mapper);
                // Stored records default to an empty list both when the load is empty and when it
                // fails, so the fetch always gets a value.
                Source stored = manager.stateStore.load().peek(StoreErrorHandler.INSTANCE).orDefault(RecordList.getDefaultInstance()).onErrorResume(Source.of(RecordList.getDefaultInstance()));
                Task<String> id = manager.identityProvider.getId();
                TaskEmitter idEmitter = new TaskEmitter(id);
                EmitterSource idSource = new EmitterSource<>(idEmitter);
                Task<TokenResult> token = manager.identityProvider.fetchToken(false);
                TaskEmitter tokenEmitter = new TaskEmitter(token);
                EmitterSource tokenSource = new EmitterSource<>(tokenEmitter);
                TransportContextMapper processor = TransportContextMapper.PROCESSOR_5;
                FunctionAdapters.ArrayAdapter combiner = new FunctionAdapters.ArrayAdapter<>(processor);
                ValueSource[] sources = {idSource, tokenSource};
                // The installation id and a token, fetched without forcing a refresh, are combined
                // into one value by the array adapter.
                CombinedSource combined = new CombinedSource<>(sources, combiner);
                WorkScheduler scheduler = manager.schedulers.background;
                Objects.requireNonNull(scheduler, "scheduler is null");
                ScheduledSource scheduled = new ScheduledSource<>(combined, scheduler);
                RemoteFetchMapper fetchMapper = new RemoteFetchMapper(manager, scheduled, 2);
                DeviceFlags flags = manager.deviceFlags;
                Stream result;
                // Fresh installs fetch from the service on foreground; otherwise test devices always do
                if (flags.isFreshInstall ? str.equals("ON_FOREGROUND") : flags.isTestDevice) {
                    // For example, a fresh install with any trigger other than ON_FOREGROUND takes
                    // the cache path even on a test device, while a test device that is not a
                    // fresh install always forces the fetch.
                    AppLog.info(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s", new Object[]{Boolean.valueOf(manager.deviceFlags.isTestDevice), Boolean.valueOf(manager.deviceFlags.isFreshInstall)}));
                    ChainedSource fetched = new ChainedSource<>(stored, fetchMapper);
                    ChainedSource selected = new ChainedSource<>(fetched, selector);
                    // Uses the source's own stream conversion when it offers one, and otherwise
                    // wraps it in an adapter.
                    result = (Object) selected instanceof StreamConvertible ? ((StreamConvertible) (Object) selected).toStream() : new StreamAdapter<>(selected);
                } else {
                    AppLog.debug("Attempting to fetch campaigns using cache");
                    // The remote fetch runs only when the cache read completes empty, including
                    // after a cache error. Its result is mapped before selection.
                    Source fallback = cacheRead.orElse(new ChainedSource<>(stored, fetchMapper).map(resultMapper));
                    Objects.requireNonNull(fallback);
                    ChainedSource selected = new ChainedSource<>(fallback, selector);
                    result = (Object) selected instanceof StreamConvertible ? ((StreamConvertible) (Object) selected).toStream() : new StreamAdapter<>(selected);
                }
                return result;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainFragment mainFragment = (MainFragment) this.d;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // Throws if the captured fragment is null; otherwise the result code is forwarded.
        Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51004452970452L));
        mainFragment.onVpnPermissionResult(result.getResultCode());
    }

}
