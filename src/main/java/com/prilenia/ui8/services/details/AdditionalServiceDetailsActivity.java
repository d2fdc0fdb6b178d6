/*
 * Hosts additional service details in fragments. newIntent packs the service and its additional
 * status into extras, and onCreate reads them back under the same keys to show the info fragment.
 * Selecting an item in that fragment swaps in a description fragment for that item.
 */
package com.prilenia.ui8.services.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.dashboard.home.SessionTracker;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.services.details.additional.AdditionalServiceDetailsFragment;
import com.prilenia.ui8.services.details.description.DescriptionFragment;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

/**
 * Additional service information screen.
 */
public class AdditionalServiceDetailsActivity
		extends BaseActivity
		implements AdditionalServiceDetailsFragment.ItemSelectionListener{

	/**
	 * The service travels as a Parcelable and the status as a Serializable, matching the
	 * getParcelableExtra and getSerializableExtra calls in onCreate; the key strings must stay
	 * identical in both places.
	 */
	public static Intent newIntent(Context context, DetailsService service,
								   ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus) {
		Intent intent = new Intent(context, AdditionalServiceDetailsActivity.class);
		intent.putExtra("service", service);
		intent.putExtra("additionalServiceKey", additionalServiceStatus);
		return intent;
	}

	@Override
	public void onServiceItemSelected(ParcelableServiceDescriptionListItem item) {
		replaceFragment(DescriptionFragment.newInstance(item), "descriptionFragment");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.additional_service_details_activity);
		SessionTracker.getInstance().refreshStatus();

		// On recreation the fragment manager restores the current fragment, so adding it only on a
		// fresh start avoids stacking a second copy over the restored one.
		if (savedInstanceState == null) {
			replaceFragment(AdditionalServiceDetailsFragment.newInstance((DetailsService) getIntent().getParcelableExtra("service"),
					(ServicesStatusRequest.AdditionalServiceStatus) getIntent().getSerializableExtra("additionalServiceKey")), "infoFragment");
		}
	}

	/**
	 * Returns null, so this screen has no presenter of its own.
	 */
	@Override
	protected PresenterLifecycle createPresenter() {
		return null;
	}

	@Override
	public void showProgressBar(boolean show) {
		showProgressBar(show, R.string.loading_protect);
	}
}
