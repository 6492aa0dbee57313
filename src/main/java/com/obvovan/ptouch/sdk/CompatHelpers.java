/*
 * Groups unrelated static helpers that share no state: Room SQL building and binding, Kotlin null
 * checks that throw with a given name, Dagger providers wrapped in DoubleCheck, small string
 * builders, and guards that throw ClassCastException on non-null input. Each method finishes its
 * work in one call. Where a method checks arguments, the checks come first, so a failed check
 * stops it before its other steps.
 */
package com.obvovan.ptouch.sdk;

import extensions.ViewExtensionsKt;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvovan.sdk.lmprinter.Log;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.DoubleCheck;
import app.di.module.ModuleDatabase;
import data.DataRepository;
import app.di.network.DatabaseDaoProvider;
import di.PaginationProvider;
import app.di.network.SocialDaoProvider;
import analytics.AnalyticsModule;
import javax.inject.Provider;
import records.ResultRecord;
import resource.Resource;
import restdomain.RestDomainRepository;
import io.reactivex.Scheduler;
import schedulers.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tracing.TraceEvent;
import values.ValueSource;

// Consolidated compat helpers for com.obvovan.ptouch.sdk
public abstract class CompatHelpers {

    /**
     * Binds the key at position index of source to parameter id, which counts from 1 as in SQLite.
     * It then returns base plus size whatever the key was, so base 4 and size 3 give 7.
     */
    public static int bindLongAndAdd(LongSparseArray source, int index, RoomSQLiteQuery statement, int id, int size, int base) {
        statement.bindLong(id, source.keyAt(index));
        return base + size;
    }

    /**
     * message is the error text if button is null; clearButton is hidden. The result is null when
     * localView has no view with id buttonClear.
     */
    public static View findViewByIdChecked(MaterialButton button, String message, MaterialButton clearButton, View localView, int buttonClear) {
        // A null button throws NullPointerException, with text built from message, before
        // clearButton is hidden or any view is looked up.
        Intrinsics.checkNotNullExpressionValue(button, message);
        ViewExtensionsKt.hide(clearButton);
        return localView.findViewById(buttonClear);
    }

    public static SupportSQLiteStatement compileStatementWithPlaceholders(ArrayList keys, StringBuilder stringBuilder, String statementBuilder, RoomDatabase database) {
        int size = keys.size();
        // appendPlaceholders writes one question mark per key, joined by commas, so three keys add
        // "?,?,?" and an empty list adds nothing. The tail text then follows, and any text already
        // in the builder forms the start of the compiled SQL.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(statementBuilder);
        return database.compileStatement(stringBuilder.toString());
    }

    public static PrinterStatus sendLogAndGetResult(Log.Level logLevel, String tag, int level, String errorLog) {
        // The log entry carries the caller's line from Logging.getCurrentLine, and the status is
        // read from Printer.getResult only after logging.
        Logging.sendLogWithLevelV3(logLevel, tag, level, errorLog, Logging.getCurrentLine());
        return Printer.getResult();
    }

    /**
     * i goes to zzh.zzh, while the element is read at lastPathSegment; the two indices are
     * independent.
     */
    public static Object getListItem(zzbl programAttributes, int i, ArrayList list, int lastPathSegment) {
        zzh.zzh(programAttributes.name(), i, list);
        // Throws IndexOutOfBoundsException unless lastPathSegment lies within the list.
        return list.get(lastPathSegment);
    }

    public static String appendCharAndBuild(StringBuilder stringBuilder, String string, char c) {
        // The builder keeps what it already held: a builder holding "a", with string "b" and c
        // ';', returns "ab;".
        stringBuilder.append(string);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static String formatChecked(Object[] currentFragment, int eventItems, String fragments, String fragment) {
        // Arrays.copyOf trims or pads the arguments to eventItems entries: three arguments with
        // eventItems 2 pass only the first two, while eventItems 4 adds a null that %s prints as
        // "null".
        String result = String.format(fragments, Arrays.copyOf(currentFragment, eventItems));
        Intrinsics.checkNotNullExpressionValue(result, fragment);
        return result;
    }

    public static StringBuilder newStringBuilderAfterAssert(RoomDatabase db, String s) {
        db.assertNotSuspendingTransaction();
        return StringUtil.newStringBuilder().append(s);
    }

    public static StringBuilder buildStringBuilder(String prefix, SimpleTypeMarker typeConstructor, String suffix) {
        return new StringBuilder(prefix).append(typeConstructor).append(suffix);
    }

    public static LinkedHashMap createLinkedMap(Context context, String consentId, AttributeSet consentProperties, String boolVal) {
        // Only context and consentProperties are checked, context first; consentId and boolVal
        // serve only as the names in the error text. The returned map is new and keeps none of the
        // arguments.
        Intrinsics.checkNotNullParameter(context, consentId);
        Intrinsics.checkNotNullParameter(consentProperties, boolVal);
        return new LinkedHashMap();
    }

    public static FqName childFqName(String name, FqName currentVersionCode, String fqName) {
        FqName child = currentVersionCode.child(Name.identifier(name));
        Intrinsics.checkNotNullExpressionValue(child, fqName);
        return child;
    }

    /**
     * The three create*Publisher helpers differ only in the provider type passed to
     * DoubleCheck.provider.
     */
    public static Provider createPrimaryPublisher(ModuleDatabase pagingComponent, Provider fragment, int response) {
        // DoubleCheck.provider makes the wrapped provider build its value once and return that
        // same instance on later get calls.
        return DoubleCheck.provider(new DatabaseDaoProvider(pagingComponent, fragment, response));
    }

    public static Provider createSecondaryPublisher(AnalyticsModule pagingComponent, Provider fragment, int response) {
        return DoubleCheck.provider(new PaginationProvider(pagingComponent, fragment, response));
    }

    public static Scheduler createEmptyResultFromC(RestDomainRepository target, String event_id, SchedulersFacade method, String serverParams) {
        // Only target and method are checked, with event_id and serverParams as their names. The
        // result is always the Android main-thread scheduler, whatever the facade holds.
        Intrinsics.checkNotNullParameter(target, event_id);
        Intrinsics.checkNotNullParameter(method, serverParams);
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler createEmptyResultFromT(DataRepository target, String newExhibitionId, SchedulersFacade method, String newExhibitionIdParams) {
        Intrinsics.checkNotNullParameter(target, newExhibitionId);
        Intrinsics.checkNotNullParameter(method, newExhibitionIdParams);
        return AndroidSchedulers.mainThread();
    }

    public static ResultRecord buildWithKey(ValueSource source, h3_2 builder) {
        builder.u(source.value());
        return builder.f();
    }

    public static void putFourEntries(int firstValue, HashMap keys, String key2, int statement, String label, int localKeyStatement, String newKey, int key, String reason) {
        // Each key takes the int just before it in the parameter list: key2 gets firstValue, label
        // gets statement, newKey gets localKeyStatement and reason gets key. A repeated key keeps
        // the last value put.
        keys.put(key2, firstValue);
        keys.put(label, statement);
        keys.put(newKey, localKeyStatement);
        keys.put(reason, key);
    }

    // Throws when given a non-null value.
    public static void assertNullParcelable(Parcelable expect) {
        if (expect != null) {
            throw new ClassCastException();
        }
    }

    // Throws when given a non-null value.
    public static void assertNullMeasurement(n4_2 expect) {
        if (expect != null) {
            throw new ClassCastException();
        }
    }

    public static void postWrappedValue(Object data, MutableLiveData target) {
        // Each call wraps data in a new Resource. LiveData.setValue must run on the main thread,
        // and it notifies observers with that wrapper.
        target.setValue(new Resource(data));
    }

    public static void requireAllNonNull(String requireNonNull, String exchange_token, String event_id, String key, String optString, String target) {
        // Of the six strings only requireNonNull, event_id and optString are checked; the other
        // three are the names used in the error text.
        Intrinsics.checkNotNullParameter(requireNonNull, exchange_token);
        Intrinsics.checkNotNullParameter(event_id, key);
        Intrinsics.checkNotNullParameter(optString, target);
    }

    // Throws when given a non-null value.
    public static void assertNullTrace(TraceEvent expect) {
        if (expect != null) {
            throw new ClassCastException();
        }
    }

    public static boolean getBooleanFlagNonNull(Flags.BooleanFlagField myInt, int data, String boolVal) {
        Boolean objectRef = myInt.get(data);
        // The check runs before the return unboxes the value, so a null from get throws
        // NullPointerException with boolVal in its message instead of failing during unboxing.
        Intrinsics.checkNotNullExpressionValue(objectRef, boolVal);
        return objectRef;
    }

    public static Provider createTertiaryPublisher(ModuleDatabase pagingComponent, Provider fragment, int response) {
        return DoubleCheck.provider(new SocialDaoProvider(pagingComponent, fragment, response));
    }

}
