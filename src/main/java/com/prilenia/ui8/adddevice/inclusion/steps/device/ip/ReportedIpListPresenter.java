/*
 * Loads the controller's reported IP list, diffs it against the list the view last received, and
 * pushes the result to ReportedIpView. A load runs on every resume and on reload: the pipeline
 * fetches from ControllerIpsSource, turns a null response into an empty list, computes a DiffUtil
 * result and delivers it to handleItems or onItemsError. The items field holds the last delivered
 * list and is the old side of the next diff, so it changes only when a result or error is
 * delivered.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device.ip;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIps;
import com.lordemex.domain.setup.ControllerIpsSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ReportedIpListPresenter extends BasePresenter<ReportedIpView> implements ReportedIpPresenter {
	/**
	 * Last list given to the view; reset to empty on empty results and on errors, so the next diff
	 * starts from nothing.
	 */
	private List<ControllerReportedIp> items = new ArrayList<>();

	public ReportedIpListPresenter(ReportedIpView view) {
		super(view);
	}

	@Override
	public void handle(ControllerReportedIp item) {
		// Reached from a row's handler; forwards the chosen entry to the view.
		presenterView.selectIp(item);
	}

	/**
	 * Diffs the stored items against the fetched list; the holder carries both the DiffUtil result
	 * and the new list, so the view can apply them together.
	 */
	private DiffCallbackBase.DiffResultHolder<ControllerReportedIp> computeDiff(List<ControllerReportedIp> nextItems) {
		DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallbackBase<ControllerReportedIp>(items, nextItems) {

			@Override
			public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
				// Two entries count as the same item when CollectionUtils.areEqual says so for the
				// whole entries.
				return CollectionUtils.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
			}

			@Override
			public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
				boolean sameType = oldItems.get(oldItemPosition).getClass().equals(newItems.get(newItemPosition));
				boolean sameData = false;
				if (sameType) {
					ControllerReportedIp oldItem = oldItems.get(oldItemPosition);
					ControllerReportedIp newItem = newItems.get(newItemPosition);
					sameData = oldItem.ip.equals(newItem.ip) && oldItem.name.equals(newItem.name) && oldItem.mac.equals(newItem.mac);
				}
				return sameData;
			}
		});

		// Stored on delivery in handleItems, so the next diff runs against the list the view shows.
		return new DiffCallbackBase.DiffResultHolder<>(result, nextItems);
	}

	@Override
	public void onViewResumed() {
		super.onViewResumed();
		loadIps();
	}

	private void loadIps() {
		// The spinner is shown only while the view is started; the fetch runs either way.
		if (isStarted()) {
			presenterView.showLoading(true);
		}
		Observable<DiffCallbackBase.DiffResultHolder<ControllerReportedIp>> get = new ControllerIpsSource()
				.execute()
				.map(ReportedIpListPresenter::extractIps)
				.map(this::computeDiff);
		// Results go to handleItems and failures to onItemsError.
		addUiSubscription(get.subscribe(this::handleItems, this::onItemsError));
	}

	private void handleItems(DiffCallbackBase.DiffResultHolder<ControllerReportedIp> holder) {
		// A result arriving after the view stopped is dropped and items stays as it was, so the
		// next diff still runs against what the view shows.
		if (!isStarted()) {
			return;
		}
		// An empty result clears the view instead of applying a diff; going from three entries to
		// zero calls clearItems and resets items.
		if (holder != null && holder.items != null && holder.items.size() > 0) {
			items = holder.items;
			presenterView.showItems(holder);
		} else {
			items = new ArrayList<>();
			presenterView.clearItems();
		}
		presenterView.showLoading(false);
	}

	/**
	 * On failure the shown list is emptied rather than kept, and the spinner is hidden; unlike
	 * handleItems, this does not check isStarted.
	 */
	private void onItemsError(Throwable error) {
		items = new ArrayList<>();
		presenterView.clearItems();
		presenterView.showLoading(false);
	}

	private static List<ControllerReportedIp> extractIps(ControllerReportedIps controllerReportedIps) {
		// A null response or null list becomes an empty list, which handleItems then treats as a
		// clear.
		return controllerReportedIps != null && controllerReportedIps.controllerIps != null ? controllerReportedIps.controllerIps : new ArrayList<>();
	}

	@Override
	public void reload() {
		loadIps();
	}
}
