package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import tagmodel.EventTagPickerRequest;

/**
 * From the current event to the decision: true (show the picker for the request's component of the
 * current event) when an event with user tags is current, a user is signed in and the picker was
 * not shown to that user in that event yet; it then counts as shown. Otherwise false.
 */
final class ShouldShowEventTagPickerUseCase$execute$1 implements Function1<Resource<?>, Single<Boolean>> {
    final ShouldShowEventTagPickerUseCase this$0;
    final EventTagPickerRequest $argument;

    ShouldShowEventTagPickerUseCase$execute$1(ShouldShowEventTagPickerUseCase useCase, EventTagPickerRequest argument) {
        this.this$0 = useCase;
        this.$argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<Boolean> invoke(Resource<?> currentEvent) {
        Intrinsics.checkNotNullParameter(currentEvent, "currentEvent");
        final EventDomainModel event = (EventDomainModel) currentEvent.data;
        if (event == null || !event.hasUserTags) {
            return Single.just(false);
        }
        Single<Resource<UserDomainModel>> user = this$0.getLocalCurrentUserUseCase.execute();
        return user.map(currentUser -> {
            UserDomainModel signedIn = currentUser.data;
            if (signedIn == null
                    || this$0.eventTagPickerSharedPreferencesRepository.isEventTagPickerShown(event.id, signedIn.getId())) {
                return false;
            }
            this$0.eventTagPickerSharedPreferencesRepository.setEventTagPickerShown(event.id, signedIn.getId());
            return true;
        });
    }
}
