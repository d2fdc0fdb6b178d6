/*
 * Offers a three-choice picker (no change, lock, unlock) for one door lock inside a preset mode
 * and sends the picked mode to the controller. setupValues takes the device and its current door
 * lock setting from a ListComponent, hides the row when either is the wrong type, and selects the
 * option matching that setting. A pick flows from onItemPicked through sendMode, which records the
 * new setting and runs a DoorLockModeSetter for the fragment's current mode type. The loading
 * indicator is shown before the request and hidden when its result arrives.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.fragments.SliderRange;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.device.DoorLockModeSetter;

public class PresetModeDoorLockSliderTextLayout extends PresetModeSliderTextLayout implements SliderRange
{
	private HttpDevice device;
	private DoorLockHouseModeSetting doorLockSetting;
	
	public PresetModeDoorLockSliderTextLayout( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	/**
	 * Rebuilds the inherited option list in a fixed order, so the indices are always no change 0,
	 * locked 1, unlocked 2; each key is a DoorLockMode name, which onItemPicked and
	 * getDefaultIndex match back.
	 */
	private void populateOptions()
	{
		// Add unchanged item.
		items.clear();
		final ChoiceItem unchangedItem = new ChoiceItem();
		unchangedItem.setKey( DoorLockMode.MODE_UNCHANGED.name() );
		unchangedItem.setLabel( getContext().getString( R.string.ui7_general_no_change ) );
		items.add( unchangedItem );
		final ChoiceItem lockItem = new ChoiceItem();
		lockItem.setKey( DoorLockMode.MODE_LOCK.name() );
		lockItem.setLabel( getContext().getString( R.string.ui7_general_ucase_locked ) );
		items.add( lockItem );
		final ChoiceItem unlockItem = new ChoiceItem();
		unlockItem.setKey( DoorLockMode.MODE_UNLOCK.name() );
		unlockItem.setLabel( getContext().getString( R.string.ui7_cmd_unlock ) );
		items.add( unlockItem );
		adapter.notifyDataSetChanged();
	}
	
	private void onModeSendResult( Boolean result )
	{
		fragment.hideLoading();
	}

	/**
	 * The setting is replaced before the guard, so getDefaultIndex reflects the last pick even
	 * when nothing could be sent.
	 */
	private void sendMode( DoorLockMode selectedDoorLockMode )
	{
		doorLockSetting = new DoorLockHouseModeSetting( selectedDoorLockMode );
		if( fragment != null && device != null )
		{
			final HouseMode.ModeType mode = fragment.getModeType();
			fragment.showLoading();
			// Errors are turned into a false result, so the subscriber still runs and the loading
			// indicator is hidden on failure too.
			new DoorLockModeSetter( selectedDoorLockMode, device.id, mode )
				.execute()
				.onErrorReturn( e -> {
								e.printStackTrace();
								return false;
							} )
				.subscribe( r -> onModeSendResult( r ) );
		}
	}
	
	@Override
	protected void initViews()
	{
		super.initViews();
		populateOptions();
	}

	@Override
	protected void onItemPicked( ChoiceItem item )
	{
		// Which mode was selected?
		for( DoorLockMode mode : DoorLockMode.values() )
		{
			// Keys are matched case-insensitively; an item whose key matches no DoorLockMode sends
			// nothing.
			if( mode.name().equalsIgnoreCase( item.getKey() ) )
			{
				sendMode( mode );
				break;
			}
		}
	}

	@Override
	protected int getDefaultIndex()
	{
		// Returns the position whose key matches the stored mode, e.g. MODE_LOCK gives 1; with no
		// setting or no match it falls back to the inherited default.
		if( doorLockSetting != null )
		{
			DoorLockMode mode = doorLockSetting.mode;
			int counter = -1;
			for( ChoiceItem item : items )
			{
				++counter;
				if( item.getKey().equalsIgnoreCase( mode.name() ) )
				{
					return counter;
				}
			}
		}
		return super.getDefaultIndex();
	}
	
	@Override
	public void setupValues( ListComponent component )
	{
		super.setupValues( component );
		
		// The row is shown only when the value is an HttpDevice and the display is a
		// DoorLockHouseModeSetting; otherwise it is hidden.
		if( component != null && component.getValue() != null && component.getValue() instanceof HttpDevice && component.getDisplay() instanceof DoorLockHouseModeSetting )
		{
			setVisibility( VISIBLE );
			device = (HttpDevice) component.getValue();
			doorLockSetting = (DoorLockHouseModeSetting) component.getDisplay();
			nameTextView.setText( device.name );
			
			final int defaultIndex = getDefaultIndex();
			// A Spinner does not report a selection when the position is unchanged, so the
			// inherited ignoreSelection flag is cleared directly in that case.
			if( spinner.getSelectedItemPosition() == defaultIndex )
			{
				ignoreSelection = false;
			}
			spinner.setSelection( defaultIndex );
			slider.setVisibility( GONE );
		} else
		{
			setVisibility( GONE );
		}
	}
}
