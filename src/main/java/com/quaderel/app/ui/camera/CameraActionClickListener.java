package com.quaderel.app.ui.camera;

import android.view.View;

import cameraconfig.CameraConfiguration;

import com.quaderel.instytutwolnosci.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.fotoapparat.Fotoapparat;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import photoresult.PendingResult;
import photoresult.PhotoResult;
import photoresult.TransformResultCallable;

import phototransform.ResizingPhotoTransformer;

/**
 * Handles one camera-screen button, chosen by action: 0 flash, 1 lens, 2 capture, 3 back to
 * camera, 4 and 5 cropper actions, any other value goes back.
 */
public final class CameraActionClickListener implements View.OnClickListener {
    /** Index of the camera screen button this listener handles. */
    public final int action;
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
                    // The selector depends on the flash state before this tap, so it must be read
                    // before the flag is flipped below.
                    Function1 flashMode = cameraActivity.flashEnabled ? io.fotoapparat.selector.a_2.D() : io.fotoapparat.selector.a_2.p(io.fotoapparat.selector.a_2.K(), io.fotoapparat.selector.a_2.D());
                    CameraConfiguration configuration = cameraActivity.cameraConfiguration;
                    // Every other setting is copied from the stored configuration, so only the
                    // flash selector changes.
                    Function1 focusMode = configuration.b;
                    Function1 frameProcessor = configuration.e;
                    Function1 sensorSensitivity = configuration.h;
                    Intrinsics.g(focusMode, "focusMode");
                    Function1 jpegQuality = configuration.c;
                    Intrinsics.g(jpegQuality, "jpegQuality");
                    Function1 exposureCompensation = configuration.d;
                    Intrinsics.g(exposureCompensation, "exposureCompensation");
                    Function1 previewFpsRange = configuration.f;
                    Intrinsics.g(previewFpsRange, "previewFpsRange");
                    Function1 antiBandingMode = configuration.g;
                    Intrinsics.g(antiBandingMode, "antiBandingMode");
                    Function1 pictureResolution = configuration.i;
                    Intrinsics.g(pictureResolution, "pictureResolution");
                    Function1 previewResolution = configuration.j;
                    Intrinsics.g(previewResolution, "previewResolution");
                    fotoapparat.e(new CameraConfiguration(flashMode, focusMode, jpegQuality, exposureCompensation, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution));
                    // The flag is flipped only after the new configuration has been handed to the
                    // camera.
                    cameraActivity.flashEnabled = !cameraActivity.flashEnabled;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                    throw null;
                }
            }
            case 1: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Fotoapparat fotoapparat = cameraActivity.fotoapparat;
                if (fotoapparat != null) {
                    // The target lens depends on lensSwitched before this tap, and the stored
                    // configuration is reapplied to it.
                    fotoapparat.c(cameraActivity.lensSwitched ? io.fotoapparat.selector.a_2.q() : io.fotoapparat.selector.a_2.g(), cameraActivity.cameraConfiguration);
                    cameraActivity.lensSwitched = !cameraActivity.lensSwitched;
                    // The flag is reset so the next flash tap on the new lens takes the
                    // not-enabled branch.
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
                    PhotoResult photoResult = fotoapparat.d();
                    Function1 sizeTransformer = io.fotoapparat.result.transformer.a_2.a();
                    Intrinsics.g(sizeTransformer, "sizeTransformer");
                    ResizingPhotoTransformer transformer = new ResizingPhotoTransformer(sizeTransformer);
                    PendingResult pendingResult = photoResult.a;
                    // This throws NullPointerException if the capture returned no pending result.
                    pendingResult.getClass();
                    // Transform the captured photo on the result's executor, then deliver it to the activity
                    FutureTask task = new FutureTask<>(new TransformResultCallable(pendingResult, transformer));
                    Executor executor = pendingResult.c;
                    executor.execute(task);
                    // The transformed result keeps the original's executor, so the delivery task
                    // below is queued after the transform task.
                    PendingResult transformedResult = new PendingResult(task, pendingResult.b, executor);
                    CameraActivity$takePicture$1$1 callback = new CameraActivity$takePicture$1$1(cameraActivity);
                    io.fotoapparat.result.a_2 deliverTask = new io.fotoapparat.result.a_2(transformedResult, callback);
                    transformedResult.c.execute(deliverTask);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_fotoapparat");
                throw null;
            }
            case 3: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.returnToCamera();
                return;
            }
            case 4: {
                int initMarker = CameraActivity.initMarker;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                ((CropImageView) cameraActivity.findCachedViewById(R.id.image_cropper_view)).e(90);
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
                cameraActivity.onBackPressed();
                return;
            }
        }
    }
}
