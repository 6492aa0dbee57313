package photoviewer;

import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;

import dagger.internal.Factory;

/**
 * Every call to get() builds a new JalveTecPhotoViewerViewModel (it takes no dependencies).
 */
public final class AudioVisualsPhotoViewerViewModelFactory implements Factory {

    public static final AudioVisualsPhotoViewerViewModelFactory INSTANCE = new AudioVisualsPhotoViewerViewModelFactory();

    @Override
    public Object get() {
        return new JalveTecPhotoViewerViewModel();
    }
}
