/*
 * Connects a camera extra-settings layout to two objects: a view model whose observable fields
 * drive text, visibility and checked state, and an actions object that receives clicks. Setting
 * either object, or a change in any registered observable, sets a bit in mDirtyFlags and schedules
 * a rebind. executeBindings then takes and clears those bits under the same lock, and re-reads and
 * re-applies only the fields whose masks intersect them. Each observable lives in its own
 * registration slot, 0 to 18, and onFieldChange maps a slot back to its bit. Nine numbered
 * ClickBinding listeners call onViewClicked, which forwards each click to the actions object held
 * at the moment of the click.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsActions;
import com.prilenia.devices.activities.camerasExtraSettings.CameraExtraSettingsViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Being the ClickCallback lets all nine listeners share one handler, onViewClicked, which tells
 * them apart by the number each was built with.
 */
public class CamerasExtraSettingsBinding extends CameraExtraSettingsBinding
        implements ClickBinding.ClickCallback {

  /**
   * Left null because the layout brings in no included layouts, so mapBindings has no include
   * entries to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding expression are found by id and placed at a fixed index
    // in the bindings array; here that is one view at index 35.
    sViewsWithIds = new SparseIntArray();
    // Index 35 is the last of the 36 slots that the public constructor asks mapBindings to fill,
    // so tagged views use indices 0 through 34.
    sViewsWithIds.put(R.id.viewByLayout, 35);
  }

  public CamerasExtraSettingsBinding(
      final DataBindingComponent bindingComponent, final View view) {
    // mapBindings walks the inflated view tree once and returns an array of 36 entries, indices 0
    // to 35, which the private constructor then casts to the expected widget types.
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds));
  }

  private CamerasExtraSettingsBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // Ten of the views go to the parent through its constructor; the 19 passed alongside equals
    // the number of observable slots, 0 through 18, that executeBindings registers. A cast fails
    // with ClassCastException if the layout holds a different widget type at any of these indices.
    super(
        bindingComponent,
        root,
        19,
        (TextView) bindings[6],
        (TextView) bindings[4],
        (RadioButton) bindings[20],
        (RadioButton) bindings[19],
        (TextView) bindings[5],
        (RadioButton) bindings[21],
        (Switch) bindings[11],
        (SeekBar) bindings[13],
        (Switch) bindings[17],
        (LinearLayout) bindings[35]);
    // mapBindings has already located every tagged view, so each one's tag is cleared here to
    // leave the tag free for other uses.
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.optionOne.setTag(null);
    // Index 0 is the layout's root view, the same view that setRootTag receives below.
    this.scrollRoot = (ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.labelOne2 = (TextView) bindings[1];
    this.labelOne2.setTag(null);
    this.containerOne = (LinearLayout) bindings[10];
    this.containerOne.setTag(null);
    this.labelTwo2 = (TextView) bindings[12];
    this.labelTwo2.setTag(null);
    this.containerTwo = (LinearLayout) bindings[14];
    this.containerTwo.setTag(null);
    this.dividerOne = (View) bindings[15];
    this.dividerOne.setTag(null);
    this.containerThree = (LinearLayout) bindings[16];
    this.containerThree.setTag(null);
    this.containerFour = (LinearLayout) bindings[18];
    this.containerFour.setTag(null);
    this.containerFive = (LinearLayout) bindings[2];
    this.containerFive.setTag(null);
    this.labelThree2 = (TextView) bindings[22];
    this.labelThree2.setTag(null);
    this.labelFour = (TextView) bindings[23];
    this.labelFour.setTag(null);
    this.labelFive = (TextView) bindings[24];
    this.labelFive.setTag(null);
    this.dividerTwo = (View) bindings[25];
    this.dividerTwo.setTag(null);
    this.labelSix = (TextView) bindings[26];
    this.labelSix.setTag(null);
    this.labelSeven = (TextView) bindings[27];
    this.labelSeven.setTag(null);
    this.dividerThree = (View) bindings[28];
    this.dividerThree.setTag(null);
    this.labelEight = (TextView) bindings[29];
    this.labelEight.setTag(null);
    this.containerSix = (LinearLayout) bindings[3];
    this.containerSix.setTag(null);
    this.labelNine = (TextView) bindings[30];
    this.labelNine.setTag(null);
    this.dividerFour = (View) bindings[31];
    this.dividerFour.setTag(null);
    this.labelTen = (TextView) bindings[32];
    this.labelTen.setTag(null);
    this.labelEleven = (TextView) bindings[33];
    this.labelEleven.setTag(null);
    this.dividerFive = (View) bindings[34];
    this.dividerFive.setTag(null);
    this.containerSeven = (LinearLayout) bindings[7];
    this.containerSeven.setTag(null);
    this.dividerSix = (View) bindings[8];
    this.dividerSix.setTag(null);
    this.containerEight = (LinearLayout) bindings[9];
    this.containerEight.setTag(null);
    this.optionTwo.setTag(null);
    this.labelThree.setTag(null);
    this.optionThree.setTag(null);
    this.switchOne.setTag(null);
    this.seekBar.setTag(null);
    this.switchTwo.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // The listeners are built once, in the constructor, and keep their numbers for the object's
    // life; executeBindings attaches these same instances on every full invalidate.
    this.clickListener7 = new ClickBinding(this, 7);
    this.clickListener3 = new ClickBinding(this, 3);
    this.clickListener8 = new ClickBinding(this, 8);
    this.clickListener4 = new ClickBinding(this, 4);
    this.clickListener1 = new ClickBinding(this, 1);
    this.clickListener9 = new ClickBinding(this, 9);
    this.clickListener5 = new ClickBinding(this, 5);
    this.clickListener2 = new ClickBinding(this, 2);
    this.clickListener6 = new ClickBinding(this, 6);
    // Must run last, after every view field is assigned, because it sets the full-invalidate bit
    // and requests the first bind that touches those views.
    invalidateAll();
  }

  /**
   * Views kept only in this class; the ten passed to super, plus optionTwo, labelThree and similar
   * names, are fields of the parent.
   */
  private final ScrollView scrollRoot;
  private final TextView labelOne2;
  private final LinearLayout containerOne;
  private final TextView labelTwo2;
  private final LinearLayout containerTwo;
  private final View dividerOne;
  private final LinearLayout containerThree;
  private final LinearLayout containerFour;
  private final LinearLayout containerFive;
  private final TextView labelThree2;
  private final TextView labelFour;
  private final TextView labelFive;
  private final View dividerTwo;
  private final TextView labelSix;
  private final TextView labelSeven;
  private final View dividerThree;
  private final TextView labelEight;
  private final LinearLayout containerSix;
  private final TextView labelNine;
  private final View dividerFour;
  private final TextView labelTen;
  private final TextView labelEleven;
  private final View dividerFive;
  private final LinearLayout containerSeven;
  private final View dividerSix;
  private final LinearLayout containerEight;
  /**
   * One listener per clickable view; the digit in each name is the viewId that onViewClicked
   * switches on.
   */
  private final View.OnClickListener clickListener7;
  private final View.OnClickListener clickListener3;
  private final View.OnClickListener clickListener8;
  private final View.OnClickListener clickListener4;
  private final View.OnClickListener clickListener1;
  private final View.OnClickListener clickListener9;
  private final View.OnClickListener clickListener5;
  private final View.OnClickListener clickListener2;
  private final View.OnClickListener clickListener6;

  /**
   * One bit per dependency, as listed in the flag mapping at the end. The constructor's call to
   * invalidateAll replaces this all-ones start value with only bit 21 before any bind runs.
   */
  private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside one lock means a change that lands while the views are
    // being updated sets a fresh bit, which the next pass handles instead of losing it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Read once into a local so every block below works against the same model, even if
    // setCameraSettingsModel swaps it during the pass.
    final CameraExtraSettingsViewModel cameraSettingsModel = this.cameraSettingsModel;
    // With no model, or a null observable, the strings stay null and the booleans stay false, so
    // the text setters get null and every setVisibleIf view is given false.
    java.lang.String cameraSettingsModelRtspUrlGet = null;
    boolean cameraSettingsModelDiscoverEnabledGet = false;
    java.lang.String cameraSettingsModelUsernameGet = null;
    boolean cameraSettingsModelDiscoverRunningGet = false;
    boolean cameraSettingsModelPasswordEnabledGet = false;
    boolean cameraSettingsModelPasswordVisibleGet = false;
    boolean cameraSettingsModelRtspEnabledGet = false;
    boolean cameraSettingsModelIpEnabledGet = false;
    boolean cameraSettingsModelIpChangedGet = false;
    boolean cameraSettingsModelPasswordChangedGet = false;
    boolean cameraSettingsModelTestEnabledGet = false;
    boolean cameraSettingsModelUsernameEnabledGet = false;
    boolean cameraSettingsModelTestRunningGet = false;
    java.lang.String cameraSettingsModelIpAddressGet = null;
    boolean cameraSettingsModelSaveEnabledGet = false;
    java.lang.String cameraSettingsModelPasswordGet = null;
    boolean cameraSettingsModelRtspChangedGet = false;
    boolean cameraSettingsModelLoadingGet = false;
    boolean cameraSettingsModelUsernameChangedGet = false;

    // 0x37ffff is bits 0 to 18 plus 20 and 21, every bit except 19 (the actions object), so a pass
    // caused only by setExtraSettingsModel skips all field reads.
    if ((dirtyFlags & 0x37ffffL) != 0) {
      // Each field read tests its own bit plus 0x300000, bits 20 and 21. With mask 0x300001,
      // rtspUrl is re-read when it changed itself (bit 0), when the model was replaced (bit 20) or
      // on a full invalidate (bit 21).
      if ((dirtyFlags & 0x300001L) != 0) {

        //read cameraSettingsModel.rtspUrl
        final ObservableField<String> cameraSettingsModelRtspUrl =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getRtspUrl()
                : null);
        // Registering slot 0 ties later changes of this field to onChangeCameraSettingsModelRtspUrl. Passing null
        // while there is no model drops any earlier registration, so a replaced model stops
        // triggering rebinds.
        updateRegistration(0, cameraSettingsModelRtspUrl);
        // A model that returns null for this field leaves the value null, so the labelFive text
        // setter below receives null.
        if (cameraSettingsModelRtspUrl != null) {
          cameraSettingsModelRtspUrlGet = cameraSettingsModelRtspUrl.get();
        }
      }
      if ((dirtyFlags & 0x300002L) != 0) {

        //read cameraSettingsModel.username
        final ObservableField<String> cameraSettingsModelUsername =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getUsername()
                : null);
        // Slot 1 must match case 1 of onFieldChange, which marks bit 0x2; the other slots below
        // follow the same slot-to-bit pairing.
        updateRegistration(1, cameraSettingsModelUsername);
        if (cameraSettingsModelUsername != null) {
          cameraSettingsModelUsernameGet = cameraSettingsModelUsername.get();
        }
      }
      if ((dirtyFlags & 0x300004L) != 0) {

        //read cameraSettingsModel.discoverEnabled
        final ObservableBoolean cameraSettingsModelDiscoverEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getDiscoverEnabled()
                : null);
        // The slot number equals the bit position checked in this block's mask: slot 2 pairs with
        // bit 0x4.
        updateRegistration(2, cameraSettingsModelDiscoverEnabled);
        if (cameraSettingsModelDiscoverEnabled != null) {
          cameraSettingsModelDiscoverEnabledGet = cameraSettingsModelDiscoverEnabled.get();
        }
      }
      if ((dirtyFlags & 0x300008L) != 0) {

        //read cameraSettingsModel.discoverRunning
        final ObservableBoolean cameraSettingsModelDiscoverRunning =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getDiscoverRunning()
                : null);
        updateRegistration(3, cameraSettingsModelDiscoverRunning);
        if (cameraSettingsModelDiscoverRunning != null) {
          cameraSettingsModelDiscoverRunningGet = cameraSettingsModelDiscoverRunning.get();
        }
      }
      if ((dirtyFlags & 0x300010L) != 0) {

        //read cameraSettingsModel.passwordEnabled
        final ObservableBoolean cameraSettingsModelPasswordEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getPasswordEnabled()
                : null);
        updateRegistration(4, cameraSettingsModelPasswordEnabled);
        if (cameraSettingsModelPasswordEnabled != null) {
          cameraSettingsModelPasswordEnabledGet = cameraSettingsModelPasswordEnabled.get();
        }
      }
      if ((dirtyFlags & 0x300020L) != 0) {

        //read cameraSettingsModel.passwordVisible
        final ObservableBoolean cameraSettingsModelPasswordVisible =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getPasswordVisible()
                : null);
        updateRegistration(5, cameraSettingsModelPasswordVisible);
        if (cameraSettingsModelPasswordVisible != null) {
          cameraSettingsModelPasswordVisibleGet = cameraSettingsModelPasswordVisible.get();
        }
      }
      if ((dirtyFlags & 0x300040L) != 0) {

        //read cameraSettingsModel.rtspEnabled
        final ObservableBoolean cameraSettingsModelRtspEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getRtspEnabled()
                : null);
        updateRegistration(6, cameraSettingsModelRtspEnabled);
        if (cameraSettingsModelRtspEnabled != null) {
          cameraSettingsModelRtspEnabledGet = cameraSettingsModelRtspEnabled.get();
        }
      }
      if ((dirtyFlags & 0x300080L) != 0) {

        //read cameraSettingsModel.ipEnabled
        final ObservableBoolean cameraSettingsModelIpEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getIpEnabled()
                : null);
        updateRegistration(7, cameraSettingsModelIpEnabled);
        if (cameraSettingsModelIpEnabled != null) {
          cameraSettingsModelIpEnabledGet = cameraSettingsModelIpEnabled.get();
        }
      }
      if ((dirtyFlags & 0x300100L) != 0) {

        //read cameraSettingsModel.ipChanged
        final ObservableBoolean cameraSettingsModelIpChanged =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getIpChanged()
                : null);
        updateRegistration(8, cameraSettingsModelIpChanged);
        if (cameraSettingsModelIpChanged != null) {
          cameraSettingsModelIpChangedGet = cameraSettingsModelIpChanged.get();
        }
      }
      if ((dirtyFlags & 0x300200L) != 0) {

        //read cameraSettingsModel.passwordChanged
        final ObservableBoolean cameraSettingsModelPasswordChanged =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getPasswordChanged()
                : null);
        updateRegistration(9, cameraSettingsModelPasswordChanged);
        if (cameraSettingsModelPasswordChanged != null) {
          cameraSettingsModelPasswordChangedGet = cameraSettingsModelPasswordChanged.get();
        }
      }
      if ((dirtyFlags & 0x300400L) != 0) {

        //read cameraSettingsModel.testEnabled
        final ObservableBoolean cameraSettingsModelTestEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getTestEnabled()
                : null);
        updateRegistration(10, cameraSettingsModelTestEnabled);
        if (cameraSettingsModelTestEnabled != null) {
          cameraSettingsModelTestEnabledGet = cameraSettingsModelTestEnabled.get();
        }
      }
      if ((dirtyFlags & 0x300800L) != 0) {

        //read cameraSettingsModel.usernameEnabled
        final ObservableBoolean cameraSettingsModelUsernameEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getUsernameEnabled()
                : null);
        updateRegistration(11, cameraSettingsModelUsernameEnabled);
        if (cameraSettingsModelUsernameEnabled != null) {
          cameraSettingsModelUsernameEnabledGet = cameraSettingsModelUsernameEnabled.get();
        }
      }
      if ((dirtyFlags & 0x301000L) != 0) {

        //read cameraSettingsModel.testRunning
        final ObservableBoolean cameraSettingsModelTestRunning =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getTestRunning()
                : null);
        updateRegistration(12, cameraSettingsModelTestRunning);
        if (cameraSettingsModelTestRunning != null) {
          cameraSettingsModelTestRunningGet = cameraSettingsModelTestRunning.get();
        }
      }
      // Slot 13 pairs with bit 0x2000; it is read when the address changed, the model was replaced
      // or everything was invalidated.
      if ((dirtyFlags & 0x302000L) != 0) {

        //read cameraSettingsModel.ipAddress
        final ObservableField<String> cameraSettingsModelIpAddress =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getIpAddress()
                : null);
        updateRegistration(13, cameraSettingsModelIpAddress);
        if (cameraSettingsModelIpAddress != null) {
          cameraSettingsModelIpAddressGet = cameraSettingsModelIpAddress.get();
        }
      }
      if ((dirtyFlags & 0x304000L) != 0) {

        //read cameraSettingsModel.saveEnabled
        final ObservableBoolean cameraSettingsModelSaveEnabled =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getSaveEnabled()
                : null);
        updateRegistration(14, cameraSettingsModelSaveEnabled);
        if (cameraSettingsModelSaveEnabled != null) {
          cameraSettingsModelSaveEnabledGet = cameraSettingsModelSaveEnabled.get();
        }
      }
      if ((dirtyFlags & 0x308000L) != 0) {

        //read cameraSettingsModel.password
        final ObservableField<String> cameraSettingsModelPassword =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getPassword()
                : null);
        updateRegistration(15, cameraSettingsModelPassword);
        if (cameraSettingsModelPassword != null) {
          cameraSettingsModelPasswordGet = cameraSettingsModelPassword.get();
        }
      }
      if ((dirtyFlags & 0x310000L) != 0) {

        //read cameraSettingsModel.rtspChanged
        final ObservableBoolean cameraSettingsModelRtspChanged =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getRtspChanged()
                : null);
        updateRegistration(16, cameraSettingsModelRtspChanged);
        if (cameraSettingsModelRtspChanged != null) {
          cameraSettingsModelRtspChangedGet = cameraSettingsModelRtspChanged.get();
        }
      }
      // Slot 17 pairs with bit 0x20000, whose value sets optionThree's checked state at the end of
      // this method.
      if ((dirtyFlags & 0x320000L) != 0) {

        //read cameraSettingsModel.loading
        final ObservableBoolean cameraSettingsModelLoading =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getLoading()
                : null);
        updateRegistration(17, cameraSettingsModelLoading);
        if (cameraSettingsModelLoading != null) {
          cameraSettingsModelLoadingGet = cameraSettingsModelLoading.get();
        }
      }
      if ((dirtyFlags & 0x340000L) != 0) {

        //read cameraSettingsModel.usernameChanged
        final ObservableBoolean cameraSettingsModelUsernameChanged =
            (cameraSettingsModel != null
                ? cameraSettingsModel.getUsernameChanged()
                : null);
        updateRegistration(18, cameraSettingsModelUsernameChanged);
        if (cameraSettingsModelUsernameChanged != null) {
          cameraSettingsModelUsernameChangedGet = cameraSettingsModelUsernameChanged.get();
        }
      }
    }
    // Only bit 21, set by invalidateAll, reaches this block, so listeners are attached once per
    // full invalidate and never on ordinary field changes. Each listener looks up the actions
    // object when clicked, so changing that object needs no rebind.
    if ((dirtyFlags & 0x200000L) != 0) {

      this.labelOne.setOnClickListener(this.clickListener3);
      this.labelTwo.setOnClickListener(this.clickListener1);
      this.optionOne.setOnClickListener(this.clickListener7);
      this.labelThree2.setOnClickListener(this.clickListener9);
      this.optionTwo.setOnClickListener(this.clickListener6);
      this.labelThree.setOnClickListener(this.clickListener2);
      this.optionThree.setOnClickListener(this.clickListener8);
      this.switchOne.setOnClickListener(this.clickListener4);
      this.switchTwo.setOnClickListener(this.clickListener5);
    }
    // optionOne's checked state follows passwordEnabled; its click is wired separately to listener
    // 7.
    if ((dirtyFlags & 0x300010L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.optionOne, cameraSettingsModelPasswordEnabledGet);
    }
    // Example: testRunning turning true sets bit 0x1000; the next pass reads that field and shows
    // both labelOne2 and containerFive, and no other block runs unless its own bits are set.
    if ((dirtyFlags & 0x301000L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelOne2, cameraSettingsModelTestRunningGet);
      ViewBindingAdapters.setVisibleIf(this.containerFive, cameraSettingsModelTestRunningGet);
    }
    if ((dirtyFlags & 0x300040L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.containerOne, cameraSettingsModelRtspEnabledGet);
    }
    // The single ipEnabled value drives three views, including the seek bar.
    if ((dirtyFlags & 0x300080L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelTwo2, cameraSettingsModelIpEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.containerTwo, cameraSettingsModelIpEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.seekBar, cameraSettingsModelIpEnabledGet);
    }
    if ((dirtyFlags & 0x300400L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.dividerOne, cameraSettingsModelTestEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.containerThree, cameraSettingsModelTestEnabledGet);
    }
    if ((dirtyFlags & 0x300800L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.containerFour, cameraSettingsModelUsernameEnabledGet);
    }
    // rtspChanged controls whether labelFive is shown, while its text comes from rtspUrl in the
    // next block, so the two can change on separate passes.
    if ((dirtyFlags & 0x310000L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelFour, cameraSettingsModelRtspChangedGet);
      ViewBindingAdapters.setVisibleIf(this.labelFive, cameraSettingsModelRtspChangedGet);
      ViewBindingAdapters.setVisibleIf(this.dividerTwo, cameraSettingsModelRtspChangedGet);
    }
    // Runs when bit 0 changed, the model was swapped, or everything was invalidated; any of these
    // re-reads rtspUrl above first, so the value is current.
    if ((dirtyFlags & 0x300001L) != 0) {

      TextViewBindingAdapter.setText(this.labelFive, cameraSettingsModelRtspUrlGet);
    }
    // ipChanged controls whether labelSeven is shown, while its text comes from ipAddress in the
    // next block.
    if ((dirtyFlags & 0x300100L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelSix, cameraSettingsModelIpChangedGet);
      ViewBindingAdapters.setVisibleIf(this.labelSeven, cameraSettingsModelIpChangedGet);
      ViewBindingAdapters.setVisibleIf(this.dividerThree, cameraSettingsModelIpChangedGet);
    }
    if ((dirtyFlags & 0x302000L) != 0) {

      TextViewBindingAdapter.setText(this.labelSeven, cameraSettingsModelIpAddressGet);
    }
    // usernameChanged shows or hides labelNine, whose text is the username set a few blocks below.
    if ((dirtyFlags & 0x340000L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelEight, cameraSettingsModelUsernameChangedGet);
      ViewBindingAdapters.setVisibleIf(this.labelNine, cameraSettingsModelUsernameChangedGet);
      ViewBindingAdapters.setVisibleIf(this.dividerFour, cameraSettingsModelUsernameChangedGet);
    }
    // containerSix is shown only while saveEnabled is true.
    if ((dirtyFlags & 0x304000L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.containerSix, cameraSettingsModelSaveEnabledGet);
    }
    if ((dirtyFlags & 0x300002L) != 0) {

      TextViewBindingAdapter.setText(this.labelNine, cameraSettingsModelUsernameGet);
    }
    // passwordChanged shows or hides labelEleven, whose text is set from password in the next
    // block.
    if ((dirtyFlags & 0x300200L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.labelTen, cameraSettingsModelPasswordChangedGet);
      ViewBindingAdapters.setVisibleIf(this.labelEleven, cameraSettingsModelPasswordChangedGet);
      ViewBindingAdapters.setVisibleIf(this.dividerFive, cameraSettingsModelPasswordChangedGet);
    }
    if ((dirtyFlags & 0x308000L) != 0) {

      TextViewBindingAdapter.setText(this.labelEleven, cameraSettingsModelPasswordGet);
    }
    // containerSeven follows discoverRunning, while dividerSix and containerEight follow
    // discoverEnabled in the next block.
    if ((dirtyFlags & 0x300008L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.containerSeven, cameraSettingsModelDiscoverRunningGet);
    }
    if ((dirtyFlags & 0x300004L) != 0) {

      ViewBindingAdapters.setVisibleIf(this.dividerSix, cameraSettingsModelDiscoverEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.containerEight, cameraSettingsModelDiscoverEnabledGet);
    }
    // optionTwo's checked state follows passwordVisible, and optionThree's follows loading below.
    if ((dirtyFlags & 0x300020L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.optionTwo, cameraSettingsModelPasswordVisibleGet);
    }
    if ((dirtyFlags & 0x320000L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.optionThree, cameraSettingsModelLoadingGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including bit 19, which executeBindings uses to read no fields.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs: pending bits are dropped, but that is harmless because every field
    // read and view block also tests bit 21, so the coming pass redoes them all.
    synchronized (this) {
      mDirtyFlags = 0x200000L;
    }
    // Asks for a bind pass; the views change only when executeBindings runs later, not inside this
    // call.
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // The actions object is matched by the literal 20, the same id passed to notifyPropertyChanged
    // in its setter; the view model is matched by BR.viewModel. Any other id returns false and
    // changes nothing.
    if (20 == variableId) {
      setExtraSettingsModel((CameraExtraSettingsActions) variable);
    } else {
      if (BR.viewModel != variableId) {
        return false;
      }
      // The cast throws ClassCastException if the value is not a CameraExtraSettingsViewModel;
      // null is accepted and clears the model.
      setCameraSettingsModel((CameraExtraSettingsViewModel) variable);
    }
    return true;
  }

  @Override
  public void setExtraSettingsModel(final CameraExtraSettingsActions extraSettingsModel) {
    // Sets bit 19, which no block in executeBindings tests; the new object takes effect because
    // onViewClicked reads this field at click time.
    this.extraSettingsModel = extraSettingsModel;
    synchronized (this) {
      mDirtyFlags |= 0x80000L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setCameraSettingsModel(final CameraExtraSettingsViewModel cameraSettingsModel) {
    // Bit 20 is part of every field-read mask, so the next pass re-reads all 19 observables from
    // the new model and re-registers each slot against them.
    this.cameraSettingsModel = cameraSettingsModel;
    synchronized (this) {
      mDirtyFlags |= 0x100000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // localFieldId is the slot given to updateRegistration; each case hands off to a handler that
    // marks the one bit for that slot.
    switch (localFieldId) {
      case 0:
        return onChangeCameraSettingsModelRtspUrl((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeCameraSettingsModelUsername((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeCameraSettingsModelDiscoverEnabled((ObservableBoolean) object, fieldId);
      case 3:
        return onChangeCameraSettingsModelDiscoverRunning((ObservableBoolean) object, fieldId);
      case 4:
        return onChangeCameraSettingsModelPasswordEnabled((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeCameraSettingsModelPasswordVisible((ObservableBoolean) object, fieldId);
      case 6:
        return onChangeCameraSettingsModelRtspEnabled((ObservableBoolean) object, fieldId);
      case 7:
        return onChangeCameraSettingsModelIpEnabled((ObservableBoolean) object, fieldId);
      case 8:
        return onChangeCameraSettingsModelIpChanged((ObservableBoolean) object, fieldId);
      case 9:
        return onChangeCameraSettingsModelPasswordChanged((ObservableBoolean) object, fieldId);
      case 10:
        return onChangeCameraSettingsModelTestEnabled((ObservableBoolean) object, fieldId);
      case 11:
        return onChangeCameraSettingsModelUsernameEnabled((ObservableBoolean) object, fieldId);
      case 12:
        return onChangeCameraSettingsModelTestRunning((ObservableBoolean) object, fieldId);
      case 13:
        return onChangeCameraSettingsModelIpAddress((ObservableField<String>) object, fieldId);
      case 14:
        return onChangeCameraSettingsModelSaveEnabled((ObservableBoolean) object, fieldId);
      case 15:
        return onChangeCameraSettingsModelPassword((ObservableField<String>) object, fieldId);
      case 16:
        return onChangeCameraSettingsModelRtspChanged((ObservableBoolean) object, fieldId);
      case 17:
        return onChangeCameraSettingsModelLoading((ObservableBoolean) object, fieldId);
      case 18:
        return onChangeCameraSettingsModelUsernameChanged((ObservableBoolean) object, fieldId);
    }
    // A slot outside 0 to 18 sets no bit and returns false, so no rebind is scheduled for it.
    return false;
  }

  /**
   * Only a fieldId of 0 marks bit 0x1 and returns true, which schedules a rebind; any other id
   * leaves the flags unchanged and returns false. The object argument is not read, because
   * executeBindings fetches the value itself.
   */
  private boolean onChangeCameraSettingsModelRtspUrl(final ObservableField<String> object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 leads the next pass to re-read username and set labelNine's text.
   */
  private boolean onChangeCameraSettingsModelUsername(final ObservableField<String> object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 leads to dividerSix and containerEight being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelDiscoverEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 leads to containerSeven being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelDiscoverRunning(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 leads to optionOne's checked state being reset.
   */
  private boolean onChangeCameraSettingsModelPasswordEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 leads to optionTwo's checked state being reset.
   */
  private boolean onChangeCameraSettingsModelPasswordVisible(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 leads to containerOne being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelRtspEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 leads to labelTwo2, containerTwo and the seek bar being shown or hidden together.
   */
  private boolean onChangeCameraSettingsModelIpEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 leads to labelSix, labelSeven and dividerThree being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelIpChanged(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x200 leads to labelTen, labelEleven and dividerFive being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelPasswordChanged(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 leads to dividerOne and containerThree being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelTestEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x800 leads to containerFour being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelUsernameEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1000 leads to labelOne2 and containerFive being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelTestRunning(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2000 leads to labelSeven's text being set from ipAddress.
   */
  private boolean onChangeCameraSettingsModelIpAddress(final ObservableField<String> object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4000 leads to containerSix being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelSaveEnabled(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8000 leads to labelEleven's text being set from password.
   */
  private boolean onChangeCameraSettingsModelPassword(final ObservableField<String> object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10000 leads to labelFour, labelFive and dividerTwo being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelRtspChanged(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20000 leads to optionThree's checked state being reset.
   */
  private boolean onChangeCameraSettingsModelLoading(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40000 leads to labelEight, labelNine and dividerFour being shown or hidden.
   */
  private boolean onChangeCameraSettingsModelUsernameChanged(final ObservableBoolean object, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }

  /**
   * viewId is the number given to each ClickBinding in the constructor. A click made while no
   * actions object is set is dropped silently. Cases 6, 7 and 8 share selectChimeType and differ
   * only in the argument: 1, 2 and 3.
   */
  @Override
  public final void onViewClicked(final int viewId, final View view) {
    // A viewId outside 1 to 9 matches no case and does nothing.
    switch (viewId) {
      // Listener 8 is attached to optionThree.
      case (8): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectChimeType(3);
        }
        break;
      }
      // Listener 7 is attached to optionOne, whose checked state is bound to passwordEnabled, not
      // to the chime choice.
      case (7): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectChimeType(2);
        }
        break;
      }
      // Listener 6 is attached to optionTwo.
      case (6): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectChimeType(1);
        }
        break;
      }
      // Listener 9 is attached to labelThree2.
      case (9): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.openChimesUrl();
        }
        break;
      }
      // Listener 5 is attached to switchTwo; the switch's own checked state is not set anywhere in
      // this class.
      case (5): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.toggleStatusLed();
        }
        break;
      }
      // Listener 4 is attached to switchOne, and as with switchTwo its checked state is not set by
      // this class.
      case (4): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.toggleRecordOnMotion();
        }
        break;
      }
      // Listener 1 is attached to labelTwo.
      case (1): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectDayMode();
        }
        break;
      }
      // Listener 3 is attached to labelOne.
      case (3): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectAutoMode();
        }
        break;
      }
      // Listener 2 is attached to labelThree.
      case (2): {
        final CameraExtraSettingsActions extraSettingsModel = this.extraSettingsModel;
        if (extraSettingsModel != null) {
          extraSettingsModel.selectNightMode();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): cameraSettingsModel.rtspUrl
      flag 1 (0x2L): cameraSettingsModel.username
      flag 2 (0x4L): cameraSettingsModel.discoverEnabled
      flag 3 (0x8L): cameraSettingsModel.discoverRunning
      flag 4 (0x10L): cameraSettingsModel.passwordEnabled
      flag 5 (0x20L): cameraSettingsModel.passwordVisible
      flag 6 (0x40L): cameraSettingsModel.rtspEnabled
      flag 7 (0x80L): cameraSettingsModel.ipEnabled
      flag 8 (0x100L): cameraSettingsModel.ipChanged
      flag 9 (0x200L): cameraSettingsModel.passwordChanged
      flag 10 (0x400L): cameraSettingsModel.testEnabled
      flag 11 (0x800L): cameraSettingsModel.usernameEnabled
      flag 12 (0x1000L): cameraSettingsModel.testRunning
      flag 13 (0x2000L): cameraSettingsModel.ipAddress
      flag 14 (0x4000L): cameraSettingsModel.saveEnabled
      flag 15 (0x8000L): cameraSettingsModel.password
      flag 16 (0x10000L): cameraSettingsModel.rtspChanged
      flag 17 (0x20000L): cameraSettingsModel.loading
      flag 18 (0x40000L): cameraSettingsModel.usernameChanged
      flag 19 (0x80000L): extraSettingsModel
      flag 20 (0x100000L): cameraSettingsModel
      flag 21 (0x200000L): null
    flag mapping end*/
}
