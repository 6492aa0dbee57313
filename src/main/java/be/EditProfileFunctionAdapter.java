/*
 * Adapts a Kotlin Function1 to the vq.d_2 and vq.f_2 single-method interfaces. The kind number
 * fixed at construction chooses what runs. accept handles kinds 0, 5, 6, 11 and 12 and sends every
 * other kind to invokeObserveFields0. apply handles kinds 1 to 4 and 7 to 9 and sends every other
 * kind to invokeUploadAvatar8. A kind not listed for a method falls into that method's default
 * branch instead of failing, so the kind must match the method the caller uses.
 */
package be;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileFunctionAdapter implements vq.d_2, vq.f_2 {
    /**
     * Both accept and apply read this value to pick their branch.
     */
    public final int kind;
    public final Function1 function;

    public EditProfileFunctionAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Kind 0 calls the function directly and discards its result.
                this.function.invoke(obj);
                return;
            case 5:
                EditProfileViewModel.invokeGetCurrentUserData1(obj, this.function);
                return;
            case 6:
                EditProfileViewModel.invokeGetCurrentUserData2(obj, this.function);
                return;
            case 11:
                EditProfileViewModel.invokeSetCountriesList3(obj, this.function);
                return;
            case 12:
                EditProfileViewModel.invokeSetCountriesList4(obj, this.function);
                return;
            default:
                EditProfileViewModel.invokeObserveFields0(obj, this.function);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The cast throws ClassCastException if the function returns anything other than
                // an AvatarUploaded or null.
                return (AvatarUploaded) this.function.invoke(obj);
            case 2: {
                int marker = EditProfileFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Kinds 2 to 4 behave the same way, each casting the function's result to String.
                return (String) this.function.invoke(obj);
            }
            case 3: {
                int marker = EditProfileFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            }
            case 4: {
                int marker = EditProfileFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            }
            case 7:
                return EditProfileViewModel.invokeUpdateProfile5(obj, this.function);
            case 8:
                return EditProfileViewModel.invokeUploadAvatarBytes6(obj, this.function);
            case 9:
                return EditProfileViewModel.invokeUploadAvatar7(obj, this.function);
            default:
                return EditProfileViewModel.invokeUploadAvatar8(obj, this.function);
        }
    }
}
