/*
 * Tests the Room controller cache end to end through ControllersDao. The DAO comes from the
 * ControllersDatabase singleton, and the table is cleared first so rows from earlier runs cannot
 * change the counts. Every DAO call goes through background, which runs it on the io scheduler and
 * blocks the test thread until it returns, so the steps run strictly in order. Presence checks
 * build a new expected object and rely on Controller.Simple equality.
 */
package com.lordemex.data.controller.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.models.configuration.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The controller cache: rows written through the DAO are read back whole, replaced by key and
 * deleted by key. Room refuses the main thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllersDatabaseTest {

    /**
     * Only the key and the name vary between rows. That lets contains() compare against a freshly
     * built object with the same fields.
     */
    private static Controller.Simple controller(String pKDevice, String name) {
        return new Controller.Simple(pKDevice, "7", "1", "00:11:22:33:44:55", "device.host", null,
                "inst-1", name, "0", "1", "ezlo", "oem-3");
    }

    /**
     * blockingGet waits for the io thread and rethrows any error from the call in the test thread.
     */
    private static <T> T background(java.util.concurrent.Callable<T> call) {
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void storesAndReadsControllers() {
        ControllersDao dao = ControllersDatabase.getInstance(RuntimeEnvironment.getApplication()).controllersDao();
        // deleteControllers returns its own Single, which is also blocked on inside the io thread.
        background(() -> dao.deleteControllers().blockingGet());

        background(() -> {
            dao.saveControllers(Arrays.asList(controller("45006001", "Home"), controller("45006002", "Office")));
            return true;
        });
        List<Controller.Simple> stored = background(dao::getControllers);
        assertEquals(2, stored.size());
        assertTrue(stored.contains(controller("45006001", "Home")));

        // Saving the same key again replaces the row.
        background(() -> {
            dao.saveControllers(Arrays.asList(controller("45006001", "Cabin")));
            return true;
        });
        List<Controller.Simple> renamed = background(dao::getControllers);
        // After saving key 45006001 again the count stays at 2, so the row was replaced and not
        // added.
        assertEquals(2, renamed.size());
        assertTrue(renamed.contains(controller("45006001", "Cabin")));

        // deleteController reports the number of rows removed: 1 for an existing key and 0 for an
        // unknown one, which leaves one row.
        assertEquals(Integer.valueOf(1), background(() -> dao.deleteController("45006002").blockingGet()));
        assertEquals(Integer.valueOf(0), background(() -> dao.deleteController("unknown").blockingGet()));
        assertEquals(1, background(dao::getControllers).size());
    }
}
