package social;

import android.content.Intent;
import android.net.Uri;

/** The intent that opens a news item's link in the browser or its app; none for a missing or non-web link. */
public final class OpenLinkUseCase {

    public final Intent invoke(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
