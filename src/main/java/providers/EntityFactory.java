/*
 * Builds one object per get, chosen by kind. For kind 2, source must supply a Context and the
 * result is a new Room database, which is also handed to RoomDB.Companion.setInstance. For every
 * other kind, source must supply that database and the result is one DAO taken from it.
 */
package providers;

import android.content.Context;

import androidx.room.Room;

import app.database.schema.MigrationRegistry;
import app.database.schema.PreferencesResetCallback;
import app.di.module.ModuleDatabase;

import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Kind 2 provides the app's Room database, built from the context (file app.db, with its
 * migrations and the preference reset of a destructive migration); every other kind provides the
 * DAO of that position from the database (DatabaseDaoProvider and SocialDaoProvider provide the
 * others).
 */
public final class EntityFactory implements Factory<Object> {
    public final ModuleDatabase module;
    public final Provider source;
    public final int kind;

    public EntityFactory(ModuleDatabase module, Provider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind is checked before source is read, because source yields a Context for kind 2 and a
        // RoomDB otherwise; the wrong cast would throw ClassCastException.
        if (kind == 2) {
            Context context = (Context) source.get();
            // fallbackToDestructiveMigration lets Room drop and recreate the tables when no
            // registered migration covers a version step, instead of failing to open.
            RoomDB database = Room.databaseBuilder(context, RoomDB.class, "app.db")
                    .addMigrations(MigrationRegistry.MIGRATIONS)
                    .addCallback(new PreferencesResetCallback(context))
                    .fallbackToDestructiveMigration()
                    .build();
            // Set before returning, so the instance is in place by the time the first caller
            // receives the database.
            RoomDB.Companion.setInstance(database);
            return database;
        }
        // Each get reads source once and calls one DAO getter. Kinds below 0 or above 13 reach the
        // default branch and throw AssertionError.
        RoomDB database = (RoomDB) source.get();
        switch (kind) {
            case 0:
                return database.getResourceTypeDao();
            case 1:
                return database.getResourceDao();
            case 3:
                return database.getSessionSpeakerDao();
            case 4:
                return database.getSessionAttendanceDao2();
            case 5:
                return database.getSessionDao();
            case 6:
                return database.getSessionScheduleDao();
            case 7:
                return database.getSessionBookmarkDao();
            case 8:
                return database.getSessionTrackDao();
            case 9:
                return database.getSessionVoteDao();
            case 10:
                return database.getEventSessionDao();
            case 11:
                return database.getEventSessionMapperDao();
            case 12:
                return database.getUnavailabilityQueryDao();
            case 13:
                return database.getMapSettingsDao();
            default:
                throw new AssertionError(kind);
        }
    }
}
