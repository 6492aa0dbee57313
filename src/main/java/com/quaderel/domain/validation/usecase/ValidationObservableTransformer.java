/*
 * Picks one of five field validators by an int type and applies it to a stream. Each branch takes
 * that validator's shared INSTANCE, wraps it in ValidationFunctions and flat-maps every incoming
 * value through it. Types 0 to 3 have their own cases (first name, last name, not-empty text,
 * password), and any other value, such as 4, gets the phone-number validator.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationObservableTransformer implements ObservableTransformer {
    /**
     * The only state; an instance holds no per-stream data, so one can be reused across compose
     * calls.
     */
    public final int type;

    public ValidationObservableTransformer(int _type) {
        type = _type;
    }

    @Override
    public final Observable apply(final Observable observable) {
        // Every branch pairs a shared INSTANCE callback with a ValidationFunctions tag whose apply
        // branch casts to ObservableSource (13, 14, 17, 19, 22). Changing a tag to a Boolean branch would make
        // that cast fail.
        switch (type) {
            case 0:
                // The null check is repeated in each branch, so every type, the default included,
                // rejects a null stream.
                Intrinsics.checkNotNullParameter(observable, "observable");
                final FirstNameValidationUseCase$verifyNameLength$1$1 validateFirstNameUseCase =
                        FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                final ValidationFunctions validateFirstNameFunction =
                        new ValidationFunctions(13, validateFirstNameUseCase);
                // flatMap subscribes to each inner source as values arrive and merges their
                // output, so results for successive inputs may interleave.
                return observable.flatMap(validateFirstNameFunction);
            case 1:
                Intrinsics.checkNotNullParameter(observable, "observable");
                final LastNameValidationUseCase$verifyNameLength$1$1 lastNameValidationUseCase =
                        LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                final ValidationFunctions verifyNameLength =
                        new ValidationFunctions(14, lastNameValidationUseCase);
                return observable.flatMap(verifyNameLength);
            case 2:
                Intrinsics.checkNotNullParameter(observable, "observable");
                final NotEmptyTextValidationUseCase$verifyNameLength$1$1 validate =
                        NotEmptyTextValidationUseCase$verifyNameLength$1$1.INSTANCE;
                final ValidationFunctions notEmptyTextValidationFunction =
                        new ValidationFunctions(17, validate);
                return observable.flatMap(notEmptyTextValidationFunction);
            case 3:
                Intrinsics.checkNotNullParameter(observable, "observable");
                final PasswordValidationUseCase$verifyPasswordPattern$1$1 verifyPasswordPattern =
                        PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                final ValidationFunctions verifyPasswordPatternFunction =
                        new ValidationFunctions(19, verifyPasswordPattern);
                return observable.flatMap(verifyPasswordPatternFunction);
            // Reached for any type outside 0 to 3, including negative values; phone validation
            // uses 4.
            default:
                Intrinsics.checkNotNullParameter(observable, "observable");
                final PhoneNumberValidationUseCase$verifyNameLength$1$1 getPhonePattern =
                        PhoneNumberValidationUseCase$verifyNameLength$1$1.INSTANCE;
                final ValidationFunctions getPhonePatternFunction =
                        new ValidationFunctions(22, getPhonePattern);
                return observable.flatMap(getPhonePatternFunction);
        }
    }
}
