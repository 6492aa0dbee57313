/*
 * Acts as a Dagger Factory for the BralaVo thread view model. The constructor only stores the
 * providers and does no other work. All resolution happens in get(), which calls every stored
 * provider once per call and casts each value to the parameter type at its position.
 */
package bralavo;

import android.content.Context;

import attachments.UploadAttachmentUseCase;


import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import dagger.internal.Factory;

import feedwallusecase.AccountUseCase;
import feedwallusecase.AnalyticsUseCase;
import feedwallusecase.AttachmentUseCase;
import feedwallusecase.DeleteUseCase;
import feedwallusecase.EventUseCase;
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


import javax.inject.Provider;

import validation.NotEmptyTextValidationUseCaseProvider;
import repositories.FeedWallRepository;
import user.GetMyProfileUseCase;

/**
 * Creates a new BralaVoThreadViewModel on every get() call. Each of the twenty-one providers
 * below supplies one constructor argument.
 */
public final class BralaVoThreadViewModelFactory implements Factory {
    /**
     * Yields the Context, the view model's first argument.
     */
    public final Provider contextProvider;
    public final Provider accountProvider;
    /**
     * Yields a FeedWallRepository as the third argument. The last argument is cast to the same
     * type but comes from a different provider.
     */
    public final Provider repositoryProvider;
    public final Provider sessionProvider;
    /**
     * Yields the GetMyProfileUseCase, passed as the fifth argument.
     */
    public final Provider profileProvider;
    public final Provider feedProvider;
    public final Provider threadProvider;
    public final Provider eventProvider;
    public final Provider loginUseCaseProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;
    public final Provider likeUseCaseProvider;
    public final Provider postUseCaseProvider;
    public final Provider deleteUseCaseProvider;
    public final Provider reportUseCaseProvider;
    /**
     * Its get() result is cast to NotEmptyTextValidationUseCase and passed sixteenth, between the
     * report and moderation use cases.
     */
    public final Provider domainValidationUseCaseProvider;
    public final Provider moderationProvider;
    /**
     * Yields the AttachmentUseCase, passed eighteenth. It is a different type from the
     * UploadAttachmentUseCase that feedProvider supplies as the sixth argument.
     */
    public final Provider attachmentUseCaseProvider;
    public final Provider mediaUseCaseProvider;
    public final Provider pollUseCaseProvider;
    /**
     * Despite its name, its value is cast to FeedWallRepository and passed as the twenty-first and
     * last argument.
     */
    public final Provider notificationUseCaseProvider;

    /**
     * Takes twenty parameters but fills twenty-one fields, because the validation provider is not
     * injected. Several parameters arrive as narrower provider types but are stored as plain
     * Provider.
     */
    public BralaVoThreadViewModelFactory(Provider contextProvider, Provider accountProvider, Provider repositoryProvider, Provider sessionProvider, Provider profileProvider, Provider feedProvider, Provider threadProvider, Provider eventProvider, Provider loginUseCaseProvider, Provider networkProvider, Provider analyticsProvider, Provider likeUseCaseProvider, Provider postUseCaseProvider, Provider deleteUseCaseProvider, Provider reportUseCaseProvider, Provider moderationProvider, Provider attachmentUseCaseProvider, Provider mediaUseCaseProvider, Provider pollUseCaseProvider, Provider notificationUseCaseProvider) {
        // The text validation use case always comes from its shared provider instance
        NotEmptyTextValidationUseCaseProvider validationProvider = NotEmptyTextValidationUseCaseProvider.INSTANCE;
        // The first fifteen parameters fill the first fifteen fields in order. From
        // moderationProvider on, parameter n fills field n + 1, because the validation field takes
        // slot sixteen. For example, the sixteenth parameter, moderationProvider, fills the
        // seventeenth field.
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
        this.domainValidationUseCaseProvider = validationProvider;
        this.moderationProvider = moderationProvider;
        this.attachmentUseCaseProvider = attachmentUseCaseProvider;
        this.mediaUseCaseProvider = mediaUseCaseProvider;
        this.pollUseCaseProvider = pollUseCaseProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
    }

    /**
     * Each call runs all twenty-one provider get() calls left to right in argument order. If one
     * throws, construction stops and the providers after it are not called. Whether they return
     * shared or fresh instances depends on how each provider is bound.
     */
    @Override
    public final Object get() {
        // The argument order must match the BralaVoThreadViewModel constructor exactly. The casts
        // are unchecked until runtime, so a provider wired to the wrong type throws
        // ClassCastException only here. Note that feedProvider supplies the
        // UploadAttachmentUseCase.
        return new BralaVoThreadViewModel((Context) this.contextProvider.get(), (AccountUseCase) this.accountProvider.get(), (FeedWallRepository) this.repositoryProvider.get(), (SessionUseCase) this.sessionProvider.get(), (GetMyProfileUseCase) this.profileProvider.get(), (UploadAttachmentUseCase) this.feedProvider.get(), (ThreadUseCase) this.threadProvider.get(), (EventUseCase) this.eventProvider.get(), (LoginUseCase) this.loginUseCaseProvider.get(), (NetworkUseCase) this.networkProvider.get(), (AnalyticsUseCase) this.analyticsProvider.get(), (LikeUseCase) this.likeUseCaseProvider.get(), (PostUseCase) this.postUseCaseProvider.get(), (DeleteUseCase) this.deleteUseCaseProvider.get(), (ReportUseCase) this.reportUseCaseProvider.get(), (NotEmptyTextValidationUseCase) this.domainValidationUseCaseProvider.get(), (ModerationUseCase) this.moderationProvider.get(), (AttachmentUseCase) this.attachmentUseCaseProvider.get(), (MediaUseCase) this.mediaUseCaseProvider.get(), (PollUseCase) this.pollUseCaseProvider.get(), (FeedWallRepository) this.notificationUseCaseProvider.get());
    }
}
