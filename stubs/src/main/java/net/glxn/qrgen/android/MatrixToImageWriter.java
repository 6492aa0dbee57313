// Stand-in for QRGen's Android module (net.glxn.qrgen.android), which no registry serves (its
// core, net.glxn.qrgen:core, is served and used as it is): draws a zxing BitMatrix into a bitmap
// and writes it to a file in the named image format.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class MatrixToImageWriter {

    private MatrixToImageWriter() {
    }

    /** The matrix as a bitmap: one pixel a module, in the config's colours. */
    public static Bitmap toBitmap(BitMatrix matrix, MatrixToImageConfig config) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? config.getPixelOnColor() : config.getPixelOffColor();
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Writes the matrix to the file as a "png" or "jpg" image. */
    public static void writeToFile(BitMatrix matrix, String format, File file, MatrixToImageConfig config) throws IOException {
        Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(format)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!toBitmap(matrix, config).compress(compressFormat, 100, out)) {
                throw new IOException("Could not write an image of format " + format + " to " + file);
            }
        }
    }
}
