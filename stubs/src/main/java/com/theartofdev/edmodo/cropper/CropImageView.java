// Stand-in for the Android image cropper library (com.theartofdev.edmodo.cropper), which no
// registry serves: shows a bitmap, rotates it, and crops it to the crop window, which is the
// largest centred rectangle of the set aspect ratio (the whole image when none is set) or the
// rectangle set by setCropRect. The asynchronous crop hands its result to the listener on the main
// thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    /** Hears the result of getCroppedImageAsync. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The cropped bitmap, or the error that stopped the crop. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Rect cropRect;
        private final Exception error;

        CropResult(Bitmap bitmap, Rect cropRect, Exception error) {
            this.bitmap = bitmap;
            this.cropRect = cropRect;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Rect cropRect;
    private int aspectRatioX;
    private int aspectRatioY;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the bitmap to crop; the crop window is reset. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = null;
        imageView.setImageBitmap(bitmap);
    }

    /** Fixes the crop window to this aspect ratio (for example 1 and 1 for a square). */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.cropRect = null;
    }

    /** Sets the crop window, in pixels of the shown (rotated) image; it is kept inside the image. */
    public void setCropRect(Rect rect) {
        this.cropRect = rect == null ? null : new Rect(rect);
    }

    /** The crop window in pixels of the shown (rotated) image, or null when there is no image. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect != null) {
            Rect rect = new Rect(cropRect);
            if (!rect.intersect(bounds)) {
                return bounds;
            }
            return rect;
        }
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return bounds;
        }
        int width = bitmap.getWidth();
        int height = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Rotates the shown image clockwise by the given degrees; the crop window is reset. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The shown image cut to the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Crops off the caller's stack and hands the result to the listener on the main thread. */
    public void getCroppedImageAsync() {
        mainHandler.post(() -> {
            CropResult result;
            try {
                Bitmap cropped = getCroppedImage();
                result = cropped == null
                        ? new CropResult(null, null, new IllegalStateException("No image to crop"))
                        : new CropResult(cropped, getCropRect(), null);
            } catch (RuntimeException e) {
                result = new CropResult(null, null, e);
            }
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, result);
            }
        });
    }
}
