package com.quaderel.data.mapper

import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel

/**
 * Turns a custom form configuration into its fields.
 */
object CustomFormMapper {

    /**
     * The configured fields in order, each with its answer from answers (by field id; null gives
     * no answers). A field of an unknown type is left out; a missing title becomes "".
     */
    fun toCustomFormFields(
        config: CustomFormConfigModel,
        answers: Map<String, String>?
    ): List<CustomFormFieldDomainModel> =
        config.fields.orEmpty().mapNotNull { field ->
            val title = field.title.orEmpty()
            val value = answers?.get(field.id)
            when (field.type) {
                "checkbox" -> CustomFormFieldDomainModel.Checkbox(field.id, title, field.placeholder, value)
                "stars" -> CustomFormFieldDomainModel.Stars(field.id, title, field.placeholder, value)
                "information" -> CustomFormFieldDomainModel.Information(field.id, title, field.placeholder, value)
                "text" -> CustomFormFieldDomainModel.Text(field.id, title, field.placeholder, value)
                else -> null
            }
        }
}
