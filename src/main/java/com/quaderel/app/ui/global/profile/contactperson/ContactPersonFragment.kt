/*
 * Shows the person from the arguments in contact_person_layout, which reports taps back through
 * the PersonProfileListener methods here. onViewCreated sets the toolbar title when one is given,
 * then binds the person with the event colours of the activity-scoped MainViewModel. E-mail,
 * website and company taps pass their value to Context helpers, and a person tap navigates with
 * SelectPersonAction.
 */
package com.quaderel.app.ui.global.profile.contactperson

import af.PersonProfileListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.navigation2.SelectPersonAction
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.common.IPerson
import com.quaderel.instytutwolnosci.R
import extensions.openCompany
import extensions.openWebsite
import extensions.sendEmail
import kotlinx.android.synthetic.main.fragment_contact_person.*

/**
 * A partner's or exhibitor's contact person (ActionGlobalContactPerson: "contact_person" and the
 * toolbar title): the person's profile, with their e-mail, website and company to open.
 */
class ContactPersonFragment : Fragment(), PersonProfileListener {

    // This is lateinit and is read only by the lazy _mainViewModel, so it must be set before
    // onViewCreated uses it.
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory

    // This view model is activity-scoped. Only its eventColors are read here, when binding the
    // person.
    private val _mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contact_person, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // Without a toolbar_title argument the toolbar title is left as it is.
        arguments.getString("toolbar_title")?.let { setMainToolbarTitle(it) }
        // The contact_person argument is required: if it is missing or not an IPerson, the cast
        // throws.
        val person = arguments.getSerializable("contact_person") as IPerson
        contact_person_layout.bindPerson(this, _mainViewModel.eventColors, person)
    }

    override fun onCompanyClick(company: String?) {
        // context?. skips the call while the fragment is not attached. A null company is passed on
        // as it is.
        context?.openCompany(company)
    }

    override fun onEmailClick(email: String?) {
        context?.sendEmail(email)
    }

    override fun onWebsiteClick(website: String?) {
        context?.openWebsite(website)
    }

    override fun onPersonClick(person: IPerson?) {
        // The tapped person, possibly null, is handed to SelectPersonAction for navigation.
        navigateFromFragment(SelectPersonAction(person))
    }
}
