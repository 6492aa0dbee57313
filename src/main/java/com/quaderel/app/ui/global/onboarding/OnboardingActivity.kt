/*
 * Runs a four-page onboarding pager. onCreate sets edge-to-edge window flags, binds the next, skip
 * and done buttons to one shared click listener class, and prepares a fade-in and a fade-out
 * animation for each button. It then configures the pager with an adapter, a page transformer and
 * a page-change listener. The activity hands itself to those listeners, and onBackPressed reads
 * currentPage to either step back one page or finish after logging a skipped completion.
 */
package com.quaderel.app.ui.global.onboarding

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsExtensions.firebaseAnalytics
import analytics.AnalyticsExtensions.logViewTag
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.instytutwolnosci.R
import insets.WindowInsetsListener
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_onboarding.*
import onboardingpager.OnboardingClickListener
import onboardingpager.OnboardingPageChangeListener
import onboardingpager.OnboardingPagerAdapter
import transformers.OnboardingPageTransformer

class OnboardingActivity : AppCompatActivity() {

    /**
     * Index of the shown page. onBackPressed reads it, and the activity itself is handed to the
     * click and page-change listeners.
     */
    var currentPage = 0
    private val pageLayouts = listOf(
        R.layout.onboarding_01,
        R.layout.onboarding_02,
        R.layout.onboarding_03,
        R.layout.onboarding_04
    )
    /**
     * There is one AnimatorSet for each button and direction, because each set is bound to a
     * single target. All six exist only after onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _skipBtnFadeInAnimation: AnimatorSet
    lateinit var _skipBtnFadeOutAnimation: AnimatorSet
    lateinit var _nextBtnFadeInAnimation: AnimatorSet
    lateinit var _nextBtnFadeOutAnimation: AnimatorSet
    lateinit var _doneBtnFadeInAnimation: AnimatorSet
    lateinit var _doneBtnFadeOutAnimation: AnimatorSet

    /**
     * Four layouts give 3. This property must stay below pageLayouts, because properties
     * initialise in declaration order and pageLayouts would still be null above it.
     */
    val lastPageIndex = pageLayouts.size - 1

    override fun onBackPressed() {
        if (currentPage == 0) {
            // The code treats d as a Bundle of parameters and passes c, cast to String, as the
            // event name. was_skipped is set to true before logging.
            val event = h3_2("onboarding_completed", 25)
            (event.d as Bundle).putBoolean("was_skipped", true)
            firebaseAnalytics.logEvent(event.c as String, event.d as Bundle)
            setResult(android.app.Activity.RESULT_OK)
            finish()
        } else {
            // On later pages, Back moves the pager one page left instead of closing the activity.
            onboarding_view_pager.arrowScroll(View.FOCUS_LEFT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android requires.
        AndroidInjection.inject(this)
        logViewTag(ViewTag.OnboardingViewTag)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar. The next
        // line adds LIGHT_STATUS_BAR for dark status-bar icons, and the root layout's insets
        // listener is set right after.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        onboarding_root_coordinator_layout.setOnApplyWindowInsetsListener(WindowInsetsListener(3))
        // The index tells the shared listener which button it serves: next, skip, done
        onboarding_next_button.setOnClickListener(OnboardingClickListener(this, 0))
        onboarding_skip_button.setOnClickListener(OnboardingClickListener(this, 1))
        onboarding_done_button.setOnClickListener(OnboardingClickListener(this, 2))

        _doneBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _doneBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet
        _nextBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _nextBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet
        _skipBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _skipBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet

        _nextBtnFadeInAnimation.setTarget(onboarding_next_button)
        _nextBtnFadeOutAnimation.setTarget(onboarding_next_button)
        _skipBtnFadeInAnimation.setTarget(onboarding_skip_button)
        _skipBtnFadeOutAnimation.setTarget(onboarding_skip_button)
        _doneBtnFadeInAnimation.setTarget(onboarding_done_button)
        _doneBtnFadeOutAnimation.setTarget(onboarding_done_button)

        onboarding_view_pager.run {
            adapter = OnboardingPagerAdapter(context, pageLayouts)
            swiping = true
            setPageTransformer(false, OnboardingPageTransformer())
            clipToPadding = false
            // A negative margin pulls neighbouring pages together so they overlap. clipToPadding =
            // false lets pages draw into the pager's padding.
            pageMargin = -30
            // this@OnboardingActivity is needed because inside run, this refers to the pager.
            addOnPageChangeListener(OnboardingPageChangeListener(this@OnboardingActivity))
        }
    }

}
