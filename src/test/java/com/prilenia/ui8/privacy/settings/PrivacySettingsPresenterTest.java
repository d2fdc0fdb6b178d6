package com.prilenia.ui8.privacy.settings;

import static com.prilenia.StandInHub.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.ConsentItem;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.domain.privacy.GetUserPrivacyStatusUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

/**
 * The privacy popup after sign-in, from its presenter, against the stand-in cloud: a consent answer
 * without the mandatory item is refused (the whole popup is accepted through its screens in
 * ui8.login.LoginActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class PrivacySettingsPresenterTest {

    private StandInHub stand;
    /**
     * Records the calls made on the view it hands out: their names in calls, their arguments by
     * name in args.
     */
    private final ViewRecorder screen = new ViewRecorder();
    private PrivacySettingsPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("gina", "gina@example.com", "Secret-7");
        // Blocks on the first result, so the account is signed in before the presenter is resumed.
        Injection.provideAccounts().logIn("gina", "Secret-7", false).toBlocking().first();
        presenter = new PrivacySettingsPresenter(screen.view(PrivacySettingsView.class), null, false, null);
        presenter.onViewResumed();
    }

    @After
    public void tearDown() throws Exception {
        presenter.onViewPaused();
        stand.stop();
    }

    @Test
    public void refusingAMandatoryConsentIsAnError() throws Exception {
        UserPrivacyStatus status = await(RxJavaInterop.toV2Single(new GetUserPrivacyStatusUseCase().execute().toSingle())).values().get(0);
        // Stays 0 if the first section has no mandatory item; otherwise the loop keeps the key of
        // the last mandatory item it meets.
        int mandatory = 0;
        for (ConsentItem item : status.consentGroup.consentSections.get(0).consentItems) if (item.mandatory) mandatory = item.pkConsentItem;

        // Nothing is accepted and the mandatory key goes in the last array, so the answer lacks
        // the mandatory consent.
        presenter.onPermissionsResult(status.consentGroup.pkConsentGroup, new int[0], new int[]{mandatory});

        screen.await("showMessage");
        assertEquals(R.string.error, screen.args.get("showMessage")[0]);
        // The popup must not close on a refused answer.
        assertTrue(!screen.calls.contains("finishFlow"));
    }

    @Test
    public void aStatusThatCannotBeDownloadedIsAnError() throws Exception {
        stand.server.stop(); // the network is lost
        // A fresh presenter, so its resume loads the status only after the server is gone.
        ViewRecorder failed = new ViewRecorder();
        PrivacySettingsPresenter loading = new PrivacySettingsPresenter(failed.view(PrivacySettingsView.class), null, false, null);
        loading.onViewResumed();

        failed.await("showMessage");
        assertEquals(R.string.error, failed.args.get("showMessage")[0]);
        loading.onViewPaused();
    }
}
