/*
 * Adapts one Kotlin Function1 to RxJava's Function and Consumer interfaces, so the same callback
 * can serve as a mapping step or as a subscriber. accept passes each item to the function and
 * drops the result, while apply returns the result. kind picks a branch in each method. Within
 * accept every branch is identical; within apply the branches differ only in whether the function
 * is null-checked first and its result cast to String.
 */
package i9;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ViewModelDispatcher implements Function, Consumer {
    // Selects which of the shared callback bodies runs.
    public final int kind;
    /**
     * Called once per accept or apply, whatever the kind.
     */
    public final Function1 function;

    public ViewModelDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        // Every accept branch makes the same call, so for consumer use the listed cases and the
        // default are interchangeable.
        switch (kind) {
            case 6:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            case 23:
                function1.invoke(obj);
                return;
            case 24:
                function1.invoke(obj);
                return;
            case 25:
                function1.invoke(obj);
                return;
            case 26:
                function1.invoke(obj);
                return;
            case 27:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 to 3 and any unlisted kind null-check the function and cast its result to
        // String, so a non-null result of another type throws ClassCastException. Kinds 4, 5, 7,
        // 10, 11, 12, 17, 18 and 21 return the result uncast. Example: with a function returning
        // an Integer, kind 4 returns it and kind 0 throws.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            case 4:
                return function1.invoke(obj);
            case 5:
                return function1.invoke(obj);
            case 7:
                return function1.invoke(obj);
            case 10:
                return function1.invoke(obj);
            case 11:
                return function1.invoke(obj);
            case 12:
                return function1.invoke(obj);
            case 17:
                return function1.invoke(obj);
            case 18:
                return function1.invoke(obj);
            case 21:
                return function1.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
        }
    }
}
