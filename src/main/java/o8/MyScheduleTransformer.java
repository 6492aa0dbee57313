/*
 * Applies one of two static view model mappings to its input, chosen by the id passed in: id 0
 * maps a List of schedule items, and any other id maps a Resource.
 */
package o8;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;

import resource.Resource;

import java.util.List;

public final class MyScheduleTransformer implements Function {

    // Selects which view model mapping this instance applies.
    public final int classId;
    public final MyScheduleViewModel viewModel;

    public MyScheduleTransformer(MyScheduleViewModel viewModel, int id) {
        this.classId = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object it) {
        int classId = this.classId;
        MyScheduleViewModel myScheduleViewModel = this.viewModel;
        switch (classId) {
            case 0:
                // The input must match the id: id 0 expects a List and other ids a Resource, or
                // else the cast throws ClassCastException.
                return MyScheduleViewModel.mapScheduleItems(myScheduleViewModel, (List) it);
            default:
                return MyScheduleViewModel.mapScheduleResource(myScheduleViewModel, (Resource) it);
        }
    }
}
