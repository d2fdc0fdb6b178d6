/*
 * Callbacks a presenter uses to drive the additional service details screen. They cover navigation
 * to billing plans, the account, the service location and the finishing screen with a service id,
 * as well as dialog and progress visibility, header and summary content and the list of service
 * rows.
 */
package com.prilenia.ui8.services.details.additional;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.util.List;

public interface AdditionalServiceDetailsView extends MainView {

    void finishWithServiceId(long serviceId);

    void openBillingPlans(DetailsService detailsService, ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus);

    void showSummary(BillingSummary billingSummary);

    /**
     * In the fragment's implementation, a resource flag can force the second value to false.
     */
    void setAvailabilityFlags(boolean isHeaderVisible, boolean isEmpty);

    void setNotEligibleDialogVisible(boolean visible);

    void openManageAccount();

    void showManagePayments();

    void setProgressVisible(boolean visible);

    /**
     * stringRes is a string resource id that the implementation resolves.
     */
    void setHeaderText(int stringRes);

    void openServiceLocation(ServicesStatusRequest.AdditionalServiceStatus status);

    void showAvailabilityConditions(ServicesStatusRequest.AdditionalServiceStatus status);

    void onItemSelected(ParcelableServiceDescriptionListItem item);

    void setActionEnabled(boolean canBeActivated);

    void setServiceItems(List<ServiceNameItem> serviceItems);

}
