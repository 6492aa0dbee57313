package bralavo;

import android.content.Context;

import attachments.UploadAttachmentUseCase;

import attachments.UploadAttachmentUseCaseProvider;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import factory.FactoryProvider;

import feedwallusecase.AccountUseCase;
import feedwallusecase.AnalyticsUseCase;
import feedwallusecase.AttachmentUseCase;
import feedwallusecase.DeleteUseCase;
import feedwallusecase.EventUseCase;
import feedwallusecase.BralaVoRepository;
import feedwallusecase.LikeUseCase;
import feedwallusecase.LoginUseCase;
import feedwallusecase.MediaUseCase;
import feedwallusecase.ModerationUseCase;
import feedwallusecase.NetworkUseCase;
import feedwallusecase.PollUseCase;
import feedwallusecase.PostUseCase;
import feedwallusecase.ReportUseCase;
import feedwallusecase.SessionUseCase;
import feedwallusecase.ThreadUseCase;
import feedwallusecase.UseCaseProvider;

import notification.NotificationUseCase;

import profile.ProfileUseCase;

import profiles.ProfileUseCaseProvider;

import provider.ObjectProvider;

import validation.NotEmptyTextValidationUseCaseProvider;

/**
 * Creates a new BralaVoThreadViewModel on every get() call. Each of the twenty-one providers
 * below supplies one constructor argument.
 */
public final class BralaVoThreadViewModelFactory implements FactoryProvider {
    public final ObjectProvider contextProvider;
    public final ObjectProvider accountProvider;
    public final ObjectProvider repositoryProvider;
    public final ObjectProvider sessionProvider;
    public final ObjectProvider profileProvider;
    public final ObjectProvider feedProvider;
    public final ObjectProvider threadProvider;
    public final ObjectProvider eventProvider;
    public final ObjectProvider loginUseCaseProvider;
    public final ObjectProvider networkProvider;
    public final ObjectProvider analyticsProvider;
    public final ObjectProvider likeUseCaseProvider;
    public final ObjectProvider postUseCaseProvider;
    public final ObjectProvider deleteUseCaseProvider;
    public final ObjectProvider reportUseCaseProvider;
    public final ObjectProvider domainValidationUseCaseProvider;
    public final ObjectProvider moderationProvider;
    public final ObjectProvider attachmentUseCaseProvider;
    public final ObjectProvider mediaUseCaseProvider;
    public final ObjectProvider pollUseCaseProvider;
    public final ObjectProvider notificationUseCaseProvider;

    /**
     * Takes twenty parameters but fills twenty-one fields, because the validation provider is not
     * injected. Several parameters arrive as narrower provider types but are stored as plain
     * ObjectProvider.
     */
    public BralaVoThreadViewModelFactory(ObjectProvider contextProvider, ObjectProvider accountProvider, ObjectProvider repositoryProvider, UseCaseProvider sessionProvider, ProfileUseCaseProvider profileProvider, UploadAttachmentUseCaseProvider feedProvider, ObjectProvider threadProvider, ObjectProvider eventProvider, ObjectProvider loginUseCaseProvider, ObjectProvider networkProvider, ObjectProvider analyticsProvider, UseCaseProvider likeUseCaseProvider, ObjectProvider postUseCaseProvider, ObjectProvider deleteUseCaseProvider, ObjectProvider reportUseCaseProvider, ObjectProvider moderationProvider, UseCaseProvider attachmentUseCaseProvider, UseCaseProvider mediaUseCaseProvider, UseCaseProvider pollUseCaseProvider, ObjectProvider notificationUseCaseProvider) {
        // The text validation use case always comes from its shared provider instance
        NotEmptyTextValidationUseCaseProvider validationProvider = NotEmptyTextValidationUseCaseProvider.INSTANCE;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.feedProvider = feedProvider;
        this.threadProvider = threadProvider;
        this.eventProvider = eventProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.likeUseCaseProvider = likeUseCaseProvider;
        this.postUseCaseProvider = postUseCaseProvider;
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        this.reportUseCaseProvider = reportUseCaseProvider;
        // Fixed to the shared validation provider whatever the caller passes, so tests cannot swap
        // it through this constructor.
        this.domainValidationUseCaseProvider = validationProvider;
        this.moderationProvider = moderationProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.mediaUseCaseProvider = mediaUseCaseProvider;
        this.pollUseCaseProvider = pollUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the BralaVoThreadViewModel constructor exactly. The casts
        // are unchecked until runtime, so a provider wired to the wrong type throws
        // ClassCastException only here. Note that feedProvider supplies the
        // UploadAttachmentUseCase.
        return new BralaVoThreadViewModel((Context) this.contextProvider.get(), (AccountUseCase) this.accountProvider.get(), (BralaVoRepository) this.repositoryProvider.get(), (SessionUseCase) this.sessionProvider.get(), (ProfileUseCase) this.profileProvider.get(), (UploadAttachmentUseCase) this.feedProvider.get(), (ThreadUseCase) this.threadProvider.get(), (EventUseCase) this.eventProvider.get(), (LoginUseCase) this.loginUseCaseProvider.get(), (NetworkUseCase) this.networkProvider.get(), (AnalyticsUseCase) this.analyticsProvider.get(), (LikeUseCase) this.likeUseCaseProvider.get(), (PostUseCase) this.postUseCaseProvider.get(), (DeleteUseCase) this.deleteUseCaseProvider.get(), (ReportUseCase) this.reportUseCaseProvider.get(), (NotEmptyTextValidationUseCase) this.domainValidationUseCaseProvider.get(), (ModerationUseCase) this.moderationProvider.get(), (AttachmentUseCase) this.attachmentUseCaseProvider.get(), (MediaUseCase) this.mediaUseCaseProvider.get(), (PollUseCase) this.pollUseCaseProvider.get(), (NotificationUseCase) this.notificationUseCaseProvider.get());
    }
}
