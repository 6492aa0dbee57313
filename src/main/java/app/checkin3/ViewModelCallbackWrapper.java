/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as a Consumer or as a Function. accept
 * passes the value to the function and drops the result, whatever the index. apply returns the
 * function's result; for most indices from 16 to 28 it first casts that result to an expected
 * type, so a non-null result of another type throws ClassCastException. The RxJava operator that
 * receives the wrapper decides which of the two methods runs, not the index.
 */
package app.checkin3;

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.user.model.EventUserDomainModel;

import java.io.InputStream;
import java.util.List;

import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to the consumer and mapper callbacks; the index selects the call and result type.
public final class ViewModelCallbackWrapper implements Function, Consumer {
    /**
     * Selects the branch in both methods; accept has the same effect for every value, while
     * apply's cast depends on it.
     */
    public final int index;
    public final Function1 function;

    /**
     * The constructor does not null-check the function; a null one makes either method throw when
     * called, in an explicit check or at invoke.
     */
    public ViewModelCallbackWrapper(int index, Function1 function1) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        Function1 function1 = this.function;
        // Every index hands the value to the function (R8's merged SAM wrappers of the QR reader's
        // view model).
        switch (this.index) {
            case 0:
                function1.invoke(p0);
                return;
            case 1:
                function1.invoke(p0);
                return;
            case 2:
                function1.invoke(p0);
                return;
            case 3:
                function1.invoke(p0);
                return;
            case 4:
                function1.invoke(p0);
                return;
            case 5:
                function1.invoke(p0);
                return;
            case 6:
                function1.invoke(p0);
                return;
            case 7:
                function1.invoke(p0);
                return;
            case 8:
                function1.invoke(p0);
                return;
            case 9:
                {
                    // Only index 9 and unlisted values check the function for null before invoking
                    // it.
                    Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(p0);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    function1.invoke(p0);
                    return;
                }
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        Function1 function1 = this.function;
        // Index 15 and every other unlisted value, including the accept indices 0 to 13, fall
        // through to the last case.
        switch (this.index) {
            // Indices 14, 18, 21 and default return the result uncast, and a null result passes
            // through every branch because casting null succeeds.
            case 14:
                {
                    Intrinsics.checkNotNullParameter(function1, "$tmp0");
                    return function1.invoke(p0);
                }
            case 16:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Example: if the function returns an Integer, this String cast throws
                // ClassCastException, while returning null yields null.
                return (String) function1.invoke(p0);
            case 17:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(p0);
            case 18:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(p0);
            case 19:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Indices 19, 24, 26 and 27 all cast to a raw List, so element types are not
                // checked.
                return (List) function1.invoke(p0);
            case 20:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventUserDomainModel) function1.invoke(p0);
            case 21:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(p0);
            case 22:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CheckInEventTicketDomainModel) function1.invoke(p0);
            case 23:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventCouponDomainModel) function1.invoke(p0);
            case 24:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(p0);
            case 25:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(p0);
            case 26:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(p0);
            case 27:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(p0);
            case 28:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Index 28 expects an InputStream result; the wrapper only casts it and neither
                // opens nor closes the stream.
                return (InputStream) function1.invoke(p0);
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(p0);
        }
    }
}
