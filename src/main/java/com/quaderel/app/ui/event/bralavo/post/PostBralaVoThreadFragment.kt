/*
 * Lets the user write a feed-wall thread's text, attach a camera picture if they want, and send it
 * either as a new thread or as an edit of an existing one. The arguments bundle picks the mode: if
 * THREAD_ID is present, the send button calls editThread; otherwise it calls postThread. A picture
 * goes from CameraActivity's result, through cameraCache, to a JPEG upload in
 * BralaVoThreadViewModel, and the uploaded attachment's id is kept until send. The view model's
 * state closes the screen once the thread is saved, or shows a snackbar when the message is blank.
 */
package com.quaderel.app.ui.event.bralavo.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import arguments.FeedWallArgument
import bralavo.BralaVoEmptyMessageState
import bralavo.BralaVoThreadSavedState
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.show
import feedwallparams.BralaVoThreadParams
import kotlinx.android.synthetic.main.fragment_post_bralavo_thread.*
import livedata.observe
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * A new feed-wall thread, or the user's thread edited (arguments: see [newThreadArguments],
 * [editThreadArguments]): its text and a picture from the camera screen (cameraCache
 * "camera_result", request code 8420), uploaded before the thread is sent.
 */
class PostBralaVoThreadFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Any>

    /**
     * Lazy, so it is first built after onAttach has injected viewModelFactory; scoped to this
     * fragment, so it is a separate instance from the thread screen's view model.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(BralaVoThreadViewModel::class.java) }

    /**
     * Null until an upload succeeds; each later upload replaces it, so only the last uploaded
     * picture is sent with the thread.
     */
    private var _imageId: Int? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and cameraCache are set before
        // anything reads viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_post_bralavo_thread, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        // Only on first creation, because after recreation the EditText restores the typed text
        // itself and this would overwrite it; new-thread bundles have no MESSAGE, so getString
        // gives null and the field starts as "".
        if (savedInstanceState == null) post_bralavo_message_edit_text.setText(args.getString(MESSAGE).orEmpty())
        post_bralavo_add_photo_button.setOnClickListener {
            startActivityForResult(Intent(requireContext(), CameraActivity::class.java), CAMERA_REQUEST_CODE)
        }
        post_bralavo_send_button.setOnClickListener {
            val message = post_bralavo_message_edit_text.text.toString()
            // Built again on each click from the bundle; any key that is missing reads as 0
            // through getInt.
            val argument = FeedWallArgument(args.getInt(EVENT_ID), args.getInt(COMPONENT_ID))
            // Edit mode is chosen only by the presence of THREAD_ID, which only
            // editThreadArguments puts in.
            if (args.containsKey(THREAD_ID)) {
                viewModel.editThread(
                    BralaVoThreadParams(argument.eventId, argument.componentId, args.getInt(CHANNEL_ID), args.getInt(THREAD_ID)),
                    message, _imageId
                )
            } else {
                viewModel.postThread(argument, args.getInt(CHANNEL_ID), message, _imageId)
            }
        }
        // Stores the id that the next send passes on, then shows the uploaded picture from its
        // server URL.
        observe(viewModel.uploadedImageLiveData, viewLifecycleOwner) { attachment ->
            _imageId = attachment.id
            post_bralavo_image_view.show()
            Picasso.get().load(attachment.fileUrl).into(post_bralavo_image_view)
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            when (state) {
                BralaVoEmptyMessageState ->
                    showFragmentSnackbar(getString(R.string.bralavo_empty_message), R.color.snackbar_red_background_color)
                // Saving a new thread or an edit both close the screen.
                BralaVoThreadSavedState -> findNavController().popBackStack()
                else -> Unit
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    /** The camera screen's picture, read from cameraCache, is uploaded as JPEG. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Reads the bitmap the camera screen left under "camera_result"; if there is none,
            // nothing is uploaded and the result is ignored.
            val bitmap = cameraCache.get("camera_result") as Bitmap? ?: return
            // Compressed in memory at JPEG quality 90; the bytes go straight to the upload.
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            viewModel.uploadImage(bytes)
        }
    }

    companion object {
        const val EVENT_ID = "event_id"
        const val COMPONENT_ID = "component_id"
        const val CHANNEL_ID = "channel_id"
        const val THREAD_ID = "thread_id"
        const val MESSAGE = "message"

        /** The camera screen's request code. */
        const val CAMERA_REQUEST_CODE = 8420

        /** Read by DialogClickListener and i9.ViewModelDispatcher to load the class; no meaning of their own. */
        @JvmField
        val stable = 0

        @JvmField
        val stability = 0

        /** A new thread in a channel of the feed wall. */
        fun newThreadArguments(eventId: Int, componentId: Int, channelId: Int) = Bundle().apply {
            putInt(EVENT_ID, eventId)
            putInt(COMPONENT_ID, componentId)
            putInt(CHANNEL_ID, channelId)
        }

        /** The user's thread to edit, with its text. */
        fun editThreadArguments(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String) =
            newThreadArguments(eventId, componentId, channelId).apply {
                putInt(THREAD_ID, threadId)
                putString(MESSAGE, message)
            }
    }
}
