@file:JvmName("InboxConversationState")

package com.quaderel.app.ui

import inbox.InboxConversationItem

/** Whether the row's thread changed after the user last read it (shown in bold). */
fun InboxConversationItem.isUnread(): Boolean = !isRead
