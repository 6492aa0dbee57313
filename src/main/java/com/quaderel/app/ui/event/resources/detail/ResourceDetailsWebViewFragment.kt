/*
 * Shows one resource from the "resource" argument in a WebView. An "html" resource with html
 * content is wrapped into a page with its css, any other resource falls back to loading its url,
 * and with neither the view stays blank.
 */
package com.quaderel.app.ui.event.resources.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resource_details_web_view.*

/** A resource's page: its own html with its css ("html" resources), else its web address. */
class ResourceDetailsWebViewFragment : Fragment() {

    /** Set by the DI graph (FragmentMembersInjector); nothing here reads a view model yet. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _resource by lazy { requireArguments().getSerializable("resource") as ResourceDomainModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_resource_details_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_resource.title)
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to another app.
        resource_details_web_view.webViewClient = WebViewClient()
        val html = _resource.html
        if (_resource.resourceType.value == HTML && html != null) {
            // The viewport meta makes the page fit the device width. A null css yields an empty
            // style block.
            val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>${_resource.css.orEmpty()}</style>" +
                "</head><body>$html</body></html>"
            // A null base URL leaves relative links in the html with nothing to resolve against.
            resource_details_web_view.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
        } else {
            _resource.url?.let { resource_details_web_view.loadUrl(it) }
        }
    }

    companion object {
        const val HTML = "html"
    }
}
