/*
 * Hosts the location setup fragment in a single frame so the user can change an address outside
 * registration. An optional initial address travels in the launching Intent and goes to the
 * fragment on first creation. The account and next-step state come from the presenter by casting
 * it. Fragment callbacks route back to the presenter or end the activity with RESULT_OK.
 */
package com.prilenia.ui8.register.account.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseActivity;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.ui8.register.account.AccountStepFragment;
import com.prilenia.ui8.register.account.state.AccountState;
import com.prilenia.ui8.register.account.state.NextStepState;
import com.prilenia.ui8.register.account.location.setup.LocationSetupFragment;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

public class UpdateLocationActivity extends BaseActivity
		implements UpdateLocationContract.View, LocationSetupFragment.Listener {

	private static final String KEY_INITIAL_ADDRESS = "initial_address";

	/**
	 * The extra is added only for a non-null address. In that case the fragment later receives
	 * null.
	 */
	public static Intent createIntent(Context context, AppAddress initialAddress) {
		Intent intent = new Intent(context, UpdateLocationActivity.class);

		if (initialAddress != null) {
			intent.putExtra(KEY_INITIAL_ADDRESS, initialAddress);
		}

		return intent;
	}

	/**
	 * Builds a fresh presenter through createPresenter on each call. Overriding createPresenter
	 * changes the presenter type.
	 */
	@Override
	protected BaseContracts.BasePresenter getPresenter() {
		return createPresenter();
	}

	protected UpdateLocationContract.Presenter createPresenter() {
		return new UpdateLocationPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_frame_activity_ui8);

		// The fragment is added only on first creation. After recreation the fragment manager
		// restores it, and adding again would stack a second copy.
		if (savedInstanceState == null) {
			LocationSetupFragment locationSetupFragment = LocationSetupFragment.newInstance((AppAddress) getIntent().getParcelableExtra(KEY_INITIAL_ADDRESS), false);
			addFragment(locationSetupFragment, null, R.id.contentFrame);
		}
	}

	@Override
	public void onBack() {
		onBackPressed();
	}

	/**
	 * The presenter must implement AccountState, or this cast throws ClassCastException. The same
	 * holds for NextStepState below.
	 */
	@Override
	public AccountState getAccountState() {
		return (AccountState) presenter();
	}

	@Override
	public NextStepState getNextStepState() {
		return (NextStepState) presenter();
	}

	/**
	 * screenClass is ignored. Every navigation request becomes the presenter's back action.
	 */
	@Override
	public void navigateTo(Class<? extends AccountStepFragment> screenClass) {
		((UpdateLocationContract.Presenter) presenter()).onBackClicked();
	}

	/**
	 * The result is set before finish so the caller receives RESULT_OK.
	 */
	@Override
	public void onFinished() {
		setResult(RESULT_OK);
		finish();
	}
}
