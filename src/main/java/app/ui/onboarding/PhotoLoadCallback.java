package app.ui.onboarding;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * The second half of a cache-first image load: the first request reads Picasso's caches only
 * (NetworkPolicy.OFFLINE); when the image is not cached, it is loaded from the network into the
 * same view. kind names the list that asked (1 gallery, 5 photo booth, 7 notification details, 8
 * notifications); every kind loads the same way.
 */
public final class PhotoLoadCallback implements Callback {
    public final int kind;
    public final ImageView view;
    public final String url;

    public PhotoLoadCallback(int kind, ImageView view, String url) {
        this.kind = kind;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        Picasso.get().load(url).into(view);
    }
}
