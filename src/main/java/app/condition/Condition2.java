/*
 * Defines a single no-argument boolean check for implementations to answer.
 */
package app.condition;

public interface Condition2 {
    boolean isSatisfied();
}
