/*
 * A row with a title, an icon and a trailing arrow or switch, configured once in init from styled
 * XML attributes. Init reads the attributes into the public fields, then applies the title, icon,
 * text, icon and background colors, and picks the trailing control from type. The fields only
 * record these values, so changing them later does not update the views. setEventColors re-tints
 * the icon and arrow with the event's main color and resets the title color.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show

class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var title: String? = null
    var iconRes: Int? = null
    var textColorRes = R.color.text_primary
    var backgroundColorRes = R.color.white_100
    var iconColorRes = R.color.APP_MAIN_COLOR
    var type: Int? = DEFAULT_TYPE

    init {
        inflate(context, R.layout.layout_text_button, this)

        // Reads attributes by position in the TextButton styleable array, each with a fallback
        // equal to the field's default. recycle releases the TypedArray and must follow the last
        // read.
        context.obtainStyledAttributes(
            attrs, R.styleable.TextButton, 0, 0
        ).apply {
            title = getString(4)
            // Falls back to icon_right when the attribute is absent, so an icon drawable is always
            // loaded.
            iconRes = getResourceId(1, R.drawable.icon_right)
            textColorRes = getResourceId(5, R.color.text_primary)
            backgroundColorRes = getResourceId(0, R.color.white_100)
            iconColorRes = getResourceId(2, R.color.APP_MAIN_COLOR)
            type = getInt(3, DEFAULT_TYPE)
            recycle()
        }

        findViewById<TextView>(R.id.text_button_title_text_view).text = title

        iconRes?.let { iconRes ->
            findViewById<ImageView>(R.id.text_button_icon_image_view)
                .setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        }

        val textColor = ContextCompat.getColor(context, textColorRes)
        findViewById<TextView>(R.id.text_button_title_text_view)
            .setTextColor(textColor)

        val iconColor = ContextCompat.getColor(context, iconColorRes)
        findViewById<ImageView>(R.id.text_button_icon_image_view)
            .setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        findViewById<LinearLayout>(R.id.text_button_root_view)
            .setBackgroundColor(backgroundColor)

        // 0 shows the arrow, 1 shows the switch instead, and 2 hides both. Any other value leaves
        // both as the layout inflated them.
        when (type) {
            DEFAULT_TYPE -> {
                findViewById<ImageView>(R.id.text_button_arrow_button).show()
                findViewById<Switch>(R.id.text_button_switch_compat).hide()
            }
            1 -> {
                findViewById<ImageView>(R.id.text_button_arrow_button).hide()
                findViewById<Switch>(R.id.text_button_switch_compat).show()
            }
            2 -> {
                findViewById<ImageView>(R.id.text_button_arrow_button).hide()
                findViewById<Switch>(R.id.text_button_switch_compat).hide()
            }
        }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        val appMainColor = Color.parseColor(eventColors.mainColor)
        // The title goes back to text_primary, which replaces any text color given in XML.
        val textColor = ContextCompat.getColor(context, R.color.text_primary)

        findViewById<ImageView>(R.id.text_button_icon_image_view)
            .setColorFilter(appMainColor, PorterDuff.Mode.SRC_IN)

        findViewById<ImageView>(R.id.text_button_arrow_button)
            .setColorFilter(appMainColor, PorterDuff.Mode.SRC_IN)

        findViewById<TextView>(R.id.text_button_title_text_view)
            .setTextColor(textColor)
    }
}
