/*
 * Observes a paginated check-in request. On success it publishes the current page and whether all
 * items are loaded, and when updatesState is set it also marks the state as loaded. On error it
 * posts the error state, again only when updatesState is set.
 */
package checkin2;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import pagination.PageInfo;

public final class CheckInPageObserver extends NetworkObserver
{
    // Both variants handle results the same way
    public final int variant;
    public final CheckInViewModel viewModel;
    public final boolean updatesState;

    public CheckInPageObserver(CheckInViewModel viewModel, boolean updatesState, EventLiveData successLiveData, EventLiveData errorLiveData, NetworkObserverMode networkMode, int variant)
    {
        super(successLiveData, errorLiveData, networkMode);
        this.variant = variant;
        this.viewModel = viewModel;
        this.updatesState = updatesState;
    }

    public final void handleResponse(PageInfo response)
    {
        Intrinsics.checkNotNullParameter(response, "response");
        // The all-loaded flag is the negation of isMore. For example, page 3 with isMore false
        // posts PaginationMetaUpdated(3, true).
        this.viewModel.getPaginationMetaLiveData().postValue(new PaginationMetaUpdated(response.getCurrentPage(), !response.isMore()));
        // When updatesState is false, only the pagination metadata is posted.
        if (this.updatesState)
            this.viewModel.getStateLiveData().postValue(LoadedState.instance);
    }

    @Override
    public final void doOnError(Throwable error)
    {
        Intrinsics.checkNotNullParameter(error, "error");
        // An error does not touch the pagination metadata.
        if (this.updatesState)
            this.viewModel.getStateLiveData().postValue(ErrorState.instance);
    }

    @Override
    public final void doOnSuccess(Object response)
    {
        handleResponse((PageInfo) response);
    }
}
