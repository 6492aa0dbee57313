package com.quaderel.data.storage.quiz;

import callables.CallableAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import quizdao.QuizAnswerConverter;
import quizdao.QuizDao;
import quizdao.QuizListCallable;
import quizdao.QuizQuestionConverter;
import quizdao.AppSettingsDao;
import quizdao.QuizResultDao;

import observables.ObservableMap;

import singles.ReactiveFromCallable;
import singles.ReactiveSingleMap;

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

import io.reactivex.internal.operators.single.c_2;
import io.reactivex.internal.operators.single.e_2;

import java.util.Iterator;
import java.util.List;

import app.database.mapper.RoomQueryCallable;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import repository.QuizRepository;

import reactive.Observable;
import reactive.Single;

import io.reactivex.schedulers.Schedulers;

/**
 * Quiz data backed by the REST API and Room. Quiz lists and questions are live Room observables,
 * while the other calls complete once.
 */
public final class QuizStorage implements QuizRepository {

    public final RoomDB roomDB;

    public final RemoteDataSource api;

    public final QuizDao quizDao;

    public final QuizQuestionConverter quizQuestionConverter;

    public final QuizAnswerConverter quizAnswerConverter;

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
    public final c_2 deleteQuiz(QuizDeleteParams quizDeleteParams) {
        ReactiveFromCallable fromCallable = new ReactiveFromCallable(new CallableAdapter(11, this, quizDeleteParams), 1);
        return new c_2(fromCallable, new LambdaAdapter(7, QuizStorage$deleteQuiz$2.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 deleteQuizzesFromComponent(QuizComponentDeleteParams quizComponentDeleteParams) {
        ReactiveFromCallable fromCallable = new ReactiveFromCallable(new CallableAdapter(12, this, quizComponentDeleteParams), 1);
        return new c_2(fromCallable, new LambdaAdapter(8, QuizStorage$deleteQuizzesFromComponent$2.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 getQuizResult(QuizResultParams quizResultParams) {
        QuizResultDao quizResultDao = this.quizResultDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_results WHERE quizId = ?", 1);
        // quizId is the only argument. The stored result feeds a step that also keeps the params.
        query.bindLong(1, quizResultParams.quizId);
        Single result = RxRoom.createSingle(new RoomQueryCallable(18, quizResultDao, query));
        QuizStorage$getQuizResult$1 quizStorage$getQuizResult$1 = new QuizStorage$getQuizResult$1(this, quizResultParams);
        c_2 quizResult = new c_2(new c_2(result, new LambdaAdapter(10, quizStorage$getQuizResult$1), 0), new LambdaAdapter(11, new QuizStorage$getQuizResult$2()), 2);
        return quizResult;
    }

    @Override // repository.QuizRepository
    public final c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        QuizDao quizDao = this.quizDao;
        // Unlike the photo booth check, this reads every quiz of the component, with no LIMIT.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE componentId = ?", 1);
        query.bindLong(1, componentId);
        Single quizzes = RxRoom.createSingle(new QuizListCallable(quizDao, query, 0));
        return new c_2(quizzes, new LambdaAdapter(12, QuizStorage$isComponentDataLoaded$1.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 loadQuizzes(QuizLoadParams quizLoadParams) {
        // This is the only request here that is explicitly subscribed on AppSchedulers.IO.
        e_2 quizzes = ((RestApiManager) this.api).getQuizzes(quizLoadParams.componentId, quizLoadParams.page).subscribeOn(Schedulers.io());
        QuizStorage$loadQuizzes$1 quizStorage$loadQuizzes$1 = new QuizStorage$loadQuizzes$1(this, quizLoadParams);
        return new c_2(new ReactiveSingleMap(quizzes, new LambdaAdapter(15, quizStorage$loadQuizzes$1), 3), new LambdaAdapter(16, QuizStorage$loadQuizzes$2.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final ObservableMap observeQuizQuestions(QuizQuestionsParams quizQuestionsParams) {
        QuizQuestionConverter quizQuestionConverter = this.quizQuestionConverter;
        // `order` is quoted because ORDER is an SQL keyword. Sorting by question id as well keeps
        // questions with equal order in a stable sequence.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from quiz_questions WHERE quizId = ? ORDER BY `order`, quiz_question_id", 1);
        query.bindLong(1, quizQuestionsParams.quizId);
        // The observer also watches quiz_answers and quiz_responses, even though the SQL reads
        // only quiz_questions, so saving or clearing a response re-emits the questions.
        Observable observable = RxRoom.createObservable(quizQuestionConverter.db, true, new String[]{"quiz_answers", "quiz_responses", "quiz_questions"}, new RoomQueryCallable(16, quizQuestionConverter, query));
        QuizStorage$observeQuizQuestions$1 quizStorage$observeQuizQuestions$1 = new QuizStorage$observeQuizQuestions$1();
        return new ObservableMap(observable, new LambdaAdapter(9, quizStorage$observeQuizQuestions$1), 2);
    }

    @Override // repository.QuizRepository
    public final ObservableMap observeQuizzes(QuizListParams quizListParams) {
        QuizDao quizDao = this.quizDao;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT ");
        newStringBuilder.append("QUIZZES.*");
        // COUNT(DISTINCT quizQuestionId) counts answered questions, not responses. For example, a
        // quiz with 4 questions where 2 are answered, one of them with two picked answers, gets
        // responseCounter 2. The LEFT JOINs keep quizzes with no questions or responses, which get
        // 0.
        newStringBuilder.append(", COUNT(DISTINCT RESPONSES.quizQuestionId) as responseCounter FROM quizzes QUIZZES LEFT JOIN quiz_questions QUESTIONS ON QUIZZES.quiz_id = QUESTIONS.quizId LEFT JOIN quiz_answers ANSWERS ON QUESTIONS.quiz_question_id = ANSWERS.quizQuestionId LEFT JOIN quiz_responses RESPONSES ON ANSWERS.quiz_answer_id = RESPONSES.quizAnswerId WHERE QUIZZES.componentId = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND QUIZZES.isCompleted = ");
        newStringBuilder.append("?");
        // Each mode gets its own placeholder. An empty modes list leaves the IN list empty, which
        // SQLite accepts and which then matches no quiz.
        newStringBuilder.append(" AND QUIZZES.mode IN (");
        List list = quizListParams.modes;
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") GROUP BY QUIZZES.quiz_id");
        // The argument count is the two fixed arguments plus one per mode, so 3 modes give 5. It
        // must match the number of placeholders appended above.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 2);
        query.bindLong(1, quizListParams.componentId);
        // SQLite has no boolean type, so isCompleted is bound as 1 or 0.
        query.bindLong(2, quizListParams.isCompleted ? 1L : 0L);
        // one placeholder per mode, bound after the two fixed arguments
        int index = 3;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String mode = (String) it.next();
            // A null mode is bound as SQL NULL. IN never matches NULL, so that entry selects
            // nothing.
            if (mode == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, mode);
            }
            index++;
        }
        // The query re-runs when any joined table changes, so responseCounter follows responses as
        // they are added or removed.
        Observable observable = RxRoom.createObservable(quizDao.db, true, new String[]{"quizzes", "quiz_questions", "quiz_answers", "quiz_responses"}, new QuizListCallable(quizDao, query, 1));
        QuizStorage$observeQuizzes$1 quizStorage$observeQuizzes$1 = new QuizStorage$observeQuizzes$1();
        return new ObservableMap(observable, new LambdaAdapter(3, quizStorage$observeQuizzes$1), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 resetQuizProgress(ResetQuizProgressParams resetQuizProgressParams) {
        ReactiveFromCallable fromCallable = new ReactiveFromCallable(new CallableAdapter(14, this, resetQuizProgressParams), 1);
        return new c_2(fromCallable, new LambdaAdapter(14, QuizStorage$resetQuizProgress$2.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 saveQuizResponses(SaveQuizResponsesParams saveQuizResponsesParams) {
        ReactiveFromCallable fromCallable = new ReactiveFromCallable(new CallableAdapter(13, this, saveQuizResponsesParams), 1);
        return new c_2(fromCallable, new LambdaAdapter(13, QuizStorage$saveQuizResponses$2.INSTANCE), 2);
    }

    @Override // repository.QuizRepository
    public final c_2 submitQuiz(SubmitQuizParams submitQuizParams) {
        AppSettingsDao appSettingsDao = this.appSettingsDao;
        // The WHERE on QQ.quizId makes the LEFT JOIN act as an inner one: responses whose question
        // row is missing have a null quizId and are left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT QR.* FROM quiz_responses AS QR LEFT JOIN quiz_questions as QQ ON QR.quizQuestionId = QQ.quiz_question_id WHERE QQ.quizId = ?", 1);
        query.bindLong(1, submitQuizParams.quizId);
        Single responses = RxRoom.createSingle(new RoomQueryCallable(17, appSettingsDao, query));
        QuizStorage$submitQuiz$1 quizStorage$submitQuiz$1 = new QuizStorage$submitQuiz$1(this, submitQuizParams);
        // The submit step is chained onto the stored responses of this quiz, not onto the API. It
        // gets this storage and the params, and its result then feeds the second step.
        c_2 submitted = new c_2(responses, new LambdaAdapter(4, quizStorage$submitQuiz$1), 0);
        QuizStorage$submitQuiz$2 quizStorage$submitQuiz$2 = new QuizStorage$submitQuiz$2(this, submitQuizParams);
        return new c_2(new ReactiveSingleMap(submitted, new LambdaAdapter(5, quizStorage$submitQuiz$2), 3), new LambdaAdapter(6, QuizStorage$submitQuiz$3.INSTANCE), 2);
    }
}
