package com.prilenia.ui8.devices.pinCodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeViewModel;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeView;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.functions.Action1;

/**
 * A lock's PIN codes through the PIN codes screen's presenters (the views record what they are told
 * to show): a code already used is refused (adding and deleting run on the screen in PinCodesScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodesPresentersTest {

    private StandInHub stand;
    /** The last arguments each view method got. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();
    private PinCodesPresenter codes;

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            shown.put(method.getName(), args == null ? new Object[0] : args);
            if (method.getName().equals("confirmDelete")) ((Action1<String>) args[0]).call("yes");
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : null;
        });
    }

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("lena", "Secret-10");
        codes = new PinCodesPresenter(view(PinCodesView.class), stand.server.deviceId(stand.hub, "Front Door Lock"));
        codes.onStart2();
        assertTrue(Until.idle(() -> shown.containsKey("showPinCodes")));
        codes.onAddClicked();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @SuppressWarnings("unchecked")
    private List<String> listedNames() {
        List<String> names = new ArrayList<>();
        for (PinCode p : (List<PinCode>) shown.get("showPinCodes")[0]) names.add(p.name);
        return names;
    }

    private void add(String name, String code) throws Exception {
        Object[] dialog = shown.get("showAddPinCodeDialog");
        AddPinCodeViewModel entered = new AddPinCodeViewModel();
        entered.name.set(name);
        entered.pinCode.set(code);
        Constructor<AddPinCodeDialogPresenter> opened = AddPinCodeDialogPresenter.class.getDeclaredConstructor(AddPinCodeView.class, String.class, String.class);
        opened.setAccessible(true);
        AddPinCodeDialogPresenter dialogPresenter = opened.newInstance(view(AddPinCodeView.class), dialog[0], dialog[1]);
        dialogPresenter.onStart2();
        dialogPresenter.onSavePinCode(entered);
    }

    @Test
    public void aCodeAlreadyUsedIsRefused() throws Exception {
        add("Nanny", "4321");
        assertTrue(Until.idle(() -> shown.containsKey("onPinCodeAdded")));
        shown.remove("onPinCodeAdded");

        add("Cook", "4321");

        assertTrue(Until.idle(() -> shown.containsKey("showMessage")));
        assertEquals(R.string.error_message_connecting_to_server, shown.get("showMessage")[0]);
        codes.refresh();
        assertTrue(Until.idle(() -> listedNames().size() == 1));
    }
}
