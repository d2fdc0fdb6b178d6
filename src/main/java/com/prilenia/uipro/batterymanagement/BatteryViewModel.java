/*
 * Turns hub battery data into display-ready LiveData for a battery screen. The constructor starts
 * a hub info request through refresh and subscribes to HubInfoChanged broadcasts. A loaded hub
 * info stores its Battery with setValue, and then updateBatteryState derives availability, level,
 * level text, remaining time, labels and icons from it, calling updateBatteryIcon last. The
 * isLoading flag from BaseViewModel keeps refresh from starting a second request while one is
 * pending, and both result callbacks clear it. Broadcast updates only replace the Battery value
 * and recompute none of the derived fields.
 */
package com.prilenia.uipro.batterymanagement;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Battery;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.HubInfoChanged;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class BatteryViewModel extends BaseViewModel {
  private final EzloHubRepository nmaDataSource;

  private final BroadcastManager broadcastApp;

  /**
   * Whole-percent state of charge, posted only when the battery reports a charge.
   */
  private MutableLiveData<Integer> batteryLevel = new MutableLiveData<>();

  private MutableLiveData<String> batteryLevelText = new MutableLiveData<>();

  /**
   * Drawable resource id picked from the status and the charge band; it keeps its previous value
   * when no band matches.
   */
  private MutableLiveData<Integer> batteryIconRes=new MutableLiveData<>();

  private MutableLiveData<String> usageLabel=new MutableLiveData<>();

  private MutableLiveData<String> remainingTimeText=new MutableLiveData<>();

  private MutableLiveData<String> remainingTimeLabel=new MutableLiveData<>();

  /**
   * Starts true, so the battery views count as available until a status of "missing" arrives.
   */
  private MutableLiveData<Boolean> batteryAvailable=new MutableLiveData<> (true);

  /**
   * Progress bar drawable: green by default, and orange while discharging at a charge of 1 to 25.
   */
  private final MutableLiveData<Drawable> batteryIcon=new MutableLiveData<>();

  /**
   * Latest Battery from the hub; updateBatteryState and updateBatteryIcon read every derived value
   * back from it through getValue.
   */
  private MutableLiveData<Battery> battery=new MutableLiveData<>();

  public BatteryViewModel(Application application, EzloHubRepository nmaDataSource, BroadcastManager broadcastApp) {
    super(application);
    this.nmaDataSource = nmaDataSource;
    this.broadcastApp = broadcastApp;

    // The LiveData fields already exist here, because field initialisers run before the
    // constructor body. refresh sets the loading flag before it subscribes to the request.
    refresh();
    subscribeToHubInfo();
  }

  /**
   * Formats a number of minutes as "Hh MMm".
   */
  private String formatDuration(Integer totalMinutes)
  {
  	// A null total counts as zero minutes. For example, 125 gives "2h 05m", 600 gives "10h 00m"
  	// and null gives "0h 00m".
  	int min=totalMinutes!=null?totalMinutes:0;
	  String minutes = String.valueOf((min % 60));
	  // Pads single-digit minutes with a leading zero, so 5 minutes shows as "05".
	  if (minutes.length() == 1){minutes  = "0" +minutes ;}

      return (min / 60)  + "h " + (minutes) + "m";
   
  }

  private void subscribeToHubInfo() {
    // postValue may be called from any thread, so the subscriber's thread does not matter here. An
    // event without a battery leaves the current value untouched.
    broadcastApp.observeBroadcast(HubInfoChanged.class).subscribe(changed -> {
      Battery battery = changed.getBattery();

      if (battery != null) {
        BatteryViewModel.this.getBattery().postValue(battery);
      }
    });
  }

  /**
   * Data from Ezlo Hub has been refreshed successfully
   */
  private void onHubInfoLoaded(EzloHubInfo hubInfo) {
    // The flag is cleared first, so a later refresh can start a new request even when the hub
    // reports no battery.
    setIsLoading(false);
    Battery battery = hubInfo.getBattery();
    if (battery != null) {
      // Uses setValue rather than postValue, so the getValue calls inside updateBatteryState read
      // this battery at once instead of the previous one.
      getBattery().setValue(battery);
      updateBatteryState();
    }
   
  }

  /**
   * Data from Ezlo Hub could not be refreshed
   */
  private void onHubInfoLoadError(Throwable ex) {
    // Resetting the flag keeps this failure from turning every later refresh into a no-op.
    setIsLoading(false);
    showError(getString(R.string.kUnexpectedErrorHappend));
  }

  /**
   * Picks the labels and the battery icon from the charging status and the state of charge.
   */
  private void updateBatteryIcon() {
    // Green is posted up front as the default. Pending postValue calls are merged, so a later
    // orange post in the same pass is the value observers receive.
    this.batteryIcon.postValue(ResourcesCompat.getDrawable(this.getResources(), R.drawable.battery_progress_green, null));
    Integer stateOfCharge;

    Battery current = this.battery.getValue();
    // Any status other than "discharging", including null or "full", takes the charging branch
    // below. inRange serves as the discharging flag here and is reused afterwards for the band
    // checks.
    boolean inRange = Intrinsics.areEqual(current == null ? null : current.getStatus(), "discharging");

    if (inRange) {
      this.usageLabel.postValue(this.getString(R.string.ui8_battery_power_usage));
      this.remainingTimeLabel.postValue(this.getString(R.string.ui8_estimated_time_left));
      Battery dischargingBattery = this.battery.getValue();
      if (dischargingBattery != null) {
        stateOfCharge = dischargingBattery.getStateOfCharge();
      } else {
        stateOfCharge = null;
      }

      // The bands are inclusive: 1–25, 26–50, 51–75 and 76–100. A charge of 0, above 100 or null
      // matches none of them and posts no icon id. For example, a charge of 30 gives battery_26_50
      // with the green drawable.
      IntRange range = new IntRange(1, 25);
      if (stateOfCharge != null && range.contains(stateOfCharge)) {
        inRange = true;
      } else {
        inRange = false;
      }

      if (inRange) {
        this.batteryIconRes.postValue(R.drawable.battery_1_25);
        this.batteryIcon.postValue(ResourcesCompat.getDrawable(this.getResources(), R.drawable.battery_progress_orange, null));
      } else {
        range = new IntRange(26, 50);
        if (stateOfCharge != null && range.contains(stateOfCharge)) {
          inRange = true;
        } else {
          inRange = false;
        }

        if (inRange) {
          this.batteryIconRes.postValue(R.drawable.battery_26_50);
        } else {
          range = new IntRange(51, 75);
          if (stateOfCharge != null && range.contains(stateOfCharge)) {
            inRange = true;
          } else {
            inRange = false;
          }

          if (inRange) {
            this.batteryIconRes.postValue(R.drawable.battery_51_75);
          } else {
            range = new IntRange(76, 100);
            if (stateOfCharge != null && range.contains(stateOfCharge)) {
              inRange = true;
            } else {
              inRange = false;
            }

            if (inRange) {
              this.batteryIconRes.postValue(R.drawable.battery_76_100);
            }
          }
        }
      }
    } else {
      this.usageLabel.postValue(this.getString(R.string.ui8_power_outlet_usage));
      this.remainingTimeLabel.postValue(this.getString(R.string.ui8_time_full_charged));
      Battery chargingBattery = this.battery.getValue();
      if (chargingBattery != null) {
        stateOfCharge = chargingBattery.getStateOfCharge();
      } else {
        stateOfCharge = null;
      }

      // When not discharging, a charge of 0 to 99 shows the charging icon and exactly 100 shows
      // the charged icon. A null charge, or one above 100, posts nothing.
      IntRange chargingRange = new IntRange(0, 99);
      if (stateOfCharge != null && chargingRange.contains(stateOfCharge)) {
        inRange = true;
      } else {
        inRange = false;
      }

      if (inRange) {
        this.batteryIconRes.postValue(R.drawable.battery_charging_0_99);
        return;
      }

      if (stateOfCharge != null) {
        if (stateOfCharge.intValue() != 100) {
          return;
        }

        this.batteryIconRes.postValue(R.drawable.battery_charged_100);
        return;
      }
    }
  }

  private void updateBatteryState() {
    Battery current = this.battery.getValue();
    String status = null;
    if (current != null) {
      status = current.getStatus();
    }

    // A "missing" status only sets availability to false; the level, texts and icons keep whatever
    // they last held.
    if (Intrinsics.areEqual(status, "missing")) {
      this.batteryAvailable.postValue(false);
    } else {
      this.batteryAvailable.postValue(true);
      current = this.battery.getValue();
      if (current != null) {
        Number stateOfCharge = current.getStateOfCharge();
        // A null charge leaves both the numeric level and its text unchanged.
        if (stateOfCharge != null) {
          int level = stateOfCharge.intValue();
          this.getBatteryLevel().postValue(level);
          MutableLiveData<String> levelText = this.getBatteryLevelText();
          String format = this.getString(R.string.ui8_battery_percent);
          Object[] formatArgs = new Object[1];
          formatArgs[0] = level;
          // The resource string is a java.util.Formatter pattern that takes the level as its one
          // argument.
          String text = String.format(format, Arrays.copyOf(formatArgs, 1));
          levelText.postValue(text);
        }
      }

      current = this.battery.getValue();
      status = current == null ? null : current.getStatus();

      // "full" replaces the time with a fixed message. Any other status formats remainingTime, so
      // 90 becomes "1h 30m" and null becomes "0h 00m".
      if (Intrinsics.areEqual(status, "full")) {
        this.remainingTimeText.postValue(this.getString(R.string.ui8_full_battery));
      } else {
        MutableLiveData<String> timeText = this.remainingTimeText;
        current = this.battery.getValue();
        Integer remainingTime;
        if (current != null) {
          remainingTime = current.getRemainingTime();
        } else {
          remainingTime = null;
        }
        timeText.postValue(this.formatDuration(remainingTime));
      }

      // Runs last, so the labels and icons follow the same battery value as the texts. It is
      // skipped for the "missing" status.
      this.updateBatteryIcon();
    }

  }

  public final MutableLiveData<Battery> getBattery() {
    return this.battery;
  }


  public final MutableLiveData<Integer> getBatteryIconRes() {
    return this.batteryIconRes;
  }



  public final MutableLiveData<Integer> getBatteryLevel() {
    return this.batteryLevel;
  }



  public final MutableLiveData<String> getBatteryLevelText() {
    return this.batteryLevelText;
  }



  public final MutableLiveData<String> getRemainingTimeText() {
    return this.remainingTimeText;
  }



  public final MutableLiveData<String> getUsageLabel() {
    return this.usageLabel;
  }


  public final MutableLiveData<Drawable> getBatteryIcon() {
    return this.batteryIcon;
  }



  public final MutableLiveData<String> getRemainingTimeLabel() {
    return this.remainingTimeLabel;
  }


  public final MutableLiveData<Boolean> getBatteryAvailable() {
    return this.batteryAvailable;
  }

  @SuppressLint({"CheckResult"})
  public final void refresh() {
    // Returns at once while a request is in flight; a flag that is null or false lets the request
    // proceed.
    Boolean loading = this.isLoading().getValue();
    if (Intrinsics.areEqual(loading, Boolean.TRUE) ) {
      return;
    }
    this.setIsLoading(true);

    // Success stores the battery and derives the display values, while failure shows a generic
    // error message. Both callbacks clear the loading flag.
    this.nmaDataSource.requestHubInfoSingle().subscribe(
        info -> BatteryViewModel.this.onHubInfoLoaded(info),
        error -> BatteryViewModel.this.onHubInfoLoadError(error));
  }
}
