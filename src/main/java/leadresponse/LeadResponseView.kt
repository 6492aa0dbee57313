package leadresponse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.onboarding.AdapterRefreshObserver
import com.quaderel.instytutwolnosci.R
import kotlin.properties.ReadWriteProperty

/**
 * One answer of a lead's form in the lead profile: the field's label and its value ("true" /
 * "false" shown as check / cross marks). Setting [field] refreshes both (AdapterRefreshObserver 11).
 */
class LeadResponseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST") // AdapterRefreshObserver is a raw ObservableProperty
    var field: Pair<String, String?>? by AdapterRefreshObserver(11, null, this)
        as ReadWriteProperty<Any?, Pair<String, String?>?>
        @JvmName("assignField") private set

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_lead_response, this)
    }

    /** Shows one answer: the field's label and its value (the callers' Java-style setter). */
    fun setField(field: Pair<String, String?>?) {
        this.field = field
    }

    /** A child view by id, kept once found. */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
