/*
 * Shows one license entry: it inflates the license layout into itself and sets that layout's
 * title, header and description text views when asked.
 */
package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.instytutwolnosci.R
import extensions.show

class LicenseView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only views that are found get cached, so a missing id is searched again on every call. The
     * setters cast the result directly, so each id must exist in the layout as a TextView.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache[id] == null) {
            val view = findViewById<View>(id)
            view?.let {
                viewCache[id] = it
            }
        }
        return viewCache[id]
    }

    init {
        inflate(context, R.layout.layout_license, this)

    }

    fun setApacheDescription() {
        (findCachedView(R.id.license_description) as TextView).setText(R.string.license_apache)
    }

    fun setMitDescription() {
        (findCachedView(R.id.license_description) as TextView).setText(R.string.license_mit)
    }

    fun setCustomDescription(description: String) {
        (findCachedView(R.id.license_description) as TextView).text = description
    }

    /**
     * Only this setter calls show(), so entries without a header keep whatever visibility the
     * layout gives it.
     */
    fun setHeader(header: String) {
        (findCachedView(R.id.license_header) as TextView).show()
        (findCachedView(R.id.license_header) as TextView).text = header
    }

    fun setTitle(title: String) {
        (findCachedView(R.id.license_title) as TextView).text = title
    }
}
