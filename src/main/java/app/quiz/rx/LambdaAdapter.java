/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces. The same wrapper can
 * then serve as a mapper through apply or as a callback through accept. Every branch of both
 * switches checks the function and invokes it with the value, so the value of lambdaId never
 * alters behaviour.
 */
package app.quiz.rx;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes values to the wrapped function; lambdaId tells which call site it serves.
 */
public final class LambdaAdapter implements Function, Consumer {
  public final int lambdaId;
  /**
   * Stored without a null check; a null function is reported only when accept or apply runs.
   */
  public final Function1 function;

  public LambdaAdapter(int lambdaId, Function1 function) {
    this.lambdaId = lambdaId;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    int lambdaId = this.lambdaId;
    Function1 function1 = this.function;
    switch (lambdaId) {
      case 1: {
        // Throws if the function is null, naming it "$tmp0" in the message, before invoke runs.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      case 2: {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      case 5: {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
    }
  }

  @Override
  public final Object apply(Object value) {
    final int lambdaId = this.lambdaId;
    final Function1 target = this.function;
    final String paramName = "$tmp0";
    switch (lambdaId) {
      case 13: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 4: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 9: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 3: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 10: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 11: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 12: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 7: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 8: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 14: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      // default shares the block of case 6, so an id not listed here, such as 99, still invokes
      // the function.
      default:
      case 6: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
      case 0: {
        Intrinsics.checkNotNullParameter(target, paramName);
        return target.invoke(value);
      }
    }
  }
}
