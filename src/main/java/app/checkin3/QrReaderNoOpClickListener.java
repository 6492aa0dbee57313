/*
 * Click listener whose onClick changes nothing: it holds no state, ignores the view and returns at
 * once.
 */
package app.checkin3;

import android.view.View;

import com.quaderel.app.ui.qrreader.QrReaderActivity;

public final class QrReaderNoOpClickListener implements View.OnClickListener {
    public QrReaderNoOpClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = QrReaderActivity.NO_REQUEST_CODE;
    }
}
