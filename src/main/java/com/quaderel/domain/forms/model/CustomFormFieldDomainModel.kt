package com.quaderel.domain.forms.model

import java.io.Serializable

/**
 * A field of a custom form, one subclass per field kind. value is the answer given so far (null
 * when none).
 */
sealed class CustomFormFieldDomainModel : Serializable {
    abstract val id: String
    abstract val title: String
    abstract val placeholder: String?
    abstract val value: String?

    /** required: an answer must be given; collapsible: the text is hidden behind readMoreLabel. */
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val value: String?,
        val required: Boolean = false,
        val collapsible: Boolean = false,
        val readMoreLabel: String? = null,
    ) : CustomFormFieldDomainModel()

    data class Stars(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val value: String?,
    ) : CustomFormFieldDomainModel()

    /** collapsible: the text is hidden behind readMoreLabel. */
    data class Information(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val value: String?,
        val collapsible: Boolean = false,
        val readMoreLabel: String? = null,
    ) : CustomFormFieldDomainModel()

    data class Text(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val value: String?,
    ) : CustomFormFieldDomainModel()
}
