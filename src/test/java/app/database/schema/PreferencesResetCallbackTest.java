package app.database.schema;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PreferencesResetCallbackTest {

    @Test
    public void destructiveMigrationKeepsOnlyTheFirstLaunchFlag() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("token", "abc")
                .putInt("current_event", 7)
                .putBoolean("_preferences_is_first_launch", false)
                .commit();

        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());

        new PreferencesResetCallback(context).onDestructiveMigration(helper.getWritableDatabase());

        assertEquals(Collections.singletonMap("_preferences_is_first_launch", false), prefs.getAll());
    }
}
