/*
 * Routes the outcome of an edit-profile network operation into the view model's state live data as
 * EditProfileUiModel values. In every mode, an error becomes an UpdateError that wraps the
 * throwable. On success, mode 0 treats the result as a Boolean and posts ProfileSaved, while other
 * modes expect an EditProfileUiModel and post it unchanged. Because postValue is used, these
 * callbacks may run off the main thread.
 */
package be;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

public final class EditProfileObserver extends NetworkObserver {
    /**
     * 0 is for a save that returns a Boolean. Any other value is for operations that already yield
     * a UI model.
     */
    public final int mode;
    public final EditProfileViewModel viewModel;

    public EditProfileObserver(EditProfileViewModel editProfileViewModel, EventLiveData eventLiveData, EventLiveData eventLiveData2, NetworkObserverMode networkObserverMode, int mode) {
        super(eventLiveData, eventLiveData2, networkObserverMode);
        this.mode = mode;
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final void doOnError(Throwable error) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                this.viewModel.getStateLiveData().postValue(new UpdateError(error));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                this.viewModel.getStateLiveData().postValue(new UpdateError(error));
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                this.viewModel.getStateLiveData().postValue(new UpdateError(error));
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.viewModel.getStateLiveData().postValue(ProfileSaved.INSTANCE);
                return;
            case 1:
                // The cast throws ClassCastException if the operation returns anything that is not
                // an EditProfileUiModel.
                postUiModel((EditProfileUiModel) obj);
                return;
            default:
                postUiModel((EditProfileUiModel) obj);
                return;
        }
    }

    public final void postUiModel(EditProfileUiModel editProfileUiModel) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(editProfileUiModel, "uiModel");
                this.viewModel.getStateLiveData().postValue(editProfileUiModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(editProfileUiModel, "uiModel");
                this.viewModel.getStateLiveData().postValue(editProfileUiModel);
                return;
        }
    }
}
