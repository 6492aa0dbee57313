package tasks;

/**
 * Marks the agenda storage as the target of the agenda write tasks (agenda.tasks.AgendaSyncTask,
 * AgendaSessionCleanupTask). No member.
 */
public interface AgendaTask {
}
