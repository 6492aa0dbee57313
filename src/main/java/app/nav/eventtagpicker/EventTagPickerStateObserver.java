/*
 * Observes a network result for the tag picker view model and turns its Boolean outcome into a
 * state posted to the view model's state LiveData. The kind number set at construction chooses the
 * mapping. The constructor passes the two EventLiveData and the mode straight to NetworkObserver.
 */
package app.nav.eventtagpicker;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

/**
 * kind selects the handling. For 0, true posts LoadingUIModel and false posts
 * PelraVanState. For any other kind, true clears the modified categories and posts
 * FinishedUIModel, and false does nothing.
 */
public final class EventTagPickerStateObserver extends NetworkObserver {
    /**
     * Only 0 is tested, and every other value takes the default branch.
     */
    public final int kind;
    public final EventTagPickerViewModel viewModel;

    public EventTagPickerStateObserver(EventTagPickerViewModel eventTagPickerViewModel, EventLiveData liveData, EventLiveData otherLiveData, NetworkObserverMode networkObserverMode, int kind) {
        super(liveData, otherLiveData, networkObserverMode);
        this.kind = kind;
        this.viewModel = eventTagPickerViewModel;
    }

    public final void applyFilterResult(boolean success) {
        EventTagPickerViewModel eventTagPickerViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                if (success) {
                    eventTagPickerViewModel.getStateLiveData().postValue(LoadingUIModel.INSTANCE);
                    return;
                } else {
                    eventTagPickerViewModel.getStateLiveData().postValue(PelraVanState.INSTANCE);
                    return;
                }
            default:
                if (success) {
                    // The modified categories are emptied only on success, before FinishedUIModel
                    // is posted. On failure they are kept.
                    eventTagPickerViewModel._modifiedFilterCategories.clear();
                    eventTagPickerViewModel.getStateLiveData().postValue(FinishedUIModel.INSTANCE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object result) {
        // Both branches are identical. The result is cast to Boolean and unboxed, so a null result
        // throws NullPointerException and a non-Boolean result throws ClassCastException.
        switch (this.kind) {
            case 0:
                applyFilterResult((Boolean) result);
                return;
            default:
                applyFilterResult((Boolean) result);
                return;
        }
    }
}
