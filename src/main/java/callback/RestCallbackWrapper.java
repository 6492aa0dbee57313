package callback;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Maps what a REST call answered with the Kotlin mapping of the calling RestAuthApiManager method.
 * The tag names that method (2..17); every tag maps the same way, through the callback.
 */
public final class RestCallbackWrapper implements Function<Object, Object> {
    public final int tag;
    public final Function1<Object, Object> callback;

    @SuppressWarnings("unchecked")
    public RestCallbackWrapper(int tag, Function1 callback) {
        this.tag = tag;
        this.callback = (Function1<Object, Object>) callback;
    }

    @Override
    public Object apply(Object value) {
        return callback.invoke(value);
    }
}
