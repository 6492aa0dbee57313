/*
 * Shows a person's profile in one inflated layout and fills it from one of five sources: a generic
 * person, a lead scan, the user's own profile, a speaker or another user. Each bind method stores
 * its listeners and tints controls when event colors are given. It then fills the avatar, name,
 * position, contacts, country, social links and either tags, lead answers or goals. Every bind
 * ends with hidePlaceholders and then updateSectionVisibility, which sets each heading from the
 * visibility of the fields under it, so it must run after the setup steps. Clicks go to listener
 * objects built with this layout, and setupTags resets the tag collapse state held in public
 * fields.
 */
package com.quaderel.app.ui.widget.person.profile

import extensions.dpToPx
import extensions.hide
import extensions.show
import af.MyProfileClickListener
import af.MyProfileListener
import af.PersonContactClickListener
import af.PersonProfileClickListener
import af.PersonProfileListener
import af.TagsExpandClickListener
import af.UserProfileListener
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import app.navigation2.FeatureFlags
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import leadresponse.LeadResponseView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.leadscan.model.LeadScanDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import person.GlobalLayoutAction
import textutils.setTextOrHide
import java.util.Locale

/**
 * Needs an AttributeSet, so it is created from XML. Its children come from
 * R.layout.layout_person_profile, which init inflates.
 */
class PersonProfileLayout(
    context: Context,
    attributeSet: AttributeSet
) :
    RelativeLayout(context, attributeSet) {

    /**
     * Tints the QR code controls, login button, action icons and contact texts with the event's
     * main color. Color.parseColor throws IllegalArgumentException if mainColor is not a color
     * string it can parse, and each cast of an icon background throws ClassCastException unless
     * the layout gives that icon a GradientDrawable.
     */
    private fun setupEventColors(eventColorsDomainModel: EventColorsDomainModel) {
        val primaryColor = Color.parseColor(eventColorsDomainModel.mainColor)

        // MULTIPLY mode blends the color with the icon's own pixels, so the QR icon keeps its
        // shading instead of becoming a flat shape.
        findViewById<ImageButton>(R.id.person_profile_qr_code_button)
            .setColorFilter(
                primaryColor,
                PorterDuff.Mode.MULTIPLY
            )
        findViewById<TextView>(R.id.person_profile_qr_code_text_view)
            .setTextColor(primaryColor)

        findViewById<MaterialButton>(R.id.person_profile_log_in_button).apply {
            // The outline, text and ripple all use the same single color, so the button has no
            // pressed or disabled color of its own.
            strokeColor = ColorStateList.valueOf(
                primaryColor
            )
            setTextColor(primaryColor)
            rippleColor = ColorStateList.valueOf(
                primaryColor
            )
        }

        // The icon gets the full color. Its round background gets the same color at alpha 50 out
        // of 255 (about 20% opacity), so the three action buttons show a faint tinted disc.
        findViewById<ImageButton>(R.id.person_profile_message_icon).apply {
            setColorFilter(primaryColor)
            (background as GradientDrawable).setColor(
                ColorUtils.setAlphaComponent(primaryColor, 50)
            )
        }

        findViewById<TextView>(R.id.person_profile_message_title_text_view)
            .setTextColor(primaryColor)

        findViewById<ImageButton>(R.id.person_profile_add_to_friends_icon).apply {
            setColorFilter(primaryColor)
            (background as GradientDrawable).setColor(
                ColorUtils.setAlphaComponent(primaryColor, 50)
            )
        }

        findViewById<TextView>(R.id.person_profile_add_to_friends_title_text_view)
            .setTextColor(primaryColor)

        findViewById<ImageButton>(R.id.person_profile_meeting_icon).apply {
            setColorFilter(primaryColor)
            (background as GradientDrawable).setColor(
                ColorUtils.setAlphaComponent(primaryColor, 50)
            )
        }

        findViewById<TextView>(R.id.person_profile_meeting_title_text_view)
            .setTextColor(primaryColor)

        findViewById<TextView>(R.id.person_profile_email_text_view)
            .setTextColor(primaryColor)

        findViewById<TextView>(R.id.person_profile_phone_number_text_view)
            .setTextColor(primaryColor)
    }

    /**
     * Derives each heading's visibility from the fields it labels and does not fill any data
     * itself. It must run after setupPersonDetails, setupSocialMedia and setWhatINeedAndOffer, or
     * the headings reflect the previous bind. Every check compares against View.GONE, so a field
     * that is only INVISIBLE still counts as shown.
     */
    fun updateSectionVisibility() {
        val socialFacebookImageButton =
            findViewById<ImageView>(R.id.person_profile_social_facebook_image_button)
        val socialLinkedInImageButton =
            findViewById<ImageView>(R.id.person_profile_social_linkedin_image_button)
        val socialTwitterImageButton =
            findViewById<ImageView>(R.id.person_profile_social_twitter_image_button)
        val socialInstagramImageButton =
            findViewById<ImageView>(R.id.person_profile_social_instagram_image_button)
        val socialYoutubeImageButton =
            findViewById<ImageView>(R.id.person_profile_social_youtube_image_button)

        val socialMediaTitle =
            findViewById<TextView>(R.id.person_profile_social_media_title_text_view)

        // The social media heading hides only when all five buttons are GONE. On the user's own
        // profile, setupSocialMedia leaves buttons with no links as they are, so the heading can
        // stay visible.
        if (socialFacebookImageButton.visibility == View.GONE &&
                socialLinkedInImageButton.visibility == View.GONE &&
                socialTwitterImageButton.visibility == View.GONE &&
                socialInstagramImageButton.visibility == View.GONE &&
                socialYoutubeImageButton.visibility == View.GONE) {

            socialMediaTitle.hide()
        } else {
            socialMediaTitle.show()
        }

        val biographyTextView = findViewById<TextView>(R.id.person_profile_biography_text_view)
        val biographyTitle = findViewById<TextView>(R.id.person_profile_biography_title_text_view)

        if (biographyTextView.visibility == View.GONE) {
            biographyTitle.hide()
        } else {
            biographyTitle.show()
        }

        val countryTextView = findViewById<TextView>(R.id.person_profile_country_text_view)
        val countryTitle = findViewById<TextView>(R.id.person_profile_country_title_text_view)

        if (countryTextView.visibility == View.GONE) {
            countryTitle.hide()
        } else {
            countryTitle.show()
        }

        val personalDetailsTitle =
            findViewById<TextView>(R.id.person_profile_personal_details_text_view)

        // The personal details heading groups biography and country, and hides only when both are
        // gone. For example, a person with a country but no biography keeps this heading and the
        // country heading, but loses the biography heading.
        if (biographyTextView.visibility == View.GONE &&
                countryTextView.visibility == View.GONE) {

            personalDetailsTitle.hide()
        } else {
            personalDetailsTitle.show()
        }

        val emailTextView = findViewById<TextView>(R.id.person_profile_email_text_view)
        val emailTitle = findViewById<TextView>(R.id.person_profile_email_title_text_view)

        if (emailTextView.visibility == View.GONE) {
            emailTitle.hide()
        } else {
            emailTitle.show()
        }

        val phoneNumberTextView =
            findViewById<TextView>(R.id.person_profile_phone_number_text_view)
        val phoneNumberTitle =
            findViewById<TextView>(R.id.person_profile_phone_number_title_text_view)

        if (phoneNumberTextView.visibility == View.GONE) {
            phoneNumberTitle.hide()
        } else {
            phoneNumberTitle.show()
        }

        val contactDetailsTitle =
            findViewById<TextView>(R.id.person_profile_contact_details_text_view)


        // Contact details works the same way over email and phone number. This only affects the
        // inner heading; the bind methods show or hide the whole contact container.
        if (emailTextView.visibility == View.GONE &&
                phoneNumberTextView.visibility == View.GONE) {

            contactDetailsTitle.hide()
        } else {
            contactDetailsTitle.show()
        }

        val whatIOfferTextView =
            findViewById<TextView>(R.id.person_profile_what_i_offer_text_view)
        val whatIOfferTitle =
            findViewById<TextView>(R.id.person_profile_what_i_offer_title_text_view)

        if (whatIOfferTextView.visibility == View.GONE) {
            whatIOfferTitle.hide()
        } else {
            whatIOfferTitle.show()
        }

        val whatINeedTextView =
            findViewById<TextView>(R.id.person_profile_what_i_need_text_view)
        val whatINeedTitle =
            findViewById<TextView>(R.id.person_profile_what_i_need_title_text_view)

        if (whatINeedTextView.visibility == View.GONE) {
            whatINeedTitle.hide()
        } else {
            whatINeedTitle.show()
        }

        val myGoalsTitle =
            findViewById<TextView>(R.id.person_profile_my_goals_title_text_view)

        // My goals is hidden only when both offer and need are gone. bindPerson and
        // bindSpeakerProfile also hide the whole goals section.
        if (whatIOfferTextView.visibility == View.GONE &&
                whatINeedTextView.visibility == View.GONE) {

            myGoalsTitle.hide()
        } else {
            myGoalsTitle.show()
        }
    }

    /**
     * Removes the loading placeholders once real data is set, and is called near the end of every
     * bind method. It also hides the login button, so any bind that runs after setupLoginButton
     * hides that button again. The QR caption is always replaced with the click-to-use text.
     */
    fun hidePlaceholders() {
        findViewById<View>(R.id.person_profile_name_placeholder).hide()
        findViewById<View>(R.id.person_profile_position_placeholder).hide()
        findViewById<View>(R.id.person_profile_biography_placeholder).hide()
        findViewById<View>(R.id.person_profile_email_placeholder).hide()
        findViewById<View>(R.id.person_profile_phone_number_placeholder).hide()
        findViewById<View>(R.id.person_profile_what_i_offer_placeholder).hide()
        findViewById<View>(R.id.person_profile_what_i_need_placeholder).hide()
        findViewById<MaterialButton>(R.id.person_profile_log_in_button).hide()
        findViewById<View>(R.id.person_profile_country_placeholder).hide()

        findViewById<TextView>(R.id.person_profile_qr_code_text_view)
                .text = resources.getString(R.string.user_click_to_use_qr_code)
    }

    /**
     * Set by every bind method. The click listeners built with this layout receive the layout
     * itself rather than the listener.
     */
    @JvmField var profileListener: PersonProfileListener? = null
    /**
     * Set only by bindMyProfile and setupLoginButton, and stays null after the other binds unless
     * one of those two ran earlier.
     */
    @JvmField var secondaryListener: MyProfileListener? = null
    /**
     * Set only by bindUserProfile, and holds the fragment through its UserProfileListener type.
     */
    @JvmField var userProfileFragment: UserProfileListener? = null

    /**
     * Tag collapse state. setupTags resets it to collapsed with no tags counted before each new
     * tag list, and the layout-pass callback it registers receives this layout.
     */
    @JvmField var tagsCollapsed = true
    @JvmField var visibleTagCount = 0
    /**
     * The sum of two separately converted dp values, 50 and 8, computed once when the view is
     * constructed.
     */
    @JvmField val totalMargin: Int = dpToPx(50) + dpToPx(8)

    /** A child view by id (the tags' click listener and animations look the tag group and its button up). */
    fun getCachedView(viewId: Int): View? = findViewById(viewId)

    /**
     * Inflates the profile layout as children of this view. Every findViewById call in the class
     * depends on this having run, and it runs during construction, after the fields above it are
     * initialised.
     */
    init {
        View.inflate(context, R.layout.layout_person_profile, this)
    }

    /**
     * Binds a generic person: details, social links and tags with no tag click handler. Goals are
     * not filled, and the goals section is hidden outright. The last two calls must stay last so
     * the headings match the filled fields.
     */
    fun bindPerson(
        listener: PersonProfileListener,
        eventColorsDomainModel: EventColorsDomainModel?,
        person: IPerson
    ) {
        profileListener = listener

        // Null colors skip tinting completely, so controls keep the colors set in the layout.
        eventColorsDomainModel?.apply {
            setupEventColors(eventColorsDomainModel)
        }

        findViewById<LinearLayout>(R.id.person_profile_my_goals_section_linear_layout).hide()

        setupPersonDetails(person, false)
        setupSocialMedia(person, false)
        setupTags(person.tags, null)
        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Binds a scanned lead. It shows the contact container and the lead section, then adds one
     * response row per answer. Lead answers replace tags; setupTags is not called.
     */
    fun bindLeadScan(
        listener: PersonProfileListener,
        eventColorsDomainModel: EventColorsDomainModel?,
        lead: LeadScanDomainModel
    ) {
        profileListener = listener

        eventColorsDomainModel?.apply {
            setupEventColors(eventColorsDomainModel)
        }

        val contactDetailsContainer: RelativeLayout =
            findViewById(R.id.person_profile_contact_details_container_relative_layout)
        contactDetailsContainer.show()

        val leadResponsesLayout: LinearLayout =
            findViewById(R.id.person_profile_lead_section)
        leadResponsesLayout.show()

        val leadResponsesContainer: LinearLayout =
            findViewById(R.id.person_profile_lead_responses_container)
        // Clears earlier rows first, so binding a second lead does not stack its answers under the
        // first lead's.
        leadResponsesContainer.removeAllViews()

        // Rows follow the iteration order of the answers map. Each entry becomes a key and value
        // pair for one LeadResponseView.
        for (response in lead.answers.entries) {
            val responseView = LeadResponseView(context)
            responseView.setField(Pair(response.key, response.value))
            leadResponsesContainer.addView(responseView)

            // Must come after addView. LinearLayout gives a child with no layout params its own
            // LinearLayout.LayoutParams while adding it, which is what makes this cast work. Each
            // row then gets a 12dp bottom margin.
            val marginParams = responseView.layoutParams as LinearLayout.LayoutParams
            marginParams.setMargins(0, 0, 0, dpToPx(12))
            responseView.layoutParams = marginParams
        }

        setupPersonDetails(lead, false)
        setupSocialMedia(lead, false)
        setWhatINeedAndOffer(lead.whatINeed, lead.whatIOffer)
        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * A null or empty text is hidden rather than shown blank (going by the helper's name).
     * updateSectionVisibility later reads these visibilities for the offer, need and goals
     * headings.
     */
    fun setWhatINeedAndOffer(
        whatINeed: String?,
        whatIOffer: String?
    ) {
        findViewById<TextView>(R.id.person_profile_what_i_need_text_view)
            .setTextOrHide(whatINeed)
        findViewById<TextView>(R.id.person_profile_what_i_offer_text_view)
            .setTextOrHide(whatIOffer)
    }

    /**
     * Binds the signed-in user's own profile. The fragment serves as both listeners, and details
     * and social links run in own-profile mode, so empty social buttons stay visible and email and
     * phone get no click handlers.
     */
    fun bindMyProfile(
        fragment: MyProfileFragment,
        myProfile: UserDomainModel,
        eventColorsDomainModel: EventColorsDomainModel?
    ) {

        profileListener = fragment
        secondaryListener = fragment

        // Without event colors, only the QR button is tinted, using the app's main color. The
        // other controls keep their layout colors.
        eventColorsDomainModel?.apply {
            setupEventColors(eventColorsDomainModel)
        } ?: run {
            val color: Int = ContextCompat.getColor(context, R.color.APP_MAIN_COLOR)
            findViewById<ImageButton>(R.id.person_profile_qr_code_button)
                    .setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }

        // With the flag on, the QR section needs an external UUID. If externalUuid is null the
        // section is hidden, otherwise it is shown with mode 0. With the flag off, the section is
        // always shown and uses mode 1.
        if (FeatureFlags.USE_USER_EXTERNAL_UUID) {
            myProfile.externalUuid?.let {
                findViewById<RelativeLayout>(R.id.person_profile_qr_code_section).show()
                findViewById<ImageButton>(R.id.person_profile_qr_code_button)
                        .setOnClickListener(MyProfileClickListener(fragment, myProfile, 0))
            } ?: findViewById<RelativeLayout>(R.id.person_profile_qr_code_section).hide()
        } else {
            findViewById<RelativeLayout>(R.id.person_profile_qr_code_section).show()
            findViewById<ImageButton>(R.id.person_profile_qr_code_button)
                    .setOnClickListener(MyProfileClickListener(fragment, myProfile, 1))
        }

        setupPersonDetails(myProfile, true)
        setupSocialMedia(myProfile, true)
        setWhatINeedAndOffer(myProfile.whatINeed, myProfile.whatIOffer)
        setupTags(myProfile.pelraVanFilterTags, null)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Shows the QR section and wires the login button for a visitor who is not signed in, setting
     * only the secondary listener. It does not show the login button itself, and a later
     * hidePlaceholders call hides it.
     */
    fun setupLoginButton(
        listener: MyProfileListener,
        eventColorsDomainModel: EventColorsDomainModel?
    ) {

        secondaryListener = listener

        eventColorsDomainModel?.apply {
            setupEventColors(this)
        }

        findViewById<RelativeLayout>(R.id.person_profile_qr_code_section).show()
        findViewById<MaterialButton>(R.id.person_profile_log_in_button).apply {
            setOnClickListener(TagsExpandClickListener(this@PersonProfileLayout, 2))
        }
    }

    /**
     * For each network, a present link gets a click handler and, for Facebook, LinkedIn and
     * Twitter, a colored icon. An empty link hides the button only when isOwnProfile is false. On
     * the own profile, empty buttons keep their layout state with no handler attached.
     */
    fun setupSocialMedia(
        person: IPerson,
        isOwnProfile: Boolean
    ) {
        findViewById<ImageView>(R.id.person_profile_social_facebook_image_button)
            .apply {
                // isNullOrEmpty treats null and an empty string the same, so an empty link counts
                // as absent.
                if (person.facebookProfile.isNullOrEmpty().not()) {
                    setOnClickListener(
                        PersonProfileClickListener(
                            this@PersonProfileLayout,
                            person,
                            3
                        )
                    )
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_fb_color
                        )
                    )
                } else if (isOwnProfile.not()) {
                    hide()
                }
            }

        findViewById<ImageView>(R.id.person_profile_social_linkedin_image_button)
            .apply {
                if (person.linkedInProfile.isNullOrEmpty().not()) {
                    setOnClickListener(
                        PersonProfileClickListener(
                            this@PersonProfileLayout,
                            person,
                            4
                        )
                    )
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_li_color
                        )
                    )
                } else if (isOwnProfile.not()) {
                    hide()
                }
            }

        findViewById<ImageView>(R.id.person_profile_social_twitter_image_button)
            .apply {
                if (person.twitterProfile.isNullOrEmpty()
                        .not()
                ) {
                    setOnClickListener(
                        PersonProfileClickListener(
                            this@PersonProfileLayout,
                            person,
                            5
                        )
                    )
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_tw_color
                        )
                    )
                } else if (isOwnProfile.not()) {
                    hide()
                }
            }

        findViewById<ImageView>(R.id.person_profile_social_instagram_image_button)
            .apply {
                if (person.instagramProfile.isNullOrEmpty().not()) {
                    // Unlike the first three networks, Instagram and YouTube explicitly show the
                    // button and use PersonContactClickListener, built with the button itself
                    // instead of this layout.
                    show()
                    setOnClickListener(
                        PersonContactClickListener(
                            this@apply,
                            person,
                            0
                        )
                    )
                } else if (isOwnProfile.not()) {
                    hide()
                }
            }

        findViewById<ImageView>(R.id.person_profile_social_youtube_image_button)
            .apply {
                if (person.youtubeProfile.isNullOrEmpty().not()) {
                    show()
                    setOnClickListener(
                        PersonContactClickListener(
                            this@apply,
                            person,
                            1
                        )
                    )
                } else if (isOwnProfile.not()) {
                    hide()
                }
            }
    }

    /**
     * Binds a speaker. It works like bindPerson, but the contact container follows the speaker's
     * showContactDetails flag.
     */
    fun bindSpeakerProfile(
        fragment: SpeakerProfileFragment,
        eventColorsDomainModel: EventColorsDomainModel?,
        speakerProfile: SpeakerDomainModel
    ) {
        profileListener = fragment

        eventColorsDomainModel?.apply {
            setupEventColors(eventColorsDomainModel)
        }

        findViewById<LinearLayout>(R.id.person_profile_my_goals_section_linear_layout).hide()

        // A null flag leaves the container in whatever state the layout or an earlier bind gave
        // it. Only true or false changes it.
        speakerProfile.showContactDetails?.let {
            if (it) {
                findViewById<RelativeLayout>(
                    R.id.person_profile_contact_details_container_relative_layout
                ).show()
            } else {
                findViewById<RelativeLayout>(
                    R.id.person_profile_contact_details_container_relative_layout
                ).hide()
            }
        }

        setupPersonDetails(speakerProfile, false)
        setupSocialMedia(speakerProfile, false)
        setupTags(speakerProfile.tags, null)
        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Fills the tag group and starts collapsed. It returns early if either view is missing from
     * the layout. A null or empty list hides the group and the expand button.
     */
    fun setupTags(tags: List<ITag>?, onTagClick: ((ITag) -> Unit)?) {
        val tagGroup: MeetingTagGroup? =
                findViewById(R.id.person_profile_chip_group)
        val expandButton: ImageView? =
                findViewById(R.id.person_profile_tags_expand_button)


        if (tagGroup == null || expandButton == null) return

        // Resets the collapse state and hides the expand button before every fill, so a shorter
        // list never keeps the previous list's expanded state or button.
        tagsCollapsed = true
        visibleTagCount = 0
        expandButton.hide()

        if (tags == null || tags.isEmpty()) {
            tagGroup.hide()
            expandButton.hide()
            return

        } else {
            tagGroup.show()
            tagGroup.clearTags()

            // Tags are added after clearTags, so a rebind replaces the old tags rather than adding
            // to them.
            tagGroup.addTags(tags, onTagClick, false)
            // Restores wrap-content height, so the group measures its full size on the next layout
            // even if an earlier collapse set a fixed height.
            tagGroup.layoutParams.height = LayoutParams.WRAP_CONTENT
            // Layout-dependent work is deferred to the next layout pass, when the group's measured
            // size is known. Each call to setupTags registers another listener on the tree
            // observer.
            tagGroup.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutAction(tagGroup, 1, this))
        }
    }

    /**
     * Binds another user's profile, or the viewer's own profile reached through this screen.
     * isOwnProfile only decides whether the message and add-friend buttons appear. Details and
     * social links are always set up as not own, and no tags are set.
     */
    fun bindUserProfile(
        fragment: UserProfileFragment,
        user: UserDomainModel,
        eventColorsDomainModel: EventColorsDomainModel?,
        isOwnProfile: Boolean
    ) {
        profileListener = fragment
        userProfileFragment = fragment

        eventColorsDomainModel?.apply {
            setupEventColors(eventColorsDomainModel)
        }

        if (!isOwnProfile) {

            val buttonSectionLinearLayout: LinearLayout =
                findViewById(R.id.person_profile_button_section_linear_layout)
            val messageIconImageButton: ImageButton =
                findViewById(R.id.person_profile_message_icon)
            val friendsIconImageButton: ImageButton =
                findViewById(R.id.person_profile_add_to_friends_icon)

            buttonSectionLinearLayout.show()
            // Both action buttons share TagsExpandClickListener with this layout and differ only
            // in mode, 0 for message and 1 for friends.
            messageIconImageButton.setOnClickListener(TagsExpandClickListener(this@PersonProfileLayout, 0))
            friendsIconImageButton.setOnClickListener(TagsExpandClickListener(this@PersonProfileLayout, 1))
        }

        // Same rule as for speakers: null leaves the contact container unchanged, and true or
        // false shows or hides it.
        user.showContactDetails?.let {
            if (it) {
                findViewById<RelativeLayout>(
                    R.id.person_profile_contact_details_container_relative_layout
                ).show()
            } else {
                findViewById<RelativeLayout>(
                    R.id.person_profile_contact_details_container_relative_layout
                ).hide()
            }
        }

        setupPersonDetails(user, false)
        setupSocialMedia(user, false)
        setWhatINeedAndOffer(user.whatINeed, user.whatIOffer)
        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Fills the avatar, name, position, contacts, biography and country. Email and phone become
     * clickable only when isOwnProfile is false. Every field is set or hidden here, so
     * updateSectionVisibility can run right after.
     */
    fun setupPersonDetails(
        person: IPerson,
        isOwnProfile: Boolean
    ) {
        findViewById<AvatarView>(R.id.person_profile_avatar_view).apply {
            // The avatar gets a click listener only when an attachment exists. The avatar image is
            // set in every case.
            if (person.avatarAttachment != null) {
                setOnClickListener(
                    PersonProfileClickListener(
                        this@PersonProfileLayout,
                        person,
                        0
                    )
                )
            }

            setPersonAvatar(person)
        }

        // A string template writes a null name part as the text null, and the result always
        // contains the space, so it is never empty.
        findViewById<TextView>(R.id.person_profile_name_text_view)
            .setTextOrHide("${person.firstName} ${person.lastName}")

        val position: String? = person.position
        val company: String? = person.company

        findViewById<TextView>(R.id.person_profile_position_text_view)
            .apply {
                // Position and company are joined as "position, company" when both are present.
                // Otherwise whichever one exists is shown, and the view is hidden when neither
                // does. For example, position Manager with a null company gives just Manager.
                when {
                    position.isNullOrEmpty().not() && company.isNullOrEmpty().not() -> {
                        setTextOrHide("$position, $company")
                    }
                    position.isNullOrEmpty().not() -> {
                        setTextOrHide(position)
                    }
                    company.isNullOrEmpty().not() -> {
                        setTextOrHide(company)
                    }
                    else -> hide()
                }
            }

        if (!isOwnProfile) {
            findViewById<TextView>(R.id.person_profile_email_text_view).setOnClickListener(
                PersonProfileClickListener(
                    person,
                    this@PersonProfileLayout,
                    1
                )
            )

            findViewById<TextView>(R.id.person_profile_phone_number_text_view).setOnClickListener(
                PersonProfileClickListener(
                    person,
                    this@PersonProfileLayout,
                    2
                )
            )
        }

        // These text views are set or hidden even when no click listener was attached above.
        findViewById<TextView>(R.id.person_profile_email_text_view)
            .setTextOrHide(person.email)
        findViewById<TextView>(R.id.person_profile_phone_number_text_view)
            .setTextOrHide(person.phoneNumber)
        findViewById<TextView>(R.id.person_profile_biography_text_view)
            .setTextOrHide(person.biography)

        val country: String? = person.country

        // An empty or null country hides the field. Otherwise the value is read as a
        // comma-separated list of two-letter codes.
        if (country.isNullOrEmpty()) {
            findViewById<TextView>(R.id.person_profile_country_text_view).hide()
        } else {
            // Splitting does not trim spaces, so in "DE, FR" the second part " FR" has three
            // characters and is dropped. Parts of any length other than two are dropped in the
            // same way.
            val countryCodes: List<String> = country.split(",").filter { it.length == 2 }
            val countryNamesList = StringBuffer()
            countryCodes
                    .filter { it.length == 2 }
                    .forEachIndexed { i, country2Letter ->
                        countryNamesList
                                .apply {
                                    // Two-letter code mapped to regional indicator symbols, forming a flag emoji
                                    val emojiString = if (country2Letter.length == 2) {
                                        // Uppercasing lets lowercase codes map onto the A-based
                                        // offset below. Codes whose two characters are not both
                                        // letters get an empty flag but still get a name.
                                        val countryCodeUpper = country2Letter.toUpperCase()
                                        if (!Character.isLetter(countryCodeUpper[0]) ||
                                                !Character.isLetter(countryCodeUpper[1])) {

                                            ""
                                        } else {

                                            // Each letter is shifted so that A maps to 0x1F1E6. D
                                            // gives 3 + 0x1F1E6 = 0x1F1E9, and E gives 0x1F1EA.
                                            // Character.toChars turns each code point into a
                                            // surrogate pair.
                                            val firstChar =
                                                    Character.codePointAt(countryCodeUpper, 0) -
                                                            'A'.toInt() + 0x1F1E6
                                            val secondChar =
                                                    Character.codePointAt(countryCodeUpper, 1) -
                                                            'A'.toInt() + 0x1F1E6
                                            String(Character.toChars(firstChar)) +
                                                    String(Character.toChars(secondChar))
                                        }
                                    } else {

                                        ""
                                    }

                                    // Each entry is the flag, a space, then the country name from
                                    // a Locale built with only the country set, in the device's
                                    // default language.
                                    append(emojiString)
                                            .append(' ')
                                            .append(Locale("", country2Letter).displayCountry)
                                }

                        // The separator index counts against the filtered list, so commas appear
                        // only between kept entries. For example, "DE,FR" yields the German flag
                        // and name, a comma and space, then the French flag and name.
                        if (i < countryCodes.size - 1) {
                            countryNamesList.append(", ")
                        }
                    }
            // The built text is set and the view shown explicitly, because an earlier bind may
            // have hidden it.
            findViewById<TextView>(R.id.person_profile_country_text_view)
                .text = countryNamesList.toString()
            findViewById<TextView>(R.id.person_profile_country_text_view).show()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
