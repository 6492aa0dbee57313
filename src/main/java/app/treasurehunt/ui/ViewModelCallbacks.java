/*
 * Adapts a Kotlin Function1 to RxJava's Consumer and Function, so one object can be handed to
 * either. accept passes the value to the function and drops its result. apply returns the result,
 * casting it to String for some type values. type only selects a branch; the function and the
 * value pass through unchanged.
 */
package app.treasurehunt.ui;


import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many callbacks: type picks the target. Which type values make sense depends on
 * whether accept or apply is called. Each case is a view model's one-line lambda that hands the
 * value to the Kotlin function it holds.
 */
public final class ViewModelCallbacks implements Function, Consumer {

    public final int type;
    public final Function1 function;

    public ViewModelCallbacks(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        int type = this.type;
        Function1 function = this.function;
        // Every case here, default included, makes the same call, so the type value never changes
        // what accept does, and a new type needs no new case.
        switch (type) {
            case 0:
                function.invoke(value);
                break;
            case 1:
                function.invoke(value);
                break;
            case 4:
                function.invoke(value);
                break;
            case 5:
                function.invoke(value);
                break;
            case 8:
                function.invoke(value);
                break;
            case 14:
                function.invoke(value);
                break;
            case 16:
                function.invoke(value);
                break;
            case 17:
                function.invoke(value);
                break;
            case 18:
                function.invoke(value);
                break;
            case 19:
                function.invoke(value);
                break;
            case 21:
                function.invoke(value);
                break;
            case 22:
                function.invoke(value);
                break;
            case 23:
                function.invoke(value);
                break;
            case 24:
                function.invoke(value);
                break;
            case 25:
                function.invoke(value);
                break;
            case 26:
                function.invoke(value);
                break;
            case 27:
                function.invoke(value);
                break;
            case 28:
                function.invoke(value);
                break;
            default:
                function.invoke(value);
                break;
        }
    }

    @Override
    public Object apply(Object value) {
        int type = this.type;
        Function1 function = this.function;
        switch (type) {
            case 2:
                // The String cast is checked at run time: a null result passes, while any other
                // non-String result throws ClassCastException. The same holds for types 6, 7 and 9
                // to 13.
                return (String) function.invoke(value);
            case 3:
                // Types 3 and 15, and any unlisted value, return the result uncast, whatever its
                // type.
                return function.invoke(value);
            case 6:
                return (String) function.invoke(value);
            case 7:
                return (String) function.invoke(value);
            case 9:
                return (String) function.invoke(value);
            case 10:
                return (String) function.invoke(value);
            case 11:
                return (String) function.invoke(value);
            case 12:
                return (String) function.invoke(value);
            case 13:
                return (String) function.invoke(value);
            case 15:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
