package app.forms.payloads

/** The partial updates of a form field's row (ItemDiffCallback type 21). */
data class TitlePayload(@JvmField val title: String?)

data class SubtitlePayload(@JvmField val subtitle: String?)

/** type: the field's kind (its CustomFormFieldDomainModel subclass). */
data class FieldStatePayload(@JvmField val type: Class<*>, @JvmField val isVisible: Boolean, @JvmField val isRequired: Boolean)
