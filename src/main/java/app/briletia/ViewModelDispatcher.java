/*
 * Adapts a Kotlin Function1 to RxJava's Consumer and Function interfaces, with caseId fixed at
 * construction to choose the switch branch. Every branch in accept makes the same call and
 * discards the result. Every branch in apply returns the result, and only its default branch adds
 * a null check and a String cast. An id outside both lists still runs, through the default of
 * whichever method is called.
 */
package app.briletia;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;




import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One class serves as both consumer and function; each case is a view model's one-line lambda
 * that hands the incoming value to the Kotlin function it holds (transform). accept serves ids 1, 2, 4, 5, 7, 8, 10 to 14, 16,
 * 18 to 21 and 23 to 27. apply serves ids 0, 3, 6, 9, 15, 17 and 22.
 */
public final class ViewModelDispatcher implements Consumer, Function {

    /**
     * Matters only in apply, where an id without its own case falls to the default branch and its
     * String cast.
     */
    public final int caseId;

    public final Function1 transform;

    public ViewModelDispatcher(int caseId, Function1 transform) {
        this.caseId = caseId;
        this.transform = transform;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        Function1 transform = this.transform;
        // The default does what the listed cases do, so an unlisted id is never rejected here.
        switch (caseId) {
            case 1:
                // The value returned by invoke is dropped, so transform's side effects are the
                // only outcome of accept.
                transform.invoke(obj);
                break;
            case 2:
                transform.invoke(obj);
                break;
            case 4:
                transform.invoke(obj);
                break;
            case 5:
                transform.invoke(obj);
                break;
            case 7:
                transform.invoke(obj);
                break;
            case 8:
                transform.invoke(obj);
                break;
            case 10:
                transform.invoke(obj);
                break;
            case 11:
                transform.invoke(obj);
                break;
            case 12:
                transform.invoke(obj);
                break;
            case 13:
                transform.invoke(obj);
                break;
            case 14:
                transform.invoke(obj);
                break;
            case 16:
                transform.invoke(obj);
                break;
            case 18:
                transform.invoke(obj);
                break;
            case 19:
                transform.invoke(obj);
                break;
            case 20:
                transform.invoke(obj);
                break;
            case 21:
                transform.invoke(obj);
                break;
            case 23:
                transform.invoke(obj);
                break;
            case 24:
                transform.invoke(obj);
                break;
            case 25:
                transform.invoke(obj);
                break;
            case 26:
                transform.invoke(obj);
                break;
            case 27:
                transform.invoke(obj);
                break;
            default:
                transform.invoke(obj);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int caseId = this.caseId;
        Function1 transform = this.transform;
        // Listed ids return transform's result uncast, so any type, including null, passes
        // through.
        switch (caseId) {
            case 0:
                return transform.invoke(obj);
            case 3:
                return transform.invoke(obj);
            case 6:
                return transform.invoke(obj);
            case 9:
                return transform.invoke(obj);
            case 15:
                return transform.invoke(obj);
            case 17:
                return transform.invoke(obj);
            case 22:
                return transform.invoke(obj);
            default:
                {
                    // A null transform fails here under the name $tmp0, before invoke; the listed
                    // cases would instead throw NullPointerException at the invoke call.
                    Intrinsics.checkNotNullParameter(transform, "$tmp0");
                    // A non-String result throws ClassCastException here, while a null result
                    // passes the cast and is returned.
                    return (String) transform.invoke(obj);
                }
        }
    }
}
