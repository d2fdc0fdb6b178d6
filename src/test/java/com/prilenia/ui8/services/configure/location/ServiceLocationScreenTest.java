package com.prilenia.ui8.services.configure.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The monitored site's location form (ServiceLocationPresenter) against the stand-in's
 * rapid-response look-ups: a covered postal code fills in its place; one outside the coverage is
 * refused as an invalid postal code.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocationScreenTest {
    private StandInHub stand;
    private final ViewRecorder view = new ViewRecorder();
    private ServiceLocationPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("liv", "Secret-13");
        presenter = new ServiceLocationPresenter(view.view(ServiceLocationView.class));
        presenter.onStart2();
        // the time zones listed and the form filled from the account: then the user types
        assertTrue(Until.idle(() -> view.calls.contains("setTimezones") && view.calls.stream().filter("showForm"::equals).count() == 2));
        view.calls.clear();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aCoveredPostalCodeFillsInItsPlace() throws Exception {
        presenter.onFieldChanged(ServiceLocationField.ZIP_CODE, "07001");
        view.await("showForm");
        ServiceLocationData place = (ServiceLocationData) view.args.get("showForm")[0];
        assertEquals("Avenel, Middlesex", place.city + ", " + place.county);
    }

    @Test
    public void aPostalCodeOutsideTheCoverageIsRefused() throws Exception {
        presenter.onFieldChanged(ServiceLocationField.ZIP_CODE, "99999");
        view.await("showError");
        assertEquals(R.string.ui7_cms_invalid_zip_code, view.args.get("showError")[0]);
    }
}
