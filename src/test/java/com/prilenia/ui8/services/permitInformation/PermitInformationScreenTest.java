package com.prilenia.ui8.services.permitInformation;

import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm permit screen (PermitInformationPresenter) against the stand-in: a permit number saved
 * for the hub is shown again on the next visit; a blank one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PermitInformationScreenTest {
    private StandInHub stand;
    private final ViewRecorder view = new ViewRecorder();
    private PermitInformationPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("pia", "Secret-13");
        presenter = new PermitInformationPresenter(view.view(PermitInformationView.class));
        presenter.onStart2();
        view.await("setPermitNumber");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aSavedPermitIsShownAgain() throws Exception {
        presenter.savePermitInfo("P-2077", "");
        view.await("showMessage");

        ViewRecorder again = new ViewRecorder();
        new PermitInformationPresenter(again.view(PermitInformationView.class)).onStart2();
        again.await("setPermitNumber");
        assertEquals("P-2077", again.args.get("setPermitNumber")[0]);
    }

    @Test
    public void aBlankPermitNumberIsRefused() throws Exception {
        presenter.savePermitInfo("  ", "");
        assertEquals(R.string.ui7_permit_number_validation_error, view.args.get("showMessage")[0]);
    }
}
