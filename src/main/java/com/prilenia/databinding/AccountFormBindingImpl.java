/*
 * Binds an account form layout to an AccountFormModel and an AccountPresenter. The model's
 * thirteen observable fields feed text, visibility and images on the views, and two buttons pass
 * their clicks to the presenter. Changes arrive through the setters or through onFieldChange; each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes the bits under the
 * object lock, re-reads and re-registers only the observables whose bits are set, and writes only
 * the views those values feed. The constructor has to end with invalidateAll so that the first
 * pass binds every view and attaches the click listeners.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

/**
 * Implements ClickCallback so that the ClickBinding listeners built in the constructor call back
 * into onViewClicked, each with its own source id.
 */
public class AccountFormBindingImpl extends AccountSummaryBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 18 to 23 of the bindings array, so mapBindings can find these
     * views by id; each slot must stay below the array size of 24 passed in the public
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 18 is the separator view the private constructor hands to the parent; slots 19 to
        // 23 are the four guidelines and the two bottom button guidelines, used in the same way.
        sViewsWithIds.put(R.id.separatorView, 18);
        sViewsWithIds.put(R.id.leftGuideline, 19);
        sViewsWithIds.put(R.id.rightGuideline, 20);
        sViewsWithIds.put(R.id.textGuideline, 21);
        sViewsWithIds.put(R.id.bottomButtonStart, 22);
        sViewsWithIds.put(R.id.bottomButtonEnd, 23);
    }

    /**
     * Kept only so its tag can be cleared; no binding expression writes to the root scroll view.
     */
    private final ScrollView mboundView0;
    private final ImageView mboundView1;
    /**
     * Shares the loading flag with progressBar, so both show and hide together.
     */
    private final TextView subtitleView;
    private final ImageView mboundView11;
    private final ImageView mboundView12;
    /**
     * Attached to cancelButton; it reports source id 1, which onViewClicked turns into onContinue.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Attached to payButton; it reports source id 2, which onViewClicked turns into onSubmit.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x1000 stand for local observable fields 0 to 12, 0x2000 for a new planHandler,
     * 0x4000 for a new accountHandler and 0x8000 for a full invalidation. It starts at -1 (every
     * bit set) until the constructor's invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 24-slot array, placing tagged views at their
     * tag index and the views in sViewsWithIds at the slots listed there.
     */
    public AccountFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AccountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable fields and must match the ids 0 to 12 handled in
        // onFieldChange. The casts must follow the parent constructor's parameter order slot for
        // slot.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            );
        // Clears the tag each bound view carried so mapBindings could locate it, leaving the tag
        // free for other use.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.balanceText.setTag(null);
        this.dueText.setTag(null);
        this.progressBar.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[6];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[7];
        this.mboundView12.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.payButton.setTag(null);
        this.detailText.setTag(null);
        this.noteText.setTag(null);
        this.linkText.setTag(null);
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        this.mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        // Must come after every field is assigned, because the rebind it requests reads those
        // views and callbacks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including one that only records a new planHandler, which changes no
            // view.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8000 is part of every mask in executeBindings, so this
            // one bit already forces every observable to be re-read and every view to be written.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration for that
        // observable. A true result marks a bit and leads to a rebind; an id outside 0 to 12
        // returns false and changes nothing.
        switch (localFieldId) {
        case 0 :
            return onTitleVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onAvatarUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onCaptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onPrimaryVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onSummaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        case 6 :
            return onBadgeCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        case 7 :
            return onIconVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 8 :
            return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 9 :
            return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 10 :
            return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 11 :
            return onSecondaryVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 12 :
            return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onIconVisibleChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x80 is local field 7, which mask 0xc080 turns into the visibility of
                // mboundView11.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarUrlChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 is local field 1; mask 0xc002 reloads the avatar image into mboundView1.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptionChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryVisibleChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x10 is local field 4, which mask 0xc010 writes into amountText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeCountChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x400 is local field 10; only titleText is rewritten when it alone is set.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryVisibleChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleVisibleChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 is local field 0, the loading flag that shows or hides both progressBar and
                // subtitleView.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1000 is local field 12; its mask 0xd000 lies outside 0xc000 only in this bit,
                // so it updates detailText alone.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads the handler's observables and pushes their values into the views, limited to those
        // whose dirty bits are set.
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every read in this pass on the same handler, even if
        // setAccountHandler runs in the meantime.
        com.prilenia.ui8.register.account.onboarding.AccountFormModel accountHandler = this.accountHandler;
        // These defaults (false, null, 0) are what the views receive when the handler or one of
        // its fields is null.
        boolean loading = false;
        java.lang.String avatarUrl = null;
        java.lang.String status = null;
        boolean subtitleVisible = false;
        java.lang.String amount = null;
        java.lang.CharSequence due = null;
        int iconRes = 0;
        boolean iconVisible = false;
        boolean balanceVisible = false;
        java.lang.String date = null;
        java.lang.String title = null;
        boolean payVisible = false;
        java.lang.String detail = null;

        // 0xdfff is every bit except 0x2000. A planHandler change alone, with dirtyFlags equal to
        // 0x2000, skips all reads, because the presenter is read only at click time.
        if ((dirtyFlags & 0xdfffL) != 0) {
            // 0xc001 fires for local field 0, a new accountHandler (0x4000) or a full invalidation
            // (0x8000). The same pattern, field bit plus 0xc000, gates each block below.
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.databinding.ObservableBoolean loadingField = null;
                if (accountHandler != null) {
                    // read accountHandler.loading
                    loadingField = accountHandler.showConnectionStatus;
                }
                // Re-registering on every pass attaches the listener to the new handler's
                // observable. Passing null removes the old listener, so a replaced or cleared
                // handler stops sending changes.
                updateRegistration(0, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> avatarUrlField = null;
                if (accountHandler != null) {
                    // read accountHandler.avatarUrl
                    avatarUrlField = accountHandler.avatarUrl;
                }
                updateRegistration(1, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = avatarUrlField.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> statusField = null;
                if (accountHandler != null) {
                    // read accountHandler.status
                    statusField = accountHandler.email;
                }
                updateRegistration(2, statusField);
                if (statusField != null) {
                    status = statusField.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                androidx.databinding.ObservableBoolean subtitleVisibleField = null;
                if (accountHandler != null) {
                    // read accountHandler.subtitleVisible
                    subtitleVisibleField = accountHandler.showSkipButton;
                }
                updateRegistration(3, subtitleVisibleField);
                if (subtitleVisibleField != null) {
                    subtitleVisible = subtitleVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> amountField = null;
                if (accountHandler != null) {
                    // read accountHandler.amount
                    amountField = accountHandler.phone;
                }
                updateRegistration(4, amountField);
                if (amountField != null) {
                    amount = amountField.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.databinding.ObservableField<java.lang.CharSequence> dueField = null;
                if (accountHandler != null) {
                    // read accountHandler.due
                    dueField = accountHandler.title;
                }
                updateRegistration(5, dueField);
                if (dueField != null) {
                    due = dueField.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                androidx.databinding.ObservableInt iconResField = null;
                if (accountHandler != null) {
                    // read accountHandler.iconRes
                    iconResField = accountHandler.imageRes;
                }
                updateRegistration(6, iconResField);
                if (iconResField != null) {
                    iconRes = iconResField.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                androidx.databinding.ObservableBoolean iconVisibleField = null;
                if (accountHandler != null) {
                    // read accountHandler.iconVisible
                    iconVisibleField = accountHandler.hasController;
                }
                updateRegistration(7, iconVisibleField);
                if (iconVisibleField != null) {
                    iconVisible = iconVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                androidx.databinding.ObservableBoolean balanceVisibleField = null;
                if (accountHandler != null) {
                    // read accountHandler.balanceVisible
                    balanceVisibleField = accountHandler.showLinkController;
                }
                updateRegistration(8, balanceVisibleField);
                if (balanceVisibleField != null) {
                    balanceVisible = balanceVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dateField = null;
                if (accountHandler != null) {
                    // read accountHandler.date
                    dateField = accountHandler.serialNumber;
                }
                updateRegistration(9, dateField);
                if (dateField != null) {
                    date = dateField.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> titleField = null;
                if (accountHandler != null) {
                    // read accountHandler.title
                    titleField = accountHandler.name;
                }
                updateRegistration(10, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                androidx.databinding.ObservableBoolean payVisibleField = null;
                if (accountHandler != null) {
                    // read accountHandler.payVisible
                    payVisibleField = accountHandler.showCreateAccountOnly;
                }
                updateRegistration(11, payVisibleField);
                if (payVisibleField != null) {
                    payVisible = payVisibleField.get();
                }
            }
            // 0xd000 equals 0x1000 | 0x4000 | 0x8000: field 12, a new handler or a full
            // invalidation.
            if ((dirtyFlags & 0xd000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> detailField = null;
                if (accountHandler != null) {
                    // read accountHandler.detail
                    detailField = accountHandler.mailing;
                }
                updateRegistration(12, detailField);
                if (detailField != null) {
                    detail = detailField.get();
                }
            }
        }
        // Each write below uses the same mask as its read above, so a view changes only when the
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // One flag hides balanceText, noteText and cancelButton together, so the cancel action
            // is offered only while this value is true.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.balanceText, balanceVisible);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.noteText, balanceVisible);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.cancelButton, balanceVisible);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueText, due);
        }
        // Runs only on a full invalidation. For example, setAccountHandler sets 0x4000, which
        // misses 0x8000, so the progress drawable and the click listeners are set once and then
        // left in place.
        if ((dirtyFlags & 0x8000L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setIndeterminateDrawableRes(this.progressBar, R.drawable.custom_progress_account_ui8);
            this.payButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Both views follow the loading flag; with no handler the flag is false and both are
            // hidden.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.progressBar, loading);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.subtitleView, loading);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The fallback drawable is looked up again on every avatar change, using the image
            // view's own context.
            com.prilenia.common.binding.GlideBindingMethods.loadUrlImageWithFallback(this.mboundView1, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.profile_default));
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView11, iconVisible);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Receives 0 when the handler or imageRes is null.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.mboundView12, iconRes);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // payButton carries mCallback2, so while payVisible is false that button is hidden and
            // no onSubmit is reachable from it.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.payButton, payVisible);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.linkText, payVisible);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prilenia.ui8.register.account.onboarding.AccountPresenter handler = planHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler != null);
                // With no presenter set, the click is dropped silently.
                if (handlerJavaLangObjectNull) {
                    handler.onContinue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prilenia.ui8.register.account.onboarding.AccountPresenter handler = planHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {
                    // The pay button is the only view carrying callback 2, so this is the one path
                    // to onSubmit.
                    handler.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setPlanHandler((com.prilenia.ui8.register.account.onboarding.AccountPresenter) variable);
        }
        else if (4 == variableId) {
            setAccountHandler((com.prilenia.ui8.register.account.onboarding.AccountFormModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountHandler(com.prilenia.ui8.register.account.onboarding.AccountFormModel AccountHandler) {
        this.accountHandler = AccountHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPlanHandler(com.prilenia.ui8.register.account.onboarding.AccountPresenter PlanHandler) {
        this.planHandler = PlanHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
