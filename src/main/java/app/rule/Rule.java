package app.rule;

/**
 * A condition; TrueCondition is the one that always holds.
 */
public interface Rule {
}
