package com.quaderel.domain.bralavo.usecase;

import arguments.FeedWallArgument;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Reads the stored threads of the channel the first step loaded (bralavo.BralaVoThreadWrapper:
 * each with its author and last comment).
 */
final class LoadBralaVoUseCase$execute$2 implements Function1<Object, Single> {
    final LoadBralaVoUseCase this$0;
    final FeedWallArgument $bralaVoArgument;

    LoadBralaVoUseCase$execute$2(LoadBralaVoUseCase useCase, FeedWallArgument bralaVoArgument) {
        this.this$0 = useCase;
        this.$bralaVoArgument = bralaVoArgument;
    }

    @Override
    public Single invoke(Object channelId) {
        return this$0.bralaVoRepository.getThreads((Integer) channelId);
    }
}
