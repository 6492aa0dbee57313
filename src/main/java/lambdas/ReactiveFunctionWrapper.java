package lambdas;

import io.reactivex.functions.Function;

/**
 * The onErrorReturn value of a use case chain (R8-merged lambdas, the tag picks one). Tag 19
 * (DeleteCurrentEventUseCase): any failure gives false.
 */
public final class ReactiveFunctionWrapper implements Function<Throwable, Object> {
    public final int tag;

    public ReactiveFunctionWrapper(int tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Throwable throwable) {
        return Boolean.FALSE;
    }
}
