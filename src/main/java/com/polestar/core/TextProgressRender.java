package com.polestar.core;

import android.widget.TextView;

/** Writes the download progress on a button's text, as "40%". */
public class TextProgressRender implements ProgressRender {

    private final TextView textView;

    public TextProgressRender(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void setProgress(int progress) {
        // Shown as given: 40 becomes "40%", and nothing keeps the value within 0 to 100.
        textView.setText(progress + "%");
    }
}
