package com.quaderel.domain.bralavo.usecase;

import arguments.FeedWallArgument;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;

import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * After the channels are stored: loads the threads of the default channel (the stored channels
 * come default first) in place of its stored ones, then passes that channel's id on. A feed wall
 * without a channel fails with NoSuchElementException.
 */
final class LoadBralaVoUseCase$execute$1 implements Function1<Object, Single<Integer>> {
    final LoadBralaVoUseCase this$0;
    final FeedWallArgument $bralaVoArgument;

    LoadBralaVoUseCase$execute$1(LoadBralaVoUseCase useCase, FeedWallArgument bralaVoArgument) {
        this.this$0 = useCase;
        this.$bralaVoArgument = bralaVoArgument;
    }

    @Override
    public Single<Integer> invoke(Object stored) {
        @SuppressWarnings("unchecked")
        final List<BralaVoChannelDB> channels = (List<BralaVoChannelDB>) stored;
        if (channels.isEmpty()) {
            return Single.error(new NoSuchElementException("The feed wall of component " + $bralaVoArgument.componentId + " has no channel"));
        }
        final int channelId = channels.get(0).id;
        return this$0.bralaVoRepository.loadThreads($bralaVoArgument, channelId).map(threads -> channelId);
    }
}
