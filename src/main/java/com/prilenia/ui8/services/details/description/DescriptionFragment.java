/*
 * Shows one service description item. createViewModel builds the presenter from the parcelled
 * item, and the presenter pushes the title and a DescriptionInfo into the shared
 * DescriptionViewModel through showTitle and showInfo. The layout holds two ViewStubs, a header
 * stub bound as a pager and a rows stub bound as a feature list, and the view model's
 * sectionVisible flag decides which one is inflated and shown. The view model lives as long as the
 * fragment while its view can be destroyed and recreated, so the visibility callback is attached
 * in onCreateView and detached in onDestroyView.
 */
package com.prilenia.ui8.services.details.description;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewStubProxy;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.databinding.ServiceDetailsBinding;
import com.prilenia.databinding.AdditionalServiceDescriptionFragmentUi8Binding;
import com.prilenia.databinding.ServicesDetailsPagerBinding;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;


public class DescriptionFragment extends BaseFragment<DescriptionPresenter> implements DescriptionView {
	private final DescriptionViewModel viewModel = new DescriptionViewModel();
	private Observable.OnPropertyChangedCallback stateCallback;
	/**
	 * Last info shown; showInfo uses it to skip rebuilding the rows when the presenter sends an
	 * equal value again on resume.
	 */
	private DescriptionInfo info;

	public static DescriptionFragment newInstance(ParcelableServiceDescriptionListItem item) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("param", item);
		DescriptionFragment fragment = new DescriptionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A stub is inflated only the first time it has to be shown; hiding a stub that was never
	 * inflated does nothing and leaves the stub in place.
	 */
	private static void toggleStub(ViewStubProxy stubProxy, boolean show) {
		if (show) {
			ViewBindingAdapters.setVisibleIf(stubProxy.isInflated() ? stubProxy.getRoot() : stubProxy.getViewStub().inflate(), true);
		} else {
			if (stubProxy.isInflated()) {
				ViewBindingAdapters.setVisibleIf(stubProxy.getRoot(), false);
			}
		}
	}

	private void bindStateCallback(AdditionalServiceDescriptionFragmentUi8Binding binding) {
		/*
		 * Remove the previous callback before registering a new one.
		 */
		if (stateCallback != null) {
			viewModel.sectionVisible.removeOnPropertyChangedCallback(stateCallback);
		}

		Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				Boolean show = viewModel.sectionVisible.get();
				if (show != null) {
					// A true flag shows the rows and hides the header, false does the reverse, and
					// null leaves both as they are.
					toggleStub(binding.headerStub, !show);
					toggleStub(binding.rowsStub, show);
				}
			}
		};
		this.stateCallback = callback;
		viewModel.sectionVisible.addOnPropertyChangedCallback(callback);
		// Applies the current value to the new view, which may be recreated while the value stays.
		callback.onPropertyChanged(viewModel.sectionVisible, 0);
	}

	private void unbindStateCallback() {
		viewModel.sectionVisible.removeOnPropertyChangedCallback(stateCallback);
		stateCallback = null;
	}

	private void bindFeatureStub(ViewStub stub, View view) {
		ServiceDetailsBinding binding = DataBindingUtil.bind(view);
		binding.setViewModel(viewModel);
	}

	/**
	 * Pending bindings run first so the pager has its bound state before the page indicator is
	 * attached to it.
	 */
	private void bindPackStub(ViewStub stub, View view) {
		ServicesDetailsPagerBinding binding = DataBindingUtil.bind(view);

		binding.setServicesModel(viewModel);
		binding.executePendingBindings();
		binding.pageIndicator.setViewPager(binding.pager);
	}

	@Override
	public void showTitle(String title) {
		viewModel.title.set(ServiceViewMapper.localize(title, getContext()));
	}

	@Override
	protected DescriptionPresenter createViewModel() {
		ParcelableServiceDescriptionListItem item =
				getArguments() == null
						? null
						: (ParcelableServiceDescriptionListItem) getArguments().getParcelable("param");
		// Without a parcelled item, no presenter is created.
		if (item == null) {
			return null;
		}
		return new DefaultDescriptionPresenter(this, item);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AdditionalServiceDescriptionFragmentUi8Binding binding = DataBindingUtil.inflate(inflater, R.layout.additional_service_description_fragment_ui8, container, false);

		binding.setViewModel(viewModel);
		// The inflate listeners are set before bindStateCallback, which may inflate a stub at
		// once; if they were set later, that stub's view would stay unbound.
		binding.rowsStub.setOnInflateListener(this::bindFeatureStub);
		binding.headerStub.setOnInflateListener(this::bindPackStub);
		bindStateCallback(binding);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		unbindStateCallback();
		super.onDestroyView();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void showInfo(DescriptionInfo info) {
		if (!info.equals(this.info)) {
			this.info = info;

			// Setting the flag fires the state callback, which inflates or reveals the stub that
			// matches the new value.
			viewModel.sectionVisible.set(info.notPaginated);

			Context context = getContext();
			// Falls back to the client color when the info's title does not resolve to a color.
			Integer color = ServiceViewMapper.resolveColor(info.title, context);
			if (color == null) {
				color = ContextCompat.getColor(context, R.color.client_color);
			}

			viewModel.color.set(color);
			// The rows are replaced rather than appended, so the list matches only the latest
			// info.
			viewModel.rows.clear();

			List<DescriptionRow> rows =
					rx.Observable.from(info.descriptions)
							.map(description -> ServiceViewMapper.toServiceDetails(description, context))
							.toList()
							.toBlocking()
							.singleOrDefault(new ArrayList<>());
			viewModel.rows.addAll(rows);
		}
	}
}
