package android.support.v4.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The project's own outlined helpers that the first commit calls as android.support.v4.media.a_2
 * and under the names SharedHelpers, OutlinedHelper, CommonHelpers, ArgumentHelpers and
 * SqlStatements.
 */
public abstract class SharedHelpers {

    /** Ends a data class toString: appends value, then the closing char. */
    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendIntAndFinish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendBooleanAndFinish(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One data class hashCode step: (hash + value.hashCode()) * multiplier. */
    public static int hashStringInto(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The same step for a nullable value, which counts as 0 when null. */
    public static int hashNullableInto(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The start of a navigation args fromBundle: checks the bundle, sets its class loader, looks up the key. */
    public static boolean checkBundleHasKey(Bundle bundle, String bundleName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot), checked non-null with message. */
    public static View inflateChecked(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    /** Checks view non-null with message, makes shown visible, then finds id in root. */
    public static View showAndFindView(View view, String message, View shown, View root, int id) {
        Intrinsics.checkNotNullExpressionValue(view, message);
        shown.setVisibility(View.VISIBLE);
        return root.findViewById(id);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Executes the four statements in order. */
    public static void executeSql(FrameworkSQLiteDatabase database, String first, String second, String third, String fourth) {
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }

    /** Binds NULL at the four indexes. */
    public static void bindNulls(SupportSQLiteProgram program, int first, int second, int third, int fourth) {
        program.bindNull(first);
        program.bindNull(second);
        program.bindNull(third);
        program.bindNull(fourth);
    }

    /** (a - b) * c + d */
    public static float subtractMultiplyAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** An empty rectangle for an options popup's touch test (helpers.ListUtils.createRect); event checked non-null under name. */
    public static android.graphics.Rect createRect(android.view.MotionEvent event, String name) {
        Intrinsics.checkNotNullParameter(event, name);
        return new android.graphics.Rect();
    }
}
