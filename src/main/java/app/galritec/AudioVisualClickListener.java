/*
 * Routes a click on a list view to a Kotlin callback and hands it the audio-visual model captured
 * at construction. One class serves both the download button and the item click, and action tells
 * the two apart.
 */
package app.galritec;

import android.view.View;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioVisualClickListener implements View.OnClickListener {
    // 0 for the download button, anything else for the item itself
    public final int action;
    public final Function1 listener;
    public final AudioVisualDomainModel audioVisual;

    public AudioVisualClickListener(Function1 listener, AudioVisualDomainModel audioVisual, int action) {
        this.action = action;
        this.listener = listener;
        this.audioVisual = audioVisual;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call the same listener with the same model. So action only changes which
        // parameter name a failed null check reports, and any non-zero action takes the item-click
        // branch.
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(listener, "$onDownloadClickListener");
                    Intrinsics.checkNotNullParameter(audioVisual, "$audioVisual");
                    listener.invoke(audioVisual);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(listener, "$onClickListener");
                    Intrinsics.checkNotNullParameter(audioVisual, "$audioVisual");
                    listener.invoke(audioVisual);
                    return;
                }
        }
    }
}
