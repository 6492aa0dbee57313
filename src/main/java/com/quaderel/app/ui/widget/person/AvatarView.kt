/*
 * Avatar widget that shows either two uppercase initials or a remote image loaded with Picasso
 * into the same frame. The layout is inflated once in init, and every child lookup goes through
 * findCachedView, so each id is searched in the tree only on first use. setPersonAvatar is the
 * usual entry: it draws the initials first, then, if the person has an avatar attachment, starts
 * the image load, whose callback hides the initials.
 */
package com.quaderel.app.ui.widget.person

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaderel.app.extension.loadCircleAvatar
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show

class AvatarView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet){

    /**
     * Maps view ids to views already found; only non-null lookups are stored.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        View.inflate(context, R.layout.layout_avatar, this)
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.AvatarView, 0, 0)
        // Index 0 is the first attribute of the AvatarView styleable; when it is absent the
        // default 0 skips the call and keeps the layout's own text size.
        val textSize = attributes.getDimensionPixelSize(0, 0)
        if(textSize > 0) {
            setPlaceholderTextSize(textSize)
        }
        // The TypedArray must be recycled once read, and no value can be read from it afterwards.
        attributes.recycle()
    }

    private fun setPlaceholderTextSize(textSize: Int){
        findCachedView<TextView>(R.id.avatar_placeholder_text_view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(viewId: Int): T {
        // The id must exist in the inflated layout: a miss leaves null, and casting that to a
        // non-null T fails.
        return (viewCache[viewId] ?: findViewById<View>(viewId)?.apply { viewCache[viewId] = this }) as T
    }

    fun setInitials(firstName: String, lastName: String){
        findCachedView<ImageView>(R.id.avatar_image_view).hide()
        findCachedView<TextView>(R.id.avatar_placeholder_text_view).apply {
            show()
            // An empty name puts a space in that slot, e.g. ("anna", "") gives "A ".
            text = String.format(
                "%s%s",
                if (firstName.isEmpty()) " " else firstName[0].uppercaseChar(),
                if (lastName.isEmpty()) " " else lastName[0].uppercaseChar()
            )
        }
    }

    fun setAvatar(avatarUrl: String){
        // The image is shown before loading starts; the initials stay visible until the load's
        // callback hides them.
        findCachedView<ImageView>(R.id.avatar_image_view).show()
        loadCircleAvatar(
            Picasso.get(),
            avatarUrl,
            findCachedView<ImageView>(R.id.avatar_image_view),
            {
                findCachedView<TextView>(R.id.avatar_placeholder_text_view).hide()
            }
        )
    }

    fun setPersonAvatar(person: IPerson){
        setInitials(person.firstName, person.lastName)
        if (person.avatarAttachment != null) {
            setAvatar(person.avatarAttachment!!.fileUrl)
        }
    }

    fun setSize(size: Int){
        val layoutParams = findCachedView<FrameLayout>(R.id.avatar_root_view).layoutParams
        layoutParams.width = size
        layoutParams.height = size
        findCachedView<FrameLayout>(R.id.avatar_root_view).layoutParams = layoutParams
    }
}
