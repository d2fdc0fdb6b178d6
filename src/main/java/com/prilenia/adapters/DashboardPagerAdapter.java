/*
 * Supplies one fragment per dashboard card to a ViewPager, choosing the fragment class from each
 * card's type. setCards replaces the list and notifies the pager; because getItemPosition reports
 * every item as gone, all pages are then rebuilt. Battery, storage and cellular cards take their
 * data from the map given to setStatusData and reuse one cached fragment per type, updated in
 * place. Any card whose case yields no fragment gets a generic CardInfoFragment. setStatusData
 * does not notify the pager itself, so it has to run before setCards or another data change for
 * new status to appear.
 */
package com.prilenia.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prilenia.models.CardType;
import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.dashboard.components.EnergyCardComponent;
import com.prilenia.dashboard.components.FirmwareUpdateCardComponent;
import com.prilenia.dashboard.components.PanelStatusModel;
import com.prilenia.dashboard.fragments.CardInfoFragment;
import com.prilenia.dashboard.fragments.EnergyInfoFragment;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.dashboard.fragments.StatusCardFragment;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateFragment;
import com.prilenia.dashboard.views.CardInfoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Last status fragment built for each type; getStatusFragment pushes new data into it rather
     * than creating another one.
     */
    private Map<CardInfoType, StatusCardFragment> fragmentsByType = new HashMap<>();

    /**
     * Null until setStatusData is called; while it is null, status cards get the default fragment.
     */
    private Map<CardInfoType, PanelStatusModel> statusDataByType;

    private List<CardInfoComponent> cards;

    public DashboardPagerAdapter(FragmentManager fragmentManager, List<CardInfoComponent> cardsArray) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        cards = cardsArray;
    }

    /**
     * Maps the three status card types to their CardInfoType; every other card type gives null.
     */
    private static CardInfoType toDashboardType(CardType cardType) {
        switch (cardType) {
            default:
                return null;
            case CARD_STATUS_BATTERY:
                return CardInfoType.BATTERYINFO;
            case CARD_STATUS_STORAGE:
                return CardInfoType.STORAGEINFO;
            case CARD_STATUS_CELLULAR:
                return CardInfoType.CELULLARINFO;
        }
    }

    /**
     * Returns null when there is no model for the type, which makes getItem fall back to the
     * default fragment.
     */
    private StatusCardFragment getStatusFragment(CardInfoType type, PanelStatusModel data) {
        if (data == null) {
            return null;
        }
        if (fragmentsByType.containsKey(type)) {
            StatusCardFragment fragment = fragmentsByType.get(type);
            if (fragment != null) {
                fragment.setStatusModel(data);
                return fragment;
            }
        }
        // A fragment created here is cached by getItem, so the next call for this type updates it
        // instead.
        return StatusCardFragment.newInstance(type, data);
    }

    @NonNull
    protected Fragment buildDefaultFragment(CardInfoComponent card) {
        CardInfoFragment fragment = new CardInfoFragment();
        fragment.setCard(card);
        return fragment;
    }

    public void setCards(@NonNull List<CardInfoComponent> cards) {
        // Copies the caller's list, so later edits to that list do not change the pages until
        // setCards is called again.
        this.cards = new ArrayList<>(cards);
        notifyDataSetChanged();
    }

    public void setStatusData(Map<CardInfoType, PanelStatusModel> status) {
        statusDataByType = status;
    }

    @Override
    public int getCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // replaced or reordered cards always show.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        CardInfoComponent card = cards.get(position);
        switch (card.getCardType()) {
            case CARD_FIRMWARE_UPDATE:
                // The cast expects firmware update cards to be built as
                // FirmwareUpdateCardComponent.
                FirmwareUpdateCardComponent fwUpdateCard = (FirmwareUpdateCardComponent) card;
                fragment = FirmwareUpdateFragment.newInstance(fwUpdateCard.firmwareUpdateData);
                break;
            case CARD_CMS_TYPE:
                PanicCardFragment panicFragment = new PanicCardFragment();
                panicFragment.setCard(card);
                fragment = panicFragment;
                break;
            case CARD_STATUS_BATTERY:
            case CARD_STATUS_STORAGE:
            case CARD_STATUS_CELLULAR:
                // For example, CARD_STATUS_STORAGE gives STORAGEINFO and that model is looked up;
                // a missing model or a null map leaves fragment null.
                CardInfoType type = toDashboardType(card.getCardType());
                if (type != null && statusDataByType != null) {
                    PanelStatusModel statusData = statusDataByType.get(type);
                    StatusCardFragment statusFragment = getStatusFragment(type, statusData);
                    if (statusFragment != null) {
                        fragmentsByType.put(type, statusFragment);
                    }
                    fragment = statusFragment;
                }
                break;
            case CARD_ENERGY_TYPE:
                EnergyInfoFragment energyFragment = new EnergyInfoFragment();
                // The cast expects energy cards to be EnergyCardComponent instances.
                energyFragment.setCard((EnergyCardComponent) cards.get(position));
                fragment = energyFragment;
                break;
            default:
                break;
        }
        // Ensures a page is always returned: any case that left fragment null, including default,
        // gets the generic card fragment.
        return fragment != null ? fragment : buildDefaultFragment(card);
    }
}
