/*
 * One class that serves as both an Rx Consumer and an Rx Function for the user profile view model.
 * The type fixed at construction picks which static UserProfileViewModel lambda gets the incoming
 * value along with the stored function. accept routes callbacks that return nothing, and apply
 * routes mapping steps and returns their result. The types each switch lists do not overlap, and
 * each switch sends any type it does not list to a default lambda.
 */
package app.userprofile.actions;

import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rx.ObservableSource;

import rxfunctions.Consumer;
import rxfunctions.Function;

public final class UserProfileDispatcher implements Consumer, Function {

    public final int type;
    /**
     * Passed unchanged to whichever lambda the type selects, or invoked directly for apply type 0.
     */
    public final Function1 function;

    public UserProfileDispatcher(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Type 5, for example, calls lambda$5(obj, function). Any type without a case here,
        // including 24 and also apply-side types such as 0 or 12, runs lambda$24.
        switch (this.type) {
            case 2:
                UserProfileViewModel.lambda$2(obj, this.function);
                break;
            case 3:
                UserProfileViewModel.lambda$3(obj, this.function);
                break;
            case 4:
                UserProfileViewModel.lambda$4(obj, this.function);
                break;
            case 5:
                UserProfileViewModel.lambda$5(obj, this.function);
                break;
            case 6:
                UserProfileViewModel.lambda$6(obj, this.function);
                break;
            case 7:
                UserProfileViewModel.lambda$7(obj, this.function);
                break;
            case 8:
                UserProfileViewModel.lambda$8(obj, this.function);
                break;
            case 9:
                UserProfileViewModel.lambda$9(obj, this.function);
                break;
            case 10:
                UserProfileViewModel.lambda$10(obj, this.function);
                break;
            case 11:
                UserProfileViewModel.lambda$11(obj, this.function);
                break;
            case 15:
                UserProfileViewModel.lambda$15(obj, this.function);
                break;
            case 16:
                UserProfileViewModel.lambda$16(obj, this.function);
                break;
            case 18:
                UserProfileViewModel.lambda$18(obj, this.function);
                break;
            case 19:
                UserProfileViewModel.lambda$19(obj, this.function);
                break;
            case 21:
                UserProfileViewModel.lambda$21(obj, this.function);
                break;
            case 22:
                UserProfileViewModel.lambda$22(obj, this.function);
                break;
            case 23:
                UserProfileViewModel.lambda$23(obj, this.function);
                break;
            default:
                UserProfileViewModel.lambda$24(obj, this.function);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Any type not listed here, including 20 and every accept-side type, reaches lambda$20.
        switch (this.type) {
            case 0:
                // Type 0 skips the view model and invokes the function directly. Its result is
                // cast to ObservableSource, so any other result type throws ClassCastException.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 1:
                return UserProfileViewModel.lambda$1(obj, this.function);
            case 12:
                return UserProfileViewModel.lambda$12(obj, this.function);
            case 13:
                return UserProfileViewModel.lambda$13(obj, this.function);
            case 14:
                return UserProfileViewModel.lambda$14(obj, this.function);
            case 17:
                return UserProfileViewModel.lambda$17(obj, this.function);
            default:
                return UserProfileViewModel.lambda$20(obj, this.function);
        }
    }
}
