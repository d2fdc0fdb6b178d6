/*
 * Renders one dashboard card from a CardInfoComponent given through setCard before the view is
 * built. onCreateView inflates the layout and calls initViews, which looks up the views and, when
 * the card's status is positive, shows the arrow and makes the whole card clickable; bindCard then
 * copies the card's texts and image. A click opens the failed-devices list for status cards or the
 * alerts screen for security cards, and subclasses can override initViews and openAlerts.
 */
package com.prilenia.dashboard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.models.CardType;
import com.prilenia.models.FilterType;
import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.devicemodes.DeviceFilter;
import com.prilenia.ui.listeners.ClickListener;
import com.lordemex.android.R;

public class CardInfoFragment extends Fragment {

    private ImageView cardImage;
    private TextView titleText;
    private TextView nameText;
    private TextView descriptionText;

    protected CardInfoComponent card;
    protected ImageView rightArrowButton;
    protected LinearLayout cardLayout;

    /**
     * Card types other than status and security match neither branch, so a click on them does
     * nothing.
     */
    protected View.OnClickListener clickListener = new ClickListener() {
        @Override
        protected void clickEvent(View v) {
            if (card.getCardType() == CardType.CARD_STATUS_TYPE) {
                openFailedDevices();
            } else if (card.getCardType() == CardType.CARD_SECURITY_TYPE) {
                openAlerts();
            }
        }
    };

    private void openFailedDevices() {
        // Passes the list filter and the failed-devices filter as extras, then finishes the host
        // activity so going back does not return to it.
        Intent intent = new Intent(getActivity(), DevicesActivity.class);
        intent.putExtra("Value", FilterType.LIST);
        intent.putExtra("Action", DeviceFilter.FILTER_FAIL_DEVICES);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private void bindCard() {
        titleText.setText(card.getTitle());
        nameText.setText(card.getSubtitle());
        descriptionText.setText(card.getDescription());
        // card.getTotal() is passed to setImageResource, so it must hold a drawable resource id.
        cardImage.setImageResource(card.getTotal());
    }

    protected void openAlerts() {
        startActivity(new Intent(getActivity(), AlertsActivity.class));
    }

    public void setCard(CardInfoComponent card) {
        this.card = card;
    }

    protected void initViews(View view) {
        cardImage = view.findViewById(R.id.cardImageView);
        titleText = view.findViewById(R.id.titleTextView);
        nameText = view.findViewById(R.id.nameTextView);
        descriptionText = view.findViewById(R.id.descriptionTextView);
        rightArrowButton = view.findViewById(R.id.rightArrowButton);
        cardLayout = view.findViewById(R.id.cardLayout);

        // Without a card, or with a status of zero or less, the arrow keeps its layout visibility
        // and the card gets no click listener.
        if (card != null) {
            if (card.getStatus() > 0) {
                rightArrowButton.setVisibility(View.VISIBLE);
                cardLayout.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_info_layout, container, false);

        initViews(view);

        if (card != null) {
            bindCard();
        }

        return view;
    }
}
