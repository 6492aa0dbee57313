/*
 * Adapts a SearchViewModel to a one-argument function: code 0 hands the input string to
 * switchToSearchResults, any other code to switchToPaginatedSearch, and the returned value is
 * passed back unchanged.
 */
package wd;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.global.search.SearchViewModel;

public final class SearchViewModelFunction implements Function {
    public final SearchViewModel model;
    public final int actionType;

    public SearchViewModelFunction(SearchViewModel model, int actionType) {
                this.actionType = actionType;
        this.model = model;
    }

    @Override
    public final Object apply(Object input) {
               switch (actionType) {
            case 0:
                // The cast throws ClassCastException for input that is not a String.
                return SearchViewModel.switchToSearchResults(model, (String) input);
            default:
                return SearchViewModel.switchToPaginatedSearch(model, (String) input);
        }
    }
}
