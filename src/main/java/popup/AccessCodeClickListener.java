package popup;

import android.text.Editable;
import android.view.View;

import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup;

/**
 * The access code popup's buttons: 0 join (hands the typed code to the host), 1 exit (closes the
 * popup with its animation).
 */
public final class AccessCodeClickListener implements View.OnClickListener {

    public final AccessCodePopup popup;
    public final int type;

    public AccessCodeClickListener(AccessCodePopup popup, int type) {
        this.popup = popup;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            Editable text = popup.accessCodeEditText.getText();
            popup.hostCallbacks.onAccessCodeEntered(popup.requestCode, text == null ? null : text.toString());
        } else {
            popup.dismiss();
        }
    }
}
