package q9;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;

/**
 * A video call button of a list row. Kind 6 (the exhibitor rows): the exhibitor's video call link
 * opens in the app that handles it.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final View button;
    public final Object data;
    public final int kind;

    public VideoCallClickListener(View button, Object data, int kind) {
        this.button = button;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            String url = ((ExhibitorDomainModel) data).videoCallUrl;
            try {
                button.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // no app opens the call link
            }
        }
    }
}
