package feedwallrecycler

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.quaderel.instytutwolnosci.R

/** The last comment block of a thread row (its author, time and text); its text is cut to two lines unless expanded. */
class BralaVoLastCommentView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    fun setContent(text: String, expanded: Boolean) {
        val textView = findViewById<TextView>(R.id.item_thread_last_comment_text_view)
        textView.text = text
        textView.maxLines = if (expanded) Int.MAX_VALUE else 2
    }
}
