package app.time;

/**
 * The day label of a date: today, yesterday, a date of this year or of another year, or none.
 */
public abstract sealed class DateGroup permits Today, Yesterday, SameYear, AnotherYear, Never, Unknown {
}
