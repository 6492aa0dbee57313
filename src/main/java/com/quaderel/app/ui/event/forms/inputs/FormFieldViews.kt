package com.quaderel.app.ui.event.forms.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * A field of a custom form being filled in (FormResponseFragment): it shows its config (title,
 * placeholder, the answer so far) and tells each change of the answer to onValueChanged (null: no
 * answer).
 */
abstract class FormFieldView(context: Context, layoutId: Int) : LinearLayout(context) {

    private val viewCache = mutableMapOf<Int, View>()

    var eventColors: EventColorsDomainModel? = null

    var onValueChanged: ((String?) -> Unit)? = null

    var fieldConfig: CustomFormFieldDomainModel? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    init {
        orientation = VERTICAL
        inflate(context, layoutId, this)
    }

    protected abstract fun bind(config: CustomFormFieldDomainModel)

    /** Colours the field's control (the event's main colour). */
    open fun setAccentColor(color: Int) {}

    /** A child view by id, kept once found. */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}

/** A checkbox field: "true" when ticked, no answer when not. */
class CheckboxFormFieldView(context: Context) : FormFieldView(context, R.layout.layout_custom_form_checkbox) {

    override fun bind(config: CustomFormFieldDomainModel) {
        val checkBox = findViewCached(R.id.custom_form_checkbox_checkbox) as CheckBox
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = config.title
        checkBox.isChecked = config.value == "true"
        checkBox.setOnCheckedChangeListener { _, checked -> onValueChanged?.invoke(if (checked) "true" else null) }
    }

    override fun setAccentColor(color: Int) {
        (findViewCached(R.id.custom_form_checkbox_checkbox) as CheckBox).buttonTintList = ColorStateList.valueOf(color)
    }
}

/** An information field: text to read, no answer. */
class InformationFormFieldView(context: Context) : FormFieldView(context, R.layout.layout_custom_form_information) {

    override fun bind(config: CustomFormFieldDomainModel) {
        (findViewCached(R.id.custom_form_information_text) as TextView).text = config.title
    }
}

/** A stars field: the number of stars given ("1".."5"), no answer while none. */
class StarsFormFieldView(context: Context) : FormFieldView(context, R.layout.layout_custom_form_stars) {

    override fun bind(config: CustomFormFieldDomainModel) {
        (findViewCached(R.id.custom_form_stars_title) as TextView).text = config.title
        val ratingBar = findViewCached(R.id.layout_custom_form_stars_rating_view) as RatingBar
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = config.value?.toFloatOrNull() ?: 0f
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            onValueChanged?.invoke(rating.toInt().takeIf { it > 0 }?.toString())
        }
    }

    override fun setAccentColor(color: Int) {
        (findViewCached(R.id.layout_custom_form_stars_rating_view) as RatingBar).progressTintList = ColorStateList.valueOf(color)
    }
}

/** A text field: the text typed. */
class TextFormFieldView(context: Context) : FormFieldView(context, R.layout.layout_custom_form_text) {

    override fun bind(config: CustomFormFieldDomainModel) {
        (findViewCached(R.id.custom_form_text_title) as TextView).text = config.title
        val input = findViewCached(R.id.custom_form_text_input) as EditText
        input.hint = config.placeholder
        if (input.text.toString() != config.value.orEmpty()) input.setText(config.value.orEmpty())
        input.doAfterTextChanged { onValueChanged?.invoke(it?.toString()) }
    }
}
