/*
 * Checks the sign-in and registration form view models on their own, with no backend. Each test
 * feeds typed text through PublishSubjects wired in by observeCredentials or observeForm, idles
 * Robolectric's main looper so queued work reaches the LiveData, and then reads canSubmit and the
 * LiveData values. The login test toggles magic-link mode twice to show that the password rule
 * only applies in password mode.
 */
package com.quaderel.domain.account;

import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.nav.login.NavigationActionJ;
import app.nav.login.NavigationActionK;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import io.reactivex.subjects.PublishSubject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import storage.StorageRepositoryImpl;

/**
 * J03, the login and registration forms: a password sign-in needs a valid e-mail and password, a
 * magic link only the e-mail; a registration every field.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @Test
    public void theMagicLinkNeedsOnlyAValidEmailWhileThePasswordSignInNeedsBothFields() {
        // Real validators and storage are used, so the rules checked are the production ones.
        LoginViewModel viewModel = new LoginViewModel(new EmailValidationUseCase(), new PasswordValidationUseCase(),
                new CredentialsValidationUseCase(), new StorageRepositoryImpl(RuntimeEnvironment.getApplication()));
        // Subjects stand in for the text fields; each onNext is one edit.
        PublishSubject<String> email = PublishSubject.create();
        PublishSubject<String> password = PublishSubject.create();
        viewModel.observeCredentials(email, password);

        email.onNext("anna@example.com");
        // "short" fails the password check, so a password sign-in cannot be submitted even though
        // the e-mail is valid.
        password.onNext("short");
        // Lets the work queued on the main looper run before the state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.canSubmit());

        // The first swap enters magic-link mode; NavigationActionJ is what it posts, and the short
        // password no longer blocks submitting.
        viewModel.swapMagicLinkMode();
        ShadowLooper.idleMainLooper();
        assertEquals(NavigationActionJ.INSTANCE, viewModel.getNavigationLiveData().getValue());
        assertTrue(viewModel.canSubmit());

        // The second swap returns to password mode, posting NavigationActionK; the now-valid
        // password makes submitting possible again.
        viewModel.swapMagicLinkMode();
        password.onNext("secret123");
        ShadowLooper.idleMainLooper();
        assertEquals(NavigationActionK.INSTANCE, viewModel.getNavigationLiveData().getValue());
        assertTrue(viewModel.canSubmit());

        // An e-mail with no domain part blocks submitting in either mode.
        email.onNext("anna@");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.canSubmit());
    }

    @Test
    public void theRegistrationFormNeedsEveryFieldValid() {
        // The registration view model is given a schedulers facade, so the io scheduler is made
        // synchronous here and reset at the end of the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RegisterViewModel viewModel = new RegisterViewModel(new StorageRepositoryImpl(RuntimeEnvironment.getApplication()), new SchedulersFacadeImpl());
        PublishSubject<String> firstName = PublishSubject.create();
        PublishSubject<String> lastName = PublishSubject.create();
        PublishSubject<String> email = PublishSubject.create();
        PublishSubject<String> password = PublishSubject.create();
        viewModel.observeForm(firstName, lastName, email, password);

        firstName.onNext("Ola");
        lastName.onNext("Lis");
        email.onNext("ola@example.com");
        password.onNext("secret000");
        // All four fields valid lets the form submit.
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.canSubmit());

        // Clearing one field flips both its own validation LiveData and canSubmit to false.
        lastName.onNext("");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getLastNameValidationLiveData().getValue());
        assertFalse(viewModel.canSubmit());
        RxJavaPlugins.reset();
    }
}
