package filter;

import com.quaderel.app.common.filter.FilterViewModel;

import dagger.internal.Factory;

/**
 * Every call to get() builds a new FilterViewModel (it takes no dependencies).
 */
public final class FilterViewModelFactory implements Factory {

    public static final FilterViewModelFactory INSTANCE = new FilterViewModelFactory();

    @Override
    public Object get() {
        return new FilterViewModel();
    }
}
