// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

import android.graphics.Bitmap;

import com.obvovan.sdk.lmprinter.setting.QLPrintSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints on the printer at the end of an open channel. Each printed bitmap is kept, in order, and
 * getPrintedBitmaps reads them back.
 */
public class PrinterDriver {
    private static final List<Bitmap> PRINTED = new ArrayList<>();

    private final Channel channel;
    private boolean open = true;

    PrinterDriver(Channel channel) {
        this.channel = channel;
    }

    /** Prints the bitmap with the settings; the label size must be set. */
    public PrintError printImage(Bitmap bitmap, QLPrintSettings settings) {
        if (!open) {
            return new PrintError(PrintError.ErrorCode.ChannelNotOpen, "The channel to " + channel.ipAddress + " is closed");
        }
        if (bitmap == null || settings == null || settings.getLabelSize() == null) {
            return new PrintError(PrintError.ErrorCode.InvalidParameterError, "A bitmap and print settings with a label size are needed");
        }
        synchronized (PRINTED) {
            PRINTED.add(bitmap);
        }
        return new PrintError(PrintError.ErrorCode.NoError, null);
    }

    public void closeChannel() {
        open = false;
    }

    /** The bitmaps printed so far, oldest first. */
    public static List<Bitmap> getPrintedBitmaps() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    /** Forgets the bitmaps printed so far. */
    public static void clearPrintedBitmaps() {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }
}
