/*
 * Person row widget made of an avatar, name and position lines, a column of award tags and a chip
 * group of filter tags that starts at a fixed height and can be expanded. bindPerson is the main
 * entry: it resets the tag state, fills avatar, name and position, then builds the award tags in
 * the linear container and the filter chips in the MeetingTagGroup. The chip group is first held
 * at tagHeight, and a global layout listener records its measured height in fullTagHeight and
 * shows the expand button when the chips need more room. The button's handler switches the group
 * to wrap content. showPlaceholders and hidePlaceholders swap the text lines for placeholder views
 * and back.
 */
package com.quaderel.app.ui.widget.person

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.instytutwolnosci.R
import androidx.core.content.ContextCompat
import extensions.dpToPx
import extensions.hide
import extensions.show

class PersonView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Every method that writes this sets it to true; the layout listener shows the expand button
     * only while it is true.
     */
    var tagsExpanded = true
    /**
     * Reset to 0 by bindPerson and setCheckInEventTicketBadge.
     */
    private var tagsIndex = DEFAULT_VALUE
    /**
     * Fixed height the chip group is set to in bindPerson before it is expanded: dpToPx(50) plus
     * dpToPx(8).
     */
    @JvmField val tagHeight:Int = dpToPx(50)+dpToPx(8)

    /** The chip group's full height, as its layout listener last measured it (the expand animation's end). */
    @JvmField var fullTagHeight = 0

    /**
     * The listener last attached for the chip group, kept so the next bind can remove it before
     * adding its own.
     */
    private var tagsLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        inflate(context, R.layout.layout_person, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PersonView, 0, 0)
        // Attribute 0 is the avatar size, defaulting to dpToPx(46); attributes 1 and 2 are text
        // sizes, where a missing value gives 0 and the layout's own size is kept.
        val avatarSize = attributes.getDimensionPixelSize(0, dpToPx(46))
        val nameTextSize = attributes.getDimensionPixelSize(1, 0)
        val positionTextSize = attributes.getDimensionPixelSize(2, 0)
        setAvatarSize(avatarSize)
        if (nameTextSize > 0) {
            setNameTextSize(nameTextSize)
        }
        if (positionTextSize > 0) {
            setPositionTextSize(positionTextSize)
        }
        attributes.recycle()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun setAvatarSize(avatarSize: Int) {
        findCachedView<AvatarView>(R.id.person_layout_avatar_view).setSize(avatarSize)
    }

    private fun setNameTextSize(textSize: Int) {
        findCachedView<TextView>(R.id.user_name_text_view).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat()
        )
    }

    private fun setPositionTextSize(textSize: Int) {
        findCachedView<TextView>(R.id.user_position_text_view).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat()
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(viewId: Int): T {
        // Same cache as in AvatarView: the id must exist in the layout, since a miss casts null to
        // a non-null T.
        return (viewCache[viewId] ?: findViewById<View>(viewId)?.apply { viewCache[viewId] = this }) as T
    }

    fun hidePlaceholders() {
        findCachedView<View>(R.id.user_name_placeholder).hide()
        findCachedView<View>(R.id.user_position_placeholder).hide()
    }

    fun hideTagsContainer(){
        findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).hide()
    }

    fun showAdministratorTag(){
        findCachedView<TextView>(R.id.user_position_text_view).hide()
        findCachedView<MeetingTag>(R.id.position_tag).apply {
            setText(resources.getString(R.string.tag_administrator))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marigold))
            isClickable = false
            isFocusable = false
            show()
        }
    }

    fun setAvatarInitials(firstName: String, lastName: String) {
        findCachedView<AvatarView>(R.id.person_layout_avatar_view).setInitials(firstName, lastName)
    }

    fun setNameText(firstName: String, lastName: String) {
        // Both non-blank gives "first last". Otherwise a blank first name shows the last name as
        // it is, even if that is blank too, and a blank last name shows the first name alone, e.g.
        // ("Ana", " ") gives "Ana".
        if (firstName.isNotBlank() && lastName.isNotBlank()) {
            findCachedView<TextView>(R.id.user_name_text_view).apply {
                text = "$firstName $lastName"
            }
        } else {
            if (firstName.isBlank()) {
                findCachedView<TextView>(R.id.user_name_text_view).apply {
                    text = lastName
                }
            } else {
                if (lastName.isBlank()) {
                    findCachedView<TextView>(R.id.user_name_text_view).apply {
                        text = firstName
                    }
                }
            }
        }
    }

    fun bindPerson(person: IPerson, awardsEnabled: Boolean, expandTags: Boolean){
        // Tag state and the expand icon are reset on every bind because the same view can be bound
        // again for another person.
        tagsExpanded = true
        tagsIndex = 0
        findCachedView<AvatarView>(R.id.person_layout_avatar_view).setPersonAvatar(person)
        setNameText(person.firstName, person.lastName)
        setPositionText(person.position, person.company)
        findCachedView<ImageView>(R.id.person_layout_tags_expand_button).setImageResource(
            R.drawable.icon_expand_more
        )
        // Award tags appear only when the list is non-null, non-empty and awards are enabled, and
        // at most the first two are added; any other case hides the container.
        person.tags?.takeIf { it.isNotEmpty() && awardsEnabled }?.let {
                addTags(2,it)
            } ?: run {
                hideTagsContainer()
            }

        // Filter chips are built only when expandTags is true and the list is non-null; otherwise
        // the run block below hides both the chip group and the expand button.
        person.pelraVanFilterTags?.takeIf { expandTags }?.let { tags ->
            if (tags.isEmpty()) {
                findCachedView<ImageView>(R.id.person_layout_tags_expand_button).hide()
                findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).hide()
                // This returns from bindPerson itself, not just from the lambda; it is the last
                // step, so nothing after it is skipped.
                return
            }
            tagsExpanded = true
            findCachedView<ImageView>(R.id.person_layout_tags_expand_button).hide()
            findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).apply {
                show()
                // The group starts at tagHeight with the button hidden; only the layout listener
                // can make the button visible again.
                layoutParams.height = tagHeight
            }

            findCachedView<ImageView>(R.id.person_layout_tags_expand_button).setOnClickListener {
                this@PersonView.expandTags()
            }

            findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).apply {
                // Old chips are cleared first so a rebind does not append to the previous person's
                // chips.
                clearTags()
                addTags(tags, null, false)

                // The previous bind's listener is removed from the group's current observer before
                // it is replaced, so one listener per view writes fullTagHeight.
                tagsLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
                tagsLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A listener of an earlier bind made while detached (a recycled row) stays
                        // on the window's observer, out of reach above; it removes itself here.
                        if (this !== tagsLayoutListener) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            return
                        }
                        // The listener stays registered and runs after every layout pass, so
                        // fullTagHeight follows each remeasure, including the one after expandTags
                        // switches to wrap content.
                        this@PersonView.fullTagHeight = measuredHeight
                        // Offer the expand button when the tags need more room than the group shows
                        if (height < measuredHeight && tagsExpanded) {
                            this@PersonView.findCachedView<ImageView>(R.id.person_layout_tags_expand_button)
                                .visibility = View.VISIBLE
                        }
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(tagsLayoutListener)
            }
        } ?: run {
            findCachedView<ImageView>(R.id.person_layout_tags_expand_button).hide()
            findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).hide()
        }
    }

    fun setPositionText(position: String?, organization: String?) {
        // Text mode is restored first, which undoes showAdministratorTag, before the text is
        // chosen.
        findCachedView<TextView>(R.id.user_position_text_view).show()
        findCachedView<MeetingTag>(R.id.position_tag).hide()

        // Both present gives "position, organization", one present gives that one alone, and
        // neither gives an empty string, e.g. ("CTO", null) gives "CTO".
        if (!position.isNullOrEmpty() && !organization.isNullOrEmpty()) {
            findCachedView<TextView>(R.id.user_position_text_view).apply {
                text = "$position, $organization"
            }
        } else {
            if (!position.isNullOrEmpty()) {
                findCachedView<TextView>(R.id.user_position_text_view).apply {
                    text = position
                }
            } else {
                if(!organization.isNullOrEmpty()) {
                    findCachedView<TextView>(R.id.user_position_text_view).apply {
                        text = organization
                    }
                } else {
                    findCachedView<TextView>(R.id.user_position_text_view).apply {
                        text = ""
                    }
                }
            }
        }
    }

    fun showPin() {
        findCachedView<ImageView>(R.id.pin_image_view).apply {
            show()
        }
    }

    fun showPositionText() {
        findCachedView<TextView>(R.id.user_position_text_view).show()
        findCachedView<MeetingTag>(R.id.position_tag).hide()
    }

    fun setAvatar(avatarUrl: String) {
        findCachedView<AvatarView>(R.id.person_layout_avatar_view).setAvatar(avatarUrl)
    }

    /**
     * Rebuilds the container from scratch using the first tagsNumber tags. Each colorHex goes
     * through Color.parseColor, which throws IllegalArgumentException for a string it cannot
     * parse.
     */
    fun addTags(tagsNumber:Int, tags: List<ITag>) {

        // First tag gets a bottom margin, last one a top margin, the ones between both
        fun setMarginAndBackground(meetingTag: MeetingTag, layoutParams: FrameLayout.LayoutParams, tag: ITag, index:Int, list: List<ITag>) {
            layoutParams.run {
                when(index){
                    0 -> setMargins(0,0,0,dpToPx(2))
                    list.size-1 -> setMargins(0, dpToPx(2),0,0)
                    else -> setMargins(0,dpToPx(2),0,dpToPx(2))
                }
                meetingTag.run {
                    this.layoutParams = layoutParams
                    setText(tag.name)
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.colorHex))
                }
            }
        }

        // Tags from an earlier bind are removed before new ones are added.
        findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).removeAllViews()
        findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).apply {
            show()
        }

        // take caps the count: a tagsNumber larger than the list takes the whole list, and a
        // tagsNumber of 0 takes nothing.
        val listOfTags = tags.take(tagsNumber)

        // Sizes 1 and 2 are handled explicitly. The else branch covers 0, which adds nothing, and
        // 3 or more, where the helper spaces the tags by index.
        when(listOfTags.size){
            1 -> {
                val tag = listOfTags.first()
                val meetingTag = MeetingTag(context)
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // A lone tag gets 2dp of margin both above and below.
                    setMargins(0,dpToPx(2),0, dpToPx(2))
                }
                meetingTag.run {
                    this.layoutParams = layoutParams
                    setText(tag.name)
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.colorHex))
                }
                findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).addView(meetingTag)
            }
            2 -> {
                val tag1 = listOfTags[0]
                val meetingTag1 = MeetingTag(context)
                val layoutParams1 = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // With two tags the first gets only a bottom margin and the second only a top
                    // margin, leaving a 4dp gap between them.
                    setMargins(0, 0, 0, dpToPx(2))
                }
                meetingTag1.apply {
                    this.layoutParams = layoutParams1
                    setText(tag1.name)
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag1.colorHex))
                    findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).addView(meetingTag1)
                }

                val tag2 = listOfTags[1]
                val meetingTag2 = MeetingTag(context)
                val layoutParams2 = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0,dpToPx(2),0, 0)
                }
                meetingTag2.apply {
                    this.layoutParams = layoutParams2
                    setText(tag2.name)
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag2.colorHex))
                    findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).addView(meetingTag2)
                }
            }
            else -> {
                listOfTags.forEachIndexed { index, tag: ITag ->
                    val meetingTag = MeetingTag(context)
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    setMarginAndBackground(meetingTag, layoutParams, tag, index, listOfTags)
                    findCachedView<LinearLayout>(R.id.person_layout_tags_container_linear_layout).addView(meetingTag)
                }
            }
        }
    }

    fun showPlaceholders() {
        // Passing spaces makes the avatar show two blank initials instead of letters.
        setAvatarInitials(" ", " ")
        findCachedView<TextView>(R.id.user_name_text_view).apply { text = "" }
        // The position text is hidden rather than emptied; setPositionText or showPositionText
        // shows it again.
        findCachedView<TextView>(R.id.user_position_text_view).hide()
        findCachedView<View>(R.id.user_name_placeholder).show()
        findCachedView<View>(R.id.user_position_placeholder).show()
    }

    fun setCheckInEventTicketBadge(badge: TicketBadgeDataDomainModel?) {
        tagsExpanded = true
        tagsIndex = 0
        findCachedView<ImageView>(R.id.person_layout_tags_expand_button).setImageResource(
            R.drawable.icon_expand_more
        )
        if (badge != null) {
            // A missing last name becomes a space, so setNameText shows the first name alone and
            // the avatar's second initial is blank.
            val lastName = badge.lastName ?: " "
            val firstName = badge.firstName
            setNameText(firstName, lastName)
            setPositionText(badge.role, badge.organization)
            findCachedView<AvatarView>(R.id.person_layout_avatar_view).setInitials(firstName, lastName)
        } else {
            // With no badge, the name line shows only the bearer-ticket string, the position line
            // is empty and the avatar initials are blank.
            val bearerTicket = context.getString(R.string.admin_check_in_bearer_ticket)
            setNameText(bearerTicket, " ")
            setPositionText(null, null)
            findCachedView<AvatarView>(R.id.person_layout_avatar_view).setInitials(" ", " ")
        }
    }

    private fun expandTags() {
        tagsExpanded = true
        // Wrap content lets the group grow to all of its chips. requestLayout applies the change,
        // and the layout listener then records the new height.
        findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).layoutParams.height = LayoutParams.WRAP_CONTENT
        findCachedView<MeetingTagGroup>(R.id.person_layout_chip_group).requestLayout()
        findCachedView<ImageView>(R.id.person_layout_tags_expand_button).setImageResource(
            R.drawable.icon_expand_more
        )
    }

    fun setOnAvatarClickListener(listener:() -> Unit){
        // The listener goes on the avatar only; a click on the rest of the row goes to the
        // listener set by setOnViewClickListener.
        findCachedView<AvatarView>(R.id.person_layout_avatar_view).setOnClickListener { listener() }
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        this.setOnClickListener { listener() }
    }

    fun setDate(date: String){
        findCachedView<TextView>(R.id.date_text_view).apply {
            text = date
            show()
        }
    }

    fun setNameTextColor(@ColorRes colorRes: Int){
        // The resource id is turned into a color int here; the overloads below take a
        // ColorStateList instead, so the color can change with view state.
        findCachedView<TextView>(R.id.user_name_text_view).setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setPositionTextColor(@ColorRes colorRes: Int){
        findCachedView<TextView>(R.id.user_position_text_view).setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setNameTextColor(colorStateList: ColorStateList){
        findCachedView<TextView>(R.id.user_name_text_view).setTextColor(colorStateList)
    }

    fun setPositionTextColor(colorStateList: ColorStateList){
        findCachedView<TextView>(R.id.user_position_text_view).setTextColor(colorStateList)
    }

}
