package com.prilenia.home.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.dashboard.components.FirmwareUpdateCardComponent;
import com.prilenia.dashboard.components.PanelStatusModel;
import com.prilenia.dashboard.fragments.CardInfoFragment;
import com.prilenia.dashboard.fragments.EnergyInfoFragment;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.dashboard.fragments.StatusCardFragment;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateFragment;
import com.prilenia.dashboard.views.CardInfoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page per dashboard card: the firmware card gets the update screen, the battery, storage and
 * cellular cards a status card with the panel's status for that kind, the CMS card the panic card,
 * the energy card the energy card, and any other card the plain card view.
 */
public class CardsAdapter extends FragmentStatePagerAdapter {
    private List<CardInfoComponent> items;
    private Map<CardInfoType, PanelStatusModel> cards;
    private boolean cardsOnly;

    public CardsAdapter(FragmentManager fragmentManager, List<CardInfoComponent> items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = new ArrayList<>(items);
    }

    /**
     * The dashboard hands its cards over on every refresh; the pages are rebuilt only when the cards
     * changed, so a page in use (the panic card's countdown) is not destroyed by a refresh.
     */
    public void setItems(List<CardInfoComponent> items) {
        if (this.items.equals(items)) {
            return;
        }
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setCards(Map<CardInfoType, PanelStatusModel> cards) {
        this.cards = cards;
        cardsOnly = true;
        notifyDataSetChanged();
        cardsOnly = false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CardInfoComponent card = items.get(position);
        if (card.getCardType() != null) {
            switch (card.getCardType()) {
                case CARD_FIRMWARE_UPDATE:
                    if (card instanceof FirmwareUpdateCardComponent) {
                        return FirmwareUpdateFragment.newInstance(((FirmwareUpdateCardComponent) card).firmwareUpdateData);
                    }
                    break;
                case CARD_STATUS_BATTERY:
                    return statusCard(CardInfoType.BATTERYINFO);
                case CARD_STATUS_STORAGE:
                    return statusCard(CardInfoType.STORAGEINFO);
                case CARD_STATUS_CELLULAR:
                    return statusCard(CardInfoType.CELULLARINFO);
                case CARD_CMS_TYPE:
                    return withCard(new PanicCardFragment(), card);
                case CARD_ENERGY_TYPE:
                    return withCard(new EnergyInfoFragment(), card);
                default:
                    break;
            }
        }
        return withCard(new CardInfoFragment(), card);
    }

    /**
     * Cards come and go, so every page is rebuilt when the items change; new panel statuses
     * rebuild only the status cards.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (cardsOnly && !(object instanceof StatusCardFragment)) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    private Fragment statusCard(CardInfoType type) {
        return StatusCardFragment.newInstance(type, cards != null ? cards.get(type) : null);
    }

    private static Fragment withCard(CardInfoFragment fragment, CardInfoComponent card) {
        fragment.setCard(card);
        return fragment;
    }
}
