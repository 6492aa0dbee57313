/*
 * Runs push-messaging setup work inside an RxJava Single, with the kind chosen at construction
 * deciding which branch runs. RxJava calls subscribe once per subscriber, so subscribing twice
 * repeats the work.
 */
package com.quaderel.app.ui.global.authorize;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single source whose work depends on kind. Kind 0 subscribes to one topic per event. Any other
 * kind hands the push registration token to the emitter through the AuthorizationViewModel held
 * in payload.
 */
public final class AuthorizationSubscriber implements SingleOnSubscribe {
    public final int kind;
    public final Object payload;

    public AuthorizationSubscriber(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 0:
                // For kind 0, the payload must be a List of Numbers; any other payload fails the
                // cast.
                final List eventIds = (List) this.payload;
                Intrinsics.checkNotNullParameter(eventIds, "$eventIds");
                // IDs are subscribed in ascending natural order, so [12, 3] yields "event-3" then
                // "event-12". An empty list subscribes to nothing and still emits true.
                Iterable ids = CollectionsKt.sortedWith(eventIds, ComparisonsKt.naturalOrder());
                Intrinsics.checkNotNullParameter(ids, "eventIds");
                FirebaseMessaging instance = FirebaseMessaging.getInstance();
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    String topic = "event-" + ((Number) it.next()).intValue();
                    // The Task returned by subscribeToTopic is not awaited, so success is emitted
                    // before the topic subscriptions complete.
                    instance.subscribeToTopic(topic);
                }
                emitter.onSuccess(true);
                return;
            default:
                ((AuthorizationViewModel) this.payload).emitRegistrationToken(emitter);
                return;
        }
    }
}
