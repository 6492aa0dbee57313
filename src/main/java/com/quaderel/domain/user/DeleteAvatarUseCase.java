/*
 * Deletes an avatar by first deleting its attachment and then running a handler that holds this
 * use case. The attachment delete goes straight to the attachment use case's repository, and the
 * handler is flat-mapped onto its result. applySchedulers schedules the whole chain.
 */
package com.quaderel.domain.user;

import adapters.FunctionAdapter;

import attachments.AttachmentDeletionRequest;
import attachments.DeleteAttachmentUseCase;

import com.quaderel.data.rest.RestApiManager;

import usecase.UseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;


import facadeimpl.SchedulersFacadeImpl;


import repository.UserRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeleteAvatarUseCase extends UseCase {
    public final UserRepository userRepository;
    public final DeleteAttachmentUseCase deleteAttachmentUseCase;

    public DeleteAvatarUseCase(UserRepository _userRepository, DeleteAttachmentUseCase _deleteAttachmentUseCase, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(_deleteAttachmentUseCase, "_deleteAttachmentUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
        this.deleteAttachmentUseCase = _deleteAttachmentUseCase;
    }

    public final Single execute(AttachmentDeletionRequest argument) {
        DeleteAttachmentUseCase deleteAttachmentUseCase = this.deleteAttachmentUseCase;
        // This reuses the attachment use case's own applySchedulers and calls its repository
        // directly; that repository must be a RestApiManager, or the cast throws
        // ClassCastException when execute runs.
        Single deleteAttachment = deleteAttachmentUseCase.applySchedulers(
                ((RestApiManager) deleteAttachmentUseCase.attachmentRepository).deleteAttachment(argument));

        final DeleteAvatarHandler deleteAvatarUseCase$execute$1 =
                new DeleteAvatarHandler(this);

        // The outer applySchedulers wraps a Single that was already scheduled once; a failed
        // delete skips the handler and reaches the subscriber as an error.
        return applySchedulers(deleteAttachment.flatMap(
                new FunctionAdapter(26, deleteAvatarUseCase$execute$1))
        );
    }
}
