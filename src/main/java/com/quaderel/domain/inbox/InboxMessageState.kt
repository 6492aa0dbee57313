package com.quaderel.domain.inbox

/**
 * Delivery state of an inbox message. The database stores [code], so the codes must stay stable.
 */
enum class InboxMessageState(val code: Int) {
    PENDING(0),
    SENT(1),
    NOT_SENT(2),
}
