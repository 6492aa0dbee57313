/*
 * Room calls onDestructiveMigration after it has dropped and re-created the tables. The override
 * then removes preference entries one key at a time and commits them before handing on to the base
 * callback.
 */
package app.database.schema;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Wipes SharedPreferences, except the first-launch flag, after the DB is destroyed and re-created.
 */
public final class PreferencesResetCallback extends RoomDatabase.Callback {

    public final Context context;

    public PreferencesResetCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onDestructiveMigration(SupportSQLiteDatabase db) {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Removals wait on the editor until commit, so calling remove while looping over the key
        // set does not change the set mid-loop.
        for (String key : prefs.getAll().keySet()) {
            if (!"_preferences_is_first_launch".equals(key)) {
                editor.remove(key);
            }
        }

        // commit writes synchronously, so the cleared values are stored before the base callback
        // runs. Its boolean result is ignored.
        editor.commit();
        super.onDestructiveMigration(db);
    }
}
