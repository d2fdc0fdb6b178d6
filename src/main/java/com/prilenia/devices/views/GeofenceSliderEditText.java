/*
 * Reports the Back key while this field has the keyboard up: when Back is released it runs the
 * callback set through setBackInterface, if one is set.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.prilenia.fragments.ActionCallback;

public class GeofenceSliderEditText extends AppCompatEditText
{
    // component fields
    //
    private ActionCallback backInterface;

    // constructors
    public GeofenceSliderEditText(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    // "public" methods
    //
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Only ACTION_UP triggers, so the callback runs once per press rather than on both down
        // and up. Returning false leaves the event unconsumed, so normal Back handling still
        // follows.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
        {
            if(backInterface != null)
            {
                backInterface.run();
            }

            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setBackInterface(ActionCallback listener)
    {
        backInterface = listener;
    }
}
