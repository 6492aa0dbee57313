package binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer

/** Each click on [view] as an event; the click listener is removed when the stream is disposed. */
fun clicks(view: View): Observable<Any> = Observable.create { emitter ->
    view.setOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { view.setOnClickListener(null) }
}

/** The text of [view] on subscription, then its text after every change. */
fun textChanges(view: TextView): TextChangesObservable = TextChangesObservable(view)

class TextChangesObservable(private val view: TextView) : Observable<CharSequence>() {

    private val changes: Observable<CharSequence> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                emitter.onNext(s)
            }
            override fun afterTextChanged(s: Editable) = Unit
        }
        view.addTextChangedListener(watcher)
        emitter.setCancellable { view.removeTextChangedListener(watcher) }
    }

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        changes.startWith(Observable.fromCallable<CharSequence> { view.text }).subscribe(observer)
    }

    /** Only the changes, without the text the view holds on subscription. */
    fun skipInitialValue(): Observable<CharSequence> = changes
}
