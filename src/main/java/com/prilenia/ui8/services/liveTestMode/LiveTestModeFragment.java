/*
 * Acts as the view half of a presenter pair. It builds LiveTestModePresenterImpl with the mode
 * from its arguments. It binds that presenter as the layout's handler and a LiveTestModeState as
 * its observable data. Presenter callbacks are applied by flipping the state flags, showing
 * dialogs, or finishing the host activity with RESULT_OK or RESULT_CANCELED. A ChooseDialog
 * created in onViewCreated asks before leaving, and its Yes button starts the presenter's
 * confirmExit flow.
 */
package com.prilenia.ui8.services.liveTestMode;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.LiveTestModeBinding;
import com.prilenia.fragments.ChoiceCallback;
import com.lordemex.android.R;

public class LiveTestModeFragment extends BaseFragment<LiveTestPresenter> implements LiveTestView, ChoiceCallback
{
	/**
	 * Created in onViewCreated, so it is null until the view exists; displayExitConfirmation and
	 * chooseNo depend on it being set.
	 */
	private ChooseDialog dialog;
	/**
	 * One instance shared with the data binding; it starts as running = true and ended = false, so
	 * the layout first shows the running state.
	 */
	private LiveTestModeState state = new LiveTestModeState();

	public static LiveTestModeFragment newInstance(int mode) {
		final LiveTestModeFragment fragment = new LiveTestModeFragment();
		final Bundle bundle = new Bundle();
		bundle.putInt(LiveTestModeActivity.Constants.TAG_LIVE_TEST_MODE, mode);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Dialog id 0 comes back in chooseYes and chooseNo, which both ignore it.
	 */
	private void displayExitConfirmation() {
		dialog.show();
		dialog.setupValues(this, 0, getString(R.string.ui8_exit_live_test_mode), getString(R.string.ui8_exit_live_test_mode_description));
		dialog.setYesButtonText(getString(R.string.ui8_go_live));
		dialog.setNoButtonText(getString(R.string.ui7_general_ucase_cancel));
	}

	/**
	 * Reports RESULT_OK to the caller; the null check skips the call when the fragment is no
	 * longer attached to an activity.
	 */
	@Override
	public void finishWithSuccess()
	{
		if (getActivity() != null) {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	@Override
	public void showExitDialog()
	{
		displayExitConfirmation();
	}

	@Override
	public void showTestEndedDialog()
	{
		// The dialog dismisses itself on confirm and leaves the activity open; leaving is still
		// done through back.
		final AlertMessageDialog alertDialog = new AlertMessageDialog(getContext());
		alertDialog.show();
		alertDialog
			.setTitleAndMessage(getString(R.string.ui8_dialog_title_test_mode_has_ended),
				getString(R.string.ui8_dialog_text_live_mode_test_ended));
		alertDialog.setConfirmListener(alertDialog::dismiss);
	}

	@Override
	protected LiveTestPresenter createViewModel()
	{
		// Without the argument the presenter gets mode 0, which makes onViewResumed mark the test as
		// ended.
		int mode = 0;
		if (getArguments() != null && getArguments().containsKey(LiveTestModeActivity.Constants.TAG_LIVE_TEST_MODE)) {
			mode = getArguments().getInt(LiveTestModeActivity.Constants.TAG_LIVE_TEST_MODE);
		}
		return new LiveTestModePresenterImpl(this, mode);
	}

	/**
	 * While the test is still running, back ends the screen with RESULT_CANCELED and no dialog.
	 * For example, after endTestMode has set testModeRunning to false, back finishes with
	 * RESULT_OK instead.
	 */
	public void onBackRequested()
	{
		if (state.testModeRunning.get()) {
			closeView();
		} else {
			finishWithSuccess();
		}
	}

	@Override
	public void chooseNo(int dialogId)
	{
		dialog.dismiss();
	}

	@Override
	public void chooseYes(int dialogId)
	{
		// Asks the presenter to cancel test mode. The view changes come back later through
		// endTestMode and showTestEndedDialog.
		getViewModel().confirmExit();
	}

	@Override
	public void closeView()
	{
		if (getActivity() != null) {
			getActivity().setResult(Activity.RESULT_CANCELED);
			getActivity().finish();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final LiveTestModeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_test_mode,
			container, false);

		// Layout events reach the presenter, while the state object drives what the views show.
		binding.setHandler(getViewModel());
		binding.setViewModel(state);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		dialog = new ChooseDialog(getActivity());
	}

	@Override
	public void endTestMode()
	{
		// Both flags change together, so after this call they stay opposite: running false, ended
		// true.
		state.testModeRunning.set(false);
		state.testModeEnded.set(true);
	}
}
