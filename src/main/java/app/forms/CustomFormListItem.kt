package app.forms

import app.items.IdItem
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel

/** Rows of a custom form list: section titles and buttons (ItemDiffCallback type 19). */
sealed class CustomFormListItem

data class CustomFormSectionItem(@JvmField val title: String) : CustomFormListItem()

data class CustomFormButtonItem(@JvmField val button: IdItem) : CustomFormListItem()

/** A field's row: the field, its title and subtitle, and whether it is required and shown (type 21). */
data class CustomFormFieldItem(
    @JvmField val field: CustomFormFieldDomainModel,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val isRequired: Boolean,
    @JvmField val isVisible: Boolean
)
