/*
 * The first test opens the cloud thermostat wizard and checks the address its WebView loads, as
 * read through Robolectric's WebView shadow. The second test builds two AuthorizationPresenters
 * over recorded views, clears one, and requests the address through the other presenter's
 * repository. Only the live presenter's view may then receive it.
 */
package com.prilenia.ui8.adddevice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lordemex.data.models.devices.DeviceProtocol;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.ui8.adddevice.authorization.AuthorizationPresenter;
import com.prilenia.ui8.adddevice.authorization.AuthorizationUrlView;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A cloud thermostat's wizard links its account (template 20): the hub gives the address of the
 * authorisation page, which the step opens with the user's cloud token.
 */
@RunWith(RobolectricTestRunner.class)
public class EcobeeAuthorizationTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("rita", "Secret-12");
        // The wizard starts at this model's step directly, without the category list.
        Intent wizard = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                .putExtra("WIZARD_PARAMETERS", new WizardParameters("1006", "ET-600", DeviceProtocol.ECOBEE, new ArrayList<>(), null, null, null));
        screen = Robolectric.buildActivity(AddDeviceActivity.class, wizard).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsAuthorisationPageOpensWithTheUsersToken() throws Exception {
        // The page loads once the hub's address has come, so the wait polls the WebView's last
        // loaded URL.
        assertTrue(Until.idle(() -> page() != null && shadowOf(page()).getLastLoadedUrl() != null));

        String url = shadowOf(page()).getLastLoadedUrl();
        // The state parameter carries the hub's serial, and the user's token follows.
        assertTrue(url, url.startsWith("http://127.0.0.1/ecobee/authorize?response_type=code&state=" + stand.hub + "&UserToken="));
        // An empty token would read "UserToken=&"; env must also be present.
        assertTrue(url, !url.contains("UserToken=&") && url.contains("&env="));
    }

    @Test
    public void aStepDestroyedBeforeTheAddressComesIsNotGivenIt() throws Exception {
        assertTrue(Until.idle(() -> page() != null && shadowOf(page()).getLastLoadedUrl() != null));
        // One recorder per presenter view, so the calls each view got can be told apart.
        ViewRecorder destroyed = new ViewRecorder(), shown = new ViewRecorder();
        WizardCallbackHub wizard = new ViewRecorder().view(WizardCallbackHub.class);
        AuthorizationPresenter gone = new AuthorizationPresenter(destroyed.view(AuthorizationUrlView.class), wizard, null);
        AuthorizationPresenter step = new AuthorizationPresenter(shown.view(AuthorizationUrlView.class), wizard, null);
        // Clearing before the request is made mirrors a step destroyed before the address arrives.
        gone.clearData(); // as its fragment's onDestroy does

        // The request goes through the live step's repository; await below blocks until its view
        // gets the address.
        step.getDeviceNmaRepository().getEcobeeAuthUrl().subscribe();
        shown.await("showAuthorizationUrl");
        // Checked only after the live view got the address, so a delivery to the cleared one would
        // already have happened.
        assertFalse(destroyed.calls.contains("showAuthorizationUrl"));
    }

    /**
     * The first WebView in the activity's window, or null before the step has shown it.
     */
    private WebView page() {
        return (WebView) ViewTree.find(screen.getWindow().getDecorView(), WebView.class::isInstance);
    }
}
