// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** The outcome of a print job. */
public class PrintError {
    public enum ErrorCode {
        NoError,
        ChannelNotOpen,
        InvalidParameterError
    }

    private final ErrorCode code;
    private final String errorDescription;

    PrintError(ErrorCode code, String errorDescription) {
        this.code = code;
        this.errorDescription = errorDescription;
    }

    public ErrorCode getCode() {
        return code;
    }

    /** What went wrong, or null when nothing did. */
    public String getErrorDescription() {
        return errorDescription;
    }
}
