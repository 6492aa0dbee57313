package app.database.schema;

import android.support.v4.media.SharedHelpers;

import androidx.room.g0_2;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Builds the whole schema of this Room database: tables, indexes, one FTS4 table with its sync
 * triggers, and the identity row. It keeps no state of its own.
 */
public final class DatabaseSchemaDelegate extends g0_2 {

  @Override
  public final void createAllTables(final SupportSQLiteDatabase db) {
    // The cast throws ClassCastException for any SupportSQLiteDatabase that is not the framework
    // implementation. Every statement uses IF NOT EXISTS, so rerunning this on a database that
    // already has these objects leaves them untouched. That includes any older column layout,
    // which is not altered.
    FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
    // Each helper call executes its four statements in order.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `position` TEXT, `company` TEXT, `tags` TEXT NOT NULL, `pelraVanFilterTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `user_details` (`userId` TEXT NOT NULL, `email` TEXT NOT NULL, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `externalUuid` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `user_specific_fields` (`eventId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `specificFields` TEXT NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_user_specific_fields_userId_eventId` ON `user_specific_fields` (`userId`, `eventId`)");
    // Deleting an `events` row cascades through `components` into almost every feature table keyed
    // by `componentId`. That covers speakers, sessions and their children, bralavo, partners,
    // quizzes, resources, exhibitors, venues, photos, audio-visuals, social media, meetings, maps,
    // banners, bookings, forms and lead scans. It also reaches the tables tied directly to
    // `eventId`. Cascades only run when the connection has foreign-key enforcement turned on.
    // `order` is an SQL keyword, so the backtick quoting on every `order` column is required.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `components` (`component_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `label` TEXT NOT NULL, `componentName` TEXT NOT NULL, `order` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isVisibleInApp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `additionalInfoJson` TEXT NOT NULL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`component_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_components_eventId` ON `components` (`eventId`)",
        "CREATE INDEX IF NOT EXISTS `index_components_component_id` ON `components` (`component_id`)",
        "CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placeAddress` TEXT NOT NULL, `accessModeType` TEXT NOT NULL, `accessCodeRequired` INTEGER NOT NULL, `startDateTimestamp` INTEGER NOT NULL, `endDateTimestamp` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `formattedDate` TEXT NOT NULL, `entranceWithTicket` INTEGER NOT NULL, `hasUserTags` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `qrCode` TEXT NOT NULL, `timezone` TEXT NOT NULL, `website` TEXT, `highlighted` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `instagramProfile` TEXT, `youtubeProfile` TEXT, `mainColor` TEXT NOT NULL, `mainTextColor` TEXT NOT NULL, `menuItemTextColor` TEXT NOT NULL, `selectedMenuItemTextColor` TEXT NOT NULL, `selectedMenuItemBackgroundColor` TEXT NOT NULL, `sideMenuBackgroundColor` TEXT NOT NULL, `logo_id` INTEGER, `logo_fileUrl` TEXT, `logo_thumbnail200Url` TEXT, `logo_thumbnail750Url` TEXT, `logo_contentType` TEXT, `logo_height` INTEGER, `logo_width` INTEGER, `logo_size` REAL, `banner_id` INTEGER, `banner_fileUrl` TEXT, `banner_thumbnail200Url` TEXT, `banner_thumbnail750Url` TEXT, `banner_contentType` TEXT, `banner_height` INTEGER, `banner_width` INTEGER, `banner_size` REAL, `mobile_side_menu_id` INTEGER, `mobile_side_menu_fileUrl` TEXT, `mobile_side_menu_thumbnail200Url` TEXT, `mobile_side_menu_thumbnail750Url` TEXT, `mobile_side_menu_contentType` TEXT, `mobile_side_menu_height` INTEGER, `mobile_side_menu_width` INTEGER, `mobile_side_menu_size` REAL, `highlighted_banner_id` INTEGER, `highlighted_banner_fileUrl` TEXT, `highlighted_banner_thumbnail200Url` TEXT, `highlighted_banner_thumbnail750Url` TEXT, `highlighted_banner_contentType` TEXT, `highlighted_banner_height` INTEGER, `highlighted_banner_width` INTEGER, `highlighted_banner_size` REAL, PRIMARY KEY(`event_id`))");
    // The ticket reservation tables copy the event's title, dates, timezone and logo into
    // `event_*` columns and declare no foreign key to `events`. A reservation therefore survives
    // deletion of its event and can be shown without it. Their add-ons cascade from the
    // reservation, not from the event.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `event_days` (`event_day_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`event_day_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_event_days_event_day_id` ON `event_days` (`event_day_id`)",
        "CREATE INDEX IF NOT EXISTS `index_event_days_eventId` ON `event_days` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `event_ticket_reservations` (`event_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`event_ticket_reservation_id`))");
    // Unavailability rows cascade from their event. Each carries a `fromTimestamp` to
    // `toTimestamp` range.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_ticket_reservations_event_ticket_reservation_id` ON `event_ticket_reservations` (`event_ticket_reservation_id`)",
        "CREATE TABLE IF NOT EXISTS `unavailability` (`unavailability_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `fromTimestamp` INTEGER NOT NULL, `toTimestamp` INTEGER NOT NULL, PRIMARY KEY(`unavailability_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_unavailability_unavailability_id` ON `unavailability` (`unavailability_id`)",
        "CREATE INDEX IF NOT EXISTS `index_unavailability_eventId` ON `unavailability` (`eventId`)");
    // `speaker_id` is TEXT while the other feature ids are INTEGER. Every table that references
    // speakers (`speaker_details`, `session_speaker_join`, `speaker_moderators`) declares TEXT to
    // match.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `speakers` (`speaker_id` TEXT NOT NULL, `speakerComponentId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `vip` INTEGER NOT NULL, `position` TEXT, `company` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`speaker_id`), FOREIGN KEY(`speakerComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_speakers_speaker_id` ON `speakers` (`speaker_id`)",
        "CREATE INDEX IF NOT EXISTS `index_speakers_speakerComponentId` ON `speakers` (`speakerComponentId`)",
        "CREATE TABLE IF NOT EXISTS `speaker_details` (`speakerId` TEXT NOT NULL, `description` TEXT, `country` TEXT, `showPublicData` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `biography` TEXT, `phoneNumber` TEXT, `facebookProfile` TEXT, `linkedInProfile` TEXT, `twitterProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, PRIMARY KEY(`speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `agendaSessionParentId` points back into `sessions` with ON DELETE CASCADE. Deleting a
    // parent session also deletes its child sessions, then their children, and the dependent rows
    // of each. A NULL parent id is not checked, so top-level sessions keep it NULL. A session also
    // disappears when its event, its agenda component or its event day is deleted.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `speaker_categories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `visibleOnList` INTEGER NOT NULL, `visibleInDetails` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `sessions` (`session_id` INTEGER NOT NULL, `agendaComponentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `agendaSessionParentId` INTEGER, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `order` INTEGER NOT NULL, `registration` INTEGER, `registrationLimit` INTEGER, `nfc` INTEGER NOT NULL, `sessionDiscussionEnabled` INTEGER NOT NULL, `qrCode` TEXT, `eventDayId` INTEGER NOT NULL, `agendaRatingOn` INTEGER NOT NULL, `attendButtonHidden` INTEGER NOT NULL, `videoCallUrl` TEXT, `checkedIn` INTEGER NOT NULL, `path_id` INTEGER NOT NULL, `path_value` TEXT NOT NULL, `path_hex` TEXT NOT NULL, `path_eventId` INTEGER NOT NULL, `path_order` INTEGER NOT NULL, `place_id` INTEGER NOT NULL, `place_value` TEXT NOT NULL, `place_hex` TEXT NOT NULL, `place_eventId` INTEGER NOT NULL, `place_order` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`agendaComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventDayId`) REFERENCES `event_days`(`event_day_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agendaSessionParentId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_sessions_session_id` ON `sessions` (`session_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sessions_agendaComponentId` ON `sessions` (`agendaComponentId`)");
    // `my_sessions` stores only session ids, at most once each, and empties itself as sessions are
    // deleted.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `my_sessions` (`sessionId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`), FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `agenda_session_rating_responses` (`agenda_session_rating_response_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `agendaBrileTiaId` INTEGER NOT NULL, `answerIdsResponse` TEXT, `openQuestionResponse` TEXT, PRIMARY KEY(`agenda_session_rating_response_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agenda_session_rating_response_id` ON `agenda_session_rating_responses` (`agenda_session_rating_response_id`)",
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_rating_responses_agendaSessionId` ON `agenda_session_rating_responses` (`agendaSessionId`)");
    // `sessions_attendances` is keyed by `agendaSessionId` alone. It holds at most one row per
    // session whatever the `userId`. The session ticket reservation table keeps nullable
    // `session_*` and `badge_data_*` groups with no foreign key. A reservation can exist without
    // session or badge data and is not removed when the session is.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `session_attachments` (`session_attachment_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT, `size` REAL, PRIMARY KEY(`session_attachment_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `sessions_attendances` (`agendaSessionId` INTEGER NOT NULL, `actionType` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `session_tickets` (`session_ticket_id` INTEGER NOT NULL, `agendaSessionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `ticketsLeft` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`session_ticket_id`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `reservationToken` TEXT NOT NULL, `event_id` INTEGER NOT NULL, `event_appId` INTEGER NOT NULL, `event_title` TEXT NOT NULL, `event_placeAddress` TEXT NOT NULL, `event_startDate` TEXT NOT NULL, `event_endDate` TEXT NOT NULL, `event_timezone` TEXT NOT NULL, `event_entranceWithTicket` INTEGER NOT NULL, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, `session_id` INTEGER, `session_agendaComponentId` INTEGER, `session_eventId` INTEGER, `session_name` TEXT, `session_startTimestamp` INTEGER, `session_endTimestamp` INTEGER, `session_place_id` INTEGER, `session_place_value` TEXT, `session_place_hex` TEXT, `session_place_eventId` INTEGER, `session_place_order` INTEGER, `badge_data_id` INTEGER, `badge_data_firstName` TEXT, `badge_data_lastName` TEXT, `badge_data_position` TEXT, `badge_data_company` TEXT, PRIMARY KEY(`agenda_session_ticket_reservation_id`))");
    // `session_ratings` allows one row per session. `rating` may be NULL while `reviews` is always
    // set, for example 0 reviews with no rating.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_agenda_session_ticket_reservations_agenda_session_ticket_reservation_id` ON `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`)",
        "CREATE TABLE IF NOT EXISTS `session_ratings` (`agendaSessionId` INTEGER NOT NULL, `rating` REAL, `reviews` INTEGER NOT NULL, PRIMARY KEY(`agendaSessionId`), FOREIGN KEY(`agendaSessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `session_speaker_join` (`speakerId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `speakerCategoryId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`speakerId`, `sessionId`, `speakerCategoryId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`speakerCategoryId`) REFERENCES `speaker_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId` ON `session_speaker_join` (`speakerId`)");
    // The unique index repeats the composite primary key of `session_speaker_join`. A speaker can
    // be linked to one session under several categories, but only once per category. Discussion
    // posts are the exception to the cascade pattern: `userId` is nullable and uses ON DELETE NO
    // ACTION. With enforcement on, deleting a user who still has posts is rejected, and post rows
    // are never removed that way. Deleting the session still cascades to its posts.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_sessionId` ON `session_speaker_join` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_speaker_join_speakerCategoryId` ON `session_speaker_join` (`speakerCategoryId`)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_speaker_join_speakerId_sessionId_speakerCategoryId` ON `session_speaker_join` (`speakerId`, `sessionId`, `speakerCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `session_discussion_posts` (`postId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `userId` TEXT, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`postId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The event, component and session user joins each use a two-column primary key. Adding the
    // same user to the same parent twice violates the key instead of creating a duplicate row.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_postId` ON `session_discussion_posts` (`postId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_sessionId` ON `session_discussion_posts` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_discussion_posts_userId` ON `session_discussion_posts` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `event_user_join` (`userId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Component memberships are removed when either the user or the component is deleted.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_user_join_userId` ON `event_user_join` (`userId`)",
        "CREATE INDEX IF NOT EXISTS `index_event_user_join_eventId` ON `event_user_join` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `component_user_join` (`userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `componentId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_component_user_join_userId` ON `component_user_join` (`userId`)");
    // Session memberships are removed when either the user or the session is deleted.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_component_user_join_componentId` ON `component_user_join` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `session_user_join` (`userId` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `sessionId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `sessions`(`session_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_session_user_join_sessionId` ON `session_user_join` (`sessionId`)",
        "CREATE INDEX IF NOT EXISTS `index_session_user_join_userId` ON `session_user_join` (`userId`)");
    // Channels hang off a component, so removing the component removes its channels, their threads
    // and then their comments.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `bralavo_channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_id` ON `bralavo_channels` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_channels_componentId` ON `bralavo_channels` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `bralavo_threads` (`thread_id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `thread_user_id` TEXT NOT NULL, `lastCommentId` INTEGER, `thread_message` TEXT NOT NULL, `isHighlighted` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `commentsCounter` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `thread_uuid` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`thread_id`), FOREIGN KEY(`channelId`) REFERENCES `bralavo_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thread_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Bralavo threads cascade from their channel and from the posting user, and comments cascade
    // from their thread and their user. `lastCommentId` is a plain nullable column with no foreign
    // key to `bralavo_comments`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_id` ON `bralavo_threads` (`thread_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_channelId` ON `bralavo_threads` (`channelId`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_threads_thread_user_id` ON `bralavo_threads` (`thread_user_id`)",
        "CREATE TABLE IF NOT EXISTS `bralavo_comments` (`comment_id` INTEGER NOT NULL, `comment_message` TEXT NOT NULL, `comment_uuid` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `comment_user_id` TEXT NOT NULL, `createdAtTimeStamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `isFetchedFromRemote` INTEGER NOT NULL, PRIMARY KEY(`comment_id`), FOREIGN KEY(`comment_user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`threadId`) REFERENCES `bralavo_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Every `event_*` column in `notifications` is nullable, including `event_id`, and there is no
    // foreign key. A notification may carry no event at all, and it outlives any event it names.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_id` ON `bralavo_comments` (`comment_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_threadId` ON `bralavo_comments` (`threadId`)",
        "CREATE INDEX IF NOT EXISTS `index_bralavo_comments_comment_user_id` ON `bralavo_comments` (`comment_user_id`)",
        "CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER NOT NULL, `readAt` INTEGER, `type` TEXT NOT NULL, `subtype` TEXT NOT NULL, `targetType` TEXT, `targetId` INTEGER, `deepLink` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `event_id` INTEGER, `event_appId` INTEGER, `event_title` TEXT, `event_placeAddress` TEXT, `event_startDate` TEXT, `event_endDate` TEXT, `event_timezone` TEXT, `event_entranceWithTicket` INTEGER, `event_logo_id` INTEGER, `event_logo_fileUrl` TEXT, `event_logo_thumbnail200Url` TEXT, `event_logo_thumbnail750Url` TEXT, `event_logo_contentType` TEXT, `event_logo_height` INTEGER, `event_logo_width` INTEGER, `event_logo_size` REAL, PRIMARY KEY(`notification_id`))");
    // `friends` and `friend_invitations` are keyed by `userId`, so each user has at most one
    // invitation row, holding one `type`. Inbox threads have no foreign key and remain when their
    // participants are deleted. Their messages and membership rows cascade from both the thread
    // and the user.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `friends` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `friend_invitations` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `inbox_threads` (`thread_id` INTEGER NOT NULL, `thread_name` TEXT, `thread_created_at` INTEGER NOT NULL, `thread_updated_at` INTEGER NOT NULL, `thread_read_at` INTEGER, `thread_local_read_at` INTEGER, `thread_is_archived` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))",
        "CREATE TABLE IF NOT EXISTS `inbox_messages` (`message_id` INTEGER NOT NULL, `message` TEXT NOT NULL, `tempId` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `threadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`threadId`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The thread–user join is keyed on (`thread_id`, `user_id`), so a user joins a thread only
    // once.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_message_id` ON `inbox_messages` (`message_id`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_threadId` ON `inbox_messages` (`threadId`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_messages_userId` ON `inbox_messages` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `inbox_thread_user_join` (`thread_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`thread_id`, `user_id`), FOREIGN KEY(`thread_id`) REFERENCES `inbox_threads`(`thread_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Partner categories are indexed by component for per-component listing.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_thread_id` ON `inbox_thread_user_join` (`thread_id`)",
        "CREATE INDEX IF NOT EXISTS `index_inbox_thread_user_join_user_id` ON `inbox_thread_user_join` (`user_id`)",
        "CREATE TABLE IF NOT EXISTS `partners_categories` (`id` INTEGER NOT NULL, `partnersComponentId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partners_categories_id` ON `partners_categories` (`id`)");
    // Partners cascade from their category, which in turn cascades from the partners component.
    // Contact persons follow their partner.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_partners_categories_partnersComponentId` ON `partners_categories` (`partnersComponentId`)",
        "CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER NOT NULL, `partnersCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT, `description` TEXT, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `www` TEXT, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnersCategoryId`) REFERENCES `partners_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partners_id` ON `partners` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_partners_partnersCategoryId` ON `partners` (`partnersCategoryId`)");
    // Quizzes cascade from their component. Partner contact persons carry a nullable
    // `attachment_*` group.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `partner_contact_persons` (`id` INTEGER NOT NULL, `partnerId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `description` TEXT, `phone` TEXT, `email` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`partnerId`) REFERENCES `partners`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_id` ON `partner_contact_persons` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_partner_contact_persons_partnerId` ON `partner_contact_persons` (`partnerId`)",
        "CREATE TABLE IF NOT EXISTS `quizzes` (`quiz_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, `visibleResults` INTEGER NOT NULL, `questionCounter` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isLoginRequired` INTEGER NOT NULL, `isFilled` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`quiz_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Quiz questions and answers cascade down the chain quiz → question → answer → response.
    // Deleting a quiz clears everything beneath it.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_quizzes_quiz_id` ON `quizzes` (`quiz_id`)",
        "CREATE INDEX IF NOT EXISTS `index_quizzes_componentId` ON `quizzes` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_questions` (`quiz_question_id` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_question_id`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quiz_question_id` ON `quiz_questions` (`quiz_question_id`)");
    // Answers are indexed by question so that one question's answers can be loaded without a scan.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_quiz_questions_quizId` ON `quiz_questions` (`quizId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_answers` (`quiz_answer_id` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`quiz_answer_id`), FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quiz_answer_id` ON `quiz_answers` (`quiz_answer_id`)",
        "CREATE INDEX IF NOT EXISTS `index_quiz_answers_quizQuestionId` ON `quiz_answers` (`quizQuestionId`)");
    // `quiz_responses` is keyed by answer and question together, so a given answer is stored once
    // per question. `text` stays nullable for answers with no free text. `quiz_results` holds one
    // row per quiz and cascades with it.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `quiz_responses` (`quizAnswerId` INTEGER NOT NULL, `quizQuestionId` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`quizAnswerId`, `quizQuestionId`), FOREIGN KEY(`quizAnswerId`) REFERENCES `quiz_answers`(`quiz_answer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`quizQuestionId`) REFERENCES `quiz_questions`(`quiz_question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizAnswerId` ON `quiz_responses` (`quizAnswerId`)",
        "CREATE INDEX IF NOT EXISTS `index_quiz_responses_quizQuestionId` ON `quiz_responses` (`quizQuestionId`)",
        "CREATE TABLE IF NOT EXISTS `quiz_results` (`quizId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `visibleResults` INTEGER NOT NULL, PRIMARY KEY(`quizId`), FOREIGN KEY(`quizId`) REFERENCES `quizzes`(`quiz_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Resources cascade from their category through `resourcesCategoryId`. Categories cascade from
    // the owning component.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `resource_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_resource_categories_id` ON `resource_categories` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_resource_categories_eventComponentId` ON `resource_categories` (`eventComponentId`)",
        "CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `resourcesCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `resourceType` TEXT NOT NULL, `html` TEXT, `css` TEXT, `url` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`resourcesCategoryId`) REFERENCES `resource_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Exhibitors use nullable `picture_*` and `vippicture_*` groups alongside NOT NULL contact
    // text. A missing image is stored as NULLs, while a missing phone or email must be an empty
    // string, not NULL.
    SharedHelpers.executeSql(frameworkDb, "CREATE INDEX IF NOT EXISTS `index_resources_id` ON `resources` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_resourcesCategoryId` ON `resources` (`resourcesCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `exhibitors` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `eventComponentId` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `subname` TEXT NOT NULL, `description` TEXT NOT NULL, `forLoggedContact` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `www` TEXT NOT NULL, `forLoggedSocialMedia` INTEGER NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `tags` TEXT NOT NULL, `videoCallUrl` TEXT, `promotionVideoUrl` TEXT, `soldOut` INTEGER, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, `vippicture_id` INTEGER, `vippicture_fileUrl` TEXT, `vippicture_thumbnail200Url` TEXT, `vippicture_thumbnail750Url` TEXT, `vippicture_contentType` TEXT, `vippicture_height` INTEGER, `vippicture_width` INTEGER, `vippicture_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`eventComponentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitors_id` ON `exhibitors` (`id`)");
    // exhibitors_fts is an external-content FTS4 table: it keeps only the search index and reads
    // the column text from `exhibitors`. Its docid is the exhibitors rowid, and that rowid is the
    // `id` column, because a single INTEGER PRIMARY KEY aliases rowid. So exhibitor id 7 is
    // indexed as docid 7. The two BEFORE triggers drop the old index entry while the old row is
    // still in `exhibitors`. FTS4 needs the old values still present in the content table to
    // remove their terms, so these deletes cannot become AFTER triggers.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitors_eventComponentId` ON `exhibitors` (`eventComponentId`)",
        "CREATE VIRTUAL TABLE IF NOT EXISTS `exhibitors_fts` USING FTS4(`name` TEXT NOT NULL, `subname` TEXT NOT NULL, `tags` TEXT NOT NULL, content=`exhibitors`)",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_UPDATE BEFORE UPDATE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_BEFORE_DELETE BEFORE DELETE ON `exhibitors` BEGIN DELETE FROM `exhibitors_fts` WHERE `docid`=OLD.`rowid`; END");
    // The AFTER triggers re-index from NEW values once the row is written. An update therefore
    // runs in this order: BEFORE delete, row change, AFTER insert. Each exhibitor keeps exactly
    // one FTS entry. Only `name`, `subname` and `tags` are indexed. Searches stop matching a
    // column that is added to the FTS table but not to these trigger INSERT lists and to the
    // CREATE VIRTUAL TABLE.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_UPDATE AFTER UPDATE ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_exhibitors_fts_AFTER_INSERT AFTER INSERT ON `exhibitors` BEGIN INSERT INTO `exhibitors_fts`(`docid`, `name`, `subname`, `tags`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`subname`, NEW.`tags`); END",
        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_persons` (`id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `description` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `facebookProfile` TEXT, `twitterProfile` TEXT, `googleProfile` TEXT, `linkedProfile` TEXT, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_id` ON `exhibitor_contact_persons` (`id`)");
    // Exhibitor attachments require `contentType` and `size`, unlike session attachments where
    // both are nullable.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_persons_exhibitorId` ON `exhibitor_contact_persons` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `exhibitor_attachments` (`exhibitor_attachment_id` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`exhibitor_attachment_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE IF NOT EXISTS `venues_categories` (`venues_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`venues_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_venues_categories_venues_category_id` ON `venues_categories` (`venues_category_id`)");
    // Venue `latitude` and `longitude` are stored as TEXT, not REAL like the event's `lat` and
    // `lon`. Converting between them is left to the code that reads them.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_venues_categories_componentId` ON `venues_categories` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `venues` (`venue_id` INTEGER NOT NULL, `venuesCategoryId` INTEGER NOT NULL, `venue_name` TEXT NOT NULL, `websiteUrl` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `description` TEXT NOT NULL, `pinHex` TEXT NOT NULL, `iconHex` TEXT NOT NULL, `iconBackgroundHex` TEXT NOT NULL, `deepLink` TEXT, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, `icon_uuid` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`venue_id`), FOREIGN KEY(`venuesCategoryId`) REFERENCES `venues_categories`(`venues_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_venues_venue_id` ON `venues` (`venue_id`)",
        "CREATE INDEX IF NOT EXISTS `index_venues_venuesCategoryId` ON `venues` (`venuesCategoryId`)");
    // Unlike most image groups, every `photo_booth_*` column is NOT NULL. A photo row cannot be
    // stored without full file data. It cascades from both its user and its component.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `photo_booth_photos` (`photo_booth_photo_id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `componentId` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `likesCounter` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isReported` INTEGER NOT NULL, `photo_booth_id` INTEGER NOT NULL, `photo_booth_fileUrl` TEXT NOT NULL, `photo_booth_thumbnail200Url` TEXT NOT NULL, `photo_booth_thumbnail750Url` TEXT NOT NULL, `photo_booth_contentType` TEXT NOT NULL, `photo_booth_height` INTEGER NOT NULL, `photo_booth_width` INTEGER NOT NULL, `photo_booth_size` REAL NOT NULL, PRIMARY KEY(`photo_booth_photo_id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_photo_booth_photo_id` ON `photo_booth_photos` (`photo_booth_photo_id`)",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_componentId` ON `photo_booth_photos` (`componentId`)",
        "CREATE INDEX IF NOT EXISTS `index_photo_booth_photos_userId` ON `photo_booth_photos` (`userId`)");
    // Audio-visual items cascade from their category, and the category cascades from its
    // component.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `audio_visuals_categories` (`audio_visuals_category_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`audio_visuals_category_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_audio_visuals_category_id` ON `audio_visuals_categories` (`audio_visuals_category_id`)",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_categories_componentId` ON `audio_visuals_categories` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `audio_visuals` (`audio_visual_id` INTEGER NOT NULL, `jalveTecCategoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `linkUrl` TEXT, `audio_visual_attachment_id` INTEGER, `audio_visual_attachment_fileUrl` TEXT, `audio_visual_attachment_thumbnail200Url` TEXT, `audio_visual_attachment_thumbnail750Url` TEXT, `audio_visual_attachment_contentType` TEXT, `audio_visual_attachment_height` INTEGER, `audio_visual_attachment_width` INTEGER, `audio_visual_attachment_size` REAL, PRIMARY KEY(`audio_visual_id`), FOREIGN KEY(`jalveTecCategoryId`) REFERENCES `audio_visuals_categories`(`audio_visuals_category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `social_media_news` references `social_media_channel`, which is only created in the next
    // call. SQLite does not check the parent table when a foreign key is declared, only when rows
    // are written. The same holds for `user_specific_fields` pointing at `events` in the first
    // call. Creation order across foreign keys is free, but a parent row must exist before its
    // child is inserted while enforcement is on.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_audio_visual_id` ON `audio_visuals` (`audio_visual_id`)",
        "CREATE INDEX IF NOT EXISTS `index_audio_visuals_jalveTecCategoryId` ON `audio_visuals` (`jalveTecCategoryId`)",
        "CREATE TABLE IF NOT EXISTS `social_media_news` (`social_media_news_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `remoteUrl` TEXT, `channelId` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`social_media_news_id`), FOREIGN KEY(`channelId`) REFERENCES `social_media_channel`(`social_media_channel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_social_media_news_social_media_news_id` ON `social_media_news` (`social_media_news_id`)");
    // Channels cascade from their component, and each channel's news items cascade in turn.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_social_media_news_channelId` ON `social_media_news` (`channelId`)",
        "CREATE TABLE IF NOT EXISTS `social_media_channel` (`social_media_channel_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `channelType` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`social_media_channel_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_social_media_channel_id` ON `social_media_channel` (`social_media_channel_id`)",
        "CREATE INDEX IF NOT EXISTS `index_social_media_channel_componentId` ON `social_media_channel` (`componentId`)");
    // A business-matching meeting cascades from both `fromUserId` and `toUserId`, so deleting
    // either participant removes it. `meetingSessionId` and the `place_*` group are nullable, and
    // a NULL session id is not checked against `meeting_sessions`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `meeting_sessions` (`meeting_session_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `places` TEXT NOT NULL, `day_event_day_id` INTEGER NOT NULL, `day_eventId` INTEGER NOT NULL, `day_date` TEXT NOT NULL, PRIMARY KEY(`meeting_session_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_meeting_session_id` ON `meeting_sessions` (`meeting_session_id`)",
        "CREATE INDEX IF NOT EXISTS `index_meeting_sessions_componentId` ON `meeting_sessions` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `bm_meetings` (`meeting_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `meetingSessionId` INTEGER, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `status` TEXT NOT NULL, `startTimestamp` INTEGER, `endTimestamp` INTEGER, `message` TEXT, `customPlaceName` TEXT, `pelraVanType` TEXT NOT NULL, `place_id` INTEGER, `place_title` TEXT, `place_priority` INTEGER, `place_colorHex` TEXT, PRIMARY KEY(`meeting_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meetingSessionId`) REFERENCES `meeting_sessions`(`meeting_session_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`toUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`fromUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Interactive maps cascade from their component, then locations, then shapes.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meeting_id` ON `bm_meetings` (`meeting_id`)",
        "CREATE INDEX IF NOT EXISTS `index_bm_meetings_meetingSessionId` ON `bm_meetings` (`meetingSessionId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_maps` (`interactive_map_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`interactive_map_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_interactive_map_id` ON `interactive_maps` (`interactive_map_id`)");
    // Locations are indexed by map so that one map's locations load together.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_interactive_maps_componentId` ON `interactive_maps` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_map_locations` (`interactive_map_location_id` INTEGER NOT NULL, `interactiveMapId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`interactive_map_location_id`), FOREIGN KEY(`interactiveMapId`) REFERENCES `interactive_maps`(`interactive_map_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactive_map_location_id` ON `interactive_map_locations` (`interactive_map_location_id`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_locations_interactiveMapId` ON `interactive_map_locations` (`interactiveMapId`)");
    // The map–exhibitor join lists `exhibitorId` first in its primary key, the reverse of the
    // column order. The key's own index therefore serves lookups by exhibitor, and the extra index
    // covers lookups by location. Shapes hold nullable geometry groups, so each shape type fills
    // only the columns it uses.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `interactive_map_shapes` (`interactive_map_shape_id` INTEGER NOT NULL, `interactiveMapLocationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `thickness` INTEGER NOT NULL, `angle` REAL, `isTransparent` INTEGER NOT NULL, `points` TEXT, `center_x` REAL, `center_y` REAL, `size_x` REAL, `size_y` REAL, `radius_x` REAL, `radius_y` REAL, PRIMARY KEY(`interactive_map_shape_id`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactive_map_shape_id` ON `interactive_map_shapes` (`interactive_map_shape_id`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_shapes_interactiveMapLocationId` ON `interactive_map_shapes` (`interactiveMapLocationId`)",
        "CREATE TABLE IF NOT EXISTS `interactive_map_location_exhibitor_join` (`interactiveMapLocationId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`exhibitorId`, `interactiveMapLocationId`), FOREIGN KEY(`interactiveMapLocationId`) REFERENCES `interactive_map_locations`(`interactive_map_location_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Only `componentId` on `banners` is a foreign key. `eventId` and `targetComponentId` are
    // plain values, so a banner can point at a component that no longer exists.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_exhibitorId` ON `interactive_map_location_exhibitor_join` (`exhibitorId`)",
        "CREATE INDEX IF NOT EXISTS `index_interactive_map_location_exhibitor_join_interactiveMapLocationId` ON `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`)",
        "CREATE TABLE IF NOT EXISTS `banners` (`banner_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `targetComponentId` INTEGER, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `placement` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `image_id` INTEGER, `image_fileUrl` TEXT, `image_thumbnail200Url` TEXT, `image_thumbnail750Url` TEXT, `image_contentType` TEXT, `image_height` INTEGER, `image_width` INTEGER, `image_size` REAL, PRIMARY KEY(`banner_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_banners_banner_id` ON `banners` (`banner_id`)");
    // `check_in_users` is a separate table from `users` with no link between them. The check-in
    // ticket tables reference it and cascade, but their `userId` is nullable. A ticket with no
    // user is accepted and is never removed by a user deletion.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_banners_componentId` ON `banners` (`componentId`)",
        "CREATE INDEX IF NOT EXISTS `index_banners_targetComponentId` ON `banners` (`targetComponentId`)",
        "CREATE TABLE IF NOT EXISTS `check_in_users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `email` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `groupTags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `check_in_event_tickets` (`checkInEventTicketId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `checkedIn` INTEGER NOT NULL, `eventTicketName` TEXT NOT NULL, `eventTicketAddons` TEXT NOT NULL, `userId` TEXT, `badge_id` INTEGER, `badge_firstName` TEXT, `badge_lastName` TEXT, `badge_position` TEXT, `badge_company` TEXT, PRIMARY KEY(`checkInEventTicketId`), FOREIGN KEY(`userId`) REFERENCES `check_in_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `user_tags` cascades from `events`, so an event's tag definitions go with it.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_check_in_event_tickets_userId` ON `check_in_event_tickets` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `check_in_agenda_tickets` (`checkInAgendaTicketId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `checkedIn` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `userId` TEXT, `badge_id` INTEGER, `badge_firstName` TEXT, `badge_lastName` TEXT, `badge_position` TEXT, `badge_company` TEXT, PRIMARY KEY(`checkInAgendaTicketId`), FOREIGN KEY(`userId`) REFERENCES `check_in_users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_check_in_agenda_tickets_userId` ON `check_in_agenda_tickets` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `user_tags` (`user_tag_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`user_tag_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Exhibitor contact users are keyed by a TEXT id and cascade from their exhibitor.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_user_tags_eventId` ON `user_tags` (`eventId`)",
        "CREATE INDEX IF NOT EXISTS `index_user_tags_user_tag_id` ON `user_tags` (`user_tag_id`)",
        "CREATE TABLE IF NOT EXISTS `exhibitor_contact_users` (`exhibitor_contact_user_id` TEXT NOT NULL, `exhibitorId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `company` TEXT, `position` TEXT, `biography` TEXT, `phone` TEXT, `email` TEXT, `country` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookProfile` TEXT, `twitterProfile` TEXT, `linkedInProfile` TEXT, `youtubeProfile` TEXT, `instagramProfile` TEXT, `showContactDetails` INTEGER NOT NULL, `tags` TEXT NOT NULL, `attachment_id` INTEGER, `attachment_fileUrl` TEXT, `attachment_thumbnail200Url` TEXT, `attachment_thumbnail750Url` TEXT, `attachment_contentType` TEXT, `attachment_height` INTEGER, `attachment_width` INTEGER, `attachment_size` REAL, PRIMARY KEY(`exhibitor_contact_user_id`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitor_contact_user_id` ON `exhibitor_contact_users` (`exhibitor_contact_user_id`)");
    // Booking reservations cascade from their component through `component_id`. The day, filter
    // and place values are copied in, not referenced.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_contact_users_exhibitorId` ON `exhibitor_contact_users` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `booking_reservations` (`booking_reservation_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, `booking_session_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `day_date` TEXT NOT NULL, `filter_id` INTEGER NOT NULL, `filter_name` TEXT NOT NULL, `place_id` INTEGER NOT NULL, `place_buildingName` TEXT NOT NULL, `place_roomName` TEXT NOT NULL, PRIMARY KEY(`booking_reservation_id`), FOREIGN KEY(`component_id`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_booking_reservation_id` ON `booking_reservations` (`booking_reservation_id`)",
        "CREATE INDEX IF NOT EXISTS `index_booking_reservations_component_id` ON `booking_reservations` (`component_id`)");
    // The coupon join cascades from its category but uses NO ACTION toward `exhibitors`. Deleting
    // an exhibitor still linked to a coupon category is rejected, even though its contact persons,
    // attachments and contact users would cascade. `event_coupons` and `event_coupon_categories`
    // have no foreign key to `events`, so deleting an event leaves them in place.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `event_coupons` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `qrCode` TEXT NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `event_coupon_categories` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `redeemedByExhibitorCount` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT, `picture_thumbnail200Url` TEXT, `picture_thumbnail750Url` TEXT, `picture_contentType` TEXT, `picture_height` INTEGER, `picture_width` INTEGER, `picture_size` REAL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `event_coupon_category_exhibitor_join` (`eventCouponCategoryId` INTEGER NOT NULL, `exhibitorId` INTEGER NOT NULL, PRIMARY KEY(`eventCouponCategoryId`, `exhibitorId`), FOREIGN KEY(`eventCouponCategoryId`) REFERENCES `event_coupon_categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_eventCouponCategoryId` ON `event_coupon_category_exhibitor_join` (`eventCouponCategoryId`)");
    // Both moderator tables use ON DELETE NO ACTION on each side. With enforcement on, a speaker,
    // exhibitor or user that still has moderator rows cannot be deleted until those rows are
    // removed first. This differs from the cascading tables around them.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_coupon_category_exhibitor_join_exhibitorId` ON `event_coupon_category_exhibitor_join` (`exhibitorId`)",
        "CREATE TABLE IF NOT EXISTS `speaker_moderators` (`speakerId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `speakerId`), FOREIGN KEY(`speakerId`) REFERENCES `speakers`(`speaker_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_speakerId` ON `speaker_moderators` (`speakerId`)",
        "CREATE INDEX IF NOT EXISTS `index_speaker_moderators_userId` ON `speaker_moderators` (`userId`)");
    // Badge configs cascade from `events`. The many NOT NULL font and visibility columns mean a
    // config row must be written complete.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `exhibitor_moderators` (`exhibitorId` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `exhibitorId`), FOREIGN KEY(`exhibitorId`) REFERENCES `exhibitors`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_exhibitorId` ON `exhibitor_moderators` (`exhibitorId`)",
        "CREATE INDEX IF NOT EXISTS `index_exhibitor_moderators_userId` ON `exhibitor_moderators` (`userId`)",
        "CREATE TABLE IF NOT EXISTS `event_badge_configs` (`event_badge_config_id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `printerDeviceName` TEXT NOT NULL, `printerLabelSize` TEXT NOT NULL, `automaticPrinting` INTEGER NOT NULL, `topText` TEXT, `topTextFontSize` INTEGER NOT NULL, `topTextFontStyle` TEXT NOT NULL, `bottomText` TEXT, `bottomTextSize` INTEGER NOT NULL, `bottomTextStyle` TEXT NOT NULL, `userNameFontSize` INTEGER NOT NULL, `userNameFontStyle` TEXT NOT NULL, `userPositionFontSize` INTEGER NOT NULL, `userPositionFontStyle` TEXT NOT NULL, `userCompanyFontSize` INTEGER NOT NULL, `userCompanyFontStyle` TEXT NOT NULL, `qrCodeSize` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userPositionVisible` INTEGER NOT NULL, `userCompanyVisible` INTEGER NOT NULL, `userFirstNameVisible` INTEGER NOT NULL, `userLastNameVisible` INTEGER NOT NULL, `qrCodeVisible` INTEGER NOT NULL, PRIMARY KEY(`event_badge_config_id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Event add-ons are indexed by reservation for per-reservation lookup.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_event_badge_config_id` ON `event_badge_configs` (`event_badge_config_id`)",
        "CREATE INDEX IF NOT EXISTS `index_event_badge_configs_eventId` ON `event_badge_configs` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `event_addons` (`id` INTEGER NOT NULL, `eventTicketReservationId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventTicketReservationId`) REFERENCES `event_ticket_reservations`(`event_ticket_reservation_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_event_addons_id` ON `event_addons` (`id`)");
    // `meeting_filter_tags` keeps its own `eventId` with no foreign key, and it is removed only
    // through its filter group. That group cascades from `events`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_event_addons_eventTicketReservationId` ON `event_addons` (`eventTicketReservationId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `multiChoice` INTEGER NOT NULL, `required` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionVisible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`eventId`) REFERENCES `events`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_eventId` ON `meeting_filter_groups` (`eventId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_tags` (`id` INTEGER NOT NULL, `pelraVanFilterGroupId` INTEGER NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, `groupOrder` INTEGER NOT NULL, `hex` TEXT NOT NULL, `selected` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The group–component join is keyed by both ids and cascades from either side. Deleting a
    // component unlinks its filter groups but keeps the groups.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_tags_pelraVanFilterGroupId` ON `meeting_filter_tags` (`pelraVanFilterGroupId`)",
        "CREATE TABLE IF NOT EXISTS `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, PRIMARY KEY(`pelraVanFilterGroupId`, `componentId`), FOREIGN KEY(`pelraVanFilterGroupId`) REFERENCES `meeting_filter_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_pelraVanFilterGroupId` ON `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId`)",
        "CREATE INDEX IF NOT EXISTS `index_meeting_filter_groups_component_joins_componentId` ON `meeting_filter_groups_component_joins` (`componentId`)");
    // Forms and lead scans cascade from their component. Lead scans keep the scanned person's
    // details as copied values, not as a reference to `users`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE TABLE IF NOT EXISTS `forms` (`id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `jsonConfig` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_forms_id` ON `forms` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_forms_componentId` ON `forms` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scans` (`lead_scan_id` INTEGER NOT NULL, `componentId` INTEGER NOT NULL, `userIdentityToken` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT, `company` TEXT, `country` TEXT, `biography` TEXT, `phoneNumber` TEXT, `whatIOffer` TEXT, `whatINeed` TEXT, `facebookUrl` TEXT, `twitterUrl` TEXT, `linkedInUrl` TEXT, `youtubeUrl` TEXT, `instagramUrl` TEXT, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, `note` TEXT NOT NULL, `rating` INTEGER NOT NULL, `responses` TEXT NOT NULL, PRIMARY KEY(`lead_scan_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `lead_scan_form_id` is nullable, and as an INTEGER PRIMARY KEY it is the rowid. Inserting
    // NULL makes SQLite assign the next free id, so locally drafted forms can be stored before
    // they have a server id.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_lead_scans_lead_scan_id` ON `lead_scans` (`lead_scan_id`)",
        "CREATE INDEX IF NOT EXISTS `index_lead_scans_componentId` ON `lead_scans` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scan_forms` (`lead_scan_form_id` INTEGER, `componentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `formConfig` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `createdAtTimestamp` INTEGER NOT NULL, `updatedAtTimestamp` INTEGER NOT NULL, PRIMARY KEY(`lead_scan_form_id`), FOREIGN KEY(`componentId`) REFERENCES `components`(`component_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_lead_scan_form_id` ON `lead_scan_forms` (`lead_scan_form_id`)");
    // Like its parent form, `lead_scan_form_field_id` takes an assigned rowid when inserted as
    // NULL. Fields cascade away with their form through `leadScanFormId`.
    SharedHelpers.executeSql(frameworkDb,
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_forms_componentId` ON `lead_scan_forms` (`componentId`)",
        "CREATE TABLE IF NOT EXISTS `lead_scan_form_fields` (`lead_scan_form_field_id` INTEGER, `fieldId` TEXT NOT NULL, `leadScanFormId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`lead_scan_form_field_id`), FOREIGN KEY(`leadScanFormId`) REFERENCES `lead_scan_forms`(`lead_scan_form_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_lead_scan_form_field_id` ON `lead_scan_form_fields` (`lead_scan_form_field_id`)",
        "CREATE INDEX IF NOT EXISTS `index_lead_scan_form_fields_leadScanFormId` ON `lead_scan_form_fields` (`leadScanFormId`)");
    // The master table holds a single row. A later open reads it to tell whether the file on disk
    // was built by this schema.
    frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed id 42 with INSERT OR REPLACE overwrites any earlier row rather than adding a
    // second one. The hash string must change together with any statement above. It is copied
    // verbatim, never computed here.
    frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbca7c246963a645e14d637bbf1f7588')");
  }
}
