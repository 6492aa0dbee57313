/*
 * Lower sortPriority sorts earlier: ACTIVE, then USED, then EXPIRED.
 */
package com.quaderel.domain.melrovio.model

enum class CouponState(val sortPriority: Int) {
	ACTIVE(sortPriority = 1),
	USED(sortPriority = 2),
	EXPIRED(sortPriority = 3)
}
