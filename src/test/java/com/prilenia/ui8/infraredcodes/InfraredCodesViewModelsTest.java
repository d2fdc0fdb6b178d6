package com.prilenia.ui8.infraredcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.domain.useCases.sensors.models.DeviceStaticData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.component.ActivityComponentImpl;
import com.prilenia.Until;
import com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeActivity;
import com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModel;
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesActivity;
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter;
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;



/**
 * Infrared codes of a device (kept by the cloud): a code added on the add-code screen is listed on
 * the codes screen and can be deleted there; a name already used is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InfraredCodesViewModelsTest {

    private StandInHub stand;
    private InfraredCodesViewModel codes;
    private DeviceWithStaticData device;
    /** Holds the graph's activity injector (as the Application does). */
    private final HomeAutomationApplication injectors = new HomeAutomationApplication();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.signInWithHub("iris", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        ActivityComponentImpl.builder().build(app, app, app.getResources()).injectApplication(injectors);
        InfraredCodesActivity screen = new InfraredCodesActivity();
        injectors.androidInjector().inject(screen);
        codes = screen.viewModelFactory.create(InfraredCodesViewModel.class);
        // the device the codes screen is opened for (its intent extra)
        device = new DeviceWithStaticData(new ObjectMapper().readValue("{\"id\":\"41\",\"name\":\"IR Blaster\"}", HttpDevice.class),
                null, new DeviceStaticData(null, null), null, null, null);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private AddInfraredCodeViewModel addScreen() {
        AddInfraredCodeActivity screen = new AddInfraredCodeActivity();
        injectors.androidInjector().inject(screen);
        return screen.viewModelFactory.create(AddInfraredCodeViewModel.class);
    }

    private List<InfraredCodesAdapter.InfraredCodeViewData> listed() throws Exception {
        codes.getCodeItems().setValue(null);
        codes.loadCodesForDevice(device);
        assertTrue(Until.idle(() -> codes.getCodeItems().getValue() != null));
        return codes.getCodeItems().getValue();
    }

    @Test
    public void anAddedCodeIsListedAndCanBeDeleted() throws Exception {
        AddInfraredCodeViewModel add = addScreen();
        add.getCodeName().setValue("TV power");
        add.getCodeValue().setValue("26004800");
        add.saveCode();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(add.getSaveSucceeded().getValue())));

        List<InfraredCodesAdapter.InfraredCodeViewData> shown = listed();
        assertEquals(1, shown.size());
        assertEquals("TV power", shown.get(0).getName());

        codes.deleteCodeById(shown.get(0).getId());
        assertTrue(Until.idle(() -> codes.getCodeItems().getValue() != null && codes.getCodeItems().getValue().isEmpty()));
        assertEquals(0, listed().size());
    }

    @Test
    public void aNameAlreadyUsedIsRefused() throws Exception {
        AddInfraredCodeViewModel first = addScreen();
        first.getCodeName().setValue("Volume up");
        first.getCodeValue().setValue("2600aa");
        first.saveCode();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(first.getSaveSucceeded().getValue())));
        listed();
        codes.publishCodes();
        StandInHub.idle();

        AddInfraredCodeViewModel second = addScreen();
        second.setCodesList(codes.getCodesListEvent().getValue());
        second.getCodeName().setValue("Volume up");
        second.getCodeValue().setValue("2600bb");
        second.saveCode();

        assertTrue(Until.idle(() -> second.error().getValue() != null));
        assertEquals(1, listed().size());
    }
}
