package com.quaderel.app.ui.widget.filtergroups;

import com.quaderel.domain.common.ITag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tag removed from a group's tag group unchecks its item, so the category stays in step with the
 * shown tags.
 */
public final class ChooseFilterGroupTagRemovedListener implements Function1<ITag, Unit> {

    public final ChooseFilterGroupView2 groupView;

    public ChooseFilterGroupTagRemovedListener(ChooseFilterGroupView2 groupView) {
        this.groupView = groupView;
    }

    @Override
    public final Unit invoke(ITag removedTag) {
        groupView.setItemSelected(removedTag.getId(), false);
        return Unit.INSTANCE;
    }
}
