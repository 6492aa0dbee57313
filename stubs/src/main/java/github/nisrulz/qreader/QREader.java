// Stand-in for the QREader camera QR-code reader library (github.nisrulz.qreader), which no
// registry serves. A camera is a device, so a scan here is text handed in by code: QREader.scan
// gives it to the listener of every reader whose camera is running, as a camera pointed at a QR
// code would.
package github.nisrulz.qreader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class QREader {
    public static final int BACK_CAM = 0;
    public static final int FRONT_CAM = 1;

    private static final String TAG = "QREader";
    private static final Set<QREader> RUNNING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<QREader, Boolean>()));

    private final Context context;
    private final QRDataListener listener;
    private final int facing;
    private boolean initialised;
    private boolean cameraRunning;

    private QREader(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.facing = builder.facing;
    }

    /**
     * Hands the text of a scanned QR code to every reader whose camera is running.
     *
     * @return how many readers received it
     */
    public static int scan(String text) {
        List<QREader> readers;
        synchronized (RUNNING) {
            readers = new ArrayList<>(RUNNING);
        }
        int delivered = 0;
        for (QREader reader : readers) {
            if (reader.cameraRunning && reader.listener != null) {
                reader.listener.onDetected(text);
                delivered++;
            }
        }
        return delivered;
    }

    /** Sets the reader up for the surface and starts the camera. */
    public void initAndStart(SurfaceView surfaceView) {
        init();
        start();
    }

    /** Checks the facing and the camera permission; the camera can start only after this. */
    public void init() {
        if (facing != BACK_CAM && facing != FRONT_CAM) {
            throw new IllegalArgumentException("Invalid camera: " + facing);
        }
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Do not have camera permission!");
            return;
        }
        initialised = true;
    }

    public void start() {
        if (!initialised) {
            Log.e(TAG, "Camera is not initialised, cannot start");
            return;
        }
        cameraRunning = true;
        RUNNING.add(this);
    }

    public void stop() {
        cameraRunning = false;
        RUNNING.remove(this);
    }

    public boolean isCameraRunning() {
        return cameraRunning;
    }

    public void releaseAndCleanup() {
        stop();
        initialised = false;
    }

    public static class Builder {
        private final Context context;
        private final QRDataListener listener;
        private int facing = BACK_CAM;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder facing(int facing) {
            this.facing = facing;
            return this;
        }

        /** The stand-in camera has no focus to set. */
        public Builder enableAutofocus(boolean autofocus) {
            return this;
        }

        /** The stand-in camera has no preview size to set. */
        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
