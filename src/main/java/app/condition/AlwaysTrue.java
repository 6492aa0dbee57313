/*
 * Supplies a Condition2 whose isSatisfied check passes unconditionally, with no state.
 */
package app.condition;

public final class AlwaysTrue implements Condition2 {
    @Override
    public final boolean isSatisfied() {
        return true;
    }
}
