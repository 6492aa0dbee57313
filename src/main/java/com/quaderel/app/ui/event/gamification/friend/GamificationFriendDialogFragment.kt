/*
 * Shows how many people the user has met, after a new code was added. setupViews reads the
 * component, observes the count and only then asks its own GamificationViewModel to load the
 * stored codes for that component. That view model is scoped to this dialog and is not shared with
 * GamificationFragment, so the number shown comes from storage rather than from the game screen.
 */
package com.quaderel.app.ui.event.gamification.friend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.gamification.GamificationViewModel
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.popup_gamification_friend.*
import livedata.observe
import javax.inject.Inject

/** Told after a new person's code was scanned: how many people the user met (argument "component"). */
class GamificationFriendDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(GamificationViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_gamification_friend, container, false)

    override fun setupViews() {
        // The cast throws if the arguments hold no ComponentDomainModel under "component".
        val component = requireArguments().getSerializable("component") as ComponentDomainModel
        observe(viewModel.friendsCountLiveData, viewLifecycleOwner) {
            gamification_friend_count_text_view.text = getString(R.string.gamification_friends_count, it)
        }
        viewModel.setGamificationParameters(component.id)
        gamification_friend_ok_button.setOnClickListener { dismissDialog() }
    }

    /**
     * Any touch passed here dismisses the dialog and is reported as handled.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        dismissDialog()
        return true
    }
}
