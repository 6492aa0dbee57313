/*
 * Adapts a Kotlin three-argument function to the RxJava Function3 interface, with caseId choosing
 * how it is applied. Id 0 passes it to FormResponseViewModel.combineSources, ids 1 and 2 call it
 * directly and cast the result to Map, and any other id passes it to
 * QrReaderViewModel.combineEventBadgeConfig. The three arguments keep the order in which they
 * arrive.
 */
package forms;

import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFunction3 implements io.reactivex.functions.Function3 {

    public final int caseId;

    public final Function3 function;

    public ViewModelFunction3(Function3 function3, int caseId) {
        this.caseId = caseId;
        this.function = function3;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                return FormResponseViewModel.combineSources(this.function, obj, obj2, obj3);
            case 1:
                // If the function field is null, this throws NullPointerException before any call
                // is made.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Map) this.function.invoke(obj, obj2, obj3);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Map) this.function.invoke(obj, obj2, obj3);
            default:
                return QrReaderViewModel.combineEventBadgeConfig(this.function, obj, obj2, obj3);
        }
    }
}
