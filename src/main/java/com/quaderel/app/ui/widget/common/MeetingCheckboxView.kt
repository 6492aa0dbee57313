package com.quaderel.app.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.clicks.ClickDispatcher
import kotlin.properties.Delegates

/**
 * A checkbox drawn as an image: a tap toggles [checked] and hands the new state to
 * [onCheckedChange] (ClickDispatcher 13); [checked] set from code (a form field's stored answer)
 * only shows the state.
 */
class MeetingCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var checked: Boolean by Delegates.observable(false) { _, _, value ->
        setImageResource(if (value) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
    }

    var onCheckedChange: ((Boolean) -> Unit)? = null

    init {
        setImageResource(android.R.drawable.checkbox_off_background)
        setOnClickListener(ClickDispatcher(this, 13))
    }

    fun toggle() {
        checked = !checked
    }
}
