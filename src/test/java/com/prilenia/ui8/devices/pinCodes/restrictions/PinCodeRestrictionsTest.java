package com.prilenia.ui8.devices.pinCodes.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.core.DataCoreManager;
import com.prilenia.ViewRecorder;
import com.prilenia.devices.list.DevicesOnHub;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionDialogPresenter;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * A lock user code's restrictions through the restrictions screen's presenters (the views record
 * what they are told): a weekly schedule added on the add dialog is kept by the hub and listed; a
 * weekly schedule without a day is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodeRestrictionsTest {

    private StandInHub stand;
    private String lock;
    private PinCode nanny;
    private final ViewRecorder dialog = new ViewRecorder();
    private AddRestrictionDialogPresenter adding;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        new DevicesOnHub(stand);
        lock = stand.server.deviceId(stand.hub, "Front Door Lock");
        // the repository checks the restriction items of the devices the app holds (this hub's)
        assertTrue(Until.idle(() -> DataCoreManager.devicesArrayList.stream().anyMatch(d -> lock.equals(d.getDevice().id))));
        // the lock's user code, added as the PIN codes screen does
        PinCodeRepository pins = new RestrictionsPinCodePresenter(new ViewRecorder().view(RestrictionsViewContract.class), null, lock).deviceRepository;
        PinCode code = new PinCode();
        code.name = "Nanny";
        code.pinCode = "4321";
        StandInHub.await(pins.updatePinCode(code, StandInHub.await(pins.getPinCodes(lock)).values().get(0).getItemId())).assertNoErrors();
        nanny = StandInHub.await(pins.getPinCodes(lock)).values().get(0).getPinCodeList().get(0);
        // the add dialog as the restrictions screen opens it
        Constructor<AddRestrictionDialogPresenter> opened = AddRestrictionDialogPresenter.class.getDeclaredConstructor(
                AddRestrictionView.class, String.class, String.class, PinCode.class, TimeZone.class);
        opened.setAccessible(true);
        adding = opened.newInstance(dialog.view(AddRestrictionView.class), lock, nanny.userCodeId, nanny, TimeZone.getDefault());
        adding.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aWeeklyScheduleIsKeptByTheHubAndListed() throws Exception {
        adding.onSaveRequested(weekly(WEEK_DAYS.MONDAY, WEEK_DAYS.FRIDAY));

        dialog.await("showRestrictionSummary");
        String kept = stand.server.itemValue(stand.hub, "Front Door Lock", "weekly_user_code_intervals");
        assertTrue(kept, kept.contains("\"" + nanny.userCodeId + "\"") && kept.contains("[\"monday\",\"friday\"]"));

        ViewRecorder screen = new ViewRecorder();
        RestrictionsPinCodePresenter restrictions = new RestrictionsPinCodePresenter(screen.view(RestrictionsViewContract.class), nanny, lock);
        restrictions.onStart2();
        restrictions.loadRestrictions();
        assertTrue(Until.idle(() -> screen.args.containsKey("showRestrictions") && !listed(screen).isEmpty()));
        assertEquals(PinCode.WEEKLY_RESTRICTIONS, listed(screen).get(0).getTypeRestriction());
    }

    @Test
    public void aWeeklyScheduleWithoutADayIsRefused() throws Exception {
        adding.onSaveRequested(weekly());

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui7_scenes_select_at_least_one_day_of_week), ShadowToast.getTextOfLatestToast());
        assertEquals("{}", stand.server.itemValue(stand.hub, "Front Door Lock", "weekly_user_code_intervals"));
    }

    /** A weekly schedule from 9:00 to 17:00 on the given days, as the dialog's fields give it. */
    private static PinCodeRestrictionModel weekly(WEEK_DAYS... days) {
        PinCodeRestrictionModel model = new PinCodeRestrictionModel();
        model.typeRestriction = PinCode.WEEKLY_RESTRICTIONS;
        model.weekDays.addAll(Arrays.asList(days));
        model.startTime = 9 * 3600_000L;
        model.endTime = 17 * 3600_000L;
        return model;
    }

    @SuppressWarnings("unchecked")
    private static List<PinCodeRestrictionModel> listed(ViewRecorder screen) {
        return (List<PinCodeRestrictionModel>) screen.args.get("showRestrictions")[0];
    }
}
