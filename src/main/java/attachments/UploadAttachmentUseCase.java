/*
 * Uploads raw JPEG bytes as an attachment and returns the server's attachment model on a Single
 * that runs with this use case's schedulers.
 */
package attachments;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.attachment.AttachmentDomainModel;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Uploads a JPEG picture (the new avatar) as an attachment; the attachment the server made.
 */
public final class UploadAttachmentUseCase extends UseCase {

    public final RestApiManager attachmentRepository;

    /**
     * Both arguments are cast to their implementation types, so other implementations fail at
     * construction. A null repository is not rejected here; it fails only when execute is called.
     */
    public UploadAttachmentUseCase(RestDomainRepository _attachmentRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.attachmentRepository = (RestApiManager) _attachmentRepository;
    }

    public final Single<AttachmentDomainModel> execute(byte[] jpegBytes) {
        // The upload is only described here; nothing is sent until the caller subscribes.
        return applySchedulers(attachmentRepository.uploadAttachment(jpegBytes));
    }
}
