/*
 * Declares the binding for a privacy notice layout. It exposes three text views as fields and
 * holds an AcknowledgeNoticeActions view model and a NoticeObservables presenter. Concrete
 * subclasses implement the two abstract setters that store them.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeActions;
import com.prilenia.ui8.privacy.notice.NoticeObservables;

public abstract class PrivacyNoticeBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;
    protected AcknowledgeNoticeActions mViewModel;
    protected NoticeObservables mPresenter;

    protected PrivacyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView bodyText, TextView footerText
    ) {
        // The text views are only stored; how the model and presenter feed them is up to the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable AcknowledgeNoticeActions viewModel);

    public abstract void setPresenter(@Nullable NoticeObservables presenter);

}
