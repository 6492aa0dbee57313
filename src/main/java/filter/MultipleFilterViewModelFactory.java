package filter;

import com.quaderel.app.common.filter.MultipleFilterViewModel;

import dagger.internal.Factory;

/**
 * Every call to get() builds a new MultipleFilterViewModel (it takes no dependencies).
 */
public final class MultipleFilterViewModelFactory implements Factory {

    public static final MultipleFilterViewModelFactory INSTANCE = new MultipleFilterViewModelFactory();

    @Override
    public Object get() {
        return new MultipleFilterViewModel();
    }
}
