package tasks;

import agenda.tasks.AgendaSyncTask;

import attendance.SessionAttendancesArgument;

import com.quaderel.data.storage.agenda.AgendaStorage;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * The local step of AgendaStorage.saveAttendancesAndChangeMyScheduleLocally (run by Single.defer):
 * stores the attendances and changes my schedule (AgendaSyncTask's attendances branch) in one
 * transaction. The storage's next step gets the argument back.
 */
public final class AgendaCallable implements Callable<SingleSource<SessionAttendancesArgument>> {
    public final AgendaStorage storage;
    public final SessionAttendancesArgument argument;

    public AgendaCallable(AgendaStorage storage, SessionAttendancesArgument argument) {
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public final SingleSource<SessionAttendancesArgument> call() {
        storage.roomDB.runInTransaction(new AgendaSyncTask(storage, argument, 4));
        return Single.just(argument);
    }
}
