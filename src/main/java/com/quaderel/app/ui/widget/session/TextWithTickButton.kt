package com.quaderel.app.ui.widget.session

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.show
import kotlinx.android.synthetic.main.layout_session_reminder_button.view.*

class TextWithTickButton : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    // Runs after whichever constructor is used, so both constructors get the child views.
    init {
        View.inflate(context, R.layout.layout_session_reminder_button, this)
    }

    // Only shows the icon; nothing in this class hides it again.
    fun showReminderIcon() {
        session_reminder_button_image_view.show()
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor throws on an unreadable mainColor. SRC_IN keeps the icon's shape and
        // paints its visible pixels in that colour.
        val primaryColor = Color.parseColor(eventColors.mainColor)
        session_reminder_button_image_view.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
    }

    fun setText(text: String) {
        session_reminder_button_text_view.text = text
    }
}
