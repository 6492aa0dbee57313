package tasks;

import agenda.tasks.AgendaSyncTask;

import attendance.SessionAttendancesArgument;

import com.quaderel.data.storage.agenda.AgendaStorage;

/**
 * The local step of AgendaStorage.saveAttendancesAndChangeMyScheduleLocally: stores the
 * attendances and changes my schedule (AgendaSyncTask's attendances branch) in one transaction.
 * The storage's next step gets the argument back.
 */
public final class AgendaCallable implements java.util.concurrent.Callable<io.reactivex.SingleSource<SessionAttendancesArgument>> {
    public final AgendaStorage storage;
    public final SessionAttendancesArgument argument;

    public AgendaCallable(AgendaStorage storage, SessionAttendancesArgument argument) {
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public final io.reactivex.SingleSource<SessionAttendancesArgument> call() {
        storage.roomDB.runInTransaction(new AgendaSyncTask(storage, argument, 4));
        return io.reactivex.Single.just(argument);
    }
}
