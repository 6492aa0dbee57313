package com.quaderel.app.extension

import android.view.View
import widget.AppSnackbar

/**
 * Action of a main-screen snackbar: runs the listener, then dismisses the snackbar.
 */
class SnackbarActionCallback(
    private val actionListener: () -> Unit,
    private val snackbar: AppSnackbar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        actionListener()
        snackbar.dispatchDismiss(3)
    }
}
