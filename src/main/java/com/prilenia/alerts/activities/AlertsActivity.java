package com.prilenia.alerts.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilenia.alerts.fragments.AlertsFragment;

/**
 * Alerts (history) screen, opened from the menu, the dashboard and alert notifications; it shows
 * AlertsFragment over the whole window.
 */
public class AlertsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new AlertsFragment())
                    .commitNow();
        }
    }
}
