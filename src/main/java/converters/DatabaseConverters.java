package converters;

import app.database.schema.PelraVanFilterTagListToken;
import app.database.schema.UserTagListToken;

import com.google.gson.Gson;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import matching.BusinessMatchingComponentType;
import matching.ComponentType;
import matching.FreeComponentType;
import matching.SemiComponentType;

import mapshape.ShapeType;

import shapes.EllipseShapeType;
import shapes.PolygonShapeType;
import shapes.RectangleShapeType;

import placements.BannerBottomPlacement;
import placements.BannerPlacement;
import placements.BannerPopupPlacement;
import placements.BannerTopPlacement;

/**
 * The Room type converters of the database: the text and JSON forms in which columns store
 * lists, maps and sealed values. The DAOs hold an instance (their converters field) and the
 * insert and update adapters call the members statically, as in app.ondevice.ServiceMapper,
 * which merges these members with other code.
 */
public final class DatabaseConverters {

    /**
     * The strings here must stay identical to those the banner readers accept: "bottom", "top",
     * "popup".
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

    public static String bookingStatusToString(BookingReservationStatusDomainModel domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        if (Intrinsics.areEqual(domainModel, BookingReservationStatusDomainModel.Accepted.INSTANCE)) {
            return "accepted";
        }
        if (Intrinsics.areEqual(domainModel, BookingReservationStatusDomainModel.Canceled.INSTANCE)) {
            return "canceled";
        }
        if (Intrinsics.areEqual(domainModel, BookingReservationStatusDomainModel.Declined.INSTANCE)) {
            return "declined";
        }
        if (Intrinsics.areEqual(domainModel, BookingReservationStatusDomainModel.Pending.INSTANCE)) {
            return "pending";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * "rescheduled" exists only for meetings, not for booking reservations.
     */
    public static String meetingStatusToString(PelraVanMeetingStatusDomainModel domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        if (Intrinsics.areEqual(domainModel, PelraVanMeetingStatusDomainModel.Accepted.INSTANCE)) {
            return "accepted";
        }
        if (Intrinsics.areEqual(domainModel, PelraVanMeetingStatusDomainModel.Rescheduled.INSTANCE)) {
            return "rescheduled";
        }
        if (Intrinsics.areEqual(domainModel, PelraVanMeetingStatusDomainModel.Declined.INSTANCE)) {
            return "declined";
        }
        if (Intrinsics.areEqual(domainModel, PelraVanMeetingStatusDomainModel.Pending.INSTANCE)) {
            return "pending";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * "strict" stands for BusinessMatchingComponentType.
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
     * The strings must match those the shape readers accept: "rectangle", "ellipse", "polygon".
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
     * The same as listToJson; the output depends only on the elements.
     */
    public static String tagListToJson(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public static List jsonToUserTagList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object fromJson = new Gson().fromJson(value, new UserTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<UserTagDB>>(value, listType)");
        return (List) fromJson;
    }

    public static List jsonToPelraVanFilterTagList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object fromJson = new Gson().fromJson(value, new PelraVanFilterTagListToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<List<PelraVanFilterTagDB>>(value, listType)");
        return (List) fromJson;
    }
}
