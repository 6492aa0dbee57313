/*
 * RxJava Function that applies a wrapped Kotlin Function1 and casts the result according to a kind
 * code. Kind 0 casts to String, kinds 1 and 2 to CountriesState, and any other value to FieldRule.
 */
package countries;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import validation.FieldRule;

public final class MappingFunction implements Function {

    public final int kind;

    public final Function1 mapper;

    public MappingFunction(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    // The kind selects the type the mapped value is cast to.
    @Override
    public final Object apply(Object obj) {
        Object mapper = this.mapper;
        // A result of the wrong type throws ClassCastException, while a null result passes any
        // cast. For example, kind 7 falls to default and expects a FieldRule.
        switch (this.kind) {
            case 0: {
                // This checks the mapper, not the input: a null mapper throws before invoke runs.
                Intrinsics.checkNotNullParameter((Function1) mapper, "$tmp0");
                return (String) ((Function1) mapper).invoke(obj);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Function1) mapper, "$tmp0");
                return (CountriesState) ((Function1) mapper).invoke(obj);
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Function1) mapper, "$tmp0");
                return (CountriesState) ((Function1) mapper).invoke(obj);
            }
            default: {
                Intrinsics.checkNotNullParameter((Function1) mapper, "$tmp0");
                return (FieldRule) ((Function1) mapper).invoke(obj);
            }
        }
    }
}
