/*
 * Shows the app's installed version under its name and opens the licences screen through a
 * navigation action.
 */
package com.quaderel.app.ui.global.settings.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.instytutwolnosci.R

/** About the application (from the settings): its name and installed version, and the licences screen. */
class AboutApplicationFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about_application, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // versionName can be null, and orEmpty then gives an empty string; the lookup is for this
        // app's own package, which is always installed.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        // The version fills the placeholder of the about_application_version string.
        view.findViewById<TextView>(R.id.about_application_version_text_view).text =
            getString(R.string.about_application_version, version)
        view.findViewById<View>(R.id.about_application_licenses_button).setOnClickListener {
            // Moves to the licences screen through the navigation action defined from this
            // fragment.
            findNavController().navigate(R.id.action_aboutApplicationFragment_to_licensesFragment)
        }
    }
}
