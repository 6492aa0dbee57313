/*
 * Binds entity objects for eight SQLite tables onto prepared insert statements for Room, with one
 * adapter class serving every table. The entityType value, fixed at construction, picks both the
 * SQL text that createQuery returns and the branch of bind that fills that text's placeholders, so
 * the two switches must keep the same case numbers and the same column order. Room compiles the
 * statement from createQuery and then calls bind for each entity before running the insert. Nested
 * objects are flattened into prefixed columns, and a null nested object turns all of its columns
 * into SQL NULL, including the columns of any object nested inside it.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.db.model.AttachmentDB;
import app.checkin4.TicketBadgeDataDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;
import com.quaderel.data.database.model.user.UserSpecificFieldsDB;
import com.quaderel.data.database.model.venues.VenueDB;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;
import converter.SpecificFieldsConverter;
import map.AppDatabase;
import icon.ComponentIcon;
import event.EventDB2;
import agenda.PlaceDB;
import agenda.SessionDB2;

/**
 * Each instance serves one table. Values 0 to 7 each select a specific table, and any other value,
 * negative or larger, falls to the venues categories table in both switches, so the two switches
 * always agree on a table.
 */
public final class SessionInsertionAdapter extends EntityInsertionAdapter {
   /**
    * Read by both bind and createQuery. It is final, so an instance never switches tables after
    * construction and the compiled query always matches the binding branch.
    */
   public final int entityType;
   /**
    * Held as a plain Object and cast to AppDatabase only in the user specific fields branch of
    * bind, where its converter field is reached before serializing. No other branch reads it.
    */
   public final Object database;

   /**
    * The RoomDatabase goes to the superclass, which uses it to compile the query. The first
    * argument is stored separately and must be an AppDatabase whenever entityType is 6, or the
    * cast in that branch throws.
    */
   public SessionInsertionAdapter(Object database, RoomDatabase database1, int entityType) {
      super(database1);
      this.entityType = entityType;
      this.database = database;
   }

   /**
    * Called once per entity with the statement compiled from createQuery. The entity must be of
    * the class that entityType selects and the statement must be a FrameworkSQLiteStatement, or a
    * ClassCastException is thrown before anything is bound. Indices are 1-based and follow the
    * column list of the matching query, so adding or moving a column means changing both switches
    * at the same position.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // These locals are shared by all branches and reused for many fields, so place2,
      // agendaSession and company hold whichever string is about to be bound, whatever their names
      // say.
      AttachmentDB logo;
      String company;
      FrameworkSQLiteStatement frameworkStatement;
      EventDB2 event;
      PlaceDB place;
      SessionDB2 agendaSession1;
      String agendaSession;
      String place2;
      AgendaSessionTicketDB ticket;
      switch(this.entityType) {
      case 0:
         // Session ticket, eight columns. Both ids, price, quantity and ticketsLeft are bound as
         // longs with no null branch, while each string field gets its own null check.
         ticket = (AgendaSessionTicketDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, ticket.id);
         frameworkStatement.bindLong(2, ticket.agendaSessionId);
         place2 = ticket.name;
         // The Android statement's bindString rejects a null value, so each nullable string is
         // routed to bindNull. The column then stores SQL NULL, not an empty string. The same
         // pattern repeats for every string below.
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         place2 = ticket.description;
         if(place2 == null) {
            frameworkStatement.bindNull(4);
         } else {
            frameworkStatement.bindString(4, place2);
         }

         // Price is bound as the integer the entity already holds. No scaling or rounding happens
         // here, so any unit conversion must happen before the entity reaches this adapter.
         frameworkStatement.bindLong(5, ticket.price);
         frameworkStatement.bindLong(6, ticket.quantity);
         frameworkStatement.bindLong(7, ticket.ticketsLeft);
         place2 = ticket.currency;
         if(place2 == null) {
            frameworkStatement.bindNull(8);
         } else {
            frameworkStatement.bindString(8, place2);
         }
         break;
      case 1:
         // Social media channel, four columns: two longs followed by two nullable strings.
         SocialMediaChannelDB channel = (SocialMediaChannelDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, channel.id);
         frameworkStatement.bindLong(2, channel.componentId);
         place2 = channel.channelType;
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         place2 = channel.name;
         if(place2 == null) {
            frameworkStatement.bindNull(4);
         } else {
            frameworkStatement.bindString(4, place2);
         }
         break;
      case 2:
         // Social media news, sixteen columns. Columns 1 to 8 hold the news item's own fields, and
         // 9 to 16 hold the flattened image.
         SocialMediaNewsDB news = (SocialMediaNewsDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, news.id);
         place2 = news.title;
         if(place2 == null) {
            frameworkStatement.bindNull(2);
         } else {
            frameworkStatement.bindString(2, place2);
         }

         place2 = news.message;
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         place2 = news.uuid;
         if(place2 == null) {
            frameworkStatement.bindNull(4);
         } else {
            frameworkStatement.bindString(4, place2);
         }

         place2 = news.type;
         if(place2 == null) {
            frameworkStatement.bindNull(5);
         } else {
            frameworkStatement.bindString(5, place2);
         }

         // createdAt is a numeric field bound as a long, unlike the event dates in the reservation
         // branches, which are bound as strings.
         frameworkStatement.bindLong(6, news.createdAt);
         place2 = news.remoteUrl;
         if(place2 == null) {
            frameworkStatement.bindNull(7);
         } else {
            frameworkStatement.bindString(7, place2);
         }

         frameworkStatement.bindLong(8, news.channelId);
         // The optional image fills the image_-prefixed columns 9 to 16. Its size is the only
         // value in the group bound with bindDouble, and height and width are longs.
         AttachmentDB newsImage = news.image;
         if(newsImage != null) {
            frameworkStatement.bindLong(9, newsImage.id);
            place2 = newsImage.fileUrl;
            if(place2 == null) {
               frameworkStatement.bindNull(10);
            } else {
               frameworkStatement.bindString(10, place2);
            }

            place2 = newsImage.thumbnail200Url;
            if(place2 == null) {
               frameworkStatement.bindNull(11);
            } else {
               frameworkStatement.bindString(11, place2);
            }

            place2 = newsImage.thumbnail750Url;
            if(place2 == null) {
               frameworkStatement.bindNull(12);
            } else {
               frameworkStatement.bindString(12, place2);
            }

            place2 = newsImage.contentType;
            if(place2 == null) {
               frameworkStatement.bindNull(13);
            } else {
               frameworkStatement.bindString(13, place2);
            }

            frameworkStatement.bindLong(14, newsImage.height);
            frameworkStatement.bindLong(15, newsImage.width);
            frameworkStatement.bindDouble(16, newsImage.size);
         } else {
            // With no image, all eight image columns, 9 through 16, are set to NULL. The statement
            // is reused for each entity in a batch and keeps earlier bindings until they are
            // overwritten, so skipping these calls would copy the previous row's image into this
            // row.
            frameworkStatement.bindNull(9);
            frameworkStatement.bindNull(10);
            frameworkStatement.bindNull(11);
            frameworkStatement.bindNull(12);
            frameworkStatement.bindNull(13);
            frameworkStatement.bindNull(14);
            frameworkStatement.bindNull(15);
            frameworkStatement.bindNull(16);
         }
         break;
      case 3:
         // Speaker category, five columns. Booleans become the longs 1 or 0 because SQLite has no
         // boolean type. For example, visibleOnList true and visibleInDetails false bind 1 to
         // column 4 and 0 to column 5.
         SpeakerCategoryDB category = (SpeakerCategoryDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, category.id);
         place2 = category.title;
         if(place2 == null) {
            frameworkStatement.bindNull(2);
         } else {
            frameworkStatement.bindString(2, place2);
         }

         frameworkStatement.bindLong(3, category.order);
         frameworkStatement.bindLong(4, (long)(category.visibleOnList?1:0));
         frameworkStatement.bindLong(5, (long)(category.visibleInDetails?1:0));
         break;
      case 4:
         // Session ticket reservation, thirty-five columns in four groups: 1 to 3 for the
         // reservation's own fields, 4 to 19 for the event with its logo, 20 to 30 for the session
         // with its place, and 31 to 35 for the badge data.
         AgendaSessionTicketReservationDB sessionReservation = (AgendaSessionTicketReservationDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, sessionReservation.id);
         agendaSession = sessionReservation.ticketName;
         if(agendaSession == null) {
            frameworkStatement.bindNull(2);
         } else {
            frameworkStatement.bindString(2, agendaSession);
         }

         agendaSession = sessionReservation.reservationToken;
         if(agendaSession == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, agendaSession);
         }

         // The event group starts at column 4: id and appId as longs, then five nullable strings,
         // and column 11 for the entrance flag.
         EventDB2 sessionEvent = sessionReservation.event;
         if(sessionEvent != null) {
            frameworkStatement.bindLong(4, sessionEvent.id);
            frameworkStatement.bindLong(5, sessionEvent.appId);
            place2 = sessionEvent.title;
            if(place2 == null) {
               frameworkStatement.bindNull(6);
            } else {
               frameworkStatement.bindString(6, place2);
            }

            place2 = sessionEvent.placeAddress;
            if(place2 == null) {
               frameworkStatement.bindNull(7);
            } else {
               frameworkStatement.bindString(7, place2);
            }

            place2 = sessionEvent.startDate;
            if(place2 == null) {
               frameworkStatement.bindNull(8);
            } else {
               frameworkStatement.bindString(8, place2);
            }

            place2 = sessionEvent.endDate;
            if(place2 == null) {
               frameworkStatement.bindNull(9);
            } else {
               frameworkStatement.bindString(9, place2);
            }

            place2 = sessionEvent.timezone;
            if(place2 == null) {
               frameworkStatement.bindNull(10);
            } else {
               frameworkStatement.bindString(10, place2);
            }

            // Stored as 1 or 0 like the other booleans in this adapter.
            frameworkStatement.bindLong(11, (long)(sessionEvent.entranceWithTicket?1:0));
            // The logo is nested inside the event, so its eight columns, 12 to 19, are bound only
            // when the event exists. A present event with no logo nulls just these eight.
            logo = sessionEvent.logo;
            if(logo != null) {
               frameworkStatement.bindLong(12, logo.id);
               place2 = logo.fileUrl;
               if(place2 == null) {
                  frameworkStatement.bindNull(13);
               } else {
                  frameworkStatement.bindString(13, place2);
               }

               place2 = logo.thumbnail200Url;
               if(place2 == null) {
                  frameworkStatement.bindNull(14);
               } else {
                  frameworkStatement.bindString(14, place2);
               }

               place2 = logo.thumbnail750Url;
               if(place2 == null) {
                  frameworkStatement.bindNull(15);
               } else {
                  frameworkStatement.bindString(15, place2);
               }

               place2 = logo.contentType;
               if(place2 == null) {
                  frameworkStatement.bindNull(16);
               } else {
                  frameworkStatement.bindString(16, place2);
               }

               frameworkStatement.bindLong(17, logo.height);
               frameworkStatement.bindLong(18, logo.width);
               frameworkStatement.bindDouble(19, logo.size);
            } else {
               // This null branch is reached when the event exists but has no logo. Columns 4 to
               // 11 keep the event's values, and only the logo's columns are cleared.
               frameworkStatement.bindNull(12);
               frameworkStatement.bindNull(13);
               frameworkStatement.bindNull(14);
               frameworkStatement.bindNull(15);
               frameworkStatement.bindNull(16);
               frameworkStatement.bindNull(17);
               frameworkStatement.bindNull(18);
               frameworkStatement.bindNull(19);
            }
         } else {
            // Without an event, the adapter writes sixteen NULLs, columns 4 through 19. These
            // cover the event's eight columns plus its logo's eight, because the logo cannot be
            // reached without the event.
            frameworkStatement.bindNull(4);
            frameworkStatement.bindNull(5);
            frameworkStatement.bindNull(6);
            frameworkStatement.bindNull(7);
            frameworkStatement.bindNull(8);
            frameworkStatement.bindNull(9);
            frameworkStatement.bindNull(10);
            frameworkStatement.bindNull(11);
            frameworkStatement.bindNull(12);
            frameworkStatement.bindNull(13);
            frameworkStatement.bindNull(14);
            frameworkStatement.bindNull(15);
            frameworkStatement.bindNull(16);
            frameworkStatement.bindNull(17);
            frameworkStatement.bindNull(18);
            frameworkStatement.bindNull(19);
         }

         // The session group holds three longs, then the name, then the start and end timestamps
         // as longs, in columns 20 to 25. Its nested place follows in columns 26 to 30.
         agendaSession1 = sessionReservation.session;
         if(agendaSession1 != null) {
            frameworkStatement.bindLong(20, agendaSession1.id);
            frameworkStatement.bindLong(21, agendaSession1.agendaComponentId);
            frameworkStatement.bindLong(22, agendaSession1.eventId);
            place2 = agendaSession1.name;
            if(place2 == null) {
               frameworkStatement.bindNull(23);
            } else {
               frameworkStatement.bindString(23, place2);
            }

            frameworkStatement.bindLong(24, agendaSession1.startTimestamp);
            frameworkStatement.bindLong(25, agendaSession1.endTimestamp);
            // The place's id, eventId and order are longs, and value and hex are nullable strings.
            // All five are cleared together when the session has no place.
            place = agendaSession1.place;
            if(place != null) {
               frameworkStatement.bindLong(26, place.id);
               place2 = place.value;
               if(place2 == null) {
                  frameworkStatement.bindNull(27);
               } else {
                  frameworkStatement.bindString(27, place2);
               }

               place2 = place.hex;
               if(place2 == null) {
                  frameworkStatement.bindNull(28);
               } else {
                  frameworkStatement.bindString(28, place2);
               }

               frameworkStatement.bindLong(29, place.eventId);
               frameworkStatement.bindLong(30, place.order);
            } else {
               frameworkStatement.bindNull(26);
               frameworkStatement.bindNull(27);
               frameworkStatement.bindNull(28);
               frameworkStatement.bindNull(29);
               frameworkStatement.bindNull(30);
            }
         } else {
            // A missing session nulls eleven columns, 20 through 30: six for the session itself
            // and five for its place.
            frameworkStatement.bindNull(20);
            frameworkStatement.bindNull(21);
            frameworkStatement.bindNull(22);
            frameworkStatement.bindNull(23);
            frameworkStatement.bindNull(24);
            frameworkStatement.bindNull(25);
            frameworkStatement.bindNull(26);
            frameworkStatement.bindNull(27);
            frameworkStatement.bindNull(28);
            frameworkStatement.bindNull(29);
            frameworkStatement.bindNull(30);
         }

         // Badge data occupies the last five columns, 31 to 35: an id followed by four nullable
         // strings.
         TicketBadgeDataDB sessionBadge = sessionReservation.badgeData;
         if(sessionBadge != null) {
            frameworkStatement.bindLong(31, sessionBadge.id);
            agendaSession = sessionBadge.firstName;
            if(agendaSession == null) {
               frameworkStatement.bindNull(32);
            } else {
               frameworkStatement.bindString(32, agendaSession);
            }

            agendaSession = sessionBadge.lastName;
            if(agendaSession == null) {
               frameworkStatement.bindNull(33);
            } else {
               frameworkStatement.bindString(33, agendaSession);
            }

            agendaSession = sessionBadge.position;
            if(agendaSession == null) {
               frameworkStatement.bindNull(34);
            } else {
               frameworkStatement.bindString(34, agendaSession);
            }

            // Company goes through its own local but follows the same null-to-bindNull rule as the
            // other badge strings.
            company = sessionBadge.company;
            if(company == null) {
               frameworkStatement.bindNull(35);
            } else {
               frameworkStatement.bindString(35, company);
            }
         } else {
            frameworkStatement.bindNull(31);
            frameworkStatement.bindNull(32);
            frameworkStatement.bindNull(33);
            frameworkStatement.bindNull(34);
            frameworkStatement.bindNull(35);
         }
         break;
      case 5:
         // Event ticket reservation, twenty-four columns. Columns 1 to 19 use the same layout as
         // the session reservation, but with no session group, so the badge data moves up to
         // columns 20 to 24.
         EventTicketReservationDB eventReservation = (EventTicketReservationDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, eventReservation.id);
         place2 = eventReservation.ticketName;
         if(place2 == null) {
            frameworkStatement.bindNull(2);
         } else {
            frameworkStatement.bindString(2, place2);
         }

         place2 = eventReservation.reservationToken;
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         // Same event and logo flattening as the session reservation branch, with identical
         // indices 4 to 19.
         event = eventReservation.event;
         if(event != null) {
            frameworkStatement.bindLong(4, event.id);
            frameworkStatement.bindLong(5, event.appId);
            place2 = event.title;
            if(place2 == null) {
               frameworkStatement.bindNull(6);
            } else {
               frameworkStatement.bindString(6, place2);
            }

            place2 = event.placeAddress;
            if(place2 == null) {
               frameworkStatement.bindNull(7);
            } else {
               frameworkStatement.bindString(7, place2);
            }

            place2 = event.startDate;
            if(place2 == null) {
               frameworkStatement.bindNull(8);
            } else {
               frameworkStatement.bindString(8, place2);
            }

            place2 = event.endDate;
            if(place2 == null) {
               frameworkStatement.bindNull(9);
            } else {
               frameworkStatement.bindString(9, place2);
            }

            place2 = event.timezone;
            if(place2 == null) {
               frameworkStatement.bindNull(10);
            } else {
               frameworkStatement.bindString(10, place2);
            }

            frameworkStatement.bindLong(11, (long)(event.entranceWithTicket?1:0));
            logo = event.logo;
            if(logo != null) {
               frameworkStatement.bindLong(12, logo.id);
               place2 = logo.fileUrl;
               if(place2 == null) {
                  frameworkStatement.bindNull(13);
               } else {
                  frameworkStatement.bindString(13, place2);
               }

               place2 = logo.thumbnail200Url;
               if(place2 == null) {
                  frameworkStatement.bindNull(14);
               } else {
                  frameworkStatement.bindString(14, place2);
               }

               place2 = logo.thumbnail750Url;
               if(place2 == null) {
                  frameworkStatement.bindNull(15);
               } else {
                  frameworkStatement.bindString(15, place2);
               }

               place2 = logo.contentType;
               if(place2 == null) {
                  frameworkStatement.bindNull(16);
               } else {
                  frameworkStatement.bindString(16, place2);
               }

               frameworkStatement.bindLong(17, logo.height);
               frameworkStatement.bindLong(18, logo.width);
               frameworkStatement.bindDouble(19, logo.size);
            } else {
               frameworkStatement.bindNull(12);
               frameworkStatement.bindNull(13);
               frameworkStatement.bindNull(14);
               frameworkStatement.bindNull(15);
               frameworkStatement.bindNull(16);
               frameworkStatement.bindNull(17);
               frameworkStatement.bindNull(18);
               frameworkStatement.bindNull(19);
            }
         } else {
            frameworkStatement.bindNull(4);
            frameworkStatement.bindNull(5);
            frameworkStatement.bindNull(6);
            frameworkStatement.bindNull(7);
            frameworkStatement.bindNull(8);
            frameworkStatement.bindNull(9);
            frameworkStatement.bindNull(10);
            frameworkStatement.bindNull(11);
            frameworkStatement.bindNull(12);
            frameworkStatement.bindNull(13);
            frameworkStatement.bindNull(14);
            frameworkStatement.bindNull(15);
            frameworkStatement.bindNull(16);
            frameworkStatement.bindNull(17);
            frameworkStatement.bindNull(18);
            frameworkStatement.bindNull(19);
         }

         // The badge starts at column 20 here, not 31, because this table has no session columns.
         // Copying code between the two reservation branches must adjust these indices.
         TicketBadgeDataDB eventBadge = eventReservation.badgeData;
         if(eventBadge != null) {
            frameworkStatement.bindLong(20, eventBadge.id);
            place2 = eventBadge.firstName;
            if(place2 == null) {
               frameworkStatement.bindNull(21);
            } else {
               frameworkStatement.bindString(21, place2);
            }

            place2 = eventBadge.lastName;
            if(place2 == null) {
               frameworkStatement.bindNull(22);
            } else {
               frameworkStatement.bindString(22, place2);
            }

            place2 = eventBadge.position;
            if(place2 == null) {
               frameworkStatement.bindNull(23);
            } else {
               frameworkStatement.bindString(23, place2);
            }

            place2 = eventBadge.company;
            if(place2 == null) {
               frameworkStatement.bindNull(24);
            } else {
               frameworkStatement.bindString(24, place2);
            }
         } else {
            // A missing badge clears all five badge columns, 20 through 24.
            frameworkStatement.bindNull(20);
            frameworkStatement.bindNull(21);
            frameworkStatement.bindNull(22);
            frameworkStatement.bindNull(23);
            frameworkStatement.bindNull(24);
         }
         break;
      case 6:
         // User specific fields, three columns with no separate id. The event id is a long and the
         // user id is a nullable string.
         UserSpecificFieldsDB userFields = (UserSpecificFieldsDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, userFields.eventId);
         place2 = userFields.userId;
         if(place2 == null) {
            frameworkStatement.bindNull(2);
         } else {
            frameworkStatement.bindString(2, place2);
         }

         ((AppDatabase)this.database).converter.getClass();
         // The specific fields value is turned into one string by the shared converter and written
         // as text. This column has no bindNull branch, unlike every other string column in this
         // adapter.
         frameworkStatement.bindString(3, SpecificFieldsConverter.fromSpecificFields(userFields.specificFields));
         break;
      case 7:
         // Venue, twenty-two columns. Latitude and longitude are bound as strings, not doubles, so
         // they are stored exactly as the entity holds them.
         VenueDB venue = (VenueDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, venue.id);
         frameworkStatement.bindLong(2, venue.venuesCategoryId);
         place2 = venue.name;
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         place2 = venue.websiteUrl;
         if(place2 == null) {
            frameworkStatement.bindNull(4);
         } else {
            frameworkStatement.bindString(4, place2);
         }

         place2 = venue.address;
         if(place2 == null) {
            frameworkStatement.bindNull(5);
         } else {
            frameworkStatement.bindString(5, place2);
         }

         place2 = venue.latitude;
         if(place2 == null) {
            frameworkStatement.bindNull(6);
         } else {
            frameworkStatement.bindString(6, place2);
         }

         place2 = venue.longitude;
         if(place2 == null) {
            frameworkStatement.bindNull(7);
         } else {
            frameworkStatement.bindString(7, place2);
         }

         place2 = venue.description;
         if(place2 == null) {
            frameworkStatement.bindNull(8);
         } else {
            frameworkStatement.bindString(8, place2);
         }

         place2 = venue.pinHex;
         if(place2 == null) {
            frameworkStatement.bindNull(9);
         } else {
            frameworkStatement.bindString(9, place2);
         }

         place2 = venue.iconHex;
         if(place2 == null) {
            frameworkStatement.bindNull(10);
         } else {
            frameworkStatement.bindString(10, place2);
         }

         place2 = venue.iconBackgroundHex;
         if(place2 == null) {
            frameworkStatement.bindNull(11);
         } else {
            frameworkStatement.bindString(11, place2);
         }

         place2 = venue.deepLink;
         if(place2 == null) {
            frameworkStatement.bindNull(12);
         } else {
            frameworkStatement.bindString(12, place2);
         }

         // The venue image takes columns 13 to 20, the same eight-field attachment layout used for
         // news images and event logos, shifted to start after deepLink.
         AttachmentDB venueImage = venue.image;
         if(venueImage != null) {
            frameworkStatement.bindLong(13, venueImage.id);
            place2 = venueImage.fileUrl;
            if(place2 == null) {
               frameworkStatement.bindNull(14);
            } else {
               frameworkStatement.bindString(14, place2);
            }

            place2 = venueImage.thumbnail200Url;
            if(place2 == null) {
               frameworkStatement.bindNull(15);
            } else {
               frameworkStatement.bindString(15, place2);
            }

            place2 = venueImage.thumbnail750Url;
            if(place2 == null) {
               frameworkStatement.bindNull(16);
            } else {
               frameworkStatement.bindString(16, place2);
            }

            place2 = venueImage.contentType;
            if(place2 == null) {
               frameworkStatement.bindNull(17);
            } else {
               frameworkStatement.bindString(17, place2);
            }

            frameworkStatement.bindLong(18, venueImage.height);
            frameworkStatement.bindLong(19, venueImage.width);
            frameworkStatement.bindDouble(20, venueImage.size);
         } else {
            // No image clears all eight image columns, 13 through 20, so values bound for a
            // previous venue do not leak into this one.
            frameworkStatement.bindNull(13);
            frameworkStatement.bindNull(14);
            frameworkStatement.bindNull(15);
            frameworkStatement.bindNull(16);
            frameworkStatement.bindNull(17);
            frameworkStatement.bindNull(18);
            frameworkStatement.bindNull(19);
            frameworkStatement.bindNull(20);
         }

         // The icon's uuid is a numeric field bound with bindLong into column 21, and its url is a
         // nullable string in column 22.
         ComponentIcon venueIcon = venue.icon;
         if(venueIcon != null) {
            frameworkStatement.bindLong(21, venueIcon.uuid);
            place2 = venueIcon.url;
            if(place2 == null) {
               frameworkStatement.bindNull(22);
            } else {
               frameworkStatement.bindString(22, place2);
            }
         } else {
            // Both icon columns become NULL when the venue has no icon.
            frameworkStatement.bindNull(21);
            frameworkStatement.bindNull(22);
         }
         break;
      // Any entityType outside 0 to 7 ends up here, matching the default in createQuery. A venues
      // category has four columns, with its id, componentId and order as longs and its name as a
      // nullable string.
      default:
         VenuesCategoryDB venuesCategory = (VenuesCategoryDB)entity;
         frameworkStatement = (FrameworkSQLiteStatement)statement;
         frameworkStatement.bindLong(1, venuesCategory.id);
         frameworkStatement.bindLong(2, venuesCategory.componentId);
         place2 = venuesCategory.name;
         if(place2 == null) {
            frameworkStatement.bindNull(3);
         } else {
            frameworkStatement.bindString(3, place2);
         }

         frameworkStatement.bindLong(4, venuesCategory.order);
      }

   }

   /**
    * Returns the SQL for the table selected by entityType. Room compiles this text into the
    * statement that bind later fills. Every branch uses INSERT OR IGNORE, so SQLite skips a row
    * that would break a primary key or unique constraint instead of raising an error, and existing
    * rows are never overwritten.
    */
   @Override
   public final String createQuery() {
      String query;
      switch(this.entityType) {
      case 0:
         // Eight placeholders, matching bind indices 1 to 8 in the ticket branch.
         query = "INSERT OR IGNORE INTO `session_tickets` (`session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency`) VALUES (?,?,?,?,?,?,?,?)";
         break;
      case 1:
         // Four placeholders, matching the channel branch.
         query = "INSERT OR IGNORE INTO `social_media_channel` (`social_media_channel_id`,`componentId`,`channelType`,`name`) VALUES (?,?,?,?)";
         break;
      case 2:
         // Sixteen placeholders: eight news columns followed by eight image_ columns, in the order
         // bind fills them.
         query = "INSERT OR IGNORE INTO `social_media_news` (`social_media_news_id`,`title`,`message`,`uuid`,`type`,`createdAt`,`remoteUrl`,`channelId`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      case 3:
         // The column named order is backquoted because ORDER is an SQL keyword. Every identifier
         // here is quoted the same way, so the same holds for the other tables.
         query = "INSERT OR IGNORE INTO `speaker_categories` (`id`,`title`,`order`,`visibleOnList`,`visibleInDetails`) VALUES (?,?,?,?,?)";
         break;
      case 4:
         // Thirty-five placeholders. The column prefixes event_, event_logo_, session_,
         // session_place_ and badge_data_ match the nested groups that bind flattens, and the
         // placeholder count must equal the highest index bound there.
         query = "INSERT OR IGNORE INTO `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`session_id`,`session_agendaComponentId`,`session_eventId`,`session_name`,`session_startTimestamp`,`session_endTimestamp`,`session_place_id`,`session_place_value`,`session_place_hex`,`session_place_eventId`,`session_place_order`,`badge_data_id`,`badge_data_firstName`,`badge_data_lastName`,`badge_data_position`,`badge_data_company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      case 5:
         // Twenty-four placeholders. The column list matches the session reservation query minus
         // the session_ group, which is why the badge indices differ between the two bind
         // branches.
         query = "INSERT OR IGNORE INTO `event_ticket_reservations` (`event_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`badge_data_id`,`badge_data_firstName`,`badge_data_lastName`,`badge_data_position`,`badge_data_company`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      case 6:
         // Three placeholders: eventId, userId and the converted specificFields text.
         query = "INSERT OR IGNORE INTO `user_specific_fields` (`eventId`,`userId`,`specificFields`) VALUES (?,?,?)";
         break;
      case 7:
         // Twenty-two placeholders. The venue's name goes into a column named venue_name, and its
         // image and icon use the image_ and icon_ prefixes bound at indices 13 to 22.
         query = "INSERT OR IGNORE INTO `venues` (`venue_id`,`venuesCategoryId`,`venue_name`,`websiteUrl`,`address`,`latitude`,`longitude`,`description`,`pinHex`,`iconHex`,`iconBackgroundHex`,`deepLink`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`,`icon_uuid`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      default:
         // This default covers every entityType value other than 0 to 7, mirroring the default
         // branch in bind.
         query = "INSERT OR IGNORE INTO `venues_categories` (`venues_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)";
      }

      // A single exit point. Each branch assigns query exactly once, so the returned SQL always
      // corresponds to the current entityType.
      return query;
   }
}
