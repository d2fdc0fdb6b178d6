/*
 * Shows one thermostat inside a preset mode: a mode drop-down plus up to two set point controls,
 * and sends any changes to the controller. The drop-down lists only the modes whose label key
 * appears in the device's Commands state, always headed by a no-change entry when that state
 * exists. setupValues fills the options, then findSelectedIndex looks up the device's preset for
 * the fragment's mode type, stores it in the setting field and returns its position. The set point
 * controls are bound to that same preset and report edits back through onPresetSave. Mode picks go
 * through HvacModeSetter and set point edits through HvacTemperatureSetter, each wrapped by the
 * fragment's loading indicator.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.listener.PresetSaveListener;
import com.prilenia.model.ThermostatMode;
import com.prilenia.housemode.settings.ModeSettingParser;
import com.prilenia.preset.SetPointPreset;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.device.HvacModeSetter;
import com.lordemex.domain.housemode.device.HvacTemperatureSetter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PresetModeHVACNestLayout extends LinearLayout implements PresetSaveListener
{
	private TextView nameLabel;
	private PresetModeSetPointControl topSetPoint;
	private PresetModeSetPointControl bottomSetPoint;
	private Spinner modeSpinner;
	private ArrayList<ChoiceItem> options;
	private DropDownAdapter adapter;
	/**
	 * Taken from the hosting PresetModesActivity in bindViews; stays null when the context is
	 * another kind of activity.
	 */
	protected PresetModesFragment presetFragment;
	
	// Data 
	private SetPointPreset setting;
	private HttpDevice device;
	
	public PresetModeHVACNestLayout( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}
	
	/**
	 * The auto entry gets a different label when the device's states include that extra service;
	 * otherwise the standard auto label is used.
	 */
	private String getAutoModeLabel( Map<String, Map<String, HttpDeviceState>> tmpDevice )
	{
		if( tmpDevice.containsKey( "urn:micasaverde-com:serviceId:VeraConnectWWN1" ) )
		{
			return getContext().getString( R.string.ui7_cmd_thermostat_set_mode_heatcool );
		} else
		{
			return getContext().getString( ThermostatMode.MODE_AUTO.getLabelResId() );
		}
	}

	/**
	 * Called once from bindViews before any device is set, which leaves the list empty, and again
	 * from setupValues once the device is known.
	 */
	private void populateOptions()
	{
		// Add unchanged item.
		options.clear();

		final Map<String, HttpDeviceState> hvacDevice = device == null ? null : device.states.get( "urn:micasaverde-com:serviceId:HaDevice1" );
		if( hvacDevice != null )
		{
			if( hvacDevice.containsKey( "Commands" ) )
			{
				final String commandString = hvacDevice.get( "Commands" ).value;
				
				final ChoiceItem unchangedItem = new ChoiceItem();
				unchangedItem.setKey( ThermostatMode.MODE_UNCHANGED.name() );
				unchangedItem.setLabel( getContext().getString( ThermostatMode.MODE_UNCHANGED.getLabelResId() ) );
				options.add( unchangedItem );
				
				// Matching is a plain substring test on the Commands text, so any command string
				// containing a mode's label key makes that mode selectable.
				if( commandString.contains( ThermostatMode.MODE_OFF.getLabelKey() ) )
				{
					final ChoiceItem offItem = new ChoiceItem();
					offItem.setKey( ThermostatMode.MODE_OFF.name() );
					offItem.setLabel( getContext().getString( ThermostatMode.MODE_OFF.getLabelResId() ) );
					options.add( offItem );
				}
				if( commandString.contains( ThermostatMode.MODE_AUTO.getLabelKey() ) )
				{
					final ChoiceItem autoItem = new ChoiceItem();
					autoItem.setKey( ThermostatMode.MODE_AUTO.name() );
					autoItem.setLabel( getAutoModeLabel( device.states ) );
					options.add( autoItem );
				}
				if( commandString.contains( ThermostatMode.MODE_HEAT.getLabelKey() ) )
				{
					final ChoiceItem heatItem = new ChoiceItem();
					heatItem.setKey( ThermostatMode.MODE_HEAT.name() );
					heatItem.setLabel( getContext().getString( ThermostatMode.MODE_HEAT.getLabelResId() ) );
					options.add( heatItem );
				}
				if( commandString.contains( ThermostatMode.MODE_COOL.getLabelKey() ) )
				{
					final ChoiceItem coolItem = new ChoiceItem();
					coolItem.setKey( ThermostatMode.MODE_COOL.name() );
					coolItem.setLabel( getContext().getString( ThermostatMode.MODE_COOL.getLabelResId() ) );
					options.add( coolItem );
				}
				if( commandString.contains( ThermostatMode.MODE_ECO.getLabelKey() ) )
				{
					final ChoiceItem ecoItem = new ChoiceItem();
					ecoItem.setKey( ThermostatMode.MODE_ECO.name() );
					ecoItem.setLabel( getContext().getString( ThermostatMode.MODE_ECO.getLabelResId() ) );
					options.add( ecoItem );
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * The adapter is given the same list that populateOptions later fills, so clearing and adding
	 * to options followed by notifyDataSetChanged updates the drop-down in place.
	 */
	private void setupModeSpinner()
	{
		options = new ArrayList<>( 0 );
		adapter = new DropDownAdapter( getContext() );
		options.clear();
		adapter.setItems( options );
		if( modeSpinner != null )
		{
			modeSpinner.setAdapter( adapter );
			modeSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
				{
					// Positions map straight into options, since the adapter was given that list.
					applySelectedOption( options.get( position ) );
				}

				@Override
				public void onNothingSelected( AdapterView<?> parent )
				{
				}
			} );
		}
	}

	/**
	 * Runs from onFinishInflate, so the child views must already exist when it looks them up.
	 */
	private void bindViews()
	{
		nameLabel = (TextView) findViewById( R.id.nameTextView );
		modeSpinner = (Spinner) findViewById( R.id.spinner );
		topSetPoint = (PresetModeSetPointControl) findViewById( R.id.topSetPointControl );
		bottomSetPoint = (PresetModeSetPointControl) findViewById( R.id.bottomSetPointControl );
		if( getContext() instanceof PresetModesActivity )
		{
			this.presetFragment = ( (PresetModesActivity) getContext() ).getPresetModesFragment();
		}
		setupModeSpinner();
		populateOptions();
	}
	
	private void onSetPointSendResult( Boolean result )
	{
		presetFragment.hideLoading();
	}

	private void onModeSendResult( Boolean result )
	{
		presetFragment.hideLoading();
	}

	/**
	 * The loop keeps the last mode whose name matches the key case-insensitively; a key with no
	 * match leaves selectedMode null and nothing is sent.
	 */
	private void applySelectedOption( ChoiceItem item )
	{
		ThermostatMode selectedMode = null;
		for( ThermostatMode mode : ThermostatMode.values() )
		{
			if( mode.name().equalsIgnoreCase( item.getKey() ) )
			{
				selectedMode = mode;
			}
		}

		// Comparing with the stored mode stops a request when the spinner merely reports the
		// preset's current mode, as after setSelection in setupValues.
		if( selectedMode != null && selectedMode != setting.getMode() )
		{
			setting.setMode( selectedMode );
			if( this.presetFragment != null && device != null )
			{
				final HouseMode.ModeType mode = presetFragment.getModeType();
				presetFragment.showLoading();
				new HvacModeSetter( selectedMode.hvacMode, device.id, mode )
					.execute()
					.onErrorReturn( e -> {
						e.printStackTrace();
						return false;
					} )
					.subscribe( r -> onModeSendResult( r ) );
			}
		}
	}

	/**
	 * Uses the default modes only when house mode settings are loaded and the current mode type
	 * has no custom settings. The matching preset is the one whose preset index equals the mode
	 * type's position; e.g. if that preset is in heat mode and options are no change, off, heat,
	 * the result is 2. With no device, no matching preset or no matching option it returns 0, the
	 * no-change entry when the list is filled.
	 */
	private int findSelectedIndex()
	{
		// Populate the proper index and value.
		final HouseModeSettings setting = HouseModeSettingsQuery.getCurrentHouseModeSettings();
		HouseMode.ModeType modeType = presetFragment.getModeType();
		boolean useDefaultModes = ( setting != null && !setting.houseModeSetting.get( modeType ).customSettings );
		if( device != null )
		{
			final Set<SetPointPreset> settings = ModeSettingParser.parseModeSettings( device, useDefaultModes );
			final int mode = modeType.position;
			for( SetPointPreset presets : settings )
			{
				if( presets.getPresetIndex() == mode )
				{
					// Stored as a side effect, before the option search, so the set point controls
					// and applySelectedOption work with this preset even when no option matches.
					this.setting = presets;
					int counter = -1;
					for( ChoiceItem item : options )
					{
						++counter;
						if( item.getKey().equalsIgnoreCase( presets.getMode().name() ) )
						{
							return counter;
						}
					}
				}
			}
		}
		return 0;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		bindViews();
	}

	public void setupValues( ListComponent component )
	{
		if( component != null && component.getValue() instanceof HttpDevice )
		{
			setVisibility( VISIBLE );
			device = (HttpDevice) component.getValue();
			nameLabel.setText( device.name );
			populateOptions();
			// Must follow populateOptions, since the returned index points into the freshly built
			// options, and must precede the set point binding, which reads the setting field it
			// assigns.
			int index = findSelectedIndex();
			modeSpinner.setSelection( index );
			final Map<String, HttpDeviceState> hvacDevice = device.states.get( "urn:micasaverde-com:serviceId:HaDevice1" );
			if( hvacDevice != null )
			{
				if( hvacDevice.containsKey( "Commands" ) )
				{
					final String commandString = hvacDevice.get( "Commands" ).value;

					// Each set point control is shown only when the device's commands include the
					// matching heat or cool mode; otherwise it is hidden.
					if( commandString.contains( "thermostat_mode_heat" ) )
					{
						topSetPoint.setVisibility( View.VISIBLE );
						topSetPoint.bind( setting, false, this );
					} else
					{
						topSetPoint.setVisibility( View.GONE );
					}
					if( commandString.contains( "thermostat_mode_cool" ) )
					{
						bottomSetPoint.setVisibility( View.VISIBLE );
						bottomSetPoint.bind( setting, true, this );
					} else
					{
						bottomSetPoint.setVisibility( View.GONE );
					}

				}
			}
		}
	}

	@Override
	public void onPresetSave( SetPointPreset setPointPreset, boolean shouldSend )
	{
		// Auto mode sends both temperatures as one comma-separated pair with one decimal each,
		// e.g. 20 and 24.5 become "20.0,24.5"; Locale.US keeps the decimal point a dot. Any other
		// mode sends only the single temperature as text.
		final String newValue = ( setPointPreset.getMode() == ThermostatMode.MODE_AUTO ) ? String.format( Locale.US, "%.1f,%.1f", setPointPreset.getTemperature(), setPointPreset.getAutoTemperature() ) : String.valueOf( setPointPreset.getTemperature() );
		
		if( this.presetFragment != null && device != null )
		{
			presetFragment.showLoading();
			// Errors are mapped to false so the result handler always runs and hides the loading
			// indicator.
			new HvacTemperatureSetter( newValue, device.id, presetFragment.getModeType() )
				.execute()
				.onErrorReturn( e -> {
								e.printStackTrace();
								return false;
							} )
				.subscribe( r -> onSetPointSendResult( r ) );
		}
	}
}
