/*
 * Dialog fragment that lists IP addresses reported by the controller and passes the one the user
 * picks, or one typed into a manual form, to the nearest parent or context that implements
 * SelectIpListener. The presenter made in createViewModel loads the list and calls back into
 * showItems or clearItems, which update the shared view model the layout binds to. The
 * swipe-refresh gesture triggers a reload through the presenter. Each row carries the presenter as
 * its handler, whose handle call comes back here as selectIp.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FormErrorBinding;
import com.prilenia.databinding.SelectCameraIpListBinding;
import com.prilenia.utils.addcontroller.InputValidators;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ReportedIpDialog extends BaseScreenFragment<ReportedIpPresenter> implements ReportedIpView {

	public static final String TAG = ReportedIpDialog.class.getName();
	/**
	 * Bound into the layout once in onCreateView; the loading flag and item list are then updated
	 * in place.
	 */
	private final ReportedIpViewModel viewModel = new ReportedIpViewModel();

	public static ReportedIpDialog newInstance() {
		return new ReportedIpDialog();
	}

	/**
	 * Bound to the swipe-refresh gesture in onCreateView.
	 */
	private void onRefresh() {
		getPresenter().reload();
	}

	@Override
	public void selectIp(ControllerReportedIp ip) {
		// If no parent fragment or context implements SelectIpListener, the chosen address is
		// dropped without notice.
		SelectIpListener activity = FragmentUtils.findParentOrContext(this, SelectIpListener.class, false);
		if (activity != null) {
			activity.onIpChosen(ip);
		}
	}

	@Override
	protected ReportedIpPresenter createViewModel() {
		return new ReportedIpListPresenter(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cancelable, and asks for an options menu so onCreateOptionsMenu can add the manual-entry
		// action.
		setStyle(STYLE_NORMAL, R.style.Dialog95);
		setCancelable(true);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_add_camera_data_manually, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add_camera_data) {
			showManualEntryDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens a separate AlertDialog with the manual form; the submit button gets its own listener
	 * instead of a dialog button, so the form stays open until saveManualEntry dismisses it after
	 * valid input.
	 */
	public void showManualEntryDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		final FormErrorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_camera_data_manually, null, false);
		builder.setView(binding.getRoot());
		final AlertDialog dialog = builder.create();
		binding.submitButton.setOnClickListener((view) -> saveManualEntry(binding, dialog, view));
		dialog.show();
	}

	/**
	 * The third input holds the name, the first the IP address, the second the MAC address.
	 */
	private void saveManualEntry(FormErrorBinding binding, AlertDialog dialog, View view) {
		String name = binding.thirdInput.getText().toString();
		String ip = binding.firstInput.getText().toString();
		String mac = binding.secondInput.getText().toString();
		Boolean success = true;

		// Errors from an earlier attempt are cleared before checking again, so a corrected field
		// loses its message.
		binding.firstLayout.setErrorEnabled(false);
		binding.firstLayout.setError(null);
		binding.secondLayout.setErrorEnabled(false);
		binding.secondLayout.setError(null);

		// Both fields are checked even when the first fails, so the user sees every error at once;
		// the name is not validated and may be empty.
		if (!InputValidators.isIpAddress(ip)) {
			success = false;
			binding.firstLayout.setErrorEnabled(true);
			binding.firstLayout.setError(getString(R.string.ui8_error_format));
		}
		if (!InputValidators.isMacAddress(mac)) {
			success = false;
			binding.secondLayout.setErrorEnabled(true);
			binding.secondLayout.setError(getString(R.string.ui8_error_format));
		}
		// A valid entry goes through the same selectIp path as a list choice and closes the form;
		// this method does not dismiss the list dialog itself.
		if (success) {
			selectIp(new ControllerReportedIp(ip, mac, name));
			dialog.dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		SelectCameraIpListBinding binding = SelectCameraIpListBinding.inflate(inflater);
		binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
		binding.setViewModel(viewModel);
		return binding.getRoot();
	}

	@Override
	public void showLoading(boolean show) {
		viewModel.loading.set(show);
	}

	@Override
	public void clearItems() {
		viewModel.items.update(new ArrayList<>());
	}

	@Override
	public void showItems(DiffCallbackBase.DiffResultHolder<ControllerReportedIp> diff) {
		// A holder with a null diff result or null item list leaves the shown items unchanged.
		if (diff.result != null && diff.items != null) {
			List<ReportedIpItem> items = toItems(diff.items);
			viewModel.items.update(items, diff.result);
		}
		// Attach the list to the adapter on the first load
		if (viewModel.adapter.getItemCount() == 0) {
			// While the adapter reports no items, for example after clearItems, the items list is
			// attached again on the next delivery.
			viewModel.adapter.setItems(viewModel.items);
		}
	}

	/**
	 * Builds the list synchronously: toBlocking().first() waits for the single list that toList
	 * emits, keeping input order.
	 */
	private List<ReportedIpItem> toItems(Iterable<ControllerReportedIp> ips) {
		return Observable.from(ips)
				.map(this::toItem)
				.filter(item -> item != null)
				.toList()
				.toBlocking()
				.first();
	}


	private ReportedIpItem toItem(ControllerReportedIp ip) {
		String name = String.format("%s: %s", getString(R.string.ui7_name), TextUtils.isEmpty(ip.name) ? getString(R.string.ui7_general_short_not_available) : ip.name);
		String ipAddress = String.format("%s: %s", getString(R.string.ui7_ip), ip.ip);
		String macAddress = String.format("%s: %s", getString(R.string.ui7_mac_address), ip.mac);
		// The presenter is passed as the row's handler, so a row selection reaches
		// ReportedIpListPresenter.handle and then selectIp.
		return new ReportedIpItem(name, ipAddress, macAddress, ip, getPresenter());
	}

	/**
	 * Implemented by the hosting fragment or context to receive the address chosen from the list
	 * or entered by hand.
	 */
	public interface SelectIpListener {
		void onIpChosen(ControllerReportedIp ip);
	}
}
