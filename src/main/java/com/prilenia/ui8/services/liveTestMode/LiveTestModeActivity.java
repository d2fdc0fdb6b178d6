/*
 * Hosts the live test mode screen: newIntent puts an int mode into the launching Intent, and
 * onCreate reads it back, falling back to 0 when there are no extras. onCreate hands that mode to
 * a LiveTestModeFragment. The activity keeps a reference to the fragment so the back button goes
 * to the fragment rather than simply finishing.
 */
package com.prilenia.ui8.services.liveTestMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class LiveTestModeActivity extends BaseActivity
{
	public interface Constants {
		String TAG_LIVE_TEST_MODE = "TAG_LIVE_TEST_MODE";
	}

	private static final String TAG_FRAGMENT_LIVE_TEST_MODE = "TAG_FRAGMENT_LIVE_TEST_MODE";

	private LiveTestModeFragment fragment;

	/**
	 * The mode stored here is what onCreate reads later under the same TAG_LIVE_TEST_MODE key.
	 */
	public static Intent newIntent(Context context, int mode) {
		Intent intent = new Intent(context, LiveTestModeActivity.class);
		intent.putExtra(Constants.TAG_LIVE_TEST_MODE, mode);

		return intent;
	}

	/**
	 * The activity has no presenter of its own; LiveTestModeFragment creates the presenter.
	 */
	@Override protected PresenterLifecycle createPresenter() {
		return null;
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_test_mode);
		setTitle(R.string.ui8_live_test_mode_title);

		// Stays 0 when the activity starts without extras, and the fragment receives that value
		// like any other mode.
		int mode = 0;
		if (getIntent() != null && getIntent().getExtras() != null) {
			mode = getIntent().getExtras().getInt(Constants.TAG_LIVE_TEST_MODE);
		}
		final LiveTestModeFragment testModeFragment = LiveTestModeFragment
			.newInstance(mode);
		fragment = testModeFragment;
		replaceFragment(testModeFragment, TAG_FRAGMENT_LIVE_TEST_MODE);
	}

	/**
	 * super is not called, so back never finishes the activity here; onBackRequested decides the
	 * result. fragment is assigned in onCreate, so it is set by the time back can be pressed.
	 */
	@Override public void onBackPressed()
	{
		fragment.onBackRequested();
	}
}
