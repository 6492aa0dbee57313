/*
 * Holds one image row in a RecyclerView. The static loadImage asks Picasso for the image URL and
 * passes the outcome to a PhotoLoadCallback built from the view and the URL.
 */
package app.galritec;

import android.view.View;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.onboarding.PhotoLoadCallback;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class AudioVisualImageHolder extends RecyclerView.ViewHolder {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public static void loadImage(ImageView view, String imageUrl) {
        RequestCreator request = Picasso.get().load(imageUrl);
        // OFFLINE limits Picasso to its cache, so no network request is made for this image.
        request.networkPolicy(NetworkPolicy.OFFLINE);
        request.into(view, new PhotoLoadCallback(1, view, imageUrl));
    }

    protected AudioVisualImageHolder(View itemView) {
        super(itemView);
    }
}
