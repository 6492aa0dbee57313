package app.ondevice;

import settings.AppSettings;
import settings.AppSettingsStore;

import android.os.Bundle;

import matching.BusinessMatchingComponentType;
import matching.ComponentType;
import matching.FreeComponentType;
import matching.SemiComponentType;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.gson.Gson;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;
import com.quaderel.domain.forms.model.LeadScanFormFieldType;

import converters.MapperCallbacks;

import mapshape.ShapeType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mapping.DatabaseMapping;
import mapping.MeasurementFlags;

import kotlin.NoWhenBranchMatchedException;

import diagnostics.NoOp;

import shapes.EllipseShapeType;
import shapes.PolygonShapeType;
import shapes.RectangleShapeType;

import app.database.schema.PelraVanFilterTagListToken;
import app.database.schema.StringMapToken;
import typetokens.TagListToken;
import app.database.schema.UserTagListToken;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.BannerDB2;
import placements.BannerBottomPlacement;
import placements.BannerPopupPlacement;
import placements.BannerTopPlacement;
import com.quaderel.data.mapper.RestModelMapper;
import safety.CrashGuard;
import preprocessing.EventPreprocessor;
import checksum.ChecksumUtils;

public final class ServiceMapper implements MapperCallbacks, DatabaseMapping {
    /**
     * These are three separate instances, so identity comparisons between them fail.
     * buildEventBundle always uses INSTANCE.
     */
    public static final ServiceMapper INSTANCE;

    public static final ServiceMapper SHARED;

    public static final ServiceMapper DEFAULT;

    static {
        ServiceMapper instance = new ServiceMapper();

        INSTANCE = instance;
        SHARED = new ServiceMapper();
        DEFAULT = new ServiceMapper();
    }

    /**
     * The strings here must stay identical to those accepted by stringToBannerPlacement, or stored
     * values stop round-tripping. Any other subtype throws.
     */
    public static String bannerPlacementToString(BannerDB2 bannerPlacement) {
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
     * Each status is compared against its singleton INSTANCE. An unlisted status throws.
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
     * May return null in three cases: the guard is disabled, something throws, or a custom-events
     * batch keeps no events. Callers must handle null. Only CUSTOM_APP_EVENTS adds the
     * "custom_events" key.
     */
    public static final Bundle buildEventBundle(RemoteServiceWrapper.EventType eventType, String str, List list) {
        if (CrashGuard.isDisabled(ServiceMapper.class)) {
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
                // A batch whose events are all filtered out yields no bundle instead of one with
                // an empty array.
                if (buildCustomEventsArray.length() == 0) {
                    return null;
                }
                bundle.putString("custom_events", buildCustomEventsArray.toString());
            }
            return bundle;
        } catch (Throwable throwable) {
            CrashGuard.handle(ServiceMapper.class, throwable);
            return null;
        }
    }

    public static List parseEventList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new PelraVanFilterTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<Bus…rTagDB>>(value, listType)");
        return (List) fromJson;
    }

    /**
     * "rescheduled" exists only here, not in the booking status mapping.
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
     * Returns null when CrashGuard disables this class or anything throws. Otherwise it returns
     * the kept events in their preprocessed order, and the array may be empty.
     */
    public JSONArray buildCustomEventsArray(String str, List list) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            List events = kotlin.collections.e_2.q0(list);
            EventPreprocessor.process(events);
            // Starts as false, so if the settings are missing, null or fail to load, flagged
            // events are withheld rather than sent.
            boolean implicitAllowed = false;
            // This has its own guard and catch, so a settings failure only leaves implicitAllowed
            // at false and does not drop the whole batch.
            if (!CrashGuard.isDisabled(this)) {
                try {
                    AppSettings settings = AppSettingsStore.query(str, false);
                    if (settings != null) {
                        implicitAllowed = settings.implicitLoggingAllowed;
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handle(this, throwable);
                }
            }
            Iterator it = events.iterator();
            while (it.hasNext()) {
                AppEvent appEvent = (AppEvent) it.next();
                String checksum = appEvent.r;
                boolean checksumValid = true;
                // Events without a checksum are accepted without any check.
                if (checksum == null) {
                    checksumValid = true;
                } else {
                    String json = appEvent.a.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
                    // The checksum is computed over the exact toString output of the event's JSON,
                    // so any change to how that object serializes makes stored checksums mismatch.
                    checksumValid = Intrinsics.areEqual(ChecksumUtils.compute(json), checksum);
                }
                // An event with a mismatched checksum is skipped. The loop carries on and nothing
                // is thrown.
                if (!checksumValid) {
                    Intrinsics.stringPlus("Event with invalid checksum: ", appEvent);
                    NoOp noOp = NoOp.INSTANCE;
                } else if (!appEvent.c || implicitAllowed) {
                    // flagged events are only sent when the app settings allow them
                    jSONArray.put(appEvent.a);
                }
            }
            return jSONArray;
        } catch (Throwable throwable) {
            CrashGuard.handle(this, throwable);
            return null;
        }
    }

    /**
     * "strict" stands for BusinessMatchingComponentType. Keep it in step with
     * stringToComponentType.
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
     * The strings must match those accepted by stringToShapeType. A new ShapeType subtype throws
     * until it is added here.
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

    public static String mapToJson(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        String json = new Gson().toJson(map);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(map)");
        return json;
    }

    public static String listToJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    /**
     * This is the same as listToJson. The output depends only on the runtime elements.
     */
    public static String tagListToJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public static BannerDB2 stringToBannerPlacement(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        // The hash only narrows the choice. equals decides, because different strings can share a
        // hash. Matching is exact and case-sensitive; "Top" throws.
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

    public static BookingReservationStatusDomainModel stringToBookingStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        return RestModelMapper.toBookingReservationStatus(str);
    }

    public static PelraVanMeetingStatusDomainModel stringToMeetingStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        return RestModelMapper.toPelraVanMeetingStatus(str);
    }

    public static ComponentType stringToComponentType(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        int hashCode = str.hashCode();
        // Same hash-then-equals pattern. Any other string, including a case variant, falls through
        // to the exception.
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
     * Compares against each constant's name() exactly and case-sensitively, and throws if none
     * match.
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

    public static ShapeType stringToShapeType(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        int hashCode = str.hashCode();
        // Same hash-then-equals pattern. Only the exact strings "rectangle", "polygon" and
        // "ellipse" are accepted.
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

    public static Map jsonToMap(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new StringMapToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<Map<Stri…String>>(value, listType)");
        return (Map) fromJson;
    }

    public static List jsonToTagList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new TagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<TagDB>>(value, listType)");
        return (List) fromJson;
    }

    public static List jsonToUserTagList(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        Object fromJson = new Gson().fromJson(str, new UserTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<UserTagDB>>(value, listType)");
        return (List) fromJson;
    }

    /**
     * Casts without a check, so anything other than a ResponseBody throws ClassCastException.
     */
    @Override // converters.MapperCallbacks
    public Object closeBody(Object obj) {
        ((ResponseBody) obj).close();
        return pr.e_2.a;
    }

    @Override // mapping.DatabaseMapping
    public Object getLongConfig() {
        List flags = MeasurementFlags.ALL;
        ((m6_2) k6_2.c.a()).getClass();
        return ((Long) m6_2.c.b()).longValue();
    }
}
