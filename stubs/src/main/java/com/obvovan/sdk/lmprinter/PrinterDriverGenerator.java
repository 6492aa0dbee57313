// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** Opens channels to printers. */
public class PrinterDriverGenerator {
    private PrinterDriverGenerator() {
    }

    /** A Wi-Fi channel with an address opens; a missing channel or address does not. */
    public static PrinterDriverGenerateResult openChannel(Channel channel) {
        if (channel == null || channel.ipAddress == null || channel.ipAddress.trim().isEmpty()) {
            return new PrinterDriverGenerateResult(null, new OpenChannelError(OpenChannelError.ErrorCode.OpenStreamFailure));
        }
        return new PrinterDriverGenerateResult(new PrinterDriver(channel), new OpenChannelError(OpenChannelError.ErrorCode.NoError));
    }
}
