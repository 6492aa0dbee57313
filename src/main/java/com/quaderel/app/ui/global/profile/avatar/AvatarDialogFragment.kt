/*
 * Shows a person's name and avatar in a dialog. setupViews fills the name from the first and last
 * names and loads the avatar's fileUrl with Picasso, showing img_placeholder while the image
 * loads. isTouchInside dismisses the dialog for any event passed to it.
 */
package com.quaderel.app.ui.global.profile.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import avatar.AvatarDialogFragmentArgs
import com.quaderel.instytutwolnosci.R
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.squareup.picasso.Picasso

/**
 * A person's avatar shown large over the screen (argument "person"), with the person's name; a
 * touch anywhere closes it.
 */
class AvatarDialogFragment : BaseDialogFragment() {

    /**
     * The arguments are parsed once, on first use. requireArguments throws if the dialog has no
     * arguments.
     */
    val args: AvatarDialogFragmentArgs by lazy { AvatarDialogFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_avatar, container, false)

    override fun setupViews() {
        val person = args.person
        requireView().findViewById<TextView>(R.id.avatar_dialog_name_text_view).text = "${person.firstName} ${person.lastName}"
        val image = requireView().findViewById<ImageView>(R.id.avatar_dialog_image_view)
        val url = person.avatarAttachment?.fileUrl
        // Without a URL no request is made, and the placeholder is shown directly.
        if (url != null) {
            Picasso.get().load(url).placeholder(R.drawable.img_placeholder).into(image)
        } else {
            image.setImageResource(R.drawable.img_placeholder)
        }
    }

    override fun isTouchInside(event: MotionEvent): Boolean {
        dismissDialog()
        // Returns true whatever the touch position, so every touch counts as handled.
        return true
    }
}
