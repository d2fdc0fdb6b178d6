/*
 * Turns a parcelled service description list item into a DescriptionInfo once, at construction,
 * and hands it to the view on every resume, along with the item's title when there is one. toInfo
 * maps each description through toItemData, which gathers features with collectFeatures and copies
 * fields into a ServiceDescriptionData through its builder.
 */
package com.prilenia.ui8.services.details.description;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.services.models.ParcelableFeature;
import com.prilenia.ui8.services.models.ParcelableServiceDescription;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.lordemex.data.service.mios.models.services.list.ServiceDescription;
import com.lordemex.data.service.mios.models.services.list.ServiceDescriptionListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

class DefaultDescriptionPresenter extends BasePresenter<DescriptionView> implements DescriptionPresenter {
	private final ParcelableServiceDescriptionListItem item;
	private final DescriptionInfo info;

	DefaultDescriptionPresenter(DescriptionView view, ParcelableServiceDescriptionListItem item) {
		super(view);
		this.item = item;
		// Built once here, so every resume passes the same DescriptionInfo, and the fragment's
		// equality check can skip redrawing.
		this.info = toInfo(item);
	}

	private static ServiceDescriptionData toItemData(ParcelableServiceDescription description) {
		List<ParcelableFeature> features = collectFeatures(description);

		// servicePack is true only for the SERVICE_PACK item template; the other values are copied
		// across under the builder's names.
		return new ServiceDescriptionData.Builder()
				.setTags(description.linksText)
				.setStatus(description.linkColor)
				.setAliases(description.links)
				.setCategory(description.description)
				.setFeatures(features)
				.setImageUrl(description.localImageName)
				.setServicePack(description.itemTemplate == ServiceDescription.ItemTemplate.SERVICE_PACK)
				.setName(description.title)
				.setSummary(description.titleColor)
				.setPinned(description.hasTopSeparator)
				.build();
	}

	private static DescriptionInfo toInfo(ParcelableServiceDescriptionListItem item) {
		// Any template other than PAGINATED, including null, counts as not paginated.
		boolean notPaginated = item.template != ServiceDescriptionListItem.Template.PAGINATED;
		String title = item.tintColor;
		// A null descriptions list yields an empty list; otherwise each entry is converted in
		// order, synchronously on the calling thread.
		List<ServiceDescriptionData> descriptionData =
				item.descriptions == null
						? new ArrayList<>()
						: Observable.from(item.descriptions).map(DefaultDescriptionPresenter::toItemData)
								.toList()
								.toBlocking()
								.singleOrDefault(new ArrayList<>());

		return new DescriptionInfo(notPaginated, title, descriptionData);
	}

	/**
	 * Order is firstFeature, secondFeature, then the list, with nulls skipped: first set, second
	 * null and list [a, b] give [first, a, b].
	 */
	private static List<ParcelableFeature> collectFeatures(ParcelableServiceDescription description) {
		List<ParcelableFeature> features = new ArrayList<>();

		if (description.firstFeature != null) {
			features.add(description.firstFeature);
		}

		if (description.secondFeature != null) {
			features.add(description.secondFeature);
		}

		if (description.features != null) {
			features.addAll(description.features);
		}

		return features;
	}

	@Override
	public void onViewResumed() {
		super.onViewResumed();

		String title = this.item.title;
		if (title != null) {
			presenterView.showTitle(title);
		}

		presenterView.showInfo(info);
	}
}
