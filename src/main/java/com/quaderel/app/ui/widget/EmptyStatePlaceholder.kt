/*
 * Inflates an empty-state layout of image, message and tap-to-reload label, and fills them from
 * EmptyStatePlaceholder attributes during construction. Views come through a by-id cache that
 * stores only found views. Afterwards, callers toggle the reload label and replace the message.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show

class EmptyStatePlaceholder(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    val viewCache: LinkedHashMap<Int, View>

    init {
        this.viewCache = LinkedHashMap()
        LayoutInflater.from(context).inflate(R.layout.empty_state_placeholder, this, true)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.EmptyStatePlaceholder, 0, 0)
        (findCachedView(R.id.empty_placeholder_image) as ImageView).setImageResource(
            obtainStyledAttributes.getResourceId(0, R.drawable.placeholder_notification)
        )
        // A tint resource of -1 means no tint was set
        val tintColorRes = obtainStyledAttributes.getResourceId(1, -1).takeIf { it != -1 }
        // The image tint list is set only when a tint was given, from that color resource resolved
        // against the context.
        if (tintColorRes != null) {
            (findCachedView(R.id.empty_placeholder_image) as ImageView).setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(context, tintColorRes))
            )
        }
        (findCachedView(R.id.empty_placeholder_text_view) as TextView).setText(
            obtainStyledAttributes.getString(3)
        )
        // Index 2 controls the reload label, which is hidden by default. Index 3 supplied the
        // message text above.
        val showTapToReload = obtainStyledAttributes.getBoolean(2, false)
        (findCachedView(R.id.empty_placeholder_tap_to_reload_text_view) as TextView).visibility =
            if (!showTapToReload) View.GONE else View.VISIBLE
        obtainStyledAttributes.recycle()
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun hideTapToReload() {
        // Dropping the listener along with the label means taps stop acting once the hint is gone.
        setOnClickListener(null)
        (findCachedView(R.id.empty_placeholder_tap_to_reload_text_view) as TextView).hide()
    }

    /**
     * This does not restore a click listener, so callers must set one again for taps to act.
     */
    fun showTapToReload() {
        (findCachedView(R.id.empty_placeholder_tap_to_reload_text_view) as TextView).show()
    }

    fun setText(text: String) {
        (findCachedView(R.id.empty_placeholder_text_view) as TextView).setText(text)
    }
}
