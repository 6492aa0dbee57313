/*
 * Inflates the create-account layout into this linear layout and looks up child views by id. Each
 * view that is found is cached, so later lookups skip findViewById.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quaderel.instytutwolnosci.R

class CreateAccountLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val viewCache: LinkedHashMap<Int, View>

    init {
        this.viewCache = LinkedHashMap()
        LayoutInflater.from(context).inflate(R.layout.layout_create_account, this, true)
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A null result is not cached, so a missing id is searched again on every call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
