package com.quaderel.app.ui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The text input of a custom form's text field (AdapterRefreshObserver type 10 sets its text,
 * floating label and hint).
 */
public class EditTextOnBackEvent extends MaterialEditText {

    public EditTextOnBackEvent(Context context) {
        super(context);
    }

    public EditTextOnBackEvent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
