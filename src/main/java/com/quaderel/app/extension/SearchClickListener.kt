package com.quaderel.app.extension

import android.view.View
import androidx.fragment.app.Fragment
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

/**
 * Search button of the main toolbar: opens the search screen for the fragment's config, with the
 * circular reveal centred on the button, and the config's search type as the request code, so the
 * result comes back to the fragment. clearSearchPhraseOnClose is what the fragment asked for.
 */
class SearchClickListener(
    val clearSearchPhraseOnClose: Boolean,
    private val fragment: Fragment,
    private val appBar: MeetingAppBar,
    private val searchConfig: SearchConfig
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!fragment.isAdded) return
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val intent = appBar.createSearchIntent(fragment.context, android.util.Pair(location[0], location[1]), searchConfig)
        fragment.startActivityForResult(intent, searchConfig.searchType)
    }
}
