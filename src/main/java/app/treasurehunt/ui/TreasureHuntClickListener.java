/*
 * Single click listener serving two actions on the treasure hunt fragment, chosen by actionId. An
 * id of 0 opens the QR reader for a result, and any other value calls updateView(false).
 */
package app.treasurehunt.ui;

import android.content.Intent;
import android.view.View;

import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;

public final class TreasureHuntClickListener implements View.OnClickListener {

    public final int actionId;
    public final TreasureHuntFragment fragment;

    public TreasureHuntClickListener(TreasureHuntFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int action = actionId;
        TreasureHuntFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // the scanned code comes back to the fragment under request code 24421
                Intent qrReaderOpen = new Intent(fragment.getContext(), QrReaderActivity.class);
                // The extra carries the same code that startActivityForResult receives on the next
                // line.
                qrReaderOpen.putExtra("extra_qr_request_code", 24421);
                fragment.startActivityForResult(qrReaderOpen, 24421);
                break;
            default:
                // Every non-zero id, negative ones included, ends up here.
                fragment.updateView(false);
                break;
        }
    }
}
