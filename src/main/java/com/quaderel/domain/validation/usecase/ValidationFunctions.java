/*
 * One adapter fills three RxJava roles around a Kotlin Function1. As a Consumer it calls the
 * function and drops the result. As a one-argument Function it calls the function and casts the
 * result to the type picked by the int tag. As a BiFunction it compares two password strings,
 * reports the equality to the function and returns it. Only apply(Object) reads the tag.
 */
package com.quaderel.domain.validation.usecase;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import validation.BaseRule;
import validation.FieldRule;

public final class ValidationFunctions
        implements
        Function,
        Consumer,
        BiFunction
{
    /**
     * Switch tag for apply(Object); accept and the two-argument apply ignore it.
     */
    public final int type;
    /**
     * The constructor accepts null here; each method checks it before calling, so a null callback
     * fails on first use rather than at construction.
     */
    public final Function1 function;

    public ValidationFunctions(int _type, Function1 _function) {
        type = _type;
        function = _function;
    }

    @Override
    public final void accept(Object t) {
        // Used by doAfterNext, where the callback's return value is discarded, so no cast happens
        // and any return type works.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(t);
    }

    @Override
    public final Object apply(Object t) {
        // Every case calls the same callback and differs in the cast applied to its result. A
        // result of another type throws ClassCastException, while a null result passes any cast
        // and is returned as null. For example, tag 13 reaches the ObservableSource case and tag
        // 12 the Boolean case.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(t);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FieldRule) function.invoke(t);
            case 2:
                final FirstNameValidationUseCase$verifyNameLength$1$1 firstNameValidationUseCase$verifyNameLength$1$1 =
                        FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(t);
            case 3:
                final FirstNameValidationUseCase$verifyNameLength$1$1 firstNameValidationUseCase$verifyNameLength$1$11 =
                        FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FieldRule) function.invoke(t);
            case 4:
                final LastNameValidationUseCase$verifyNameLength$1$1 lastNameValidationUseCase$verifyNameLength$1$1 =
                        LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(t);
            case 5:
                final LastNameValidationUseCase$verifyNameLength$1$1 lastNameValidationUseCase$verifyNameLength$1$11 =
                        LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FieldRule) function.invoke(t);
            case 6:
                final NotEmptyTextValidationUseCase$verifyNameLength$1$1 notEmptyTextValidationUseCase$verifyNameLength$1$1 =
                        NotEmptyTextValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 7:
                final PasswordValidationUseCase$verifyPasswordPattern$1$1 passwordValidationUseCase$verifyPasswordPattern$1$1 =
                        PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(t);
            case 8:
                final PasswordValidationUseCase$verifyPasswordPattern$1$1 passwordValidationUseCase$verifyPasswordPattern$1$11 =
                        PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FieldRule) function.invoke(t);
            case 9:
                final PhoneNumberValidationUseCase$verifyNameLength$1$1 phoneNumberValidationUseCase$verifyNameLength$1$1 =
                        PhoneNumberValidationUseCase$verifyNameLength$1$1.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (BaseRule) function.invoke(t);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            // Cases 11, 13, 14, 17, 19 and 22 return ObservableSource; these are the tags the transformers
            // pass. Moving one of them to a Boolean case breaks the cast.
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(t);
            // Reached by every tag without its own case, including 16, 20, 23 and any negative
            // value.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
        }
    }

    // Repeat password must equal password
    @Override
    public final Object apply(Object first, Object second) {
        // Both values must be Strings; any other type throws ClassCastException before the checks,
        // and null Strings fail the checks below.
        String password1 = (String) first;
        String password2 = (String) second;
        Intrinsics.checkNotNullParameter(function, "$onValidationResult");
        Intrinsics.checkNotNullParameter(password1, "password1");
        Intrinsics.checkNotNullParameter(password2, "password2");
        // The callback sees the same result that is returned: "abc" with "abc" gives true to both,
        // and "abc" with "abd" gives false to both.
        function.invoke(Intrinsics.areEqual(password1, password2));
        return Intrinsics.areEqual(password1, password2);
    }
}
