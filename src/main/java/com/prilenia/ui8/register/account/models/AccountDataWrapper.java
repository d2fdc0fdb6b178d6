package com.prilenia.ui8.register.account.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.account.AccountData;

/**
 * Account data gathered during account setup. The secondary mailing is the address that setup
 * asks for (the home location); it becomes the account's Mailing, which the services and account
 * screens read back. The primary mailing becomes the Billing address.
 */
public class AccountDataWrapper implements Parcelable {

    public static final Parcelable.Creator<AccountDataWrapper> CREATOR = new Parcelable.Creator<AccountDataWrapper>() {
        @Override
        public AccountDataWrapper createFromParcel(Parcel source) {
            return new AccountDataWrapper(source);
        }

        @Override
        public AccountDataWrapper[] newArray(int size) {
            return new AccountDataWrapper[size];
        }
    };

    private MailingWrapper mailing;
    private MailingWrapper secondaryMailing;

    public AccountDataWrapper() {
    }

    protected AccountDataWrapper(Parcel in) {
        mailing = in.readParcelable(MailingWrapper.class.getClassLoader());
        secondaryMailing = in.readParcelable(MailingWrapper.class.getClassLoader());
    }

    public MailingWrapper getMailing() {
        return mailing;
    }

    public MailingWrapper getSecondaryMailing() {
        return secondaryMailing;
    }

    public AccountDataWrapper setSecondaryMailing(MailingWrapper secondaryMailing) {
        this.secondaryMailing = secondaryMailing;
        return this;
    }

    public AccountData toAccountData() {
        return new AccountData(null, null, null, null, null, null, null,
                mailing == null ? null : mailing.toMailing(),
                secondaryMailing == null ? null : secondaryMailing.toMailing(),
                null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mailing, flags);
        dest.writeParcelable(secondaryMailing, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
