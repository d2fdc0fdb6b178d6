/*
 * This activity hosts the rooms screen. onCreate sets the activity_room layout, and initViews then
 * finds the room fragment inside it and sets the title. The activity reports a fixed menu index of
 * 9 to BaseActivity and re-marks the "more" menu item on every resume.
 */
package com.prilenia.rooms.activities;

import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.rooms.fragments.RoomFragment;
import com.lordemex.android.R;

public class RoomActivity extends BaseActivity
{
	public RoomFragment roomFragment;

	@Override
	public int getSelectedMenuIndex()
	{
		return 9;
	}

	@Override
	public MenuFragment getMenuFragment()
	{
		return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		roomFragment = (RoomFragment) getSupportFragmentManager().findFragmentById(R.id.managerRoomFragment);
		setTitle(R.string.ui7_general_ucase_rooms);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room);
		// initViews must follow setContentView, because the fragments are looked up in the
		// inflated layout.
		initViews();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setMoreItemChecked();
	}
}
