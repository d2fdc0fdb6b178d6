package com.prilenia.ui8.services.configure.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.info.AgencyDetails;
import com.lordemex.domain.info.AgencyDetailsUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.observers.TestSubscriber;

/**
 * The monitored site's location form, opened as a service's details open it, against the
 * stand-in's rapid-response look-ups: a covered postal code typed in fills in its place; one
 * outside the coverage is refused: the field shows it as an invalid postal code. A place that
 * lacks one kind of agency still gets the agencies it has (the look-up the form makes).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocationScreenTest {
    private StandInHub stand;
    private ServiceLocationActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("liv", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static boolean shows(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** The postal code field (the form's one field inside a TextInputLayout with a TextInputEditText). */
    private void typePostalCode(String code) {
        EditText zip = ViewTree.all(screen.getWindow().getDecorView(), TextInputEditText.class).get(0);
        zip.requestFocus();
        zip.setText(code);
        StandInHub.idle();
    }

    /** Opened as a service's details open it, the postal code typed in. */
    private void typeIntoTheForm(String code) throws Exception {
        screen = Robolectric.buildActivity(ServiceLocationActivity.class,
                ServiceLocationActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        StandInHub.idle();
        typePostalCode(code);
    }

    @Test
    public void aCoveredPostalCodeFillsInItsPlace() throws Exception {
        typeIntoTheForm("07001");
        assertTrue(Until.idle(() -> shows(screen, "Avenel") && shows(screen, "Middlesex")));
    }

    @Test
    public void aPostalCodeOutsideTheCoverageIsRefused() throws Exception {
        typeIntoTheForm("99999");
        TextInputLayout zip = ViewTree.all(screen.getWindow().getDecorView(), TextInputLayout.class).get(0);
        String invalid = screen.getString(R.string.ui7_cms_invalid_zip_code);
        assertTrue(Until.idle(() -> zip.getError() != null && invalid.contentEquals(zip.getError())));
    }

    @Test
    public void aPlaceWithoutAPoliceAgencyKeepsItsOtherAgencies() throws Exception {
        TestSubscriber<List<AgencyDetails>> agencies = new TestSubscriber<>();
        new AgencyDetailsUseCase("08005").execute().subscribe(agencies);
        assertTrue(Until.idle(() -> !agencies.getOnNextEvents().isEmpty() || !agencies.getOnErrorEvents().isEmpty()));
        agencies.assertNoErrors();
        List<String> numbers = new ArrayList<>();
        for (AgencyDetails a : agencies.getOnNextEvents().get(0)) numbers.add(a.agencyNum);
        assertEquals(List.of("M08005", "F08005"), numbers);
    }
}
