/*
 * Builds a rounded tag view from one layout holding a title and a remove icon. setTextColor tints
 * the text and the icon together so they always match. Both constructors inflate the same layout
 * and set the same background, so tags created in code and tags inflated from XML look alike.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.instytutwolnosci.R

class MeetingTag : ConstraintLayout {

    private val viewCache = LinkedHashMap<Int, View>()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(getContext(), R.layout.layout_tag, this)
        // The rounded shape covers the whole tag; MeetingTagGroup gives each tag its colour by
        // tinting this background through backgroundTintList.
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.layout_tag, this)
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    fun setText(tagTitle: String) {
        findCachedView<TextView>(R.id.tag_layout_title_text_view).setText(tagTitle)
    }

    fun setTextColor(color: Int) {
        findCachedView<TextView>(R.id.tag_layout_title_text_view).setTextColor(color)
        // A single-colour ColorStateList keeps the icon the same colour in every view state.
        findCachedView<ImageView>(R.id.tag_layout_remove_icon_image_view).imageTintList =
            ColorStateList.valueOf(color)
    }

    // Looks up a child view by id and keeps it for later lookups.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // Works the same way as MeetingSpinner's lookup: a found view is cached by id, and a
        // missing one is looked up again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

}
