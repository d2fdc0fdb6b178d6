/*
 * Remembers which of the two tabs is selected and asks the navigator to show it. A selection made
 * from the view animates the switch, but only while the presenter is started. On resume and on
 * state restore, the current tab is reapplied without animation. The selection survives recreation
 * through a parcelable SavedState holding the tab index.
 */
package com.prilenia.ui8.pincodemanagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;

public class PinCodeManagementPresenter extends BasePresenter<PinCodeManagementNavigator> implements PinCodeManagementView, StateHolder<PinCodeManagementPresenter.SavedState> {

    // 0 = pin code list, 1 = devices list
    private int selectedTab = 0;

    protected PinCodeManagementPresenter(PinCodeManagementNavigator view) {
        super(view);
    }

    @Override
    public SavedState saveState() {
        return new SavedState(selectedTab);
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state keeps the default pin code tab. The tab is pushed to the view only when
        // started; otherwise onViewResumed shows it later.
        if(state != null) {
            selectedTab = state.tab;
            if(isStarted()) {
                // Any value other than 0 is treated as the devices tab.
                if(selectedTab == 0) {
                    presenterView.showPinCodeTab(false);
                } else {
                    presenterView.showDevicesTab(false);
                }
            }
        }
    }

    @Override
    public void showDevicesList() {
        // The selection is recorded even when not started, so the next resume shows the devices
        // tab.
        selectedTab = 1;
        if(isStarted()) {
            presenterView.showDevicesTab(true);
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Reapplies the remembered tab on each resume. For example, after a restore with tab 1,
        // this calls showDevicesTab(false).
        if(selectedTab == 0) {
            presenterView.showPinCodeTab(false);
        } else {
            presenterView.showDevicesTab(false);
        }
    }

    @Override
    public void showPinCodeList() {
        selectedTab = 0;
        if(isStarted()) {
            presenterView.showPinCodeTab(true);
        }
    }

    /**
     * Parcelable carrier for the selected tab index. writeToParcel and the Parcel constructor must
     * write and read the same single int in the same order.
     */
    static class SavedState implements Parcelable {
        private int tab;
        public SavedState(int tab) {
            this.tab = tab;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tab);
        }

        protected SavedState(Parcel in) {
            this.tab = in.readInt();
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
