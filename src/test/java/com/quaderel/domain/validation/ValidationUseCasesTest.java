/*
 * Drives each validation use case the way a form does: it feeds in a stream of typed texts,
 * collects every result passed to the callback into a shared list, and checks both that list and
 * the booleans the returned stream emits. The single-field cases go through assertResults, which
 * subscribes, asserts and then clears the list. The repeat-password and credentials cases
 * subscribe first and then push values into PublishSubjects, so their emissions follow the order
 * of the onNext calls.
 */
package com.quaderel.domain.validation;

import static org.junit.Assert.assertEquals;

import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import validation.CountryCodeRule;
import validation.DateRule;
import validation.EmailRule;
import validation.MaxLengthRule;
import validation.NameRule;
import validation.NumericRule;
import validation.PasswordRule;
import validation.PostalCodeRule;
import validation.RequiredRule;
import validation.TimeRule;

/**
 * Runs the validation use cases as the view models do: a stream of typed texts in, each result
 * through the callback, and whether the field is valid out of the returned stream.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ValidationUseCasesTest {

    // JUnit creates a new instance for each test method, so this list starts empty in every test.
    // Within one test, results are kept in the order they were reported, across every use case
    // that shares the callback.
    private final List<Object> reported = new ArrayList<>();
    // The use cases take a Kotlin function type, so the callback must return Unit.INSTANCE.
    // Because it is raw, the class suppresses the unchecked and rawtypes warnings.
    private final Function1 onValidationResult = result -> {
        reported.add(result);
        return Unit.INSTANCE;
    };

    // A cold Observable that emits each text in order and then completes, so subscribing in
    // assertResults replays all of them synchronously.
    private static Observable texts(String... texts) {
        return Observable.fromArray((Object[]) texts);
    }

    // test() subscribes once and runs the cold source to its end before the assertions.
    // expectedValid pairs with the inputs by position: four texts give four booleans, and the
    // callback list has one entry per text.
    private void assertResults(Observable validation, List<?> expectedReported, Boolean... expectedValid) {
        TestObserver observer = validation.test();
        observer.assertValues((Object[]) expectedValid);
        assertEquals(expectedReported, reported);
        // Clearing the list lets a second assertResults call in the same test, such as the
        // last-name check, compare only its own results.
        reported.clear();
    }

    @Test
    public void namesNeedTwoCharactersAfterTrimming() {
        // Among these inputs, "  Anna " passes and " J " fails, so the length is counted after the
        // surrounding spaces are trimmed.
        assertResults(new FirstNameValidationUseCase().execute(texts("Jo", "  Anna ", " J ", ""), onValidationResult),
                Arrays.asList(NumericRule.instance, NumericRule.instance, DateRule.instance, DateRule.instance),
                true, true, false, false);
        // A single letter and an all-space text fail alike, and both get the same reported rule,
        // which differs from the one reported for the valid name.
        assertResults(new LastNameValidationUseCase().execute(texts("Nowak", "N", "   "), onValidationResult),
                Arrays.asList(PostalCodeRule.instance, TimeRule.instance, TimeRule.instance),
                true, false, false);
    }

    @Test
    public void emailMustMatchThePattern() {
        // The second address still validates with surrounding spaces. A missing domain, an inner
        // space or an empty text all fail.
        assertResults(new EmailValidationUseCase().execute(
                        texts("jan.kowalski@example.com", " ola+news@mail.co.uk ", "jan@", "jan kowalski@example.com", ""),
                        onValidationResult),
                Arrays.asList(MaxLengthRule.instance, MaxLengthRule.instance, NameRule.instance, NameRule.instance, NameRule.instance),
                true, true, false, false, false);
    }

    @Test
    public void passwordNeedsEightCharactersWithALetterAndADigit() {
        // "secret1" has seven characters, "12345678" lacks a letter and "password" lacks a digit.
        // The second input shows that non-ASCII letters count as letters.
        assertResults(new PasswordValidationUseCase().execute(texts("secret12", "Zażółć123", "secret1", "12345678", "password"),
                        onValidationResult),
                Arrays.asList(CountryCodeRule.instance, CountryCodeRule.instance, RequiredRule.instance, RequiredRule.instance, RequiredRule.instance),
                true, true, false, false, false);
    }

    @Test
    public void repeatedPasswordMustEqualThePassword() {
        // A hot subject emits only to subscribers present at the time of onNext, so the observer
        // is attached before any value is pushed.
        PublishSubject<String> password = PublishSubject.create();
        PublishSubject<String> repeatPassword = PublishSubject.create();
        TestObserver observer = RepeatPasswordValidationUseCase.execute(password, repeatPassword, onValidationResult).test();

        // Four pushes give three results, so a password with no repeat yet emits nothing. The
        // results are a mismatch, then a match, then a mismatch again once the password changes
        // under the same repeat.
        password.onNext("secret12");
        repeatPassword.onNext("secret1");
        repeatPassword.onNext("secret12");
        password.onNext("secret123");

        observer.assertValues(false, true, false);
        // For this use case the callback receives plain booleans rather than rule objects, in the
        // same order as the stream.
        assertEquals(Arrays.asList(false, true, false), reported);
    }

    @Test
    public void phoneNumberIsAnOptionalPlusAndSevenToFifteenDigits() {
        // Spaces, parentheses and dashes are accepted between the digits. "600 1" has only four
        // digits and fails, and letters fail.
        assertResults(new PhoneNumberValidationUseCase().execute(texts("+48 600 100 200", "(22) 555-12-34", "600 1", "+48 abc 100 200", ""),
                        onValidationResult),
                Arrays.asList(EmailRule.instance, EmailRule.instance, PasswordRule.instance, PasswordRule.instance, PasswordRule.instance),
                true, true, false, false, false);
    }

    @Test
    public void textMustNotBeBlank() {
        // This use case also reports booleans through the callback, and whitespace-only texts
        // count as blank.
        assertResults(new NotEmptyTextValidationUseCase().execute(texts("Hi", " x ", "   ", ""), onValidationResult),
                Arrays.asList(true, true, false, false),
                true, true, false, false);
    }

    @Test
    public void credentialsAreValidOnlyWhileEveryFieldIsValid() {
        PublishSubject<String> firstName = PublishSubject.create();
        PublishSubject<String> email = PublishSubject.create();
        // Both field streams report into the same callback list, but only the combined booleans
        // are asserted here.
        TestObserver observer = CredentialsValidationUseCase.execute(
                new FirstNameValidationUseCase().execute(firstName, onValidationResult),
                new EmailValidationUseCase().execute(email, onValidationResult)).test();

        // The valid name alone emits nothing yet. The incomplete address then gives false, the
        // complete address true, and the one-letter name drops it back to false.
        firstName.onNext("Jan");
        email.onNext("jan@");
        email.onNext("jan@example.com");
        firstName.onNext("J");

        observer.assertValues(false, true, false);
    }
}
