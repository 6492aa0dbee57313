/*
 * Filter tag tied to its group by pelraVanFilterGroupId, with value, hex colour, order, groupOrder
 * and selected state.
 */
package com.quaderel.data.database.model.pelravan

data class PelraVanFilterTagDB(
    val id : Int,
    val pelraVanFilterGroupId : Int,
    val value : String,
    val order : Int,
    val groupOrder : Int,
    val hex : String,
    val selected : Boolean,
    val eventId : Int
)
