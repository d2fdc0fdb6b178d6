package com.prilenia.ui8.adddevice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.databinding.BaseAddDeviceListBinding;
import com.prilenia.databinding.FragmentCategoriesBinding;
import com.prilenia.ui8.adddevice.categories.CategoriesFragment;
import com.prilenia.ui8.adddevice.categories.items.CategoryHeaderItem.CategoryKind;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryHeaderViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.adddevice.wizard.AddDeviceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The add-device screen against the stand-in (its downloads server holds the device catalogue and
 * the wizards): the categories of the hub's protocols are listed; a category's device opens its
 * wizard at the first step, whose Next button moves on to the pairing step. (One test: the app
 * keeps its catalogue client, made for the first stand-in, for the life of the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    private StandInHub stand;
    private AddDeviceActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("nora", "Secret-12");
        screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsCategoriesAreListedAndADevicesWizardMovesOn() throws Exception {
        CategoryViewModel locks = category(screen, R.string.ui7_wizard_categories_door_locks_tag);
        assertNotNull(locks);
        assertNotNull(category(screen, R.string.ui7_wizard_categories_sensors_tag));
        // the hub's IP camera gateway: the catalogue's camera category is offered
        assertTrue(categoryNames().contains(screen.getString(R.string.ui7_wizard_categories_security_cameras_tag)));

        openFirstDevice(screen, locks);

        assertTrue(Until.idle(() -> shown(screen, "Get your Deadbolt Lock ready") != null));
        shown(screen, "Next").performClick();

        assertTrue(Until.idle(() -> shown(screen, "Pair your Deadbolt Lock") != null));
    }

    /** Opens the wizard of the category's first device (as a tap on it does). */
    static void openFirstDevice(AddDeviceActivity screen, CategoryViewModel category) throws Exception {
        category.clickListener.handle(category.categoryItem);
        assertTrue(Until.idle(() -> screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG) != null));
        RecyclerView devices = DataBindingUtil.<BaseAddDeviceListBinding>findBinding(
                screen.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG).getView()).recyclerView;
        assertTrue(Until.idle(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0));
        DeviceItem device = (DeviceItem) ((BindingRecyclerViewAdapter<?>) devices.getAdapter()).getAdapterItem(0);
        device.listener.get().handle(device);
    }

    /** Waits for the categories list to show the named category; null when it does not within the wait. */
    static CategoryViewModel category(AddDeviceActivity screen, int name) throws Exception {
        String wanted = screen.getString(name);
        CategoryViewModel[] found = new CategoryViewModel[1];
        boolean[] opened = new boolean[1];
        Until.idle(() -> {
            for (Object row : rows(screen)) {
                if (row instanceof CategoryViewModel && wanted.equals(((CategoryViewModel) row).name.get())) found[0] = (CategoryViewModel) row;
                // the starter kit comes first, open; the categories under it are closed until tapped
                if (!opened[0] && row instanceof CategoryHeaderViewModel && ((CategoryHeaderViewModel) row).headerItem.kind == CategoryKind.CATEGORIES
                        && !((CategoryHeaderViewModel) row).headerItem.smartStart) {
                    opened[0] = true;
                    ((CategoryHeaderViewModel) row).clickListener.handle(((CategoryHeaderViewModel) row).headerItem);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (Object row : rows(screen)) if (row instanceof CategoryViewModel) names.add(((CategoryViewModel) row).name.get());
        return names;
    }

    static List<Object> rows(AddDeviceActivity screen) {
        List<Object> rows = new ArrayList<>();
        Fragment categories = screen.getSupportFragmentManager().findFragmentByTag(CategoriesFragment.TAG);
        RecyclerView list = DataBindingUtil.<FragmentCategoriesBinding>findBinding(categories.getView()).list;
        if (list.getAdapter() == null) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(((BindingRecyclerViewAdapter<?>) list.getAdapter()).getAdapterItem(i));
        return rows;
    }

    /** The shown view whose text is the given one, or null. */
    static View shown(AddDeviceActivity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
