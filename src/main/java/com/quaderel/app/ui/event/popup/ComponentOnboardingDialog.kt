package com.quaderel.app.ui.event.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * A component's onboarding popup (argument "component"): its title, what it is about and an OK
 * button; once the scroll view is measured OnboardingLayoutListener (variant) fits the card.
 */
abstract class ComponentOnboardingDialog(
    private val layoutId: Int,
    private val titleId: Int,
    private val okButtonId: Int,
    private val scrollViewId: Int,
    private val layoutVariant: Int,
) : BaseDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    /** What the OK button does: close the popup. */
    open fun okClickListener(): View.OnClickListener = View.OnClickListener { dismissDialog() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun setupViews() {
        val component = requireArguments().getSerializable("component") as ComponentDomainModel
        (findCachedViewById(titleId) as TextView).text = component.title
        findCachedViewById(okButtonId)?.setOnClickListener(okClickListener())
        val scrollView = findCachedViewById(scrollViewId) as NestedScrollView
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(OnboardingLayoutListener(scrollView, layoutVariant, this))
    }

    /** A view of the popup, kept once found (OnboardingLayoutListener reads the container and the scroll view). */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    /** Closes the popup. */
    fun closeDialog() = dismissDialog()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
