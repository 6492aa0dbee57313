package callables;

import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.data.storage.quiz.QuizStorage;

import im.QuizResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import quizparams.QuizComponentDeleteParams;
import quizparams.QuizDeleteParams;
import quizparams.ResetQuizProgressParams;
import quizparams.SaveQuizResponsesParams;

/**
 * The Room write callables of the storages kept as one class: kind picks the write, owner is the
 * storage whose DAOs run it, argument is the call's params. The result is Unit (Single.fromCallable
 * needs a value). Written: kinds 11..14 (QuizStorage); other kinds come with their callers.
 */
public final class CallableAdapter implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CallableAdapter(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 11:
                ((QuizStorage) this.owner).quizDao.deleteById(((QuizDeleteParams) this.argument).quizId);
                return Unit.INSTANCE;
            case 12:
                ((QuizStorage) this.owner).quizDao.deleteByComponentId(((QuizComponentDeleteParams) this.argument).componentId);
                return Unit.INSTANCE;
            case 13:
                saveQuizResponses((QuizStorage) this.owner, (SaveQuizResponsesParams) this.argument);
                return Unit.INSTANCE;
            case 14:
                ((QuizStorage) this.owner).appSettingsDao.deleteByQuizId(((ResetQuizProgressParams) this.argument).quizId);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No write for CallableAdapter kind " + this.kind);
        }
    }

    /** The question's stored responses are replaced by the given ones, in one transaction. */
    private static void saveQuizResponses(final QuizStorage storage, final SaveQuizResponsesParams params) {
        final List<QuizResponseDB> rows = new ArrayList<>(params.responses.size());
        for (QuizResponse response : params.responses) {
            rows.add(new QuizResponseDB(response.quizAnswerId, params.quizQuestionId, response.text));
        }
        storage.roomDB.runInTransaction(new Runnable() {
            @Override
            public void run() {
                storage.appSettingsDao.deleteByQuestionId(params.quizQuestionId);
                storage.appSettingsDao.insertAll(rows);
            }
        });
    }
}
