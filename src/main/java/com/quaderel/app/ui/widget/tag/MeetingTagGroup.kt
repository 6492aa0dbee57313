/*
 * Holds MeetingTag chips in a ChipGroup and keeps the tags list in the same order as the child
 * views, so that positions line up. addTag skips any tag whose id is already present, picks light
 * or dark text from the tag's hex colour, and attaches either a remove-on-click handler or a plain
 * click callback. addTags sorts its batch by name before adding.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import com.google.android.material.chip.ChipGroup
import com.quaderel.domain.common.ITag
import com.quaderel.instytutwolnosci.R
import extensions.show

class MeetingTagGroup : ChipGroup {

    /**
     * Kept parallel to the child views. Reassigning it or adding views by other means breaks the
     * position match that addTag relies on when it is given an index.
     */
    var tags = ArrayList<ITag>()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val viewCache = LinkedHashMap<Int, View>()
        View.inflate(getContext(), R.layout.layout_tag_group, this)
    }

    fun getAllTags(): List<ITag> {
        // Returns the live list rather than a copy, so changes the caller makes show up here.
        return this.tags
    }

    fun addTag(tag: ITag, removable: Boolean, index: Int?, listener: ((ITag) -> Unit)?) {
        // The duplicate check uses the id alone, so a second tag with the same id is ignored even
        // if its name or colour differs.
        val originTag = tags.find { it.id == tag.id }

        if (originTag == null) {
            MeetingTag(context).apply {
                setText(tag.name)
                // toColorInt parses the hex string and throws IllegalArgumentException if the
                // value is malformed.
                val axeColor = tag.colorHex.toColorInt()
                backgroundTintList = ColorStateList.valueOf(axeColor)
                setTextColor(if (isDarkColor(axeColor)) this.context.getColor(R.color.white_100) else this.context.getColor(R.color.text_primary))

                if (removable) {
                    findCachedView<ImageView>(R.id.tag_layout_remove_icon_image_view).show()
                    // Clicking a removable tag takes it out of the group.
                    setOnClickListener { view ->
                        this@MeetingTagGroup.removeView(view)
                        tags.remove(tag)
                        listener?.invoke(tag)
                    }
                } else listener?.let { onClick ->
                    setOnClickListener {
                        onClick(tag)
                    }
                }
            }.let { meetingTag ->
                if (index != null) {
                    addView(meetingTag, index)
                    tags.add(index, tag)
                } else {
                    addView(meetingTag)
                    tags.add(tag)
                }
            }
        }
    }

    fun addTags(tagsToAdd: List<ITag>, listener: ((ITag) -> Unit)?, removable: Boolean = false) {
        // Sorting applies only to this batch: tags already in the group keep their positions, and
        // the new ones are appended after them in name order.
        tagsToAdd.sortedBy { it.name }.forEach {
            addTag(it, removable, null, listener)
        }
    }

    fun clearTags() {
        // Because the list is replaced rather than cleared, a list returned earlier by getAllTags
        // keeps its old contents.
        this.tags = ArrayList()
        removeAllViews()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        private fun isDarkColor(color: Int): Boolean {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            // Weighted channel sum from 0 to 255. Pure red (255,0,0) gives about 76.2; 76.2/255 ≈
            // 0.30, which is below 0.5, so it counts as dark and gets white text. White gives 1.0
            // and gets the primary text colour.
            val lum = 0.299 * red + 0.587 * green + 0.114 * blue
            return lum / 255 < 0.5
        }
    }
}
