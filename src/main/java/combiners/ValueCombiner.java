package combiners;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless two-value combiners, chosen by tag. Tag 20 (RepeatPasswordValidationUseCase) is the
 * only one in use: the repeated password is valid when it equals the password.
 */
public final class ValueCombiner implements BiFunction {
    public final int type;

    public ValueCombiner(int _type) {
        type = _type;
    }

    @Override
    public final Object apply(Object first, Object second) {
        String password = (String) first;
        String repeatPassword = (String) second;
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(repeatPassword, "repeatPassword");
        return Intrinsics.areEqual(password, repeatPassword);
    }
}
