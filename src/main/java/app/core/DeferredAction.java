/*
 * Bundles a target, an extra value and a kind, and implements several callback interfaces that
 * each cast target and extra to the types they need. apply either compiles and binds a
 * SqlStatement (kind 0) or increments one rate-limit counter inside a counters message.
 * onQueryPurchasesResponse routes a billing result to a billing manager. onSuccess builds an
 * impression event from a message and an installation id and sends it. execute records failures
 * for a batch of events through an uploader's store. Only apply and invoke branch on the kind.
 */
package app.core;

import com.applovin.exoplayer2.am;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;

import inapp.RateLimitCounter;
import inapp.RateLimitCounters;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements functions.Mapper, com.applovin.exoplayer2.l.p_2.a_2, guard.LockGuard.Block,
        OnSuccessListener, rxfunctions.Transform, PurchasesResponseListener {

    @Override
    public Object apply(Object object) {
        return switch (this.kind) {
            case 0 -> {
                DatabaseWrapper.SqlStatement statement = (DatabaseWrapper.SqlStatement) this.target;
                functions.Mapper query = (functions.Mapper) this.extra;
                // Compiles the statement's SQL on the database passed in, then binds each argument
                // according to its runtime type.
                sqlite.Program program = ((sqlite.Database) object).compileStatement(statement.sql);
                // SQL parameters are 1-based, so list index i-1 goes to parameter i. For example,
                // bindArgs [5L, "a"] binds 5 to parameter 1 and "a" to parameter 2.
                for (int i = 1; i <= statement.bindArgs.size(); i++) {
                    Object obj = statement.bindArgs.get(i - 1);
                    if (obj == null) {
                        program.bindNull(i);
                    } else if (obj instanceof Long) {
                        program.bindLong(i, ((Long) obj).longValue());
                    } else if (obj instanceof Double) {
                        program.bindDouble(i, ((Double) obj).doubleValue());
                    } else if (obj instanceof String) {
                        program.bindString(i, (String) obj);
                    } else if (obj instanceof byte[]) {
                        program.bindBlob(i, (byte[]) obj);
                    }
                }
                // The mapper held in extra runs against the bound program, and its result becomes
                // the result of apply.
                yield query.apply(program);
            }
            default -> {
                RateLimitCounters counters = (RateLimitCounters) this.target;
                messages.RateLimit limit = (messages.RateLimit) this.extra;
                RateLimitCounter counter = (RateLimitCounter) object;
                com.google.protobuf.n_2.a_2 counterBuilder = RateLimitCounter.newBuilder(counter);
                counterBuilder.v();
                RateLimitCounter.clearValue((RateLimitCounter) counterBuilder.d);
                // The rebuilt counter holds the old value plus one, so a stored value of 4 becomes
                // 5.
                long value = counter.getValue() + 1L;
                counterBuilder.v();
                RateLimitCounter.setValue((RateLimitCounter) counterBuilder.d, value);
                RateLimitCounter updated = (RateLimitCounter) counterBuilder.t();
                // The counters message is copied, and the updated counter is put under the limit's
                // key, replacing any earlier entry for that key.
                com.google.protobuf.n_2.a_2 countersBuilder = RateLimitCounters.newBuilder(counters);
                String key = limit.getKey();
                // A null key fails here with a NullPointerException, before the counter map is
                // touched.
                Objects.requireNonNull(key);
                countersBuilder.v();
                ((com.google.protobuf.w_2) RateLimitCounters.getMutableCounterMap((RateLimitCounters) countersBuilder.d)).put(key, updated);
                yield (RateLimitCounters) countersBuilder.t();
            }
        };
    }

    public DeferredAction(Object taget, Object extra, int kind) {
        this.kind = kind;
        this.target = taget;
        this.extra = extra;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List list) {
        final managers.BillingManager manager = (managers.BillingManager) this.target;
        final kotlin.jvm.functions.Function1 onCheckResult = (kotlin.jvm.functions.Function1) this.extra;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(onCheckResult, "$onCheckResult");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Response code 0, the billing library's OK code, passes the purchases and the callback on
        // to processPurchases. Any other code reports false to the callback and then disconnects
        // the manager.
        if (result.getResponseCode() == 0) {
            manager.processPurchases(list, onCheckResult);
        } else {
            onCheckResult.invoke(Boolean.FALSE);
            manager.disconnect();
        }
    }

    @Override
    public void invoke(Object o) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.G((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (com.applovin.exoplayer2.c.e_2) this.extra, (com.applovin.exoplayer2.a.b_2) o);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.target, (am) this.extra,
                        (com.applovin.exoplayer2.a.b_2) o);
                return;
        }
    }

    @Override
    public Object execute() {
        scheduling.Uploader uploader = (scheduling.Uploader) this.target;
        Iterable events = (Iterable) this.extra;
        // Records a failure for the events held in extra and always returns null.
        uploader.store.recordFailure(events);
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        inapp.ImpressionLogger logger = (inapp.ImpressionLogger) this.target;
        messages.InAppMessage message = (messages.InAppMessage) this.extra;
        // The success value is the installation id, which goes into the event builder together
        // with the message.
        String installationId = (String) obj;
        inapp.ImpressionLogger.Sink sink = logger.sink;
        metrics.EngagementType eventType = metrics.EngagementType.IMPRESSION_EVENT_TYPE;
        com.google.protobuf.n_2.a_2 builder = logger.createEventBuilder(message, installationId);
        builder.v();
        // The event type is set to impression before the event is serialized and sent through the
        // logger's sink.
        metrics.EngagementEvent.setEventType((metrics.EngagementEvent) builder.d, eventType);
        byte[] bytes = ((metrics.EngagementEvent) builder.t()).toByteArray();
        ((inapp.TransportSink) sink).send(bytes);
    }

    public final int kind;
    public final Object target;
    public final Object extra;
}
