package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Facebook SDK, not the real one. */
public class AdOptionsView extends TextView {

    /**
     * Ignores ad and layout, giving plain text, not Facebook's tappable AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}
