/*
 * Dagger factory whose shared INSTANCE creates a new SortViewModel on every get call.
 */
package app.sort.di;

import com.quaderel.app.common.sort.SortViewModel;

import dagger.internal.Factory;

public final class SortViewModelFactory implements Factory {

    public static final SortViewModelFactory INSTANCE = new SortViewModelFactory();

    @Override
    public Object get() {
        return new SortViewModel();
    }
}
