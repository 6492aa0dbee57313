/*
 * Converts between stored strings and domain values in both directions, mostly by matching fixed
 * keywords against singleton cases, or by reading and writing JSON with Gson through type tokens.
 * The banner, component and shape converters use the same keywords both ways, and each keyword
 * converter shown here throws on an unmatched value instead of using a default. It also builds a
 * Bundle that describes app events for a remote service, where buildEventBundle fills in custom
 * events through INSTANCE.buildCustomEventsArray. It closes a response body as a converter that
 * yields Unit, and it reads one long config value. The class has no fields besides its three
 * instances.
 */
package app.ondevice;

import android.os.Bundle;

import matching.BusinessMatchingComponentType;
import matching.ComponentType;
import matching.FreeComponentType;
import matching.SemiComponentType;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.gson.Gson;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;
import com.quaderel.domain.forms.model.LeadScanFormFieldType;

import mapshape.ShapeType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import shapes.EllipseShapeType;
import shapes.PolygonShapeType;
import shapes.RectangleShapeType;

import app.database.schema.PelraVanFilterTagListToken;
import app.database.schema.StringMapToken;
import app.database.schema.TagListToken;
import app.database.schema.UserTagListToken;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;
import placements.BannerPlacement;
import placements.BannerBottomPlacement;
import placements.BannerPopupPlacement;
import placements.BannerTopPlacement;
import com.quaderel.data.mapper.RestModelMapper;

import retrofit2.Converter;

/**
 * The shrinker merged here the Room type converters with singletons of library code: retrofit's
 * Unit response-body converter (convert), facebook-core's RemoteServiceParametersHelper
 * (buildEventBundle, buildCustomEventsArray) and a measurement flag default (getLongConfig, a
 * lambda of the library's package-private flag-default interface, which a class outside
 * com.google.android.gms.measurement.internal cannot implement).
 */
public final class ServiceMapper implements Converter {
    /**
     * buildEventBundle uses this instance to call buildCustomEventsArray. The crash-shield check
     * there is keyed on the instance, while buildEventBundle checks the class object.
     */
    public static final ServiceMapper INSTANCE;

    /**
     * Built separately from INSTANCE. With no instance fields, all three behave alike apart from
     * the crash-shield key.
     */
    public static final ServiceMapper SHARED;

    public static final ServiceMapper DEFAULT;

    static {
        ServiceMapper instance = new ServiceMapper();

        INSTANCE = instance;
        SHARED = new ServiceMapper();
        DEFAULT = new ServiceMapper();
    }

    /**
     * Maps each BannerPlacement subtype to the keyword that stringToBannerPlacement reads back.
     * For example, BannerTopPlacement gives "top", and "top" returns BannerTopPlacement.INSTANCE.
     * A subtype outside the three throws NoWhenBranchMatchedException.
     */
    public static String bannerPlacementToString(BannerPlacement bannerPlacement) {
        Intrinsics.checkNotNullParameter(bannerPlacement, "bannerPlacement");
        if (bannerPlacement instanceof BannerBottomPlacement) {
            return "bottom";
        } else if (bannerPlacement instanceof BannerTopPlacement) {
            return "top";
        } else {
            if (bannerPlacement instanceof BannerPopupPlacement) {
                return "popup";
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Compares with equals against each singleton status in turn, so only the four listed objects
     * map and any other instance throws. The reverse direction is left to RestModelMapper, which
     * stringToBookingStatus calls.
     */
    public static String bookingStatusToString(BookingReservationStatusDomainModel bookingReservationStatusDomainModel) {
        Intrinsics.checkNotNullParameter(bookingReservationStatusDomainModel, "domainModel");
        if (Intrinsics.areEqual(bookingReservationStatusDomainModel, BookingReservationStatusDomainModel.Accepted.INSTANCE)) {
            return "accepted";
        }
        if (Intrinsics.areEqual(bookingReservationStatusDomainModel, BookingReservationStatusDomainModel.Canceled.INSTANCE)) {
            return "canceled";
        }
        if (Intrinsics.areEqual(bookingReservationStatusDomainModel, BookingReservationStatusDomainModel.Declined.INSTANCE)) {
            return "declined";
        }
        if (Intrinsics.areEqual(bookingReservationStatusDomainModel, BookingReservationStatusDomainModel.Pending.INSTANCE)) {
            return "pending";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Every returned bundle holds the event type name and the app id. The app id may be null,
     * since only eventType and the list are checked. For CUSTOM_APP_EVENTS it also adds the kept
     * events as a JSON string under custom_events, and it returns null instead when none are kept,
     * so callers must treat null as nothing to send. Other event types never read the list.
     */
    public static final Bundle buildEventBundle(RemoteServiceWrapper.EventType eventType, String str, List list) {
        // Returns null without doing any work once CrashShieldHandler reports this class as
        // crashing.
        if (CrashShieldHandler.isObjectCrashing(ServiceMapper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(eventType, "eventType");
            Intrinsics.checkNotNullParameter(list, "appEvents");
            Bundle bundle = new Bundle();
            bundle.putString("event", eventType.toString());
            bundle.putString("app_id", str);
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                JSONArray buildCustomEventsArray = INSTANCE.buildCustomEventsArray(str, list);
                // For example, three events that all fail their checksum give an empty array and
                // so a null bundle. A null array from buildCustomEventsArray makes length() throw,
                // which also ends in a null result through the catch below.
                if (buildCustomEventsArray.length() == 0) {
                    return null;
                }
                bundle.putString("custom_events", buildCustomEventsArray.toString());
            }
            return bundle;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ServiceMapper.class);
            return null;
        }
    }

    /**
     * Reads JSON into a list typed by PelraVanFilterTagListToken. A JSON null literal makes Gson
     * return null, which the check below turns into an exception rather than a null list.
     */
    public static List parseEventList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new PelraVanFilterTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<Bus…rTagDB>>(value, listType)");
        return (List) fromJson;
    }

    /**
     * Uses the same equality chain as bookingStatusToString, with Rescheduled in place of
     * Canceled. The reverse goes through RestModelMapper.
     */
    public static String meetingStatusToString(PelraVanMeetingStatusDomainModel pelraVanMeetingStatusDomainModel) {
        Intrinsics.checkNotNullParameter(pelraVanMeetingStatusDomainModel, "domainModel");
        if (Intrinsics.areEqual(pelraVanMeetingStatusDomainModel, PelraVanMeetingStatusDomainModel.Accepted.INSTANCE)) {
            return "accepted";
        }
        if (Intrinsics.areEqual(pelraVanMeetingStatusDomainModel, PelraVanMeetingStatusDomainModel.Rescheduled.INSTANCE)) {
            return "rescheduled";
        }
        if (Intrinsics.areEqual(pelraVanMeetingStatusDomainModel, PelraVanMeetingStatusDomainModel.Declined.INSTANCE)) {
            return "declined";
        }
        if (Intrinsics.areEqual(pelraVanMeetingStatusDomainModel, PelraVanMeetingStatusDomainModel.Pending.INSTANCE)) {
            return "pending";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns null when CrashShieldHandler disables this class or anything throws. Otherwise it returns
     * the kept events in their preprocessed order, and the array may be empty.
     */
    public JSONArray buildCustomEventsArray(String str, List list) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            // Copies the input so that processEvents, which returns nothing and so acts on the
            // list it is given, cannot change the caller's list. The events inside are still the
            // same objects.
            List events = CollectionsKt.toMutableList((Collection) list);
            EventDeactivationManager.processEvents(events);
            boolean implicitAllowed = false;
            // Implicit-logging permission defaults to false. An absent settings entry or a failure
            // in this block leaves it false, and the inner catch means such a failure drops only
            // implicit events, not the whole array.
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(str, false);
                    if (settings != null) {
                        implicitAllowed = settings.supportsImplicitLogging();
                    }
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, this);
                }
            }
            // Example: for events [A explicit, B implicit, C with a bad checksum] and
            // implicitAllowed false, only A's JSON is put, giving one element. With
            // implicitAllowed true the array holds A then B.
            Iterator it = events.iterator();
            while (it.hasNext()) {
                AppEvent appEvent = (AppEvent) it.next();
                // Events without a checksum are accepted without any check. Otherwise the checksum
                // is the MD5 of the exact toString output of the event's JSON (on API 20 and up,
                // i.e. always at minSdk 21), so any change to how that object serializes makes
                // stored checksums mismatch. AppEvent keeps its checksum private: its
                // isChecksumValid() is the check inlined here.
                boolean checksumValid = appEvent.isChecksumValid();
                if (!checksumValid) {
                    Intrinsics.stringPlus("Event with invalid checksum: ", appEvent);
                    Utility noOp = Utility.INSTANCE;
                } else if (!appEvent.isImplicit() || implicitAllowed) {
                    // flagged events are only sent when the app settings allow them
                    jSONArray.put(appEvent.getJsonObject());
                }
            }
            return jSONArray;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
            return null;
        }
    }

    /**
     * Writes "strict" for BusinessMatchingComponentType, the same keyword stringToComponentType
     * maps back. Free and semi map to their namesakes.
     */
    public static String componentTypeToString(ComponentType componentType) {
        Intrinsics.checkNotNullParameter(componentType, "domainModel");
        if (Intrinsics.areEqual(componentType, FreeComponentType.INSTANCE)) {
            return "free";
        }
        if (Intrinsics.areEqual(componentType, SemiComponentType.INSTANCE)) {
            return "semi";
        }
        if (Intrinsics.areEqual(componentType, BusinessMatchingComponentType.INSTANCE)) {
            return "strict";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Chooses by instanceof, so an instance of any subclass of these types maps too. The three
     * keywords are the ones stringToShapeType accepts.
     */
    public static String shapeTypeToString(ShapeType shapeType) {
        Intrinsics.checkNotNullParameter(shapeType, "interactiveMapShapeTypeDomainModel");
        if (shapeType instanceof RectangleShapeType) {
            return "rectangle";
        }
        if (shapeType instanceof EllipseShapeType) {
            return "ellipse";
        }
        if (shapeType instanceof PolygonShapeType) {
            return "polygon";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Serializes with a fresh Gson using the map's runtime types. The result reads back through
     * jsonToMap only when its keys and values match the type StringMapToken supplies.
     */
    public static String mapToJson(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        String json = new Gson().toJson(map);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(map)");
        return json;
    }

    /**
     * listToJson and tagListToJson have the same body. Which reader fits the output depends on the
     * element type, for instance jsonToTagList or jsonToUserTagList.
     */
    public static String listToJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public static String tagListToJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    /**
     * The switch on String.hashCode only narrows the choice and equals confirms it, so another
     * string with the same hash breaks out to the exception. Matching is case-sensitive, so "Top"
     * throws.
     */
    public static BannerPlacement stringToBannerPlacement(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        switch (str.hashCode()) {
            case -1383228885:
                if (str.equals("bottom")) {
                    return BannerBottomPlacement.INSTANCE;
                }
                break;
            case 115029:
                if (str.equals("top")) {
                    return BannerTopPlacement.INSTANCE;
                }
                break;
            case 106852524:
                if (str.equals("popup")) {
                    return BannerPopupPlacement.INSTANCE;
                }
                break;
        }
        throw new IllegalStateException("Unknown InteractiveMapShape type.");
    }

    /**
     * Delegates parsing to RestModelMapper, so handling of unknown statuses is whatever that
     * mapper does.
     */
    public static BookingReservationStatusDomainModel stringToBookingStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        return RestModelMapper.INSTANCE.toBookingReservationStatusModel(str);
    }

    public static PelraVanMeetingStatusDomainModel stringToMeetingStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        return RestModelMapper.INSTANCE.toPelraVanMeetingStatus(str);
    }

    /**
     * Same hash-then-equals dispatch as stringToBannerPlacement. "strict" gives
     * BusinessMatchingComponentType, and "free" and "semi" give their namesakes. Anything else,
     * including a different case, throws IllegalStateException.
     */
    public static ComponentType stringToComponentType(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        int hashCode = str.hashCode();
        if (hashCode != -891986231) {
            if (hashCode != 3151468) {
                if (hashCode == 3526510 && str.equals("semi")) {
                    return SemiComponentType.INSTANCE;
                }
            } else if (str.equals("free")) {
                return FreeComponentType.INSTANCE;
            }
        } else if (str.equals("strict")) {
            return BusinessMatchingComponentType.INSTANCE;
        }
        throw new IllegalStateException("Unknown business matching component type.");
    }

    /**
     * Scans the enum constants in declaration order and returns the one whose name() equals the
     * input exactly, so matching is case-sensitive. An empty or unknown input ends the loop with
     * IllegalStateException, not the IllegalArgumentException that valueOf would throw.
     */
    public static LeadScanFormFieldType stringToFormFieldType(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        LeadScanFormFieldType[] values = LeadScanFormFieldType.values();
        int index = 0;
        while (true) {
            if (index >= values.length) {
                throw new IllegalStateException("Unknown form field type");
            } else if (Intrinsics.areEqual(values[index].name(), str)) {
                return values[index];
            } else {
                index++;
            }
        }
    }

    /**
     * Hash-then-equals dispatch over the three keywords that shapeTypeToString writes. An unknown
     * or differently cased string throws.
     */
    public static ShapeType stringToShapeType(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        int hashCode = str.hashCode();
        if (hashCode != -1656480802) {
            if (hashCode != -397519558) {
                if (hashCode == 1121299823 && str.equals("rectangle")) {
                    return RectangleShapeType.INSTANCE;
                }
            } else if (str.equals("polygon")) {
                return PolygonShapeType.INSTANCE;
            }
        } else if (str.equals("ellipse")) {
            return EllipseShapeType.INSTANCE;
        }
        throw new IllegalStateException("Unknown InteractiveMapShape type.");
    }

    /**
     * Gson parses into the type from StringMapToken. A JSON null literal yields null, which the
     * check turns into an exception.
     */
    public static Map jsonToMap(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new StringMapToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<Map<Stri…String>>(value, listType)");
        return (Map) fromJson;
    }

    /**
     * Reads back lists written by tagListToJson or listToJson, with elements typed by
     * TagListToken. A JSON null literal fails the check.
     */
    public static List jsonToTagList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new TagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<TagDB>>(value, listType)");
        return (List) fromJson;
    }

    /**
     * Same as jsonToTagList but typed by UserTagListToken.
     */
    public static List jsonToUserTagList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new UserTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<UserTagDB>>(value, listType)");
        return (List) fromJson;
    }

    /**
     * Closes the response body without reading it and returns Unit, so the caller gets no content
     * and the body's resources are released. The argument must be a ResponseBody or the cast
     * throws.
     */
    @Override // retrofit2.Converter
    public Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    /**
     * Returns the flag value boxed as a Long, typed as Object.
     */
    public Object getLongConfig() {
        // Only initializes the library's flag-default registry, as the flag lambdas do.
        zzeg flags = zzeh.zza;
        // The measurement config flag measurement.config.cache_time, read through the flags
        // supplier singleton.
        return Long.valueOf(zznp.zzd());
    }
}
