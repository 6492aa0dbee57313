/*
 * Shows a sort popup built from navigation arguments, where each sort item becomes a tick button
 * in the options container, tinted with the event colors when present and marked when already
 * checked. Tapping an option dismisses the dialog and hands that item to an activity-scoped
 * SortViewModel, so anything else using that ViewModel in the same activity sees the choice.
 * Touches outside the container also dismiss the dialog.
 */
package com.quaderel.app.ui.widget.sort

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import android.content.Context
import app.util.injectFragment
import com.google.android.material.button.MaterialButton
import com.quaderel.app.common.sort.SortViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.session.TextWithTickButton
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject
import sortargs.SortDialogFragmentArgs
import app.viewmodel.ViewModelFactory

class SortDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val navArgs: SortDialogFragmentArgs by navArgs()

    val sortViewModel: SortViewModel by lazy {
        // Created on first use, which comes from an option tap, so viewModelFactory must be
        // injected by then. Scoping it to the activity shares the instance beyond this dialog.
        ViewModelProviders.of(activity!!, viewModelFactory).get(SortViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before the base class's attach logic, so the injected factory is set
        // before any later lifecycle step.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun getViewTag(): ViewTag {
        return ViewTag.SortPopupViewTag
    }

    /**
     * Returns true and dismisses when the touch's raw point lies outside the options container's
     * global visible rectangle. Returns false when the point lies inside it.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        val touchRectangle = Rect()
        requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout).getGlobalVisibleRect(touchRectangle)
        if (touchRectangle.contains(event.rawX.toInt(), event.rawY.toInt()).not()) {
            dismissDialog()
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_sort, container, false)
    }

    override fun setupViews() {
        requireView().findViewById<MaterialButton>(R.id.sort_cancel_button).setOnClickListener { dismissDialog() }
        requireView().findViewById<TextView>(R.id.dialog_qr_code_title_text_view).clipToOutline = true
        requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout).clipToOutline = true
        // Options are appended in the order of navArgs.sortItems, and the tick icon is shown only
        // on items already checked.
        navArgs.sortItems.forEach { sortItem ->
            requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout).addView(
                TextWithTickButton(context!!).apply {
                    navArgs.eventColors?.let {
                        setEventColors(it)
                    }
                    setText(sortItem.name)
                    if (sortItem.isChecked)
                        showReminderIcon()
                }.also { sortFilter ->
                    sortFilter.setOnClickListener {
                        dismissDialog()
                        sortViewModel.selectSortingFilter(sortItem)
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
