/*
 * Filter group of one event, with its display order, multiChoice and required flags, and question
 * text.
 */
package com.quaderel.data.database.model.pelravan

data class PelraVanFilterGroupDB(
    val id : Int,
    val eventId : Int,
    val name : String,
    val order : Int,
    val multiChoice : Boolean,
    val required : Boolean,
    val question : String,
    val questionVisible : Boolean
)
