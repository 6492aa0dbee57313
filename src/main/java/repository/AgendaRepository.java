package repository;

/**
 * The agenda sessions repository the agenda use cases are handed (AgendaStorage implements it).
 * No member yet: the callers cast to AgendaStorage; add a member with its first caller.
 */
public interface AgendaRepository {
}
