package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse

/**
 * An exhibitor of an exhibitors component. Texts, contact details and social links may be missing;
 * the phone comes without its country code, which is sent apart. The exhibitors list sends its
 * contact persons and files along (absent in the moderator's answers).
 */
data class ExhibitorResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("event_component_id")
    val eventComponentId: Int,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("subname")
    val subname: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("for_logged_contact")
    val forLoggedContact: Boolean,
    @SerializedName("phone_country_code")
    val phoneCountryCode: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("www")
    val www: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("vip_picture")
    val vipPicture: AttachmentResponse?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("google_profile")
    val googleProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("instagram_profile")
    val instagramUrl: String?,
    @SerializedName("youtube_profile")
    val youtubeUrl: String?,
    @SerializedName("for_logged_social_media")
    val forLoggedSocialMedia: Boolean,
    @SerializedName("tags")
    val tags: List<TagResponse>,
    @SerializedName("video_call_url")
    val videoCallUrl: String?,
    @SerializedName("promotion_video_url")
    val promotionVideoUrl: String?,
    @SerializedName("sold_out")
    val soldOut: Boolean?,
    @SerializedName("contact_persons")
    val contactPersons: List<ExhibitorContactPersonResponse>? = null,
    @SerializedName("attachments")
    val attachments: List<ExhibitorAttachmentResponse>? = null,
)
