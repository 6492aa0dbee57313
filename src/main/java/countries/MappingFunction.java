package countries;

import functions.Consumer2;

import lambdas.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import rx.ValidationResult;

public final class MappingFunction implements Consumer2 {

    public final int kind;

    public final UnaryFunction mapper;

    public MappingFunction(int kind, UnaryFunction mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    // The kind selects the type the mapped value is cast to.
    @Override
    public final Object apply(Object obj) {
        // The null check runs inside every branch, so an unknown kind still rejects a null mapper.
        Object mapper = this.mapper;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((UnaryFunction) mapper, "$tmp0");
                return (String) ((UnaryFunction) mapper).invoke(obj);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((UnaryFunction) mapper, "$tmp0");
                return (CountriesState) ((UnaryFunction) mapper).invoke(obj);
            }
            // Kinds 1 and 2 cast to the same type.
            case 2: {
                Intrinsics.checkNotNullParameter((UnaryFunction) mapper, "$tmp0");
                return (CountriesState) ((UnaryFunction) mapper).invoke(obj);
            }
            // Any kind other than 0, 1 or 2 lands here. A mapper returning anything other than a
            // ValidationResult throws ClassCastException.
            default: {
                Intrinsics.checkNotNullParameter((UnaryFunction) mapper, "$tmp0");
                return (ValidationResult) ((UnaryFunction) mapper).invoke(obj);
            }
        }
    }
}
