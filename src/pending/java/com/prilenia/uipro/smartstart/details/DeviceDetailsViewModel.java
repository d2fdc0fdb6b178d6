package com.prilenia.uipro.smartstart.details;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.w;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.shell.telephony.SmartStartStatusFormatter;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice;

import kotlin.Pair;

/**
 * Fills in a screen showing one device's name, DSK digits and status. Call bindDevice to copy in a
 * device's values.
 */
public final class DeviceDetailsViewModel extends BaseViewModel implements TitledScreen {

  private final SingleLiveEvent<Boolean> dismissEvent;
  private final SmartStartStatusFormatter deviceStatusUtil;
  private final w<String> dskText;
  private final w<String> placeholderText;
  private final w<String> deviceName;
  private final w<Pair<String, Integer>> statusPair;
  private final w<String> statusDescription;
  private final w<Boolean> statusVisible;
  private final w<CharSequence> title;
  private final w<Boolean> buttonEnabled;
  private final w<Boolean> progressVisible;

  @Override
  public w<Boolean> getLoading() {
    return buttonEnabled;
  }

  public final w<String> getDskText() {
    return dskText;
  }

  public final w<String>   getPlaceholderText() {
    return placeholderText;
  }

  public final w<String> getDeviceName() {
    return deviceName;
  }

  public final w<Pair<String, Integer>> getStatusPair() {
    return statusPair;
  }

  public final w<String>   getStatusDescription() {
    return statusDescription;
  }

  // Prints the DSK numbers space-separated, wrapping to a second line halfway through
  private String formatDsk(int[] dsk) {
    int rowLength = ( ( dsk.length + 1 ) / 2 );
    StringBuilder builder = new StringBuilder();
    int index = 0;

    for ( int item : dsk ) {
      int nextIndex = index + 1;
      if ( index == rowLength ) {
        builder.append( "\n" );
      }

      builder.append( item );
      builder.append( " " );
      index = nextIndex;
    }

    return builder.toString();
  }

  public final SingleLiveEvent<Boolean> getDismissEvent() {
    return dismissEvent;
  }

  public final w<Boolean> getStatusVisible() {
    return statusVisible;
  }

  /**
   * Overwrites every displayed value each time it is called, so binding a second device replaces
   * the first.
   */
  public final void bindDevice(SmartStartDevice smartStartDevice) {
    deviceName.m( smartStartDevice.getName() );
    placeholderText.m( "-" );
    int[] dsk = smartStartDevice.getDsk();
    // With no DSK the text is set to null and not to an empty string.
    dskText.m( dsk != null ? this.formatDsk( dsk ) : null );
    statusPair.m( deviceStatusUtil.getStatusStyle( smartStartDevice.getStatus() ) );
    // The status is read twice: once for the style pair and once for the description.
    CharSequence description = deviceStatusUtil.getStatusDescription( smartStartDevice.getStatus() );
    ( (w) statusDescription ).m( description );
    // The status row is shown only when the description has at least one character.
    statusVisible.m( description.length() > 0 );
  }

  @Override
  public w<CharSequence> getTitle() {
    return this.title;
  }

  @Override
  public void bind(View v) {
    // Whatever view is passed in, this fires a single dismiss event.
    dismissEvent.postValue( ( Boolean ) true );
  }

  public DeviceDetailsViewModel(Application application, SmartStartStatusFormatter deviceStatusUtil) {
    super( application );
    this.deviceStatusUtil = deviceStatusUtil;
    this.dismissEvent = new SingleLiveEvent<>();
    this.deviceName = new w<>();
    this.placeholderText = new w<>();
    this.dskText = new w<>();
    this.statusDescription = new w<>();
    this.statusVisible = new w<>();
    this.statusPair = new w<>();
    // The title is read from resources once, at construction, and is not updated later.
    this.title = new w<>( this.getString( R.string.ui8_smart_start_device_info_title ) );
    this.buttonEnabled = new w<>( ( Boolean ) true );
    w localProgress = new w();
    localProgress.o( ( Boolean ) true );
    this.progressVisible = (w) localProgress;
  }
}
