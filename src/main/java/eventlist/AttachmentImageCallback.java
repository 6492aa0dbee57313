/*
 * A Picasso callback that acts as the fallback for event list images. The first request is made
 * with the offline-only network policy; when it fails, this callback issues a second request for
 * the same attachment. It finds the target image view again by id inside the stored item view. The
 * kind passed in by the view holder picks the view, the URL field and the placeholder, and
 * onSuccess does nothing.
 */
package eventlist;

import android.view.View;
import android.widget.ImageView;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class AttachmentImageCallback implements Callback {
    public final AttachmentDomainModel attachment;
    // 0: featured event logo, 1: event banner, otherwise: event logo
    public final int imageKind;
    public final View view;

    public AttachmentImageCallback(View view2, AttachmentDomainModel attachmentDomainModel, int imageKind) {
        this.imageKind = imageKind;
        this.view = view2;
        this.attachment = attachmentDomainModel;
    }

    // Loading failed: load the image again without the offline-only policy
    @Override
    public void onError(Exception e) {
        // The image view is looked up by id only when the failure arrives. If the stored view has
        // no view with that id, the lookup returns null and nothing is reloaded.
        int kind = this.imageKind;
        AttachmentDomainModel attachmentDomainModel = this.attachment;
        View view2 = this.view;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) view2.findViewById(R.id.featured_event_item_logo_image_view);
                if (imageView != null) {
                    // Kind 0 loads the full fileUrl with resource 2131165444 as placeholder.
                    // Unlike the other two kinds it keeps Picasso's fade-in.
                    RequestCreator requestCreator = Picasso.get().load(attachmentDomainModel.fileUrl);
                    requestCreator.placeholder(2131165444);
                    // The null callback means a second failure ends here without another retry.
                    requestCreator.into(imageView, (Callback) null);
                    return;
                }
                return;
            case 1:
                ImageView imageView2 = (ImageView) view2.findViewById(R.id.event_item_banner_image_view);
                if (imageView2 != null) {
                    RequestCreator requestCreator2 = Picasso.get().load(attachmentDomainModel.fileUrl);
                    requestCreator2.noFade();
                    requestCreator2.placeholder(R.drawable.placeholder_event_banner_small);
                    requestCreator2.into(imageView2, (Callback) null);
                    return;
                }
                return;
            default:
                ImageView imageView3 = (ImageView) view2.findViewById(R.id.event_item_logo_image_view);
                if (imageView3 != null) {
                    // The logo kind loads the smaller thumbnail200Url, the same URL
                    // EventViewHolder first tried offline.
                    RequestCreator requestCreator3 = Picasso.get().load(attachmentDomainModel.thumbnail200Url);
                    requestCreator3.noFade();
                    requestCreator3.placeholder(2131165444);
                    requestCreator3.into(imageView3, (Callback) null);
                    return;
                }
                return;
        }
    }

    public void onSuccess() {
    }
}
