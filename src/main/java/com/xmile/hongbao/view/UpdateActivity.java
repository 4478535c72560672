package com.xmile.hongbao.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.IntentKeys;

/** The leave-game / update screen: shows the VersionConfig it was started with. */
public class UpdateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getSerializableExtra(IntentKeys.VERSION_CONFIG)));
        setContentView(text);
    }
}
