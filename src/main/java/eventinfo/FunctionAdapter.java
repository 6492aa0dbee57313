/*
 * Wraps a two-argument function so it can serve as a PairMapper or as a PairPredicate, and the
 * action fixed at construction picks how each method delegates. apply calls the function on both
 * arguments and casts the result to the type expected for that action, except for action 2, which
 * goes through LoginViewModel.invokeCombiner. test passes the function and both arguments to a
 * view model's invokePredicate helper. Action 0 uses EventInfoViewModel, 1
 * EventTagPickerViewModel, 3 DashboardViewModel and any other value SeeAllEventsViewModel.
 */
package eventinfo;

import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;

import java.util.List;

import agendasession.AgendaSessionDomainModel;
import events.EventResult;
import functions.PairMapper;
import functions.PairPredicate;
import kotlin.jvm.functions.Function2;

public final class FunctionAdapter implements PairMapper, PairPredicate {
    // Selects which wrapped call is made
    public final int action;
    /**
     * The function is untyped, so the casts in apply are the only check on what it returns. A
     * result of the wrong type throws ClassCastException.
     */
    public final Function2 function;

    public FunctionAdapter(Function2 function2, int i2) {
        this.action = i2;
        this.function = function2;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int action = this.action;
        Function2 function = this.function;
        switch (action) {
            case 2:
                return LoginViewModel.invokeCombiner(function, first, second);
            case 5:
                return (EventResult) function.invoke(first, second);
            case 6:
                return (List) function.invoke(first, second);
            case 7:
                return (AgendaSessionDomainModel) function.invoke(first, second);
            // apply reaches this case for actions 0, 1, 3, 4 and any other value not listed, and
            // it behaves like action 6.
            default:
                return (List) function.invoke(first, second);
        }
    }

    @Override
    public final boolean test(Object first, Object second) {
        int action = this.action;
        Function2 function = this.function;
        switch (action) {
            case 0:
                return EventInfoViewModel.invokePredicate(function, first, second);
            case 1:
                return EventTagPickerViewModel.invokePredicate(function, first, second);
            case 3:
                return DashboardViewModel.invokePredicate(function, first, second);
            // test reaches this case for actions 2 and 4 to 7 as well as any other value not
            // listed.
            default:
                return SeeAllEventsViewModel.invokePredicate(function, first, second);
        }
    }
}
