// Stand-in for QRGen's Android module (net.glxn.qrgen.android), which no registry serves (its
// core, net.glxn.qrgen:core, is served and used as it is): the colours a QR matrix is drawn in.
package net.glxn.qrgen.android;

/** The colours of the drawn QR code: black modules on white unless others are given (ARGB). */
public class MatrixToImageConfig {

    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;

    private final int onColor;
    private final int offColor;

    public MatrixToImageConfig() {
        this(BLACK, WHITE);
    }

    public MatrixToImageConfig(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
    }

    public int getPixelOnColor() {
        return onColor;
    }

    public int getPixelOffColor() {
        return offColor;
    }
}
