package app.quiz.rx;

import vq.d_2;
import vq.f_2;

import yr.l_2;

import aq.a_2;

/**
 * Passes values to the wrapped function; lambdaId tells which call site it serves.
 */
public final class LambdaAdapter implements f_2, d_2 {
  public final int lambdaId;
  public final l_2 function;

  public LambdaAdapter(int lambdaId, l_2 function) {
    this.lambdaId = lambdaId;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Every branch invokes the function with the value and drops its result. lambdaId picks a
    // branch but does not change the outcome.
    int lambdaId = this.lambdaId;
    l_2 function1 = this.function;
    switch (lambdaId) {
      case 1: {
        a_2.f(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      case 2: {
        a_2.f(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      case 5: {
        a_2.f(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
      default: {
        a_2.f(function1, "$tmp0");
        function1.invoke(value);
        break;
      }
    }
  }

  @Override
  public final Object apply(Object value) {
    // Every branch returns the function's result for the value. Unlisted ids go to the default
    // branch, which shares case 6, so they behave the same.
    final int lambdaId = this.lambdaId;
    final l_2 target = this.function;
    final String paramName = "$tmp0";
    switch (lambdaId) {
      case 13: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 4: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 9: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 3: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 10: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 11: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 12: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 7: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 8: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 14: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      default:
      case 6: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
      case 0: {
        a_2.f(target, paramName);
        return target.invoke(value);
      }
    }
  }
}
