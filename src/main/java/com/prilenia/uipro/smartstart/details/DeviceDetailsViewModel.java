/*
 * Backs the device details screen: bindDevice copies a smart start device's name, DSK and status
 * into live data, asking the status formatter for the style pair and description. The title comes
 * from a string resource at construction, and bind signals dismissal through a single event.
 * bindDevice posts its values, so it may run off the main thread and observers see them later on
 * it.
 */
package com.prilenia.uipro.smartstart.details;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.shell.telephony.SmartStartStatusFormatter;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice;

import kotlin.Pair;

public final class DeviceDetailsViewModel extends BaseViewModel implements TitledScreen {

  private final SingleLiveEvent<Boolean> dismissEvent;
  private final SmartStartStatusFormatter deviceStatusUtil;
  private final MutableLiveData<String> dskText;
  private final MutableLiveData<String> placeholderText;
  private final MutableLiveData<String> deviceName;
  private final MutableLiveData<Pair<String, Integer>> statusPair;
  private final MutableLiveData<String> statusDescription;
  private final MutableLiveData<Boolean> statusVisible;
  private final MutableLiveData<CharSequence> title;
  private final MutableLiveData<Boolean> buttonEnabled;
  private final MutableLiveData<Boolean> progressVisible;

  /**
   * Reports the buttonEnabled live data as the loading state; it starts as true.
   */
  @Override
  public MutableLiveData<Boolean> getLoading() {
    return buttonEnabled;
  }

  public final MutableLiveData<String> getDskText() {
    return dskText;
  }

  public final MutableLiveData<String>   getPlaceholderText() {
    return placeholderText;
  }

  public final MutableLiveData<String> getDeviceName() {
    return deviceName;
  }

  public final MutableLiveData<Pair<String, Integer>> getStatusPair() {
    return statusPair;
  }

  public final MutableLiveData<String>   getStatusDescription() {
    return statusDescription;
  }

  // Prints the DSK numbers space-separated, wrapping to a second line halfway through
  private String formatDsk(int[] dsk) {
    // Half the length rounded up: eight values give 4, so four numbers, a newline, then four more;
    // five values give 3, so the first row holds three. Each number, the last included, is
    // followed by a space, and an empty array yields an empty string.
    int rowLength = ( ( dsk.length + 1 ) / 2 );
    StringBuilder builder = new StringBuilder();
    int index = 0;

    for ( int item : dsk ) {
      int nextIndex = index + 1;
      // The newline goes before the item at index rowLength and never at the start, since
      // rowLength is 0 only for an empty array.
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

  public final MutableLiveData<Boolean> getStatusVisible() {
    return statusVisible;
  }

  public final void bindDevice(SmartStartDevice smartStartDevice) {
    deviceName.postValue( smartStartDevice.getName() );
    // The placeholder is always a single dash, whatever the device holds.
    placeholderText.postValue( "-" );
    int[] dsk = smartStartDevice.getDsk();
    // A device without a DSK posts null and skips formatting.
    dskText.postValue( dsk != null ? this.formatDsk( dsk ) : null );
    statusPair.postValue( deviceStatusUtil.getStatusStyle( smartStartDevice.getStatus() ) );
    CharSequence description = deviceStatusUtil.getStatusDescription( smartStartDevice.getStatus() );
    ( (MutableLiveData) statusDescription ).postValue( description );
    // The status block is shown only when the formatter returns a non-empty description.
    statusVisible.postValue( description.length() > 0 );
  }

  @Override
  public MutableLiveData<CharSequence> getTitle() {
    return this.title;
  }

  @Override
  public void bind(View v) {
    // The view argument is not read; any call posts true to the dismiss event.
    dismissEvent.postValue( ( Boolean ) true );
  }

  public DeviceDetailsViewModel(Application application, SmartStartStatusFormatter deviceStatusUtil) {
    super( application );
    this.deviceStatusUtil = deviceStatusUtil;
    this.dismissEvent = new SingleLiveEvent<>();
    this.deviceName = new MutableLiveData<>();
    this.placeholderText = new MutableLiveData<>();
    this.dskText = new MutableLiveData<>();
    this.statusDescription = new MutableLiveData<>();
    this.statusVisible = new MutableLiveData<>();
    this.statusPair = new MutableLiveData<>();
    // The title is resolved from a string resource once, when the view model is built.
    this.title = new MutableLiveData<>( this.getString( R.string.ui8_smart_start_device_info_title ) );
    this.buttonEnabled = new MutableLiveData<>( ( Boolean ) true );
    MutableLiveData localProgress = new MutableLiveData();
    // Uses setValue rather than postValue, so the flag already reads true when construction
    // returns; LiveData requires this call on the main thread.
    localProgress.setValue( ( Boolean ) true );
    this.progressVisible = localProgress;
  }
}
