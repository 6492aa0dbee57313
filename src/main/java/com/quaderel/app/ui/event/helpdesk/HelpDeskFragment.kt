/*
 * Shows the help desk component: the person who answers it, or a notice that there is none, and a
 * button that starts a conversation with them. All data comes from HelpDeskViewModel. The fragment
 * registers its observers, then asks the view model to load the person. The view model's LiveData
 * drives the rest: the shown person, navigation to the inbox thread, network errors and the
 * loading overlay.
 */
package com.quaderel.app.ui.event.helpdesk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_help_desk.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/** The help desk: who answers it, and a button that opens the conversation with them. */
class HelpDeskFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The fragment must be opened with a serializable ComponentDomainModel under "component".
     * Without one, the first read throws.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    private val _viewModel: HelpDeskViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HelpDeskViewModel::class.java]
    }

    /**
     * The factory has to be injected before _viewModel is first read in onViewCreated, because the
     * lazy delegate uses it.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_help_desk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        // Until a person has been loaded, a tap does nothing, since contactHelpDesk returns early
        // while helpDeskUserLiveData holds null.
        help_desk_contact_button.setOnClickListener { _viewModel.contactHelpDesk() }
        // A null user means the component names nobody (or the name is blank), so the person group
        // gives way to the unavailable text. Both branches set both views because the value can
        // change while the view lives.
        _viewModel.helpDeskUserLiveData.observe(viewLifecycleOwner) { user ->
            if (user == null) {
                help_desk_person_group.hide()
                help_desk_unavailable_text_view.show()
            } else {
                help_desk_unavailable_text_view.hide()
                help_desk_person_group.show()
                // The first and last names are the two format arguments of help_desk_person_name.
                help_desk_name_text_view.text = getString(R.string.help_desk_person_name, user.firstName, user.lastName)
                // A user without an avatar attachment passes a null URL, and Picasso then makes no
                // request and shows only the placeholder.
                Picasso.get().load(user.avatarAttachment?.fileUrl).placeholder(R.drawable.shape_avatar_placeholder)
                    .into(help_desk_avatar_image_view)
            }
        }
        _viewModel.navigationLiveData.observe(viewLifecycleOwner) { navigateFromFragment(it) }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
        // This runs on every view creation, so coming back from the back stack reloads the person
        // from the server.
        _viewModel.loadHelpDesk(_component)
    }
}
