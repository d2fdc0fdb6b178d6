/*
 * Media-control panel that shows one of eight fixed buttons for each button component whose label
 * text names it. setupValues first hides all eight and then reveals only the buttons that have a
 * matching component, so leftover buttons from an earlier call do not stay on screen. The button
 * views are looked up once inflation finishes, and setupValues needs them to be there.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSonosComponent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

import java.util.List;

public class DeviceSonosControl extends LinearLayout {

	private DeviceButtonControl playButton;
	private DeviceButtonControl pauseButton;
	private DeviceButtonControl stopButton;
	private DeviceButtonControl volUpButton;
	private DeviceButtonControl volDownButton;
	private DeviceButtonControl muteButton;

	private DeviceButtonControl prevButton;
	private DeviceButtonControl nextButton;

	public DeviceSonosControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Makes the button visible and hands it the component that drives its state and command.
	 */
	private void setupButton(DeviceButtonControl deviceButtonControl, DeviceButtonComponent deviceControlComponent) {
		deviceButtonControl.setVisibility(View.VISIBLE);
		deviceButtonControl.setupValues(deviceControlComponent);
	}

	protected void bindViews() {
		playButton = (DeviceButtonControl) findViewById(R.id.playBtn);
		pauseButton = (DeviceButtonControl) findViewById(R.id.pauseBtn);
		stopButton = (DeviceButtonControl) findViewById(R.id.stopBtn);
		volUpButton = (DeviceButtonControl) findViewById(R.id.volUpBtn);
		volDownButton = (DeviceButtonControl) findViewById(R.id.volDownBtn);
		muteButton = (DeviceButtonControl) findViewById(R.id.muteBtn);
		prevButton = (DeviceButtonControl) findViewById(R.id.prevBtn);
		nextButton = (DeviceButtonControl) findViewById(R.id.nextBtn);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * A null component hides the whole panel once every button has been hidden.
	 */
	public void setupValues(DeviceSonosComponent sonosComponent) {
		playButton.setVisibility(View.GONE);
		pauseButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.GONE);
		volUpButton.setVisibility(View.GONE);
		volDownButton.setVisibility(View.GONE);
		muteButton.setVisibility(View.GONE);
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);

		if (sonosComponent == null) {
			setVisibility(View.GONE);
		}
		else {
			setVisibility(View.VISIBLE);
			List<DeviceControlComponent> controlsList = sonosComponent.getControlsList();
			// Only DeviceButtonComponent entries that have a state, a label and label text are
			// considered; any other entry is skipped.
			for (DeviceControlComponent controlComponent : controlsList) {
				if (controlComponent instanceof DeviceButtonComponent) {
					DeviceButtonComponent component = (DeviceButtonComponent) controlComponent;
					DeviceControlState deviceControlState = component.getDeviceControlState();
					if (deviceControlState != null) {
						if (deviceControlState.label != null) {
							String text = deviceControlState.label.text;
							if (text == null)
								continue;
							// Labels are matched ignoring case. A label that matches none of the
							// eight is ignored, and when two components share a label the later
							// one sets up the button again.
							if (text.equalsIgnoreCase("play")) {
								setupButton(playButton, component);
							}
							else if (text.equalsIgnoreCase("Pause")) {
								setupButton(pauseButton, component);
							}
							else if (text.equalsIgnoreCase("Stop")) {
								setupButton(stopButton, component);
							}
							else if (text.equalsIgnoreCase("Vol +")) {
								setupButton(volUpButton, component);
							}
							else if (text.equalsIgnoreCase("Vol -")) {
								setupButton(volDownButton, component);
							}
							else if (text.equalsIgnoreCase("Mute")) {
								setupButton(muteButton, component);
							}
							else if (text.equalsIgnoreCase("Prev")) {
								setupButton(prevButton, component);
							}
							else if (text.equalsIgnoreCase("Next")) {
								setupButton(nextButton, component);
							}
						}
					}
				}
			}
		}
	}
}
