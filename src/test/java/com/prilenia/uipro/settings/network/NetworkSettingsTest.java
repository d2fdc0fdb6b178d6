package com.prilenia.uipro.settings.network;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.settings.network.details.interfaceDetails.NetworkDetailsFragmentArgs;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.uipro.settings.network.manual.ManualNetworkViewModel;
import com.prilenia.uipro.settings.network.manual.NetworkManualJoinFragment;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.uipro.settings.network.ap.pin.enable.NetworkEnablePinDirections;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Network settings, opened as the settings menu and the side menu open it, against the stand-in
 * hub: its interfaces are listed and one opens its details; joining a Wi-Fi network with a wrong
 * key is refused (the manual join screen's view model, as the graph builds it).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("nina", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void hubInterfacesAreListedAndOneOpens() throws Exception {
        NetworkSettingsActivity screen = Robolectric.buildActivity(NetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkSettingsActivity.class)).setup().get();
        RecyclerView interfaces = ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
        assertTrue(Until.idle(() -> interfaces.getChildCount() == 2));

        interfaces.getChildAt(0).performClick();
        NavController nav = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkDetailsFragment));
        assertEquals("eth0", NetworkDetailsFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.networkDetailsFragment).getArguments())
                .getNetworkInterface().getId());
    }

    @Test
    public void wifiWithWrongKeyIsRefused() throws Exception {
        NetworkManualJoinFragment screen = new NetworkManualJoinFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        ManualNetworkViewModel join = screen.viewModelFactory.create(ManualNetworkViewModel.class);
        join.initInterface("wlan0", EncryptionType.PSK2);
        join.setSsid("Home WiFi");
        join.setPassword("not-the-key");

        join.connectToNetwork();

        assertNotNull(awaitValue(join.getErrorMessageEvent(), message -> true));
    }

    @Test
    public void changePinIsOfferedOnlyForTwoValidPinsTypedInTheirFields() throws Exception {
        NetworkSettingsActivity screen = Robolectric.buildActivity(NetworkSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkSettingsActivity.class)).setup().get();
        RecyclerView interfaces = ViewTree.all(screen.findViewById(android.R.id.content), RecyclerView.class).get(0);
        assertTrue(Until.idle(() -> interfaces.getChildCount() == 2));
        interfaces.getChildAt(0).performClick();
        NavController nav = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkDetailsFragment));
        Interface chosen = NetworkDetailsFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.networkDetailsFragment).getArguments())
                .getNetworkInterface();
        nav.navigate(R.id.networkChangePinCodeFragment, NetworkEnablePinDirections.actionNetworkEnablePinToChangePin(chosen).getArguments());
        assertTrue(Until.idle(() -> nav.getCurrentDestination().getId() == R.id.networkChangePinCodeFragment));

        View form = ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0).requireView();
        EditText oldPin = field(form, screen.getString(R.string.forms_old_pin_code));
        EditText newPin = field(form, screen.getString(R.string.forms_new_pin_code));
        Button save = (Button) ViewTree.find(form, v -> v instanceof Button && screen.getString(R.string.ui8_m_save).contentEquals(((Button) v).getText()));
        oldPin.setText("1234");
        newPin.setText("56");
        assertTrue(Until.idle(() -> !save.isEnabled()));
        newPin.setText("567890");
        assertTrue(Until.idle(save::isEnabled));
        oldPin.setText("12a4");
        assertTrue(Until.idle(() -> !save.isEnabled()));
    }

    /** The field of the input layout labelled with the hint. */
    private static EditText field(View form, String hint) {
        TextInputLayout layout = (TextInputLayout) ViewTree.find(form,
                v -> v instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) v).getHint()));
        assertNotNull(hint, layout);
        assertNotNull(hint, layout.getEditText());
        return layout.getEditText();
    }
}
