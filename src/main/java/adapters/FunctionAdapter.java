package adapters;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a Kotlin one-argument lambda as an RxJava Function. The tag only says which use case built
 * it (e.g. 22 LoadSpeakerUseCase, 23 LoadUnavailabilityUseCase, 24 and 25 the availability transforms,
 * 26 DeleteAvatarUseCase, 27 CredentialsValidationUseCase); every tag calls the lambda the same way.
 */
public final class FunctionAdapter implements Function, Consumer {
    public final int type;
    public final Function1 function;

    public FunctionAdapter(int _type, Function1 _function) {
        type = _type;
        function = _function;
    }

    @Override
    public final Object apply(Object t) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(t);
    }

    /** As a Consumer (doOnSuccess steps): runs the lambda and drops its result. */
    @Override
    public final void accept(Object t) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(t);
    }
}
