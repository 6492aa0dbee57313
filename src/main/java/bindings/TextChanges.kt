package bindings

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

/** A change of a text view's text: the view, whose text is the new one. */
class TextChangeEvent(@JvmField val textView: TextView)

/**
 * The text view's changes as a stream: the current text first, then each change, until the
 * subscription is disposed (the watcher is then removed).
 */
fun TextView.textChanges(): Observable<TextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            emitter.onNext(TextChangeEvent(this@textChanges))
        }
    }
    emitter.onNext(TextChangeEvent(this))
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}

/** The text view's text as a stream: the current text first, then each change. */
fun TextView.textValues(): Observable<String> = textChanges().map { it.textView.text.toString() }
