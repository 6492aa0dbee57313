/*
 * Supplies Room with the INSERT statement and the argument binding for one of thirty tables,
 * chosen by the integer given at construction. createQuery returns the SQL text for that integer,
 * and bind copies one entity's fields into the statement's numbered placeholders in the same
 * column order. Both methods switch on the same value, so case N in one must stay in step with
 * case N in the other. Room's EntityInsertionAdapter builds its statement from createQuery and
 * calls bind once per entity, so the adapter keeps no per-row state. Nested objects such as
 * attachments, places and events are flattened into prefixed columns, and each has a branch for
 * when the nested object is null.
 */
package com.quaderel.data.database.dao.inbox;

import agenda.PlaceDB;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import android.support.v4.media.SharedHelpers;

import app.db.model.AttachmentDB;

import com.google.gson.Gson;
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;
import com.quaderel.data.database.model.leadscan.LeadScanDB;
import com.quaderel.data.database.model.leadscan.LeadScanFormDB;
import com.quaderel.data.database.model.leadscan.LeadScanFormFieldDB;
import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB;
import com.quaderel.data.database.model.moderator.SpeakerModeratorDB;
import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;
import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.quiz.QuizDB;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.data.database.model.quiz.QuizResultDB;
import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionAttachmentDB;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.session.SessionDiscussionPostDB;
import com.quaderel.data.database.model.session.BrileTiaDB;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;
import com.quaderel.domain.forms.model.LeadScanFormFieldType;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;
import com.quaderel.domain.resources.ResourceType;

import app.ondevice.ServiceMapper;

import event.EventDB2;

import geometry.GeoPoint;

import java.util.List;

/**
 * Extends EntityInsertionAdapter without a type argument, so bind receives a plain Object and each
 * case casts it to its own entity class. Handing in an entity whose class differs from the one the
 * current entityType expects throws ClassCastException at that cast, before anything is bound.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity table this adapter inserts into
    public final int entityType;
    public final Object dao;

    /**
     * Both fields are final, so one instance serves a single table for its whole life, and
     * inserting into several tables takes one adapter per entityType. The database goes to the
     * Room superclass, which needs it to compile and run the statement.
     */
    public MultiEntityInsertAdapter(Object dao, RoomDatabase database, int entityType) {
        super(database);
        this.entityType = entityType;
        this.dao = dao;
    }

    /**
     * Binds the 29 placeholders of the sessions insert used by case 27. Indexes 1 to 19 come from
     * the session itself, 20 to 24 from the embedded path and 25 to 29 from the embedded place,
     * matching the column list createQuery returns for 27. Kept apart from bind only so that the
     * switch stays short.
     */
    private static void bindSession(SupportSQLiteStatement stmt, Object entity) {
        SessionDB db = (SessionDB) entity;
        // Each binder casts to the framework-backed statement and calls its bind methods directly.
        // The cast holds only when the statement Room supplies is that implementation.
        FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
        statement.bindLong(1, db.id);
        statement.bindLong(2, db.agendaComponentId);
        statement.bindLong(3, db.eventId);
        // A nullable Integer is split into two paths: null goes in as SQL NULL, and any other
        // value is unboxed and widened to long. For example, 42 is bound as 42L at index 4.
        Integer agendaSessionParentId = db.agendaSessionParentId;
        if (agendaSessionParentId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, agendaSessionParentId.intValue());
        }
        String name = db.name;
        if (name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, name);
        }
        String description = db.description;
        if (description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, description);
        }
        // timeStart, timeEnd and order are primitives, so they have no null case and are always
        // bound as integers at 7, 8 and 9.
        statement.bindLong(7, db.timeStart);
        statement.bindLong(8, db.timeEnd);
        statement.bindLong(9, db.order);
        // The Boolean has three states and is converted in two steps. Null stays null and becomes
        // SQL NULL, TRUE becomes 1 and FALSE becomes 0, so the registration column can end up
        // holding NULL, 0 or 1.
        Boolean registration = db.registration;
        Integer registrationValue;
        if (registration == null) {
            registrationValue = null;
        } else {
            registrationValue = registration.booleanValue() ? 1 : 0;
        }
        if (registrationValue == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, registrationValue.intValue());
        }
        Integer registrationLimit = db.registrationLimit;
        if (registrationLimit == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, registrationLimit.intValue());
        }
        // Primitive booleans are always stored as 1 or 0 and never as NULL. For example, nfc true
        // binds 1 at index 12, and sessionDiscussionEnabled false binds 0 at index 13.
        statement.bindLong(12, (long) (db.nfc ? 1 : 0));
        statement.bindLong(13, (long) (db.sessionDiscussionEnabled ? 1 : 0));
        String qrCode = db.qrCode;
        if (qrCode == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, qrCode);
        }
        statement.bindLong(15, db.eventDayId);
        statement.bindLong(16, (long) (db.agendaRatingOn ? 1 : 0));
        statement.bindLong(17, (long) (db.attendButtonHidden ? 1 : 0));
        String videoCallUrl = db.videoCallUrl;
        if (videoCallUrl == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, videoCallUrl);
        }
        statement.bindLong(19, (long) (db.checkedIn ? 1 : 0));
        // The embedded PlaceDB fills the five path_ columns: id, value, hex, eventId and order.
        // When path is null, the else branch passes 20 to 23 to SharedHelpers.bindNulls and binds
        // 24 as null directly, so both branches cover the same five indexes.
        PlaceDB path = db.path;
        if (path != null) {
            statement.bindLong(20, path.id);
            String pathValue = path.value;
            if (pathValue == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, pathValue);
            }
            String pathHex = path.hex;
            if (pathHex == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, pathHex);
            }
            statement.bindLong(23, path.eventId);
            statement.bindLong(24, path.order);
        } else {
            SharedHelpers.bindNulls(statement, 20, 21, 22, 23);
            statement.bindNull(24);
        }
        // The place columns follow the same layout as path, shifted by five to indexes 25 to 29. A
        // null place sends 25 to 28 to the helper and nulls 29 directly.
        PlaceDB place = db.place;
        if (place != null) {
            statement.bindLong(25, place.id);
            String placeValue = place.value;
            if (placeValue == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, placeValue);
            }
            String placeHex = place.hex;
            if (placeHex == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, placeHex);
            }
            statement.bindLong(28, place.eventId);
            statement.bindLong(29, place.order);
        } else {
            SharedHelpers.bindNulls(statement, 25, 26, 27, 28);
            statement.bindNull(29);
        }
    }

    /**
     * Binds the seven placeholders of the session_discussion_posts insert used by case 28. postId,
     * sessionId, the timestamp and likesCount are primitives. userId and message may be null, and
     * isLiked is stored as 1 or 0.
     */
    private static void bindSessionDiscussionPost(SupportSQLiteStatement stmt, Object entity) {
        SessionDiscussionPostDB db = (SessionDiscussionPostDB) entity;
        FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
        statement.bindLong(1, db.postId);
        statement.bindLong(2, db.sessionId);
        String userId = db.userId;
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        String message = db.message;
        if (message == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, message);
        }
        statement.bindLong(5, db.createdAtTimestamp);
        statement.bindLong(6, db.likesCount);
        statement.bindLong(7, (long) (db.isLiked ? 1 : 0));
    }

    /**
     * Fills the placeholders of the query that createQuery returns for the same entityType. SQLite
     * parameter indexes start at 1, and each index must line up with the column at that position
     * in the INSERT list, so adding or moving a column means editing both methods together. Every
     * case returns right after binding, so no case falls through into the next.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (entityType) {
            case 0:
                {
                    // Case 0, a thread and user pair. It is inserted with OR REPLACE, so inserting
                    // a pair that clashes with an existing key replaces that row instead of being
                    // skipped.
                    InboxThreadUserJoinDB db = (InboxThreadUserJoinDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.threadId);
                    String userId = db.userId;
                    if (userId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, userId);
                    }
                    return;
                }
            case 1:
                {
                    // Case 1 has 12 placeholders: four own columns plus eight columns taken from
                    // the embedded image attachment.
                    InteractiveMapDB db = (InteractiveMapDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.componentId);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, name);
                    }
                    statement.bindLong(4, db.order);
                    // The attachment fills indexes 5 to 12 in this order: id, fileUrl, the 200 and
                    // 750 thumbnail URLs, contentType, height, width and size. Only size is bound
                    // as a double. When image is null, the two helper calls receive 5 to 8 and 9
                    // to 12, which covers the same eight indexes.
                    AttachmentDB image = db.image;
                    if (image != null) {
                        statement.bindLong(5, image.id);
                        String fileUrl = image.fileUrl;
                        if (fileUrl == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, fileUrl);
                        }
                        String thumbnail200Url = image.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, thumbnail200Url);
                        }
                        String thumbnail750Url = image.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, thumbnail750Url);
                        }
                        String contentType = image.contentType;
                        if (contentType == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, contentType);
                        }
                        statement.bindLong(10, image.height);
                        statement.bindLong(11, image.width);
                        statement.bindDouble(12, image.size);
                    } else {
                        SharedHelpers.bindNulls(statement, 5, 6, 7, 8);
                        SharedHelpers.bindNulls(statement, 9, 10, 11, 12);
                    }
                    return;
                }
            case 2:
                {
                    // Case 2 binds a map location: two primitive ids and a nullable name.
                    InteractiveMapLocationDB db = (InteractiveMapLocationDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.interactiveMapId);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, name);
                    }
                    return;
                }
            case 3:
                {
                    // Case 3 is a join row of two primitive ids with no nullable fields, so both
                    // placeholders are always bound as integers.
                    InteractiveMapLocationExhibitorJoinDB db = (InteractiveMapLocationExhibitorJoinDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.interactiveMapLocationId);
                    statement.bindLong(2, db.exhibitorId);
                    return;
                }
            case 4:
                {
                    // Case 4 has 14 placeholders: eight scalar columns, then three GeoPoint fields
                    // that each split into an x column and a y column.
                    InteractiveMapShapeDB db = (InteractiveMapShapeDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.interactiveMapLocationId);
                    // The shape type is turned into text by ServiceMapper.shapeTypeToString, and
                    // that text is bound with bindString. There is no null branch at this index.
                    statement.bindString(3, ServiceMapper.shapeTypeToString(db.type));
                    String color = db.color;
                    if (color == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, color);
                    }
                    statement.bindLong(5, db.thickness);
                    // A nullable Float is widened to double by bindDouble, so the stored value is
                    // the float's exact binary value. For example, 0.1f is stored as
                    // 0.10000000149011612.
                    Float angle = db.angle;
                    if (angle == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindDouble(6, angle.floatValue());
                    }
                    statement.bindLong(7, (long) (db.isTransparent ? 1 : 0));
                    // The points list is turned into JSON text by a new Gson instance on every
                    // bind. A null list is bound as an empty string rather than SQL NULL, so the
                    // points column never receives NULL from this path.
                    List points = db.points;
                    String pointsJson;
                    if (points == null) {
                        pointsJson = "";
                    } else {
                        pointsJson = new Gson().toJson(points);
                    }
                    statement.bindString(8, pointsJson);
                    // center, size and radius each fill an _x and _y pair at indexes 9–10, 11–12
                    // and 13–14. A null GeoPoint nulls both halves of its pair, so 8 + 3 × 2 = 14
                    // placeholders are always covered.
                    GeoPoint center = db.center;
                    if (center != null) {
                        statement.bindDouble(9, center.x);
                        statement.bindDouble(10, center.y);
                    } else {
                        statement.bindNull(9);
                        statement.bindNull(10);
                    }
                    GeoPoint size = db.size;
                    if (size != null) {
                        statement.bindDouble(11, size.x);
                        statement.bindDouble(12, size.y);
                    } else {
                        statement.bindNull(11);
                        statement.bindNull(12);
                    }
                    GeoPoint radius = db.radius;
                    if (radius != null) {
                        statement.bindDouble(13, radius.x);
                        statement.bindDouble(14, radius.y);
                    } else {
                        statement.bindNull(13);
                        statement.bindNull(14);
                    }
                    return;
                }
            case 5:
                {
                    // Case 5, a lead scan, has 23 placeholders. After the two primitive ids,
                    // indexes 3 to 18 are nullable strings, each bound as NULL when absent. They
                    // are followed by two timestamps, a note, a rating and the serialized
                    // responses.
                    LeadScanDB db = (LeadScanDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.componentId);
                    String userIdentityToken = db.userIdentityToken;
                    if (userIdentityToken == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, userIdentityToken);
                    }
                    String email = db.email;
                    if (email == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, email);
                    }
                    String firstName = db.firstName;
                    if (firstName == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, firstName);
                    }
                    String lastName = db.lastName;
                    if (lastName == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, lastName);
                    }
                    String position = db.position;
                    if (position == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, position);
                    }
                    String company = db.company;
                    if (company == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, company);
                    }
                    String country = db.country;
                    if (country == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, country);
                    }
                    String biography = db.biography;
                    if (biography == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, biography);
                    }
                    String phoneNumber = db.phoneNumber;
                    if (phoneNumber == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, phoneNumber);
                    }
                    String whatIOffer = db.whatIOffer;
                    if (whatIOffer == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, whatIOffer);
                    }
                    String whatINeed = db.whatINeed;
                    if (whatINeed == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, whatINeed);
                    }
                    String facebookUrl = db.facebookUrl;
                    if (facebookUrl == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, facebookUrl);
                    }
                    String twitterUrl = db.twitterUrl;
                    if (twitterUrl == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, twitterUrl);
                    }
                    String linkedInUrl = db.linkedInUrl;
                    if (linkedInUrl == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, linkedInUrl);
                    }
                    String youtubeUrl = db.youtubeUrl;
                    if (youtubeUrl == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, youtubeUrl);
                    }
                    String instagramUrl = db.instagramUrl;
                    if (instagramUrl == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, instagramUrl);
                    }
                    // The created and updated timestamps are primitive longs and are always bound.
                    statement.bindLong(19, db.createdAtTimestamp);
                    statement.bindLong(20, db.updatedAtTimestamp);
                    String note = db.note;
                    if (note == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, note);
                    }
                    statement.bindLong(22, db.rating);
                    // responses is turned into JSON text by ServiceMapper.mapToJson and bound with
                    // bindString. There is no null branch at this index.
                    statement.bindString(23, ServiceMapper.mapToJson(db.responses));
                    return;
                }
            case 6:
                {
                    // Case 6, a lead scan form, has 9 placeholders. Its id is a nullable Integer,
                    // so a form without an id sends NULL to lead_scan_form_id.
                    LeadScanFormDB db = (LeadScanFormDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    Integer id = db.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, id.intValue());
                    }
                    statement.bindLong(2, db.componentId);
                    statement.bindLong(3, db.order);
                    String title = db.title;
                    if (title == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, title);
                    }
                    String formConfig = db.formConfig;
                    if (formConfig == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, formConfig);
                    }
                    // isDefault and isDraft are stored as 1 or 0 at indexes 6 and 7.
                    statement.bindLong(6, (long) (db.isDefault ? 1 : 0));
                    statement.bindLong(7, (long) (db.isDraft ? 1 : 0));
                    statement.bindLong(8, db.createdAtTimestamp);
                    statement.bindLong(9, db.updatedAtTimestamp);
                    return;
                }
            case 7:
                {
                    // Case 7, a lead scan form field. Its id is a nullable Integer like the
                    // form's, fieldId is a separate nullable string, and leadScanFormId and order
                    // are primitives.
                    LeadScanFormFieldDB db = (LeadScanFormFieldDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    Integer id = db.id;
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, id.intValue());
                    }
                    String fieldId = db.fieldId;
                    if (fieldId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, fieldId);
                    }
                    statement.bindLong(3, db.leadScanFormId);
                    statement.bindLong(4, db.order);
                    String label = db.label;
                    if (label == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, label);
                    }
                    // The field type is stored as its enum constant name, so a constant named TEXT
                    // is stored as the text TEXT. db.type is dereferenced here, so it must be
                    // non-null when bind runs.
                    LeadScanFormFieldType type = db.type;
                    String typeName = type.name();
                    if (typeName == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, typeName);
                    }
                    return;
                }
            case 8:
                {
                    // Case 8 binds an exhibitor and moderator pair: a primitive exhibitor id and a
                    // nullable userId.
                    ExhibitorModeratorDB db = (ExhibitorModeratorDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.exhibitorId);
                    String userId = db.userId;
                    if (userId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, userId);
                    }
                    return;
                }
            case 9:
                {
                    // Case 9 binds a speaker and moderator pair. Unlike case 8, the speaker id
                    // here is a string, so both placeholders can be NULL.
                    SpeakerModeratorDB db = (SpeakerModeratorDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    String speakerId = db.speakerId;
                    if (speakerId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, speakerId);
                    }
                    String userId = db.userId;
                    if (userId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, userId);
                    }
                    return;
                }
            case 10:
                {
                    // Case 10, a notification, has 27 placeholders: 11 of its own, 8 from the
                    // embedded event (12 to 19) and 8 from the logo nested inside that event (20
                    // to 27).
                    NotificationDB db = (NotificationDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    // readAt is a nullable Long. Null becomes SQL NULL, and any other value is
                    // unboxed into bindLong.
                    Long readAt = db.readAt;
                    if (readAt == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindLong(2, readAt);
                    }
                    String type = db.type;
                    if (type == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, type);
                    }
                    String subtype = db.subtype;
                    if (subtype == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, subtype);
                    }
                    String targetType = db.targetType;
                    if (targetType == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, targetType);
                    }
                    // targetId is a nullable Integer and follows the same null-or-unboxed rule at
                    // index 6.
                    Integer targetId = db.targetId;
                    if (targetId == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindLong(6, targetId.intValue());
                    }
                    String deepLink = db.deepLink;
                    if (deepLink == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, deepLink);
                    }
                    String iconUrl = db.iconUrl;
                    if (iconUrl == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, iconUrl);
                    }
                    String title = db.title;
                    if (title == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, title);
                    }
                    String message = db.message;
                    if (message == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, message);
                    }
                    statement.bindLong(11, db.createdAtTimestamp);
                    // The embedded event fills the event_ columns. When the event is null, four
                    // helper calls receive 12 to 27 in groups of four. Those groups include the
                    // logo columns, because the logo exists only inside the event.
                    EventDB2 event = db.event;
                    if (event != null) {
                        statement.bindLong(12, event.id);
                        statement.bindLong(13, event.appId);
                        String eventTitle = event.title;
                        if (eventTitle == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, eventTitle);
                        }
                        String placeAddress = event.placeAddress;
                        if (placeAddress == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, placeAddress);
                        }
                        String startDate = event.startDate;
                        if (startDate == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, startDate);
                        }
                        String endDate = event.endDate;
                        if (endDate == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, endDate);
                        }
                        String timezone = event.timezone;
                        if (timezone == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, timezone);
                        }
                        // entranceWithTicket is a primitive boolean, stored as 1 or 0 at index 19.
                        statement.bindLong(19, (long) (event.entranceWithTicket ? 1 : 0));
                        // The logo attachment uses the same eight-column layout as every other
                        // attachment here, at indexes 20 to 27 under the event_logo_ prefix. A
                        // null logo inside a present event covers only those eight indexes.
                        AttachmentDB logo = event.logo;
                        if (logo != null) {
                            statement.bindLong(20, logo.id);
                            String fileUrl = logo.fileUrl;
                            if (fileUrl == null) {
                                statement.bindNull(21);
                            } else {
                                statement.bindString(21, fileUrl);
                            }
                            String thumbnail200Url = logo.thumbnail200Url;
                            if (thumbnail200Url == null) {
                                statement.bindNull(22);
                            } else {
                                statement.bindString(22, thumbnail200Url);
                            }
                            String thumbnail750Url = logo.thumbnail750Url;
                            if (thumbnail750Url == null) {
                                statement.bindNull(23);
                            } else {
                                statement.bindString(23, thumbnail750Url);
                            }
                            String contentType = logo.contentType;
                            if (contentType == null) {
                                statement.bindNull(24);
                            } else {
                                statement.bindString(24, contentType);
                            }
                            statement.bindLong(25, logo.height);
                            statement.bindLong(26, logo.width);
                            statement.bindDouble(27, logo.size);
                        } else {
                            SharedHelpers.bindNulls(statement, 20, 21, 22, 23);
                            SharedHelpers.bindNulls(statement, 24, 25, 26, 27);
                        }
                    } else {
                        SharedHelpers.bindNulls(statement, 12, 13, 14, 15);
                        SharedHelpers.bindNulls(statement, 16, 17, 18, 19);
                        SharedHelpers.bindNulls(statement, 20, 21, 22, 23);
                        SharedHelpers.bindNulls(statement, 24, 25, 26, 27);
                    }
                    return;
                }
            case 11:
                {
                    // Case 11 binds a partners category: four primitives (id, component id, level
                    // and order) followed by a nullable name at index 5.
                    PartnersCategoryDB db = (PartnersCategoryDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.partnersComponentId);
                    statement.bindLong(3, db.level);
                    statement.bindLong(4, db.order);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, name);
                    }
                    return;
                }
            case 12:
                {
                    // Case 12, a partner contact person, has 16 placeholders: eight own columns,
                    // then the attachment at 9 to 16.
                    PartnerContactPersonDB db = (PartnerContactPersonDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.partnerId);
                    statement.bindLong(3, db.order);
                    String firstName = db.firstName;
                    if (firstName == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, firstName);
                    }
                    String lastName = db.lastName;
                    if (lastName == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, lastName);
                    }
                    String description = db.description;
                    if (description == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, description);
                    }
                    String phone = db.phone;
                    if (phone == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, phone);
                    }
                    String email = db.email;
                    if (email == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, email);
                    }
                    // A null attachment hands 9 to 12 and 13 to 16 to the helper, matching the
                    // eight indexes the non-null branch binds.
                    AttachmentDB attachment = db.attachment;
                    if (attachment != null) {
                        statement.bindLong(9, attachment.id);
                        String fileUrl = attachment.fileUrl;
                        if (fileUrl == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, fileUrl);
                        }
                        String thumbnail200Url = attachment.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, thumbnail200Url);
                        }
                        String thumbnail750Url = attachment.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, thumbnail750Url);
                        }
                        String contentType = attachment.contentType;
                        if (contentType == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, contentType);
                        }
                        statement.bindLong(14, attachment.height);
                        statement.bindLong(15, attachment.width);
                        statement.bindDouble(16, attachment.size);
                    } else {
                        SharedHelpers.bindNulls(statement, 9, 10, 11, 12);
                        SharedHelpers.bindNulls(statement, 13, 14, 15, 16);
                    }
                    return;
                }
            case 13:
                {
                    // Case 13, a partner, has 25 placeholders: 17 own columns, then the picture
                    // attachment at 18 to 25. The two booleans sit between the strings, at 7 and
                    // 11, and are stored as 1 or 0.
                    PartnerDB db = (PartnerDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.partnersCategoryId);
                    statement.bindLong(3, db.order);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, name);
                    }
                    String subname = db.subname;
                    if (subname == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, subname);
                    }
                    String description = db.description;
                    if (description == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, description);
                    }
                    statement.bindLong(7, (long) (db.forLoggedContact ? 1 : 0));
                    String phone = db.phone;
                    if (phone == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, phone);
                    }
                    String email = db.email;
                    if (email == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, email);
                    }
                    String www = db.www;
                    if (www == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, www);
                    }
                    statement.bindLong(11, (long) (db.forLoggedSocialMedia ? 1 : 0));
                    String facebookProfile = db.facebookProfile;
                    if (facebookProfile == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, facebookProfile);
                    }
                    String twitterProfile = db.twitterProfile;
                    if (twitterProfile == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, twitterProfile);
                    }
                    String googleProfile = db.googleProfile;
                    if (googleProfile == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, googleProfile);
                    }
                    String linkedProfile = db.linkedProfile;
                    if (linkedProfile == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, linkedProfile);
                    }
                    String youtubeProfile = db.youtubeProfile;
                    if (youtubeProfile == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, youtubeProfile);
                    }
                    String instagramProfile = db.instagramProfile;
                    if (instagramProfile == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, instagramProfile);
                    }
                    // The picture attachment fills the picture_ columns. A null picture covers 18
                    // to 25 through two helper calls.
                    AttachmentDB picture = db.picture;
                    if (picture != null) {
                        statement.bindLong(18, picture.id);
                        String fileUrl = picture.fileUrl;
                        if (fileUrl == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, fileUrl);
                        }
                        String thumbnail200Url = picture.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, thumbnail200Url);
                        }
                        String thumbnail750Url = picture.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, thumbnail750Url);
                        }
                        String contentType = picture.contentType;
                        if (contentType == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, contentType);
                        }
                        statement.bindLong(23, picture.height);
                        statement.bindLong(24, picture.width);
                        statement.bindDouble(25, picture.size);
                    } else {
                        SharedHelpers.bindNulls(statement, 18, 19, 20, 21);
                        SharedHelpers.bindNulls(statement, 22, 23, 24, 25);
                    }
                    return;
                }
            case 14:
                {
                    // Case 14 binds a photo with 15 placeholders. Its attachment field is called
                    // photo, but createQuery writes it to columns prefixed photo_booth_ at indexes
                    // 8 to 15.
                    PrivaRioPhotoDB db = (PrivaRioPhotoDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    String userId = db.userId;
                    if (userId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, userId);
                    }
                    statement.bindLong(3, db.componentId);
                    statement.bindLong(4, db.createdAtTimestamp);
                    statement.bindLong(5, db.likesCounter);
                    statement.bindLong(6, (long) (db.isLiked ? 1 : 0));
                    statement.bindLong(7, (long) (db.isReported ? 1 : 0));
                    // A null photo sends 8 to 11 and 12 to 15 to the helper, so both branches
                    // cover the same eight indexes.
                    AttachmentDB photo = db.photo;
                    if (photo != null) {
                        statement.bindLong(8, photo.id);
                        String fileUrl = photo.fileUrl;
                        if (fileUrl == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, fileUrl);
                        }
                        String thumbnail200Url = photo.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, thumbnail200Url);
                        }
                        String thumbnail750Url = photo.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, thumbnail750Url);
                        }
                        String contentType = photo.contentType;
                        if (contentType == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, contentType);
                        }
                        statement.bindLong(13, photo.height);
                        statement.bindLong(14, photo.width);
                        statement.bindDouble(15, photo.size);
                    } else {
                        SharedHelpers.bindNulls(statement, 8, 9, 10, 11);
                        SharedHelpers.bindNulls(statement, 12, 13, 14, 15);
                    }
                    return;
                }
            case 15:
                {
                    // Case 15, a quiz answer. mode is stored as the number returned by getCode,
                    // not as a name, so mode must be non-null when bind runs.
                    QuizAnswerDB db = (QuizAnswerDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.quizQuestionId);
                    String text = db.text;
                    if (text == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, text);
                    }
                    statement.bindLong(4, (long) (db.isCorrect ? 1 : 0));
                    QuizQuestionModeDomainModel mode = db.mode;
                    statement.bindLong(5, mode.getCode());
                    statement.bindLong(6, db.order);
                    return;
                }
            case 16:
                {
                    // Case 16, a quiz. Here mode is a plain nullable string, unlike the numeric
                    // code stored for answers and questions. The four flags at 6, 8, 9 and 10 are
                    // stored as 1 or 0, and updatedAt is a primitive long.
                    QuizDB db = (QuizDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.componentId);
                    statement.bindLong(3, db.order);
                    String title = db.title;
                    if (title == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, title);
                    }
                    String mode = db.mode;
                    if (mode == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, mode);
                    }
                    statement.bindLong(6, (long) (db.visibleResults ? 1 : 0));
                    statement.bindLong(7, db.questionCounter);
                    statement.bindLong(8, (long) (db.isCompleted ? 1 : 0));
                    statement.bindLong(9, (long) (db.isLoginRequired ? 1 : 0));
                    statement.bindLong(10, (long) (db.isFilled ? 1 : 0));
                    statement.bindLong(11, db.updatedAt);
                    return;
                }
            case 17:
                {
                    // Case 17, a quiz question. Its mode code is bound at index 4 by the same
                    // getCode conversion as case 15.
                    QuizQuestionDB db = (QuizQuestionDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.quizId);
                    String text = db.text;
                    if (text == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, text);
                    }
                    QuizQuestionModeDomainModel mode = db.mode;
                    statement.bindLong(4, mode.getCode());
                    statement.bindLong(5, db.order);
                    return;
                }
            case 18:
                {
                    // Case 18, a quiz response. It is keyed by the answer and question ids, and
                    // the free text may be NULL.
                    QuizResponseDB db = (QuizResponseDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.quizAnswerId);
                    statement.bindLong(2, db.quizQuestionId);
                    String text = db.text;
                    if (text == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, text);
                    }
                    return;
                }
            case 19:
                {
                    // Case 19, a quiz result. Every field is primitive, so all five placeholders
                    // are always bound, with visibleResults as 1 or 0.
                    QuizResultDB db = (QuizResultDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.quizId);
                    statement.bindLong(2, db.score);
                    statement.bindLong(3, db.totalCorrectAnswers);
                    statement.bindLong(4, db.correctAnswers);
                    statement.bindLong(5, (long) (db.visibleResults ? 1 : 0));
                    return;
                }
            case 20:
                {
                    // Case 20, a resource category. Its createdAt and updatedAt are strings, not
                    // numeric timestamps, so they are stored as text or NULL.
                    ResourceCategoryDB db = (ResourceCategoryDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, name);
                    }
                    statement.bindLong(3, db.eventComponentId);
                    statement.bindLong(4, db.order);
                    String createdAt = db.createdAt;
                    if (createdAt == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, createdAt);
                    }
                    String updatedAt = db.updatedAt;
                    if (updatedAt == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, updatedAt);
                    }
                    return;
                }
            case 21:
                {
                    // Case 21, a resource, has 10 placeholders. Apart from the id, category id,
                    // order and type, every column is a nullable string.
                    ResourceDB db = (ResourceDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    String title = db.title;
                    if (title == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, title);
                    }
                    statement.bindLong(3, db.resourcesCategoryId);
                    statement.bindLong(4, db.order);
                    // The resource type is stored as the text returned by getValue, and a null
                    // result becomes NULL. resourceType itself is dereferenced, so it must be
                    // non-null.
                    ResourceType resourceType = db.resourceType;
                    String value = resourceType.getValue();
                    if (value == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, value);
                    }
                    String html = db.html;
                    if (html == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, html);
                    }
                    String css = db.css;
                    if (css == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, css);
                    }
                    String url = db.url;
                    if (url == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, url);
                    }
                    String createdAt = db.createdAt;
                    if (createdAt == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, createdAt);
                    }
                    String updatedAt = db.updatedAt;
                    if (updatedAt == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, updatedAt);
                    }
                    return;
                }
            case 22:
                {
                    // Case 22, a session rating row. The nullable Float rating is widened to
                    // double the same way as the shape angle, and reviews is a primitive count.
                    BrileTiaDB db = (BrileTiaDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.agendaSessionId);
                    Float rating = db.rating;
                    if (rating == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindDouble(2, rating.floatValue());
                    }
                    statement.bindLong(3, db.reviews);
                    return;
                }
            case 23:
                {
                    AgendaBrileTiaResponseDB db = (AgendaBrileTiaResponseDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.agendaSessionId);
                    statement.bindLong(3, db.agendaBrileTiaId);
                    // answerIdsResponse is turned into JSON by a new Gson instance and bound with
                    // bindString, with no null branch. Gson renders a null list as the four-letter
                    // text null.
                    String answerIdsJson = new Gson().toJson(db.answerIdsResponse);
                    statement.bindString(4, answerIdsJson);
                    String openQuestionResponse = db.openQuestionResponse;
                    if (openQuestionResponse == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, openQuestionResponse);
                    }
                    return;
                }
            case 24:
                {
                    // Case 24 has a single column: the session id as a primitive long.
                    long sessionId = ((MySessionDB) entity).sessionId;
                    ((FrameworkSQLiteStatement) stmt).bindLong(1, sessionId);
                    return;
                }
            case 25:
                {
                    // Case 25, a session attachment. Its size is a nullable Double, unboxed into
                    // bindDouble when present and bound as NULL otherwise.
                    SessionAttachmentDB db = (SessionAttachmentDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.id);
                    statement.bindLong(2, db.agendaSessionId);
                    String name = db.name;
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, name);
                    }
                    String fileUrl = db.fileUrl;
                    if (fileUrl == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, fileUrl);
                    }
                    String contentType = db.contentType;
                    if (contentType == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, contentType);
                    }
                    Double size = db.size;
                    if (size == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindDouble(6, size);
                    }
                    return;
                }
            case 26:
                {
                    // Case 26, a session attendance. It pairs with OR REPLACE in createQuery, so
                    // inserting a row whose key matches an existing one replaces that row, with
                    // its actionType and updatedAt.
                    SessionAttendanceDB db = (SessionAttendanceDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    statement.bindLong(1, db.agendaSessionId);
                    String actionType = db.actionType;
                    if (actionType == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, actionType);
                    }
                    statement.bindLong(3, db.eventId);
                    String updatedAt = db.updatedAt;
                    if (updatedAt == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, updatedAt);
                    }
                    String userId = db.userId;
                    if (userId == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, userId);
                    }
                    return;
                }
            // The sessions case is long enough that its binding lives in bindSession.
            case 27:
                bindSession(stmt, entity);
                return;
            // The discussion post binding likewise lives in its own method.
            case 28:
                bindSessionDiscussionPost(stmt, entity);
                return;
            // Reached for every entityType outside 0 to 28. It binds a session and speaker join
            // row: a nullable speaker id string, then four primitive ids.
            default:
                {
                    SessionSpeakerJoinDB db = (SessionSpeakerJoinDB) entity;
                    FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) stmt;
                    String speakerId = db.speakerId;
                    if (speakerId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, speakerId);
                    }
                    statement.bindLong(2, db.sessionId);
                    statement.bindLong(3, db.speakerCategoryId);
                    statement.bindLong(4, db.componentId);
                    statement.bindLong(5, db.order);
                    return;
                }
        }
    }

    /**
     * Returns the fixed SQL for entityType, and Room compiles the statement from this text. Every
     * placeholder count equals its column count, and bind must give each index a value in that
     * order. OR IGNORE leaves an existing row in place and skips the new one when a uniqueness or
     * primary-key constraint is hit. OR REPLACE, used only by cases 0 and 26, removes the
     * conflicting row and inserts the new one.
     */
    @Override
    public final String createQuery() {
        switch (entityType) {
            case 0:
                // Case 0 uses OR REPLACE, so a repeated thread and user pair overwrites the old
                // row.
                return "INSERT OR REPLACE INTO `inbox_thread_user_join` (`thread_id`,`user_id`) VALUES (?,?)";
            case 1:
                // Twelve columns: four own, plus the eight image_ columns bound from the embedded
                // attachment.
                return "INSERT OR IGNORE INTO `interactive_maps` (`interactive_map_id`,`componentId`,`name`,`order`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `interactive_map_locations` (`interactive_map_location_id`,`interactiveMapId`,`name`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`,`exhibitorId`) VALUES (?,?)";
            case 4:
                // Fourteen columns. The last six are the x and y halves of center, size and
                // radius.
                return "INSERT OR IGNORE INTO `interactive_map_shapes` (`interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Twenty-three columns, in the same order as the binds in case 5.
                return "INSERT OR IGNORE INTO `lead_scans` (`lead_scan_id`,`componentId`,`userIdentityToken`,`email`,`firstName`,`lastName`,`position`,`company`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeUrl`,`instagramUrl`,`createdAtTimestamp`,`updatedAtTimestamp`,`note`,`rating`,`responses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `lead_scan_forms` (`lead_scan_form_id`,`componentId`,`order`,`title`,`formConfig`,`isDefault`,`isDraft`,`createdAtTimestamp`,`updatedAtTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR IGNORE INTO `lead_scan_form_fields` (`lead_scan_form_field_id`,`fieldId`,`leadScanFormId`,`order`,`label`,`type`) VALUES (?,?,?,?,?,?)";
            case 8:
                return "INSERT OR IGNORE INTO `exhibitor_moderators` (`exhibitorId`,`userId`) VALUES (?,?)";
            case 9:
                return "INSERT OR IGNORE INTO `speaker_moderators` (`speakerId`,`userId`) VALUES (?,?)";
            case 10:
                // Twenty-seven columns: eleven own, eight event_, and eight event_logo_ for the
                // logo nested in the event.
                return "INSERT OR IGNORE INTO `notifications` (`notification_id`,`readAt`,`type`,`subtype`,`targetType`,`targetId`,`deepLink`,`iconUrl`,`title`,`message`,`createdAtTimestamp`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR IGNORE INTO `partners_categories` (`id`,`partnersComponentId`,`level`,`order`,`name`) VALUES (?,?,?,?,?)";
            case 12:
                return "INSERT OR IGNORE INTO `partner_contact_persons` (`id`,`partnerId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // Twenty-five columns: seventeen own, plus the eight picture_ attachment columns.
                return "INSERT OR IGNORE INTO `partners` (`id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 14:
                // The entity's photo field lands in the photo_booth_ prefixed columns.
                return "INSERT OR IGNORE INTO `photo_booth_photos` (`photo_booth_photo_id`,`userId`,`componentId`,`createdAtTimestamp`,`likesCounter`,`isLiked`,`isReported`,`photo_booth_id`,`photo_booth_fileUrl`,`photo_booth_thumbnail200Url`,`photo_booth_thumbnail750Url`,`photo_booth_contentType`,`photo_booth_height`,`photo_booth_width`,`photo_booth_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR IGNORE INTO `quiz_answers` (`quiz_answer_id`,`quizQuestionId`,`text`,`isCorrect`,`mode`,`order`) VALUES (?,?,?,?,?,?)";
            case 16:
                return "INSERT OR IGNORE INTO `quizzes` (`quiz_id`,`componentId`,`order`,`title`,`mode`,`visibleResults`,`questionCounter`,`isCompleted`,`isLoginRequired`,`isFilled`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR IGNORE INTO `quiz_questions` (`quiz_question_id`,`quizId`,`text`,`mode`,`order`) VALUES (?,?,?,?,?)";
            case 18:
                return "INSERT OR IGNORE INTO `quiz_responses` (`quizAnswerId`,`quizQuestionId`,`text`) VALUES (?,?,?)";
            case 19:
                return "INSERT OR IGNORE INTO `quiz_results` (`quizId`,`score`,`totalCorrectAnswers`,`correctAnswers`,`visibleResults`) VALUES (?,?,?,?,?)";
            case 20:
                return "INSERT OR IGNORE INTO `resource_categories` (`id`,`name`,`eventComponentId`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            case 21:
                return "INSERT OR IGNORE INTO `resources` (`id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR IGNORE INTO `session_ratings` (`agendaSessionId`,`rating`,`reviews`) VALUES (?,?,?)";
            case 23:
                // Five columns. answerIdsResponse holds the Gson JSON text built in bind.
                return "INSERT OR IGNORE INTO `agenda_session_rating_responses` (`agenda_session_rating_response_id`,`agendaSessionId`,`agendaBrileTiaId`,`answerIdsResponse`,`openQuestionResponse`) VALUES (?,?,?,?,?)";
            case 24:
                return "INSERT OR IGNORE INTO `my_sessions` (`sessionId`) VALUES (?)";
            case 25:
                return "INSERT OR IGNORE INTO `session_attachments` (`session_attachment_id`,`agendaSessionId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            case 26:
                // Case 26 uses OR REPLACE, the only case besides 0 that does, so a clashing
                // attendance row is replaced rather than kept.
                return "INSERT OR REPLACE INTO `sessions_attendances` (`agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId`) VALUES (?,?,?,?,?)";
            case 27:
                // Twenty-nine columns: nineteen own, five path_ and five place_, filled by
                // bindSession.
                return "INSERT OR IGNORE INTO `sessions` (`session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`sessionDiscussionEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`attendButtonHidden`,`videoCallUrl`,`checkedIn`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 28:
                return "INSERT OR IGNORE INTO `session_discussion_posts` (`postId`,`sessionId`,`userId`,`message`,`createdAtTimestamp`,`likesCount`,`isLiked`) VALUES (?,?,?,?,?,?,?)";
            default:
                // The default query matches the default branch of bind and serves every entityType
                // not listed above.
                return "INSERT OR IGNORE INTO `session_speaker_join` (`speakerId`,`sessionId`,`speakerCategoryId`,`componentId`,`order`) VALUES (?,?,?,?,?)";
        }
    }
}
