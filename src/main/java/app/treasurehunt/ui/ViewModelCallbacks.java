package app.treasurehunt.ui;

import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.pagination.DashboardEventsPaginationDataSource;
import com.quaderel.app.ui.global.dashboard.pagination.EventsByLocationDataSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many callbacks: type picks the target. Which type values make sense depends on
 * whether accept or apply is called.
 */
public final class ViewModelCallbacks implements Function, Consumer {

    public final int type;
    public final Function1 function;

    public ViewModelCallbacks(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    /**
     * accept handles types 0, 1, 4, 5, 8, 14, 16 to 19 and 21 to 28. Any other value, including
     * types handled by apply, falls to the default branch.
     */
    @Override
    public void accept(Object value) {
        int type = this.type;
        Function1 function = this.function;
        switch (type) {
            case 0:
                TreasureHuntViewModel.handleResult(value, function);
                break;
            case 1:
                TreasureHuntViewModel.handleValue(value, function);
                break;
            case 4:
                GdprViewModel.a(value, function);
                break;
            case 5:
                // Types 5 and 17 pass the value straight to function.
                function.invoke(value);
                break;
            case 8:
                LoginViewModel.a(value, function);
                break;
            case 14:
                RegisterViewModel.a(value, function);
                break;
            case 16:
                UserConsentsViewModel.b(value, function);
                break;
            case 17:
                function.invoke(value);
                break;
            case 18:
                DashboardViewModel.d(value, function);
                break;
            case 19:
                DashboardViewModel.e(value, function);
                break;
            case 21:
                DashboardViewModel.g(value, function);
                break;
            case 22:
                DashboardViewModel.a(value, function);
                break;
            case 23:
                DashboardViewModel.c(value, function);
                break;
            case 24:
                DashboardEventsPaginationDataSource.a(value, function);
                break;
            case 25:
                DashboardEventsPaginationDataSource.b(value, function);
                break;
            case 26:
                DashboardEventsPaginationDataSource.c(value, function);
                break;
            case 27:
                DashboardEventsPaginationDataSource.d(value, function);
                break;
            case 28:
                EventsByLocationDataSource.b(value, function);
                break;
            // The default branch covers 29 and every unlisted type.
            default:
                EventsByLocationDataSource.d(value, function);
                break;
        }
    }

    @Override
    public Object apply(Object value) {
        int type = this.type;
        Function1 function = this.function;
        switch (type) {
            case 2:
                // The cast throws ClassCastException if function returns something other than a
                // String or null; the same holds for the other String cases.
                return (String) function.invoke(value);
            case 3:
                return GdprViewModel.b(value, function);
            case 6:
                return (String) function.invoke(value);
            case 7:
                return (String) function.invoke(value);
            case 9:
                return (String) function.invoke(value);
            case 10:
                return (String) function.invoke(value);
            case 11:
                return (String) function.invoke(value);
            case 12:
                return (String) function.invoke(value);
            case 13:
                return (String) function.invoke(value);
            case 15:
                return UserConsentsViewModel.a(value, function);
            default:
                return DashboardViewModel.b(value, function);
        }
    }
}
