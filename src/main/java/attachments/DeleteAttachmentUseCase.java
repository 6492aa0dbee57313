/*
 * Holds the repository and schedulers for deleting an attachment on the server. The delete call
 * itself is built and run by another use case that reaches in through these members.
 */
package attachments;

import com.quaderel.data.rest.RestApiManager;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Deletes an attachment on the server. DeleteAvatarUseCase runs its repository's deleteAttachment
 * through this use case's applySchedulers.
 */
public final class DeleteAttachmentUseCase extends UseCase {
    public final RestApiManager attachmentRepository;

    /**
     * The facade is cast to SchedulersFacadeImpl, so any other facade type fails here with a
     * ClassCastException.
     */
    public DeleteAttachmentUseCase(RestApiManager _attachmentRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        // A null repository fails here, before the field is set.
        Intrinsics.checkNotNullParameter(_attachmentRepository, "_attachmentRepository");
        this.attachmentRepository = _attachmentRepository;
    }
}
