package com.quaderel.app.ui.widget.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** FiltersCategoryView's listener until its owner sets one: a change goes nowhere. */
final class FiltersCategoryView$onFiltersCategoryUpdate$1 implements Function1<Object, Unit> {
    static final FiltersCategoryView$onFiltersCategoryUpdate$1 INSTANCE = new FiltersCategoryView$onFiltersCategoryUpdate$1();

    @Override
    public Unit invoke(Object category) {
        return Unit.INSTANCE;
    }
}
