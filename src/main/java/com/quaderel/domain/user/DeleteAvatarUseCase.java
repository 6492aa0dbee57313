package com.quaderel.domain.user;

import adapters.FunctionAdapter;

import attachments.AttachmentDeletionRequest;
import attachments.DeleteAttachmentUseCase;

import com.quaderel.data.rest.RestRepository;

import usecase.UseCase;

import io.reactivex.internal.operators.single.e_2;

import facadeimpl.SchedulersFacadeImpl;

import qq.u_2;

import repositories.UserRepository;

import schedulers.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Deletes an avatar attachment, then runs the avatar step that uses userRepository.
 */
public final class DeleteAvatarUseCase extends UseCase {
    public final UserRepository userRepository;
    public final DeleteAttachmentUseCase deleteAttachmentUseCase;

    public DeleteAvatarUseCase(UserRepository _userRepository, DeleteAttachmentUseCase _deleteAttachmentUseCase, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        aq.a_2.f(_userRepository, "_userRepository");
        aq.a_2.f(_deleteAttachmentUseCase, "_deleteAttachmentUseCase");
        aq.a_2.f(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
        this.deleteAttachmentUseCase = _deleteAttachmentUseCase;
    }

    public final u_2 execute(AttachmentDeletionRequest argument) {
        DeleteAttachmentUseCase deleteAttachmentUseCase = this.deleteAttachmentUseCase;
        // Uses deleteAttachmentUseCase's repository and applySchedulers directly rather than its
        // execute. The repository must be a RestRepository, otherwise the cast throws
        // ClassCastException. The outer applySchedulers below wraps this already scheduled delete
        // once more.
        e_2 deleteAttachment = deleteAttachmentUseCase.applySchedulers(
                ((RestRepository) deleteAttachmentUseCase.attachmentRepository).deleteAttachment(argument));

        // Built without argument; it receives only this use case.
        final DeleteAvatarUseCase$execute$1 deleteAvatarUseCase$execute$1 =
                new DeleteAvatarUseCase$execute$1(this);

        return applySchedulers(new io.reactivex.internal.operators.single.c_2(deleteAttachment,
                new FunctionAdapter(26, deleteAvatarUseCase$execute$1), 0)
        );
    }
}
