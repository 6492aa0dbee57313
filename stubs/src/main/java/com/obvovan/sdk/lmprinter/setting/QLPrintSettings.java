// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

/** How to print on a label printer: the label, whether to cut after it, and a folder for work files. */
public class QLPrintSettings {
    /** Label rolls: W is the width and H the length of a die-cut label, in millimetres. */
    public enum LabelSize {
        DieCutW17H54,
        DieCutW17H87,
        DieCutW23H23,
        DieCutW29H42,
        DieCutW29H90,
        DieCutW38H90,
        DieCutW39H48,
        DieCutW52H29,
        DieCutW62H29,
        DieCutW62H100,
        DieCutW60H86,
        DieCutW54H29,
        RollW12,
        RollW29,
        RollW38,
        RollW50,
        RollW54,
        RollW62,
        RollW62RB
    }

    private final PrinterModel printerModel;
    private LabelSize labelSize;
    private boolean autoCut;
    private String workPath;

    public QLPrintSettings(PrinterModel printerModel) {
        this.printerModel = printerModel;
    }

    public void setLabelSize(LabelSize labelSize) {
        this.labelSize = labelSize;
    }

    public LabelSize getLabelSize() {
        return labelSize;
    }

    public void setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }
}
