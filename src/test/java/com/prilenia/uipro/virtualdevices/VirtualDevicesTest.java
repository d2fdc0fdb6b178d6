package com.prilenia.uipro.virtualdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;
import com.lordemex.domain.usecases.virtual.VirtualDeviceListCall;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.prilenia.ui8.voiceassistants.VoiceAssistantsTest;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceViewModel;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceViewModelFactory;
import com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel;
import com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModelFactory;
import com.prilenia.uipro.virtualdevices.devicetocontrol.AssistantViewModel;
import com.prilenia.uipro.virtualdevices.devicetocontrol.DeviceToControlViewModelFactory;
import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesViewModel;
import com.prilenia.uipro.virtualdevices.editcapabilities.EditCapabilitiesViewModelFactory;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.EditVirtualDeviceViewModel;
import com.prilenia.uipro.virtualdevices.newvirtualdevice.NewVirtualDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A virtual device on a linked voice account (the screens' view models from their factories and
 * the object graph) against the stand-in's voice integration: the linked Alexa is offered, a
 * switch named for it is set up and saved, and the cloud then lists it; edited into a dimmer, it
 * also dims.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualDevicesTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("otto", "Secret-39");
        VoiceAssistantsTest.linkAlexa();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void switchOnAlexaIsCreated() throws Exception {
        AddVirtualDeviceViewModel add = new AddVirtualDeviceViewModelFactory().create(AddVirtualDeviceViewModel.class);
        assertTrue(Until.idle(() -> !add.getDevices().isEmpty()));
        AssistantViewModel control = new DeviceToControlViewModelFactory().create(AssistantViewModel.class);
        control.setAssistants(add.getDevices());
        VoiDeviceItem alexa = control.getSelectedAssistant().getValue();
        assertEquals("Amazon Alexa", alexa.getName());
        DeviceSetupViewModel setup = new DeviceSetupViewModelFactory().create(DeviceSetupViewModel.class);
        setup.selectSwitch();

        NewVirtualDeviceActivity screen = new NewVirtualDeviceActivity();
        DependencyProvider.instance.getAppComponent().injectNewVirtualDevice(screen);
        EditVirtualDeviceViewModel form = screen.devicesViewModelFactory.create(EditVirtualDeviceViewModel.class);
        form.setEditMode(false);
        form.setVirtualDevice(new VirtualDevice(null, "Porch light", alexa, setup.getSelectedTypeName(), setup.getCommands()));
        StandInHub.idle();
        form.onSaveClicked();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(form.getCreateSuccess().getValue())));

        VirtualDeviceItem porch = listed("Porch light");
        assertEquals("virtual_device", porch.getDetails().getSource());
        assertEquals(setup.getCommands(), porch.getCapabilities());

        // its capabilities edited: made a dimmer, which also dims
        VirtualDevice edited = new VirtualDevice(porch.getUuid(), porch.getName(), null, null, porch.getCapabilities());
        EditCapabilitiesViewModel capabilities = new EditCapabilitiesViewModelFactory().create(EditCapabilitiesViewModel.class);
        capabilities.loadVirtualDevice(edited);
        capabilities.selectDimmersMode();
        StandInHub.idle();
        edited.setCapabilities(capabilities.getSelectedCapabilities());
        EditVirtualDeviceViewModel editForm = screen.devicesViewModelFactory.create(EditVirtualDeviceViewModel.class);
        editForm.setEditMode(true);
        editForm.setNameFilter(edited.getName());
        editForm.setVirtualDevice(edited);
        StandInHub.idle();
        editForm.onSaveClicked();
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(editForm.getEditSuccess().getValue())));
        assertEquals(Arrays.asList("power_command", "dimmer_command"), listed("Porch light").getCapabilities());
    }

    private static VirtualDeviceItem listed(String name) throws InterruptedException {
        List<VirtualDeviceItem> listed = StandInHub.await(new VirtualDeviceListCall().execute().firstOrError()).values().get(0);
        return listed.stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }
}
