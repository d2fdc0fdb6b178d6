package com.prilenia.base.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordemex.android.R;
import com.prilenia.baseactivities.LocaleAwareActivity;

/**
 * Base of the older screens. While the screen is in front it follows the state broadcasts of
 * EngineStateManager ("RefreshAction", state name under "RefreshEventKey") and hands each state to
 * its hook; the hooks do nothing unless a screen overrides them.
 */
public abstract class BaseActivity extends LocaleAwareActivity {

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onStateEvent(intent.getStringExtra("RefreshEventKey"));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, new IntentFilter("RefreshAction"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        super.onPause();
    }

    private void onStateEvent(String state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case "StateInitCachedData":
                stateInitCacheData();
                break;
            case "StateLoginFailed":
                stateLoginFailed();
                break;
            case "StateLoginDone":
                stateLoginDone();
                break;
            case "StateConnectWaitSetController":
                stateConnectWaitSetController();
                break;
            case "StateConnectFailed":
                stateConnectFailed();
                break;
            case "StateConnectDone":
                stateConnectDone();
                break;
            default:
                break;
        }
    }

    public void stateInitCacheData() {
    }

    public void stateLoginFailed() {
    }

    public void stateLoginDone() {
    }

    public void stateConnectWaitSetController() {
    }

    public void stateConnectFailed() {
    }

    public void stateConnectDone() {
    }

    /**
     * Tells the user that the action needs an account without restrictions.
     */
    public void displayAccountRestriction() {
        Toast.makeText(this, R.string.ui8_restricted_functionality, Toast.LENGTH_SHORT).show();
    }
}
