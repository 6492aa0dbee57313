package extensions

import android.widget.CompoundButton
import io.reactivex.Observable

/** The checked state of [view] on subscription, then every change of it. */
fun checkedChanges(view: CompoundButton): Observable<Boolean> =
    Observable.create<Boolean> { emitter ->
        view.setOnCheckedChangeListener { _, isChecked -> emitter.onNext(isChecked) }
        emitter.setCancellable { view.setOnCheckedChangeListener(null) }
    }.startWith(Observable.fromCallable { view.isChecked })
