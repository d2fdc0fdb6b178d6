/*
 * Sequences the new-user privacy flow. Without the privacy implementation, each resume sends the
 * user to account setup. With it, the notice is shown first. Accepting it stores the notice id and
 * moves to the consent group, whose permission results are stored in UserSessionStore before
 * leaving for account setup. consentGiven survives recreation through SavedState and decides which
 * screen to show. screenShown lets only the first resume show a screen.
 */
package com.prilenia.ui8.privacy.newuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.common.AcceptedRejectedItems;

public class NewUserDataManagementPresenter extends BasePresenter<NewUserDataManagementView> implements NewUserDataManagementContract, StateHolder<NewUserDataManagementPresenter.SavedState> {

    private final boolean hasPrivacyImplementation;
    /**
     * Set once the notice is accepted; when true, restore and the first resume show the consent
     * group instead of the notice.
     */
    private boolean consentGiven;
    /**
     * Not saved, so a recreated presenter shows a screen again on its first resume.
     */
    private boolean screenShown;

    NewUserDataManagementPresenter(NewUserDataManagementView view, boolean hasPrivacyImplementation) {
        super(view);
        this.hasPrivacyImplementation = hasPrivacyImplementation;
    }

    @Override
    public SavedState saveState() {
        // Only consentGiven is saved; the privacy flag comes from the constructor again.
        return new SavedState(this.consentGiven);
    }

    @Override
    public void restoreState(SavedState state) {
        if (state != null) {
            this.consentGiven = state.consentGiven;
            // When not started, onViewResumed shows the right screen later.
            if (isStarted()) {
                if (consentGiven) {
                    presenterView.showConsentGroup();
                } else {
                    presenterView.showAcknowledgeNotice();
                }
            }
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, int[] permissions, int[] grantResults) {
        // The request code, permissions and results are stored together as one item before the
        // flow ends.
        UserSessionStore.setConsentValue(new AcceptedRejectedItems(requestCode, permissions, grantResults));
        presenterView.navigateToAccountSetup();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (hasPrivacyImplementation) {
            // Only the first start shows a screen; a later start keeps the one the user is on.
            if (!screenShown) {
                screenShown = true;
                if (consentGiven) {
                    presenterView.showConsentGroup();
                } else {
                    presenterView.showAcknowledgeNotice();
                }
            }
        } else {
            // Nothing is shown in this case, so the activity leaves the flow at once.
            presenterView.navigateToAccountSetup();
        }

    }

    @Override
    public void onConsentAccepted(int noticePk) {
        // The notice id is stored as a string; for example, 42 is stored as "42".
        UserSessionStore.setNoticePK(String.valueOf(noticePk));
        this.consentGiven = true;
        presenterView.showConsentGroup();
    }

    static class SavedState implements Parcelable {
        private final boolean consentGiven;

        SavedState(boolean consentGiven) {
            this.consentGiven = consentGiven;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as 1 for true and 0 for false; the Parcel constructor reads any non-zero
            // byte as true.
            dest.writeByte(this.consentGiven ? (byte) 1 : (byte) 0);
        }

        protected SavedState(Parcel in) {
            this.consentGiven = in.readByte() != 0;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
