/*
 * Backs the quiz repository with Room reads and one remote quiz list. Deleting a quiz, deleting a
 * component's quizzes, resetting progress and saving responses each wrap a CallableAdapter holding
 * this storage and the params in Single.fromCallable, so nothing runs until subscription. Each
 * then maps the outcome. Live reads build Room observables that re-query when any listed table
 * changes. One-shot reads query first and chain later steps through flatMap or doOnSuccess. Among
 * the methods here, only loadQuizzes names the remote source.
 */
package com.quaderel.data.storage.quiz;

import callables.CallableAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import quizapp.QuizAnswerConverter;
import quiz.QuizDao;
import quiz.QuizListCallable;
import quizapp.QuizQuestionConverter;
import quizapp.AppSettingsDao;
import quiz.QuizResultDao;

import remote.RemoteDataSource;

import quizparams.QuizComponentDeleteParams;
import quizparams.QuizDeleteParams;
import quizparams.QuizListParams;
import quizparams.QuizLoadParams;
import quizparams.QuizQuestionsParams;
import quizparams.QuizResultParams;
import quizparams.ResetQuizProgressParams;
import quizparams.SaveQuizResponsesParams;
import quizparams.SubmitQuizParams;

import app.quiz.rx.LambdaAdapter;

import java.util.Iterator;
import java.util.List;

import app.database.mapper.RoomQueryCallable;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import repository.QuizRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public final class QuizStorage implements QuizRepository {

    public final RoomDB roomDB;

    /**
     * Cast to RestApiManager in loadQuizzes, so another RemoteDataSource implementation fails
     * there with ClassCastException.
     */
    public final RemoteDataSource api;

    public final QuizDao quizDao;

    /**
     * Passed as the query owner to the callable in observeQuizQuestions.
     */
    public final QuizQuestionConverter quizQuestionConverter;

    public final QuizAnswerConverter quizAnswerConverter;

    /**
     * Used by submitQuiz as the owner of the stored-response query.
     */
    public final AppSettingsDao appSettingsDao;

    public final QuizResultDao quizResultDao;

    public QuizStorage(RoomDB roomDB, QuizAnswerConverter quizAnswerConverter, QuizDao quizDao, QuizQuestionConverter quizQuestionConverter, AppSettingsDao appSettingsDao, QuizResultDao quizResultDao, RemoteDataSource remoteDataSource) {
        this.roomDB = roomDB;
        this.api = remoteDataSource;
        this.quizDao = quizDao;
        this.quizQuestionConverter = quizQuestionConverter;
        this.quizAnswerConverter = quizAnswerConverter;
        this.appSettingsDao = appSettingsDao;
        this.quizResultDao = quizResultDao;
    }

    @Override // repository.QuizRepository
    public final Single deleteQuiz(QuizDeleteParams quizDeleteParams) {
        // fromCallable defers the adapter until subscription and turns a thrown exception, or a
        // null return, into an error of the Single.
        Single fromCallable = Single.fromCallable(new CallableAdapter(11, this, quizDeleteParams));
        return fromCallable.map(new LambdaAdapter(7, QuizStorageDeleteQuiz2.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Single deleteQuizzesFromComponent(QuizComponentDeleteParams quizComponentDeleteParams) {
        // The same deferred pattern as deleteQuiz, here with the component-scoped params.
        Single fromCallable = Single.fromCallable(new CallableAdapter(12, this, quizComponentDeleteParams));
        return fromCallable.map(new LambdaAdapter(8, QuizStorageDeleteQuizzesFromComponent2.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Single getQuizResult(QuizResultParams quizResultParams) {
        QuizResultDao quizResultDao = this.quizResultDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_results WHERE quizId = ?", 1);
        query.bindLong(1, quizResultParams.quizId);
        Single result = RxRoom.createSingle(new RoomQueryCallable(18, quizResultDao, query));
        QuizStorageGetQuizResult1 quizStorage$getQuizResult$1 = new QuizStorageGetQuizResult1(this, quizResultParams);
        // flatMap hands the result rows, with this storage and the params, to a second Single, and
        // only its success reaches the final map; no scheduler is set here, so threading follows
        // the subscriber.
        Single quizResult = result.flatMap(new LambdaAdapter(10, quizStorage$getQuizResult$1)).map(new LambdaAdapter(11, new QuizStorageGetQuizResult2()));
        return quizResult;
    }

    @Override // repository.QuizRepository
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        QuizDao quizDao = this.quizDao;
        // Unlike the photo check, this reads every quiz row of the component, with no LIMIT,
        // before mapping.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE componentId = ?", 1);
        query.bindLong(1, componentId);
        Single quizzes = RxRoom.createSingle(new QuizListCallable(quizDao, query, 0));
        return quizzes.map(new LambdaAdapter(12, QuizStorageIsComponentDataLoaded1.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Single loadQuizzes(QuizLoadParams quizLoadParams) {
        // subscribeOn moves the request onto the io scheduler; doOnSuccess and map then run on
        // whichever thread delivers the response.
        Single quizzes = ((RestApiManager) this.api).getQuizzes(quizLoadParams.componentId, quizLoadParams.page).subscribeOn(Schedulers.io());
        QuizStorageLoadQuizzes1 quizStorage$loadQuizzes$1 = new QuizStorageLoadQuizzes1(this, quizLoadParams);
        // The success step holds the params, so it sees the componentId and page that were
        // requested.
        return quizzes.doOnSuccess(new LambdaAdapter(15, quizStorage$loadQuizzes$1)).map(new LambdaAdapter(16, QuizStorageLoadQuizzes2.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Observable observeQuizQuestions(QuizQuestionsParams quizQuestionsParams) {
        QuizQuestionConverter quizQuestionConverter = this.quizQuestionConverter;
        // `order` is backquoted because ORDER is an SQL keyword; quiz_question_id breaks ties, so
        // questions sharing an order value keep a fixed sequence.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from quiz_questions WHERE quizId = ? ORDER BY `order`, quiz_question_id", 1);
        query.bindLong(1, quizQuestionsParams.quizId);
        // Answers and responses are observed although the SQL reads only quiz_questions, so saving
        // a response also re-emits the question list.
        Observable observable = RxRoom.createObservable(this.roomDB, true, new String[]{"quiz_answers", "quiz_responses", "quiz_questions"}, new RoomQueryCallable(16, quizQuestionConverter, query));
        QuizStorageObserveQuizQuestions1 quizStorage$observeQuizQuestions$1 = new QuizStorageObserveQuizQuestions1();
        return observable.map(new LambdaAdapter(9, quizStorage$observeQuizQuestions$1));
    }

    @Override // repository.QuizRepository
    public final Observable observeQuizzes(QuizListParams quizListParams) {
        QuizDao quizDao = this.quizDao;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT ");
        newStringBuilder.append("QUIZZES.*");
        // The LEFT JOINs keep quizzes that have no questions, answers or responses.
        // COUNT(DISTINCT) ignores the NULLs they bring, so responseCounter counts the questions
        // with at least one response, and is 0 for an untouched quiz.
        newStringBuilder.append(", COUNT(DISTINCT RESPONSES.quizQuestionId) as responseCounter FROM quizzes QUIZZES LEFT JOIN quiz_questions QUESTIONS ON QUIZZES.quiz_id = QUESTIONS.quizId LEFT JOIN quiz_answers ANSWERS ON QUESTIONS.quiz_question_id = ANSWERS.quizQuestionId LEFT JOIN quiz_responses RESPONSES ON ANSWERS.quiz_answer_id = RESPONSES.quizAnswerId WHERE QUIZZES.componentId = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND QUIZZES.isCompleted = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND QUIZZES.mode IN (");
        List list = quizListParams.modes;
        int size = list.size();
        // Writes one comma-separated placeholder per mode, so the IN list grows with the modes
        // list.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") GROUP BY QUIZZES.quiz_id");
        // The argument count is the modes plus componentId and isCompleted: for modes ["a","b"]
        // the clause is IN (?,?) with 4 arguments, the modes bound at 3 and 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 2);
        query.bindLong(1, quizListParams.componentId);
        // SQLite has no boolean type, so true binds 1 and false binds 0.
        query.bindLong(2, quizListParams.isCompleted ? 1L : 0L);
        // one placeholder per mode, bound after the two fixed arguments
        int index = 3;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String mode = (String) it.next();
            // A null mode binds SQL NULL, which compares as unknown inside IN and so matches no
            // quiz.
            if (mode == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, mode);
            }
            index++;
        }
        // All four joined tables are observed, so a change to any of them recomputes the counts
        // and re-emits.
        Observable observable = RxRoom.createObservable(this.roomDB, true, new String[]{"quizzes", "quiz_questions", "quiz_answers", "quiz_responses"}, new QuizListCallable(quizDao, query, 1));
        QuizStorageObserveQuizzes1 quizStorage$observeQuizzes$1 = new QuizStorageObserveQuizzes1();
        return observable.map(new LambdaAdapter(3, quizStorage$observeQuizzes$1));
    }

    @Override // repository.QuizRepository
    public final Single resetQuizProgress(ResetQuizProgressParams resetQuizProgressParams) {
        // The same deferred fromCallable pattern as deleteQuiz.
        Single fromCallable = Single.fromCallable(new CallableAdapter(14, this, resetQuizProgressParams));
        return fromCallable.map(new LambdaAdapter(14, QuizStorageResetQuizProgress2.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Single saveQuizResponses(SaveQuizResponsesParams saveQuizResponsesParams) {
        Single fromCallable = Single.fromCallable(new CallableAdapter(13, this, saveQuizResponsesParams));
        return fromCallable.map(new LambdaAdapter(13, QuizStorageSaveQuizResponses2.INSTANCE));
    }

    @Override // repository.QuizRepository
    public final Single submitQuiz(SubmitQuizParams submitQuizParams) {
        AppSettingsDao appSettingsDao = this.appSettingsDao;
        // The WHERE test on QQ.quizId drops responses with no matching question, so this LEFT JOIN
        // acts as an inner join.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT QR.* FROM quiz_responses AS QR LEFT JOIN quiz_questions as QQ ON QR.quizQuestionId = QQ.quiz_question_id WHERE QQ.quizId = ?", 1);
        query.bindLong(1, submitQuizParams.quizId);
        Single responses = RxRoom.createSingle(new RoomQueryCallable(17, appSettingsDao, query));
        QuizStorageSubmitQuiz1 quizStorage$submitQuiz$1 = new QuizStorageSubmitQuiz1(this, submitQuizParams);
        // flatMap passes the responses stored at subscription time, with this storage and the
        // params, to the next Single.
        Single submitted = responses.flatMap(new LambdaAdapter(4, quizStorage$submitQuiz$1));
        QuizStorageSubmitQuiz2 quizStorage$submitQuiz$2 = new QuizStorageSubmitQuiz2(this, submitQuizParams);
        // The doOnSuccess step runs only after the flatMap Single succeeds. An error from the read
        // or from that step skips it and reaches the subscriber.
        return submitted.doOnSuccess(new LambdaAdapter(5, quizStorage$submitQuiz$2)).map(new LambdaAdapter(6, QuizStorageSubmitQuiz3.INSTANCE));
    }
}
