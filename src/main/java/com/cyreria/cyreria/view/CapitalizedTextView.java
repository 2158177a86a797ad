package com.cyreria.cyreria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows its text upper-cased. getText still returns the text as it was set.
 */
public class CapitalizedTextView extends TextView {

    public CapitalizedTextView(Context context) {
        super(context);
        setAllCaps(true);
    }

    public CapitalizedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setAllCaps(true);
    }
}
