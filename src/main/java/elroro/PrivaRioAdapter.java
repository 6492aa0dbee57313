/*
 * Shows a paged list of PrivaRioDomainModel items as photo rows. onCreateViewHolder inflates the
 * item_photo_booth layout into a PrivaRioViewHolder. onBindViewHolder loads the item's image
 * attachment URL into the row's ImageView with Picasso and attaches click and long-click listeners
 * that pass the item to the host callbacks. The paged list compares items through the shared
 * DIFF_CALLBACK.
 */
package elroro;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagedListAdapter;

import app.list.diff.ItemDiffCallback;
import app.ui.listeners.ViewClickListener;
import app.ui.onboarding.PhotoLoadCallback;
import actions.PhotoLongClickAction;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import privario.PrivaRioDomainModel;

public final class PrivaRioAdapter extends PagedListAdapter<PrivaRioDomainModel, PrivaRioViewHolder> {
    public final PrivaRioHostCallbacks hostCallbacks;
    /**
     * A single static instance is handed to the superclass by every adapter, so it must not keep
     * per-adapter state.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(24);

    public PrivaRioAdapter(PrivaRioHostCallbacks hostCallbacks) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.hostCallbacks = hostCallbacks;
    }

    @Override
    public final void onBindViewHolder(PrivaRioViewHolder holder, int i2) {
        PrivaRioDomainModel privaRioDomainModel = (PrivaRioDomainModel) getItem(i2);
        // A PagedList can return null for a placeholder that is not loaded yet, and such a row is
        // left untouched. A recycled row can then still show the previous item's image and
        // listeners until its data arrives.
        if (privaRioDomainModel != null) {
            PrivaRioHostCallbacks hostCallbacks = this.hostCallbacks;
            View view = holder.itemView;
            ImageView photo_item_image_view = (ImageView) view.findViewById(R.id.photo_item_image_view);
            String imageUrl = privaRioDomainModel.imageAttachment.fileUrl;
            RequestCreator requestCreator = Picasso.get().load(imageUrl);
            // Try the cached image first; the callback handles a cache miss
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(photo_item_image_view, new PhotoLoadCallback(5, photo_item_image_view, imageUrl));
            // Listeners are replaced on every bind so that a recycled row reports the item now
            // bound to it, not the one it showed before.
            view.setOnClickListener(new ViewClickListener(18, hostCallbacks, privaRioDomainModel));
            view.setOnLongClickListener(new PhotoLongClickAction(1, hostCallbacks, privaRioDomainModel));
        }
    }

    @Override
    public final PrivaRioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = SharedHelpers.inflateChecked(parent, R.layout.item_photo_booth, parent, false, "from(parent.context).inf…oto_booth, parent, false)");
        return new PrivaRioViewHolder(itemView);
    }
}
