package com.quaderel.domain.validation.usecase;

import qq.o_2;

import validationresult.PhoneNumberResult;
import validationresult.ValidationResult;

import yr.l_2;

/**
 * One adapter for several callback shapes. type affects only apply; accept and c always invoke
 * function the same way.
 */
public final class ValidationFunctions
        implements
        vq.f_2,
        vq.d_2,
        vq.b_2
{
    /**
     * Selects the cast in apply. Tags in use: 11 email; 12, 13 first name; 14, 15 last name; 16,
     * 17 not empty; 18, 19 password; 21, 22 phone; 23 repeat password.
     */
    public final int type;
    public final l_2 function;

    public ValidationFunctions(int _type, l_2 _function) {
        type = _type;
        function = _function;
    }

    /**
     * Ignores type and discards whatever the callback returns.
     */
    @Override
    public final void accept(Object t) {
        aq.a_2.f(function, "$tmp0");
        function.invoke(t);
    }

    @Override
    public final Object apply(Object t) {
        // Tags 16, 20 and 23, and any other unlisted value, reach default and are cast to Boolean.
        // A callback returning another type throws ClassCastException there.
        switch (type) {
            case 0:
                aq.a_2.f(function, "$tmp0");
                return (String) function.invoke(t);
            case 1:
                aq.a_2.f(function, "$tmp0");
                return (ValidationResult) function.invoke(t);
            case 2:
                final FirstNameValidationUseCase$verifyNameLength$1$1 firstNameValidationUseCase$verifyNameLength$1$1 =
                        FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (String) function.invoke(t);
            case 3:
                final FirstNameValidationUseCase$verifyNameLength$1$1 firstNameValidationUseCase$verifyNameLength$1$11 =
                        FirstNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (ValidationResult) function.invoke(t);
            case 4:
                final LastNameValidationUseCase$verifyNameLength$1$1 lastNameValidationUseCase$verifyNameLength$1$1 =
                        LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (String) function.invoke(t);
            case 5:
                final LastNameValidationUseCase$verifyNameLength$1$1 lastNameValidationUseCase$verifyNameLength$1$11 =
                        LastNameValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (ValidationResult) function.invoke(t);
            case 6:
                final NotEmptyTextValidationUseCase$verifyNameLength$1$1 notEmptyTextValidationUseCase$verifyNameLength$1$1 =
                        NotEmptyTextValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 7:
                final PasswordValidationUseCase$verifyPasswordPattern$1$1 passwordValidationUseCase$verifyPasswordPattern$1$1 =
                        PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (String) function.invoke(t);
            case 8:
                final PasswordValidationUseCase$verifyPasswordPattern$1$1 passwordValidationUseCase$verifyPasswordPattern$1$11 =
                        PasswordValidationUseCase$verifyPasswordPattern$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (ValidationResult) function.invoke(t);
            case 9:
                final PhoneNumberValidationUseCase$verifyNameLength$1$1 phoneNumberValidationUseCase$verifyNameLength$1$1 =
                        PhoneNumberValidationUseCase$verifyNameLength$1$1.INSTANCE;
                aq.a_2.f(function, "$tmp0");
                return (PhoneNumberResult) function.invoke(t);
            case 10:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            // Cases 11, 13, 14, 17, 19 and 22 return o_2; these are the tags the transformers
            // pass. Moving one of them to a Boolean case breaks the cast.
            case 11:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            // Cases 12, 15, 18 and 21 are the field validators' result callbacks, and their
            // results are cast to Boolean.
            case 12:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 13:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            case 14:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            case 15:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 17:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            case 18:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 19:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            case 21:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
            case 22:
                aq.a_2.f(function, "$tmp0");
                return (o_2) function.invoke(t);
            default:
                aq.a_2.f(function, "$tmp0");
                return (Boolean) function.invoke(t);
        }
    }

    // Repeat password must equal password
    @Override
    public final Object c(Object first, Object second) {
        // Both inputs must be Strings or the casts throw ClassCastException. The comparison is
        // made twice: first for the callback, then for the return value, so the callback always
        // runs before the result is returned.
        String password1 = (String) first;
        String password2 = (String) second;
        aq.a_2.f(function, "$onValidationResult");
        aq.a_2.f(password1, "password1");
        aq.a_2.f(password2, "password2");
        function.invoke(aq.a_2.a(password1, password2));
        return aq.a_2.a(password1, password2);
    }
}
