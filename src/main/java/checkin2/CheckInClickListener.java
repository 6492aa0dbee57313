package checkin2;

import android.content.Intent;
import android.view.View;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.global.search.SearchConfig;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;

/**
 * The check-in list's buttons: kind 0 opens the QR reader in admin check-in mode for the event
 * (its result comes back under request code 24424, which reloads the list); any other kind opens
 * the attendee search (results under 441).
 */
public final class CheckInClickListener implements View.OnClickListener {

    public final CheckInFragment fragment;
    public final int kind;

    public CheckInClickListener(CheckInFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CheckInUserSourceDomainModel.Event source =
                CheckInFragmentArgs.fromBundle(fragment.requireArguments()).source;
        if (kind == 0) {
            Intent scanner = new Intent(fragment.requireContext(), QrReaderActivity.class);
            scanner.putExtra("extra_qr_request_code", 24424);
            scanner.putExtra("extra_check_in_source", source);
            fragment.startActivityForResult(scanner, 24424);
        } else {
            AppExtensionsKt.navigateToSearch(fragment, new SearchConfig.UserCheckInSearchConfig(source), false);
        }
    }
}
