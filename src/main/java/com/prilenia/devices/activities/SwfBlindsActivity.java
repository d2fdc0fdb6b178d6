/*
 * Blinds screen on the plugin screen base that can open an advanced settings screen and closes
 * itself when that screen reports success. initViews reveals the settings button and binds
 * pluginsFragment. A click forwards this screen's device extras and starts the settings screen for
 * a result; onActivityResult finishes on a matching OK.
 */
package com.prilenia.devices.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prilenia.devices.fragments.SwfBlindsFragment;
import com.lordemex.android.R;

public class SwfBlindsActivity extends PluginsActivity {

    /**
     * The launch and the result check both read this same mutable static, so the two values agree
     * only while it is left unchanged.
     */
    public static int advanceSettingsRequestCode = 1;
    @Override
    protected void initViews() {
        super.initViews();

        ImageView settingButton = (ImageView) findViewById(R.id.btnSettings);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(view -> {
            Intent intent = new Intent(SwfBlindsActivity.this, SwfBlindsAdvanceSettingsActivity.class);
            // The extras are read from the launching intent at click time, so this screen must
            // have been started with an extras bundle.
            intent.putExtra("DeviceIdParam", getIntent().getExtras().getString("DeviceIdParam"));
            intent.putExtra("DeviceNameParam", getIntent().getExtras().getString("DeviceNameParam"));
            this.startActivityForResult(intent,advanceSettingsRequestCode);
        });

        pluginsFragment = (SwfBlindsFragment) getSupportFragmentManager().findFragmentById(R.id.swfBlindsFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, or a cancelled result, leaves this screen open.
        if (requestCode == advanceSettingsRequestCode && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_swf_blinds);

        initViews();
    }
}
