package com.prilenia.ui8.services.details.additional;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.domain.services.ServicesListUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.services.models.DetailsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The details of an additional service (ServiceDetailsPresenter) against the stand-in, which takes
 * no payment: a service the account has not paid for is offered to buy ("let's get started"), and
 * its action leads to the service's billing plans.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("noa", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anUnpaidServiceIsOfferedToBuy() throws Exception {
        Service storage = ViewRecorder.first(new ServicesListUseCase().execute()).stream()
                .filter(s -> s.mspServiceName.equals("Video storage")).findFirst().get();
        ViewRecorder view = new ViewRecorder();
        ServiceDetailsPresenter presenter = new ServiceDetailsPresenter(view.view(AdditionalServiceDetailsView.class),
                new DetailsService(storage), null, ServiceStatusHelper.hasPowerToConnect());
        presenter.onStart2();

        view.await("setHeaderText");
        assertEquals(R.string.ui8_lets_get_started, view.args.get("setHeaderText")[0]);
        presenter.onStateAction();
        view.await("openBillingPlans");
        assertEquals(storage.mspServiceId, ((DetailsService) view.args.get("openBillingPlans")[0]).serviceId);
    }
}
