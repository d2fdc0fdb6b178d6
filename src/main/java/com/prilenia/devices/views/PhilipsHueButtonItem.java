/*
 * Renders one scene button. setupValues labels it with the scene name and gives it the dark
 * background when the fragment's last preset equals this scene's id, and the light selector
 * otherwise. A click records this scene as the last preset, restyles the button, and sends a
 * RunHueScene plugin command with the scene id to the component's device through the fragment. The
 * fragment is taken from the hosting activity while the view is being constructed, so the context
 * must be that activity. setupValues must run before any click, because the click handler reads
 * component.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilenia.devices.activities.PhilipsHueActivity;
import com.prilenia.devices.components.PhilipsHueButtonComponent;
import com.prilenia.devices.fragments.PhilipsHueFragment;
import com.lordemex.android.R;

import java.util.HashMap;

public class PhilipsHueButtonItem extends LinearLayout {

    // component fields
    //
    private PhilipsHueButtonComponent component;
    private Button sceneButton;

    PhilipsHueFragment fragment = ((PhilipsHueActivity) getContext()).getPhilipsHueFragment();

    // constructors
    public PhilipsHueButtonItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // "private" methods
    //
    private void setupClickListener()
    {

        // The lookup happens after inflation, so sceneButton is set before setupValues or a click
        // reaches refreshButtonState.
        sceneButton = findViewById(R.id.phButton);
        sceneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                if (getContext() instanceof PhilipsHueActivity){

                    // When another preset was active, it is cleared and the list is refreshed so
                    // its item loses the dark style, and the fragment's progress bar is turned on.
                    if(fragment.getLastHuePreset() != null) {
                        fragment.setLastHuePreset(null);
                        fragment.getAdapter().notifyDataSetChanged();
                        fragment.showProgressBar(true);
                    }

                    fragment.setLastHuePreset(component.getSceneId());
                }

                // The new id was just stored, so it matches this scene and the dark background is
                // chosen right away.
                refreshButtonState();


                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("Scene", component.getSceneId());

                fragment.sendPluginCommand(component.getDeviceId(), "urn:micasaverde-com:serviceId:PhilipsHue1", "RunHueScene", parameters);
            }

        });

    }


    private void refreshButtonState() {
        if (getContext() instanceof PhilipsHueActivity){
            PhilipsHueFragment hueFragment = ((PhilipsHueActivity) getContext()).getPhilipsHueFragment();
            hueFragment.getAdapter().notifyDataSetChanged();

            if( hueFragment.getLastHuePreset() != null && hueFragment.getLastHuePreset().equalsIgnoreCase(component.getSceneId())){
                sceneButton.setBackgroundResource(R.drawable.button_dark_normal);
            }
            else{
                sceneButton.setBackgroundResource(R.drawable.button_light_selector);
            }

        }
    }

    // "protected" methods
    //
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setupClickListener();
    }


    // "public" methods
    //
    public void setupValues(PhilipsHueButtonComponent panelComponent)
    {

        if(panelComponent != null)
        {
            this.setVisibility(VISIBLE);

            this.component = panelComponent;

            refreshButtonState();

            String buttonName = panelComponent.getScene().getName();
            // The name is cut at the first " on " or, failing that, at " off ", so "Hall on
            // evening" becomes "Hall". Because the match needs a space on both sides, a name that
            // ends in " on" is left whole.
            if(buttonName.contains(" on " ))
            {
                buttonName = buttonName.substring(0, buttonName.indexOf(" on " ) );
            }
            else if(buttonName.contains(" off " ))
            {
                buttonName = buttonName.substring(0, buttonName.indexOf(" off " ) );
            }

            sceneButton.setText(buttonName);
        }
        else
        {
            this.setVisibility(GONE);
        }
    }

}
