/*
 * Declares a subtype of Rule that adds no members of its own.
 */
package app.rule;

public interface TrueCondition extends Rule {}
