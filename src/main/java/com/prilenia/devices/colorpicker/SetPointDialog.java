package com.prilenia.devices.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devices.views.SetPointArc;
import com.prilenia.devicemodes.HvacMode;
import com.prilenia.setpoint.listener.SetPointActionListener;
import com.prilenia.setpoint.listener.SetPointSelectionListener;
import com.lordemex.android.R;

/**
 * Edits a heat or cool set point on an arc; heatMode tracks which of the two the arc shows.
 */
public class SetPointDialog extends Dialog implements SetPointSelectionListener
{
	private final DeviceArcComponent arcComponent;
	private Button heatButton;
	private Button coolButton;
	private SetPointArc setPointArc;
	private boolean heatMode;
	private SetPointActionListener actionListener;

	public SetPointDialog(Context context, DeviceArcComponent arcComponent, boolean heatMode)
	{
		super(context);
		this.arcComponent = arcComponent;
		this.heatMode = heatMode;
	}

	/**
	 * Hide both the heat and the cool button.
	 */
	private void hideModeButtons()
	{
		heatButton.setVisibility(View.GONE);
		coolButton.setVisibility(View.GONE);
	}

	/**
	 * Called when Heat button hss been clicked.
	 * If currently showing a Set Point for COOL,
	 * show the Heat setpoint to be selected.
	 *
	 * @param v button that was clicked
	 */
	private void onHeatClicked(View v)
	{
		if (!heatMode)
		{
			SetPointComponent heatSetPointComponent = arcComponent.getLeftHeatPoint();
			// Marks the left point as HEAT before it is shown, so later style checks treat it as
			// heat.
			heatSetPointComponent.setSetPoint(HvacMode.HEAT);
			applyHeatStyle();
			heatMode = !heatMode;
			setPointArc.setSetPointComponent(heatSetPointComponent);
		}
	}

	/**
	 * Called when Cool button hss been clicked.
	 * If currently showing a Set Point for HEAT and a cool setpoint exists,
	 * show the Cool setpoint to be selected.
	 *
	 * @param v button that was clicked
	 */
	private void onCoolClicked(View v)
	{
		if (heatMode)
		{
			// Without a right cool point there is nothing to switch to, and heat mode stays on.
			if (arcComponent.getRightCoolPoint() != null)
			{
				SetPointComponent coolSetPointComponent = arcComponent.getRightCoolPoint();
				coolSetPointComponent.setSetPoint(HvacMode.COOL);
				applyCoolStyle();
				heatMode = !heatMode;
				setPointArc.setSetPointComponent(coolSetPointComponent);
				// The arc needs the cool gradient reapplied each time it shows a cool point.
				setPointArc.applyCoolGradient();
			}
		}
	}

	/**
	 * Called when save button has been clicked.
	 * Sends the command for the current mode and closes the dialog.
	 *
	 * @param v button that was clicked.
	 */
	private void onSaveClicked(View v)
	{
		// The current heatMode decides which set point the command saves.
		arcComponent.sendCommand(heatMode);

		// The dismiss listener then also calls onCancelled, after the command was already sent.
		dismiss();
	}

	/**
	 * User has clicked cancel Button. Close the dialog; the dismiss listener notifies the Action Listener.
	 *
	 * @param v button that was clicked
	 */
	private void onCancelClicked(View v)
	{
		dismiss();
	}

	/**
	 * Dialog has been dismissed, in any way.
	 * We need to notify the Action Listener so that it is not waiting for any feedback.
	 *
	 * @param dialog dialog that was just dismissed
	 */
	private void onDismissed(DialogInterface dialog)
	{
		// We are canceling our action.
		if (actionListener != null)
		{
			// Runs on every dismiss, including after save, so listeners receive onCancelled after
			// a save too.
			actionListener.onCancelled();
		}
	}

	/**
	 * Apply Cool style button to both Cool and Heat buttons in preparation to show a Cool setpoint
	 */
	private void applyCoolStyle()
	{
		heatButton.setBackgroundResource(R.drawable.button_default_selector);
		heatButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool));

		coolButton.setBackgroundResource(R.drawable.button_cool_selector);
		coolButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool_selector));
	}

	/**
	 * Apply HEAT set point styles to both Cool and Heat buttons
	 */
	private void applyHeatStyle()
	{
		heatButton.setBackgroundResource(R.drawable.button_heat_selector);
		heatButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_heat_selector));

		coolButton.setBackgroundResource(R.drawable.button_default_selector);
		coolButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool));
	}

	/**
	 * User has finished interacting with the semicircle that provides the functionality to
	 * pick a new temperature. Update our component based on the selection mode:
	 * Heat or Cool, and notify the Action Listener if the component has an action.
	 *
	 * @param component set point that was updated in terms of it's degree value.
	 */
	@Override
	public void onSetPointSelected(SetPointComponent component)
	{
		if (heatMode)
		{
			// The picked component replaces the point for the current mode before any listener is
			// told.
			arcComponent.setLeftHeatPoint(component);
		}
		else
		{
			arcComponent.setRightCoolPoint(component);
		}

		// With no action on the arc component, the point is stored but the listener is not
		// notified.
		if (arcComponent.getAction() != null)
		{
			if (actionListener != null)
			{
				actionListener.onSetPointConfirmed(arcComponent, heatMode);
			}
		}
	}

	/**
	 * Protected API to get the arc component associated with this dialog
	 *
	 * @return arc component used during creation time
	 */
	protected DeviceArcComponent getArcComponent()
	{
		return arcComponent;
	}

	/**
	 * Protected getter for the Action Listener
	 *
	 * @return action listener set through {@link #setActionListener(SetPointActionListener)}
	 */
	protected SetPointActionListener getActionListener()
	{
		return actionListener;
	}

	/**
	 * Init our views and buttons:
	 * - Show or hide the heat and cool buttons
	 * - Apply the correct style to the buttons
	 * - Show the heat or cool setpoint on the arc
	 */
	protected void initViews()
	{
		heatButton = findViewById(R.id.heatButton);
		coolButton = findViewById(R.id.coolButton);
		setPointArc = findViewById(R.id.customArc);
		Button saveButton = findViewById(R.id.saveSetPointButton);
		TextView cancelButton = findViewById(R.id.cancelButton);

		SetPointComponent leftHeatPoint = arcComponent.getLeftHeatPoint();
		SetPointComponent rightCoolPoint = arcComponent.getRightCoolPoint();

		// Hide heat button if HEAT cannot be selected
		int heatButtonVisibility = canSelectHeat() ? View.VISIBLE : View.GONE;
		heatButton.setVisibility(heatButtonVisibility);

		// Hide cool button if COOL cannot be selected
		int coolButtonVisibility = canSelectCool() ? View.VISIBLE : View.GONE;
		coolButton.setVisibility(coolButtonVisibility);

		// Apply styles on the buttons.
		if (heatMode && leftHeatPoint.getSetPoint() == HvacMode.HEAT)
		{
			applyHeatStyle();
		}
		else if (rightCoolPoint != null && rightCoolPoint.getSetPoint() == HvacMode.COOL)
		{
			applyCoolStyle();
		}
		else
		{
			// Overrides the visibility set just above, so both buttons are hidden when neither
			// mode matches.
			hideModeButtons();
		}

		// Update the arc.
		if (heatMode)
		{
			setPointArc.setSetPointComponent(arcComponent.getLeftHeatPoint());
		}
		else
		{
			// In cool mode the arc may receive a null component when there is no right cool point.
			setPointArc.setSetPointComponent(arcComponent.getRightCoolPoint());
			setPointArc.applyCoolGradient();
		}

		// Ask Arc to notify us of a temperature selection.
		setPointArc.setTemperatureSelectionListener(this);

		// Set click event listeners for our buttons.
		heatButton.setOnClickListener(view -> onHeatClicked(view));
		coolButton.setOnClickListener(view -> onCoolClicked(view));
		saveButton.setOnClickListener(view -> onSaveClicked(view));
		cancelButton.setOnClickListener(view -> onCancelClicked(view));

	}

	protected boolean canSelectCool()
	{
		SetPointComponent rightCoolPoint = arcComponent.getRightCoolPoint();

		if (rightCoolPoint == null)
		{
			// With no right point, the left point can itself be a COOL set point.
			return arcComponent.getLeftHeatPoint().getSetPoint() == HvacMode.COOL;
		}

		// Auto mode allows cool even if the right point is marked otherwise.
		return arcComponent.isAutoSetPoint()
				|| arcComponent.getRightCoolPoint().getSetPoint() == HvacMode.COOL;
	}

	protected boolean canSelectHeat()
	{
		SetPointComponent leftHeatPoint = arcComponent.getLeftHeatPoint();

		return arcComponent.isAutoSetPoint()
				|| (leftHeatPoint != null && leftHeatPoint.getSetPoint() == HvacMode.HEAT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getWindow() != null)
		{
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_set_point);
		// The dismiss listener is set before initViews, so any dismiss reaches onDismissed.
		setOnDismissListener(this::onDismissed);
		initViews();
	}

	/**
	 * Set the Action Listener to be notified about setpoint interactions.
	 *
	 * @param actionListener the listener to be used for callbacks.
	 */
	public void setActionListener(SetPointActionListener actionListener)
	{
		this.actionListener = actionListener;
	}
}
