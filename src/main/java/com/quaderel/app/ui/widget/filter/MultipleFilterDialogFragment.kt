package com.quaderel.app.ui.widget.filter

import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment

/**
 * The filter categories of a list (the agenda's tags and places), each with its items to check; it
 * works as the filter groups dialog does (action_global_multipleFilterDialogFragment passes the
 * same arguments), handing the categories to the activity's MultipleFilterViewModel.
 */
class MultipleFilterDialogFragment : FilterGroupsDialogFragment()
