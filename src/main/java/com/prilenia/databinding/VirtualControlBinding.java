/*
 * Holds typed references to a virtual device control view and its off button, on button and
 * slider. They are built only through bind, which either returns a holder with every child present
 * or throws, naming the first missing child.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceVirtualControl;
import com.lordemex.android.R;

public final class VirtualControlBinding {
   /**
    * Same object as virtualControl, because bind passes the root view for both.
    */
   private final DeviceVirtualControl rootControl;
   public final DeviceButtonControl offButton;
   public final DeviceButtonControl onButton;
   public final SliderSeekBar seekBar;
   public final DeviceVirtualControl virtualControl;

   private VirtualControlBinding(DeviceVirtualControl rootControl, DeviceVirtualControl virtualControl, DeviceButtonControl offButton, DeviceButtonControl onButton, SliderSeekBar seekBar) {
      this.rootControl = rootControl;
      this.virtualControl = virtualControl;
      this.offButton = offButton;
      this.onButton = onButton;
      this.seekBar = seekBar;
   }

   public static VirtualControlBinding bind(View view) {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup.
      DeviceVirtualControl control = (DeviceVirtualControl)view;
      // id follows each lookup, so the exception names the first missing view; for example,
      // R.id.onBtn when only the on button is absent.
      int id = R.id.offBtn;
      DeviceButtonControl offControl = (DeviceButtonControl)view.findViewById(R.id.offBtn);
      if (offControl != null) {
         id = R.id.onBtn;
         DeviceButtonControl onControl = (DeviceButtonControl)view.findViewById(R.id.onBtn);
         if (onControl != null) {
            id = R.id.seekBar;
            SliderSeekBar bar = (SliderSeekBar)view.findViewById(R.id.seekBar);
            if (bar != null) {
               return new VirtualControlBinding((DeviceVirtualControl)view, control, offControl, onControl, bar);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
