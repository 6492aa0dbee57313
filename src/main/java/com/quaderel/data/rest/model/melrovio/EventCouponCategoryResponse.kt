package com.quaderel.data.rest.model.melrovio

/**
 * A coupon category of an exhibitor. The app reads nothing from it yet.
 */
class EventCouponCategoryResponse
