package adminpanel;

import com.quaderel.app.ui.event.admin.AdminPanelViewModel;

import dagger.internal.Factory;

/**
 * Every call to get() builds a new AdminPanelViewModel (it takes no dependencies).
 */
public final class AdminPanelViewModelFactory implements Factory {

    public static final AdminPanelViewModelFactory INSTANCE = new AdminPanelViewModelFactory();

    @Override
    public Object get() {
        return new AdminPanelViewModel();
    }
}
