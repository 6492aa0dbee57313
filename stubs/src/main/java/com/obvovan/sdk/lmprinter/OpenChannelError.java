// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** The outcome of opening a channel. */
public class OpenChannelError {
    public enum ErrorCode {
        NoError,
        OpenStreamFailure
    }

    private final ErrorCode code;

    OpenChannelError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
