package combiners;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * The two-argument combiners the storages hand to Observable.combineLatest, one class for several
 * kinds. Kind 16 (PelraVanStorage.observeEventDaysWithSessions) pairs the latest first value with
 * the latest second one. Other kinds are added with their callers.
 */
public final class BiCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public BiCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 16:
                return new Pair<Object, Object>(first, second);
            default:
                throw new IllegalStateException("No combiner of kind " + this.kind);
        }
    }
}
