package zip;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

/**
 * The zip function of two Singles (RxKotlin's Singles.zip shape): both results as one
 * kotlin.Pair, first and second in the order zipped. The tag is the R8 class id of the merged
 * lambda; every tag pairs the values (EventsStorage.loadEventWithComponents: 17).
 */
public final class ZipCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
    public final int tag;

    public ZipCombiner(int tag) {
        this.tag = tag;
    }

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
