package forms

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel

/** A field row of the lead form editor (ViewClickListener 15 deletes its field). */
class FieldUiModel(@JvmField val field: CustomFormFieldDomainModel)
