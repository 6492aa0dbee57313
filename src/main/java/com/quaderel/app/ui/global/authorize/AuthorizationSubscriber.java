package com.quaderel.app.ui.global.authorize;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.e_2;

import reactive.SingleResultEmitter;
import reactive.SingleSubscribeAction;

import kotlin.jvm.internal.Intrinsics;

import sorting.TicketsHost;

import tasks.TopicContinuation;

/**
 * Single source whose work depends on kind. Kind 0 subscribes to one topic per event. Any other
 * kind hands off to the AuthorizationViewModel held in payload.
 */
public final class AuthorizationSubscriber implements SingleSubscribeAction {
    public final int kind;
    public final Object payload;

    public AuthorizationSubscriber(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void subscribe(SingleResultEmitter emitter) {
        switch (this.kind) {
            case 0:
                final List eventIds = (List) this.payload;
                final AuthorizationViewModel$afterAuthorization$3 afterAuthorizationStep3 = AuthorizationViewModel$afterAuthorization$3.INSTANCE;
                Intrinsics.checkNotNullParameter(eventIds, "$eventIds");
                Iterable ids = e_2.l0(eventIds, TicketsHost.INSTANCE);
                Intrinsics.checkNotNullParameter(ids, "eventIds");
                FirebaseMessaging instance = FirebaseMessaging.getInstance();
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    // One topic per event id, e.g. id 42 gives "event-42". Ids must be Numbers and
                    // are truncated to int.
                    String topic = "event-" + ((Number) it.next()).intValue();
                    instance.getClass();
                    TopicContinuation newTopicOperation = new TopicContinuation(topic, 3);
                    instance.h.l(newTopicOperation);
                }
                // Emits true as soon as the loop has handed off every operation, without waiting
                // for any of them to finish.
                emitter.onSuccess(true);
                return;
            default:
                // For any kind other than 0, payload must be an AuthorizationViewModel, or the
                // cast fails.
                AuthorizationViewModel.acceptSendFcmRegistrationToken16((AuthorizationViewModel) this.payload, emitter);
                return;
        }
    }
}
