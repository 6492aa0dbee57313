/*
 * Shows a paged list of threads in a RecyclerView, filling each row with the author, an optional
 * attachment image, the text, like and comment counters, the like state and the latest comment. A
 * full bind goes through bindItem, which also attaches click listeners and sets per-item
 * transition names. A payload bind applies UpdateBralaVoThreadUIModel changes to single views and
 * leaves the rest of the row untouched. buildTransitionExtras rebuilds the same transition names
 * from an id, so they must stay in step with bindItem. Each time the current list changes, an
 * empty-state placeholder in the host fragment's view is shown or hidden.
 */
package com.quaderel.app.ui.event.bralavo.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import app.list.diff.ItemDiffCallback
import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoThreadModel
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
import com.quaderel.instytutwolnosci.R
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import imagecallbacks.ThreadAttachmentCallback
import app.time.AgendaDateFormatter
import app.time.Formatted
import app.time.HoursAgo
import app.time.MinutesAgo
import app.time.Unspecified
import extensions.hide
import extensions.show
import feedwallrecycler.BralaVoItemClickListener
import feedwallrecycler.BralaVoThreadClickListener
import feedwallrecycler.BralaVoThreadViewHolder
import feedwallrecycler.UpdateAuthorAvatar
import feedwallrecycler.UpdateAuthorName
import feedwallrecycler.UpdateCommentsCounter
import feedwallrecycler.UpdateBralaVoThreadUIModel
import feedwallrecycler.UpdateLastComment
import feedwallrecycler.UpdateLastCommentAuthor
import feedwallrecycler.UpdateLastCommentDate
import feedwallrecycler.UpdateLastCommentText
import feedwallrecycler.UpdateLikes
import feedwallrecycler.UpdatePin
import feedwallrecycler.UpdatePosition
import feedwallrecycler.UpdateThreadAuthor
import feedwallrecycler.UpdateThreadContent

/**
 * Needs the hosting fragment for profile navigation and placeholder lookup. attachmentImageWidth
 * is the width Picasso resizes attachments to; a height of 0 keeps the image's aspect ratio.
 */
class BralaVoThreadsRecyclerAdapter(
    _hostCallbacks: BralaVoFragment,
    val attachmentImageWidth: Int
) :
    PagedListAdapter<BralaVoThreadModel, BralaVoThreadViewHolder>(DIFF_CALLBACK) {

    /**
     * Used by bindItem to open a user profile and by onCurrentListChanged to reach the fragment's
     * view.
     */
    val hostCallbacks: BralaVoFragment = _hostCallbacks

    /**
     * Turns a millisecond timestamp into a label by branching on what
     * AgendaDateFormatter.getTimeAgo returns. The when is used as an expression, so it compiles
     * only while these four cases cover every result type; adding a new subtype fails the build
     * here until it gets a branch.
     */
    fun formatTime(context: Context, timestampMillis: Long): String {
        return when (val timeAgo = AgendaDateFormatter.getTimeAgo(timestampMillis)) {
            is Unspecified ->
                context.resources.getString(R.string.time_just_now_uppercase)
            is MinutesAgo -> {
                // The minutes value goes in through Kotlin's String.format on the resource text,
                // not through getString's format arguments.
                context.resources.getString(R.string.time_duration_minutes)
                    .format(timeAgo.minutes)
            }
            is HoursAgo -> {
                // getString fills in the hours argument before the trailing format call.
                context.getString(R.string.time_duration_hours, timeAgo.hours).format()
            }
            is Formatted -> timeAgo.formattedDate
        }
    }

    /**
     * Rebinds every part of the row, because a recycled holder still shows the last item it held.
     * When getItem returns null, which a PagedList does for a placeholder, the method returns
     * early and the holder keeps its old content.
     */
    fun bindItem(holder: BralaVoThreadViewHolder, position: Int) {
        val item = getItem(position) ?: return

        with(holder) {
            // Admin threads get a pin, an administrator tag and a person view that cannot be
            // clicked. Other threads hide the pin, show the position text and open the author's
            // profile on click.
            if (item.isAdmin) {
                with(personView) {
                    showPin()
                    // The elvis branch runs only when avatar is null, since let returns Unit
                    // otherwise. Initials then come from authorName, or from an empty string when
                    // that is null too.
                    item.avatar?.let { setAvatar(it.fileUrl) } ?: setAvatarInitials(item.authorName ?: "", "")
                    setOnClickListener(null)
                    isClickable = false
                    item.authorName?.let { setNameText(it, "") }
                    showAdministratorTag()
                }
            } else {
                personView.findViewById<ImageView>(R.id.pin_image_view).hide()
                personView.showPositionText()
                personView.bindPerson(item.user, false, false)
                personView.setOnViewClickListener {
                    hostCallbacks.openUserProfile(item.user.id)
                }
            }

            // A null attachment, a null URL and an empty URL all take this branch. Clearing the
            // drawable stops a recycled row from showing the previous thread's image.
            if (item.attachment?.fileUrl.isNullOrEmpty()) {
                threadAttachmentImageView.setImageDrawable(null)
                threadAttachmentImageView.hide()
            } else {
                // Cache-only load first; the callback handles a cache miss
                Picasso.get()
                    .load(item.attachment?.fileUrl)
                    .resize(attachmentImageWidth, 0)
                    .noFade()
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(
                        threadAttachmentImageView,
                        ThreadAttachmentCallback(
                            item.attachment?.fileUrl ?: "",
                            this@BralaVoThreadsRecyclerAdapter,
                            threadAttachmentImageView,
                            2
                        )
                    )
                // The view is made visible right away, before the cache-only load has finished.
                threadAttachmentImageView.show()
            }

            with(contentView) {
                text = item.content
            }

            with(likesCounter) {
                text = item.likesCount.toString()
            }

            with(commentsCounter) {
                text = item.commentsCount.toString()
            }

            // item.date is read as milliseconds, which is what formatTime expects.
            val context = itemView.context
            personView.setDate(formatTime(context, item.date))

            // Only the filled like button is toggled here. The unfilled button is never hidden in
            // this method.
            if (item.isLiked) {
                threadLikeButtonFilled.show()
            } else {
                threadLikeButtonFilled.hide()
            }

            // The listeners capture this item, so each rebind replaces them and a recycled row
            // never acts on an old item. Every button gets the adapter, the item and a different
            // integer argument.
            threadLikeButtonFilled.setOnClickListener(
                BralaVoItemClickListener(this@BralaVoThreadsRecyclerAdapter, item, 0)
            )

            likeUnfilledButton.setOnClickListener(
                BralaVoItemClickListener(this@BralaVoThreadsRecyclerAdapter, item, 1)
            )

            // Shows or hides the last-comment block depending on whether the thread has one.
            bindLastComment(holder, item.lastComment)

            // Unlike the like buttons, these listeners take the item id and the holder, each with
            // its own integer argument.
            threadAttachmentImageView.setOnClickListener(
                BralaVoThreadClickListener(this@BralaVoThreadsRecyclerAdapter, item.id, holder, 0)
            )
            itemView.setOnClickListener(
                BralaVoThreadClickListener(this@BralaVoThreadsRecyclerAdapter, item.id, holder, 1)
            )
            contentView.setOnClickListener(
                BralaVoThreadClickListener(this@BralaVoThreadsRecyclerAdapter, item.id, holder, 2)
            )
            optionsButton.setOnClickListener(
                BralaVoItemClickListener(this@BralaVoThreadsRecyclerAdapter, item, 2)
            )

            // Every name ends with the item id, so names stay unique across rows. For id 42 the
            // container becomes "bralavo_transition_container_42". These strings must match the
            // ones built in buildTransitionExtras.
            val stringId = item.id.toString()
            itemView.transitionName = "bralavo_transition_container_$stringId"
            ViewCompat.setTransitionName(personView, "bralavo_transition_avatar_$stringId")
            ViewCompat.setTransitionName(contentView, "bralavo_transition_content_$stringId")
            ViewCompat.setTransitionName(commentButton, "bralavo_transition_comment_btn_$stringId")
            ViewCompat.setTransitionName(
                threadLikeButtonFilled,
                "bralavo_transition_like_filled_btn_$stringId"
            )
            ViewCompat.setTransitionName(
                likeUnfilledButton,
                "bralavo_transition_like_unfilled_btn_$stringId"
            )
            ViewCompat.setTransitionName(
                likesCounter,
                "bralavo_transition_likes_counter_$stringId"
            )
            ViewCompat.setTransitionName(
                commentsCounter,
                "bralavo_transition_comments_counter_$stringId"
            )
            ViewCompat.setTransitionName(
                threadAttachmentImageView,
                "bralavo_transition_attachment_image_$stringId"
            )
            ViewCompat.setTransitionName(
                lastCommentView,
                "bralavo_transition_last_comment_$stringId"
            )
            ViewCompat.setTransitionName(dividerView, "bralavo_transition_divider_$stringId")
        }
    }

    /**
     * When lastComment is null, the whole last-comment view is hidden. Otherwise it is shown and
     * filled with avatar, content, date and the author shown as "First Last". The run block runs
     * only on null, because let returns Unit.
     */
    fun bindLastComment(
        holder: BralaVoThreadViewHolder,
        lastComment: BralaVoLastCommentModel?
    ) {
        lastComment?.let {
            holder.lastCommentView.show()
            val author = it.author

            holder.lastCommentAvatarView.setPersonAvatar(author)
            holder.lastCommentView.setContent(it.content, false)

            val context = holder.itemView.context
            holder.lastCommentDate.text = formatTime(context, it.timestamp)
            holder.lastCommentAuthorView.text = "${author.firstName} ${author.lastName}"
        } ?: kotlin.run {
            holder.lastCommentView.hide()
        }
    }

    /**
     * Full bind without payloads; the same work happens when the payload overload gets an empty
     * list.
     */
    override fun onBindViewHolder(holder: BralaVoThreadViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BralaVoThreadViewHolder {
        return BralaVoThreadViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_thread,
                parent,
                false
            )
        )
    }

    /**
     * A null currentList makes isListEmpty false, so the placeholder is hidden. If the fragment
     * has no view, the lookup returns null and nothing changes.
     */
    override fun onCurrentListChanged(
        previousList: PagedList<BralaVoThreadModel>?,
        currentList: PagedList<BralaVoThreadModel>?
    ) {
        val isListEmpty = currentList?.size == 0

        val emptyStatePlaceholder: EmptyStatePlaceholder? =
            hostCallbacks.view?.findViewById(R.id.bralavo_empty_placeholder)

        emptyStatePlaceholder?.apply {
            if (isListEmpty) show() else hide()
        }

        // Placeholder visibility is set before the superclass handles the new list.
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Each payload must be a List of UpdateBralaVoThreadUIModel; anything else makes the cast
     * throw a ClassCastException. flatMap keeps the payloads in order, so a later update to the
     * same view overwrites an earlier one.
     */
    override fun onBindViewHolder(
        holder: BralaVoThreadViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Every payload is applied, in order.
        if (payloads.isNotEmpty()) {
            // Partial update: each payload is a batch of UI changes
            val models = payloads.flatMap { it as List<UpdateBralaVoThreadUIModel> }

            models.forEach {
                when (it) {
                    is UpdateLastCommentDate -> {
                        // The date text uses the TextView's own context for resource lookup.
                        holder.lastCommentDate.apply {
                            text = formatTime(context, it.timestamp)
                        }
                    }
                    is UpdateLastCommentText -> {
                        holder.lastCommentView.setContent(it.text, false)
                    }
                    is UpdateAuthorName -> {
                        // Changes the last comment's author line, not the thread author; thread
                        // author names go through UpdateThreadAuthor.
                        holder.lastCommentAuthorView.text = "${it.firstName} ${it.lastName}"
                    }
                    is UpdateLastComment -> {
                        // Goes through bindLastComment, so an update with a null comment hides the
                        // block.
                        bindLastComment(holder, it.lastComment)
                    }
                    is UpdateThreadAuthor -> {
                        holder.personView.setNameText(it.firstName, it.lastName)
                    }
                    is UpdatePosition -> {
                        holder.personView.setPositionText(it.position, it.company)
                    }
                    is UpdateThreadContent -> {
                        holder.contentView.text = it.text
                    }
                    is UpdateCommentsCounter -> {
                        holder.commentsCounter.text = it.count.toString()
                    }
                    is UpdateLikes -> {
                        holder.likesCounter.text = it.count.toString()
                        // Handles the like state the same way as the full bind: only the filled
                        // button's visibility changes.
                        if (it.liked) holder.threadLikeButtonFilled.show() else holder.threadLikeButtonFilled.hide()
                    }
                    is UpdatePin -> {
                        // Sets the pin the same way as the admin and non-admin branches of
                        // bindItem, but leaves click handling unchanged.
                        if (it.pinned) {
                            holder.personView.showPin()
                            holder.personView.showAdministratorTag()
                        } else {
                            holder.personView.findViewById<ImageView>(R.id.pin_image_view).hide()
                            holder.personView.showPositionText()
                        }
                    }
                    is UpdateAuthorAvatar -> {
                        // Initials are set first and replaced by the avatar only when a URL is
                        // present, so a null URL leaves the initials showing.
                        holder.personView.setAvatarInitials(it.firstName, it.lastName)
                        it.avatarUrl?.let { url ->
                            holder.personView.setAvatar(url)
                        }
                    }
                    is UpdateLastCommentAuthor -> {
                        // Uses the same initials-then-avatar order for the last comment's avatar.
                        holder.lastCommentAvatarView.setInitials(it.firstName, it.lastName)
                        it.avatarUrl?.let { url ->
                            holder.lastCommentAvatarView.setAvatar(url)
                        }
                    }
                }
            }
        } else {
            bindItem(holder, position)
        }
    }

    companion object {
        /**
         * Pairs the holder's views with transition names built from id for a FragmentNavigator
         * shared-element transition. id must be the item id as a string, because these names have
         * to equal the ones bindItem set on the same views.
         */
        fun buildTransitionExtras(holder: BralaVoThreadViewHolder, id: String): FragmentNavigator.Extras {
            val container = "bralavo_transition_container_$id"

            val avatar = "bralavo_transition_avatar_$id"
            val content = "bralavo_transition_content_$id"
            val commentButton = "bralavo_transition_comment_btn_$id"
            val likeFilledButton = "bralavo_transition_like_filled_btn_$id"
            val likeUnfilledButton = "bralavo_transition_like_unfilled_btn_$id"
            val likesCounter = "bralavo_transition_likes_counter_$id"
            val commentsCounter = "bralavo_transition_comments_counter_$id"
            val dividerView = "bralavo_transition_divider_$id"
            val lastCommentView = "bralavo_transition_last_comment_$id"

            return FragmentNavigatorExtras(
                Pair(holder.itemView, container),
                Pair(holder.personView, avatar),
                Pair(holder.contentView, content),
                Pair(holder.commentButton, commentButton),
                Pair(holder.threadLikeButtonFilled, likeFilledButton),
                Pair(holder.likeUnfilledButton, likeUnfilledButton),
                Pair(holder.likesCounter, likesCounter),
                Pair(holder.commentsCounter, commentsCounter),
                Pair(holder.dividerView, dividerView),
                Pair(holder.lastCommentView, lastCommentView)
            )
        }

        /**
         * A single shared diff callback, passed to the PagedListAdapter constructor to compare
         * thread models when lists change.
         */
        val DIFF_CALLBACK = ItemDiffCallback<BralaVoThreadModel>(17)
    }
}
