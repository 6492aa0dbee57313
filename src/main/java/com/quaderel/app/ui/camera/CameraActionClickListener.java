/*
 * Handles taps on the camera and crop screen buttons, choosing what to do from the action index
 * given at construction, so one class serves every button. Indices 0 to 2 drive the Fotoapparat
 * camera: they toggle the flash, switch the lens and take a picture. Indices 3 to 5 return to the
 * camera, rotate the crop image and start an asynchronous crop, and any other index acts as back.
 * Each action reads and writes shared state on the CameraActivity: flashEnabled, lensSwitched,
 * cameraConfiguration and onPictureTaken. The three camera actions need the activity's fotoapparat
 * to be assigned first; otherwise they throw an uninitialized-property exception.
 */
package com.quaderel.app.ui.camera;

import android.view.View;

import io.fotoapparat.configuration.CameraConfiguration;

import com.quaderel.instytutwolnosci.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.fotoapparat.Fotoapparat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.fotoapparat.result.transformer.ResolutionTransformersKt;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;

public final class CameraActionClickListener implements View.OnClickListener {
    /** Index of the camera screen button this listener handles. */
    public final int action;
    /**
     * The activity whose camera, views and flags every action reads or changes; the same activity
     * is shared by the listeners of all buttons.
     */
    public final CameraActivity activity;

    public CameraActionClickListener(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CameraActivity cameraActivity = this.activity;
        switch (action) {
            case 0: {
                // Toggle the flash by rebuilding the configuration with another flash selector
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Fotoapparat fotoapparat = cameraActivity.fotoapparat;
                if (fotoapparat != null) {
                    // If the flash is on, the new selector is off. Otherwise it is torch when the
                    // device offers it and off when it doesn't, so on a device without torch the
                    // flag still flips even though no light comes on.
                    Function1 flashMode = cameraActivity.flashEnabled ? FlashSelectorsKt.off() : SelectorsKt.firstAvailable(FlashSelectorsKt.torch(), FlashSelectorsKt.off());
                    // Every setting except the flash is copied from the stored configuration so
                    // that only the flash changes; the stored cameraConfiguration field itself is
                    // not reassigned here.
                    CameraConfiguration configuration = cameraActivity.cameraConfiguration;
                    Function1 focusMode = configuration.getFocusMode();
                    Function1 frameProcessor = configuration.getFrameProcessor();
                    Function1 sensorSensitivity = configuration.getSensorSensitivity();
                    Intrinsics.checkNotNullParameter(focusMode, "focusMode");
                    Function1 jpegQuality = configuration.getJpegQuality();
                    Intrinsics.checkNotNullParameter(jpegQuality, "jpegQuality");
                    Function1 exposureCompensation = configuration.getExposureCompensation();
                    Intrinsics.checkNotNullParameter(exposureCompensation, "exposureCompensation");
                    Function1 previewFpsRange = configuration.getPreviewFpsRange();
                    Intrinsics.checkNotNullParameter(previewFpsRange, "previewFpsRange");
                    Function1 antiBandingMode = configuration.getAntiBandingMode();
                    Intrinsics.checkNotNullParameter(antiBandingMode, "antiBandingMode");
                    Function1 pictureResolution = configuration.getPictureResolution();
                    Intrinsics.checkNotNullParameter(pictureResolution, "pictureResolution");
                    Function1 previewResolution = configuration.getPreviewResolution();
                    Intrinsics.checkNotNullParameter(previewResolution, "previewResolution");
                    // The arguments must follow the CameraConfiguration constructor's parameter
                    // order; all are Function1, so swapping two would still compile but would
                    // apply selectors to the wrong settings.
                    fotoapparat.updateConfiguration(new CameraConfiguration(flashMode, focusMode, jpegQuality, exposureCompensation, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution));
                    // The flag flips only after updateConfiguration returns, so if that call
                    // throws, the flag keeps matching the old flash state.
                    cameraActivity.flashEnabled = !cameraActivity.flashEnabled;
                    return;
                } else {
                    // Reached only when fotoapparat was never assigned; this call throws, so the
                    // following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                    throw null;
                }
            }
            case 1: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Fotoapparat fotoapparat = cameraActivity.fotoapparat;
                if (fotoapparat != null) {
                    // lensSwitched true means the front lens is active, so the tap goes back to
                    // the rear one. The stored configuration is reapplied with its own flash
                    // selector, which is why flashEnabled is reset to false.
                    fotoapparat.switchTo(cameraActivity.lensSwitched ? LensPositionSelectorsKt.back() : LensPositionSelectorsKt.front(), cameraActivity.cameraConfiguration);
                    cameraActivity.lensSwitched = !cameraActivity.lensSwitched;
                    cameraActivity.flashEnabled = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                throw null;
            }
            case 2: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Fotoapparat fotoapparat = cameraActivity.fotoapparat;
                if (fotoapparat != null) {
                    // Take the picture, turn it into a bitmap of its own size, then deliver it to the activity
                    Function1 sizeTransformer = ResolutionTransformersKt.original();
                    Intrinsics.checkNotNullParameter(sizeTransformer, "sizeTransformer");
                    Function1 callback = cameraActivity.onPictureTaken;
                    // Capture and conversion are asynchronous: this returns at once, and the
                    // callback read at click time runs later with the bitmap.
                    fotoapparat.takePicture().toBitmap(sizeTransformer).whenAvailable(callback);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                throw null;
            }
            case 3: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Uses no camera, so this works even when fotoapparat is unset.
                cameraActivity.returnToCamera();
                return;
            }
            case 4: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                ((CropImageView) cameraActivity.findCachedViewById(R.id.image_cropper_view)).rotateImage(90);
                return;
            }
            case 5: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                ((CropImageView) cameraActivity.findCachedViewById(R.id.image_cropper_view)).getCroppedImageAsync();
                return;
            }
            default: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Any index other than 0 to 5 ends up here.
                cameraActivity.onBackPressed();
                return;
            }
        }
    }
}
