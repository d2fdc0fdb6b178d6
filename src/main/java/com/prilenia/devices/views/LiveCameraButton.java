/*
 * A camera button whose click runs the ClickListener base onClick first, then the optional
 * listener set by setButtonInterface, then handleClick. The click listener is installed after
 * inflation and installed again on every setButtonInterface call, each time replacing the one
 * before.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilenia.fragments.ButtonClickListener;
import com.prilenia.ui.listeners.ClickListener;

public class LiveCameraButton extends CameraButtonView {

    private ButtonClickListener buttonInterface;

    public LiveCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupClickListener() {
        setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // buttonInterface is read at click time, so when it is null the click goes
                // straight on to handleClick.
                if (buttonInterface != null) {
                    buttonInterface.buttonClicked(v);
                }

                handleClick();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setupClickListener();
    }

    public void setButtonInterface(ButtonClickListener listener) {
        buttonInterface = listener;

        setupClickListener();
    }
}
