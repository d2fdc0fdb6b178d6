/*
 * Supplies the notice screen with its content and tracks whether the user accepted it. On each
 * resume, loadNotice either shows the notice it already holds, from construction or restored
 * state, or runs GetPrivacyNoticeUseCase and shows the result. A null result or an error closes
 * the screen, but only while the view is started. The accepted flag is seeded from the loaded
 * notice and then updated through setAccepted as the checkbox changes. Both the notice and the
 * flag survive recreation through SavedState.
 */
package com.prilenia.ui8.privacy.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.utils.MarkupUtils;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.domain.privacy.GetPrivacyNoticeUseCase;

import com.prilenia.util.Logger;

public class AcknowledgeNoticePresenter extends BasePresenter<AcknowledgeNoticeView> implements AcknowledgeNoticeActions, StateHolder<AcknowledgeNoticePresenter.SavedState> {

    private PrivacyNotice notice;
    private boolean accepted;

    protected AcknowledgeNoticePresenter(AcknowledgeNoticeView view, PrivacyNotice notice) {
        super(view);
        this.notice = notice;
    }

    /**
     * Accepted is reset to the fetched notice's own value, replacing whatever it held before.
     */
    private void onNoticeLoaded(PrivacyNotice _notice) {
        notice = _notice;
        if (notice != null) {
            accepted = notice.accepted;
            // A result that arrives after the view stopped only updates the fields; the next
            // onViewResumed shows it from memory.
            if (isStarted()) {
                showNotice(notice, accepted);
            }
        } else {
            if (isStarted()) {
                presenterView.close();
            }
        }
    }

    private void onNoticeError(Throwable throwable) {
        if (isStarted()) {
            presenterView.close();
        }
        Logger.error("GetPrivacyNoticeUseCase error: %s", throwable.getMessage());
    }

    private void loadNotice() {
        // A held notice is never fetched again, so a reload after a successful load just shows it
        // again.
        if (notice == null) {
            addSubscription(executeUseCaseWithLoading(new GetPrivacyNoticeUseCase(ClientInfo.getLanguageResourceId()), true)
                    .subscribe((notice) -> {
                        onNoticeLoaded(notice);
                    }, (throwable) -> {
                        onNoticeError(throwable);
                    }));
        } else {
            showNotice(notice, accepted);
        }
    }

    /**
     * Title and long description are markup turned into spanned text, which the fragment makes
     * link-clickable.
     */
    private void showNotice(PrivacyNotice _notice, boolean _accepted) {
        presenterView.setNoticeTitle(MarkupUtils.toSpannedText(_notice.title));
        presenterView.setDescription(MarkupUtils.toSpannedText(_notice.longDescription));
        presenterView.setAcceptedState(_accepted);
    }

    @Override
    public void setAccepted(boolean _accepted) {
        this.accepted = _accepted;
    }

    @Override
    public SavedState saveState() {
        return new SavedState(notice, accepted);
    }

    /**
     * A null state is ignored. If the view is not started yet, onViewResumed shows the restored
     * notice without fetching.
     */
    @Override
    public void restoreState(SavedState _state) {
        if (_state != null) {
            notice = _state.notice;
            accepted = _state.accepted;
            if (isStarted() && notice != null) {
                showNotice(notice, accepted);
            }
        }
    }

    @Override
    public void toggleAccepted() {
        // Only asks the view to flip its checkbox; the flag changes when the fragment's callback
        // calls setAccepted. Example: accepted false, view set to true, callback, accepted becomes
        // true.
        presenterView.setAcceptedState(!accepted);
    }

    @Override
    public void reload() {
        loadNotice();
    }

    @Override
    public void onContactClicked() {
        // Ignored until a notice is held, because the contact request needs its pkNotice.
        if (notice != null) {
            presenterView.showContactUs(notice.pkNotice);
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        loadNotice();
    }

    /**
     * Parcelable snapshot of the notice and the accepted flag. The parcel is written and read in
     * the same order: notice first, then accepted as a single byte.
     */
    static class SavedState implements android.os.Parcelable {

        private final PrivacyNotice notice;
        private final boolean accepted;

        SavedState(PrivacyNotice notice, boolean accepted) {
            this.notice = notice;
            this.accepted = accepted;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeParcelable(this.notice, flags);
            // The boolean is stored as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.accepted ? (byte) 1 : (byte) 0);
        }

        protected SavedState(android.os.Parcel in) {
            // PrivacyNotice's class loader is passed so the nested parcelable can be recreated.
            this.notice = in.readParcelable(PrivacyNotice.class.getClassLoader());
            this.accepted = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
