package forms;



import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Acts as both a consumer and a mapping function (R8's merged SAM wrappers: each case hands the
 * value to the Kotlin function it holds), with caseId choosing the view model's lambda.
 * accept and apply handle separate sets of ids, so an instance should be used only through the
 * method its id belongs to.
 */
public final class ViewModelConsumer implements Function, Consumer {

    public final int caseId;

    public final Function1 function;

    public ViewModelConsumer(int caseId, Function1 function1) {
        this.caseId = caseId;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Ids handled here are 1, 3–6, 8–10, 14–16, 18, 19 and 21–28. Every other id, including
        // those meant for apply and 20, falls to the default, which also hands the value on.
        int caseId = this.caseId;
        Function1 function1 = this.function;
        switch (caseId) {
            case 1:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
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
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 21:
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
            case 28:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ids handled here are 0, 2, 7, 11, 12, 13 and 17. Every other id, including those meant
        // for accept, falls to the default, which also hands the value on.
        switch (this.caseId) {
            case 0:
                return this.function.invoke(obj);
            case 2:
                return this.function.invoke(obj);
            case 7:
                return this.function.invoke(obj);
            case 11:
                // Cases 11 and 12 call the function directly.
                Function1 mappedFunction = this.function;
                Intrinsics.checkNotNullParameter(mappedFunction, "$tmp0");
                return mappedFunction.invoke(obj);
            case 12:
                Function1 convertedFunction = this.function;
                Intrinsics.checkNotNullParameter(convertedFunction, "$tmp0");
                return convertedFunction.invoke(obj);
            case 13:
                return this.function.invoke(obj);
            case 17:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
