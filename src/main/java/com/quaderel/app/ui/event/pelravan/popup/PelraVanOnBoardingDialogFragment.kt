/*
 * Shows an onboarding popup whose name, description, optional image and button colours come from
 * navigation args. Views are found through a per-instance id cache, which is emptied in
 * onDestroyView. When an image is present, a wide one is loaded by Picasso only from its local
 * cache, and any other is handed to a layout listener on the image view. Without an image, a
 * layout listener on the scroll view is registered instead. A touch outside the scroll view's
 * visible area dismisses the dialog.
 */
package com.quaderel.app.ui.event.pelravan.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import extensions.dpToPx
import imageload.ImageLoadListener
import imagelayout.ImageLayoutListener
import app.ui.onboarding.OnboardingLayoutListener
import navargs.BusinessMatchingOnBoardingFragmentArgs

class PelraVanOnBoardingDialogFragment : BaseDialogFragment() {
    
    /**
     * Only successful lookups are stored, so an id not found yet is searched again on the next
     * call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        
        if (view == null) {
            // getView() is null before onCreateView returns and after the view is destroyed, so
            // the lookup then yields null and nothing is cached.
            view = getView()?.findViewById(id)
            
            if (view != null) {
                viewCache[id] = view
            }
        }
        
        return view
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    private val args: BusinessMatchingOnBoardingFragmentArgs by navArgs()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.popup_business_matching_onboarding,
            container,
            false
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the cache from handing out views of the destroyed hierarchy once a
        // new one is inflated.
        clearViewCache()
    }
    
    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException if a theme colour string is not a valid
        // colour.
        val backgroundColor = Color.parseColor(args.theme.mainColor)
        val textColor = Color.parseColor(args.theme.mainTextColor)
        
        // Name
        findCachedViewById(R.id.business_matching_onboarding_title_text_view)
            .apply {
                (this as TextView)
                    .text = args.onboarding.onboardingName
            }
        
        // Description
        findCachedViewById(R.id.business_matching_description_text_view)
            .apply {
                (this as TextView)
                    .text = args.onboarding.onboardingDescription
            }
        
        // Buttons
        findCachedViewById(R.id.business_matching_ok_button)
            .apply {
                (this as MaterialButton).apply {
                    backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    setTextColor(textColor)
                    setOnClickListener {
                        dismissDialog()
                    }
                }
            }
        
        // Image
        args.onboarding.onboardingImage?.let { onboardingImage ->
            if (onboardingImage.width / onboardingImage.height > 2) {
                // NetworkPolicy.OFFLINE makes Picasso read only from its cache. A width of 0 in
                // resize keeps the aspect ratio while scaling the height to 450 dp.
                Picasso
                    .get()
                    .load(onboardingImage.url)
                    .apply { networkPolicy(NetworkPolicy.OFFLINE) }
                    .resize(0, dpToPx(450))
                    .into(
                        findCachedViewById(R.id.business_matching_logo_image_view)
                            as ImageView,
                        ImageLoadListener(2, this, onboardingImage)
                    )
            } else {
                (findCachedViewById(R.id.business_matching_logo_image_view) as ImageView).apply {
                    // A global layout listener runs after measuring, when the image view's size is
                    // known.
                    this.viewTreeObserver.addOnGlobalLayoutListener(
                        ImageLayoutListener(
                            this,
                            onboardingImage,
                            this@PelraVanOnBoardingDialogFragment,
                            3
                        )
                    )
                }
            }
        } ?: scrollContentOnLayout()
    }
    
    override fun isTouchInside(event: MotionEvent): Boolean {
        // Compares the event's raw coordinates with the scroll view's global visible rect. It
        // returns true, and dismisses, only for touches outside it.
        findCachedViewById(R.id.business_matching_nested_scroll_view).run {
            val rect = Rect()
            (this as NestedScrollView).getGlobalVisibleRect(rect)
            
            return if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())
            ) {
                dismissDialog()
                
                true
            } else {
                false
            }
        }
    }
    
    /**
     * Runs for the no-image case and may also be called from outside the fragment, since it is
     * public.
     */
    fun scrollContentOnLayout() {
        findCachedViewById(R.id.business_matching_nested_scroll_view).run {
            (this as NestedScrollView).viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(
                    this,
                    3,
                    this@PelraVanOnBoardingDialogFragment
                )
            )
        }
    }
    
    /**
     * Identifies this screen for analytics with the booking onboarding tag.
     */
    override fun getViewTag(): ViewTag = ViewTag.BookingOnBoardingViewTag
}
