package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import rx.functions.Func1;

public final class OnBooleanResultAction implements Func1 {
    public static final OnBooleanResultAction instance = new OnBooleanResultAction();

    private OnBooleanResultAction() {
    }

    @Override
    public final Object call(Object result) {
        Boolean uploaded = (Boolean) result;
        // The profile upload result is stored, so a failed upload is queued again next time.
        UserSessionStore.setProfileDataUploaded(uploaded);
        return uploaded;
    }
}
