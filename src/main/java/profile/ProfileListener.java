package profile;

/**
 * Handed to AgendaStorage and PelraVanStorage beside their remote source; neither reads it, and
 * no present file shows what it holds, so it has no members yet.
 */
public interface ProfileListener {
}
