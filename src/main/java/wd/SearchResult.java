package wd;

/**
 * Base of the rows of the search results: events, people, check-in tickets, sessions, exhibitors,
 * partners and the other searchable items.
 */
public abstract class SearchResult {
}
