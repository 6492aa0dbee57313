/*
 * Takes the notifications list out of NotificationsResponse and maps each entry through
 * RestModelMapper.toNotificationDB, keeping order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.notification.NotificationsResponse

internal class UpdatedNotificationsMapping : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        (p1 as NotificationsResponse).notifications.map { RestModelMapper.toNotificationDB(it) }
}
