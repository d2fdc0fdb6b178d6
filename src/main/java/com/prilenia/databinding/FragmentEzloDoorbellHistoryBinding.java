/*
 * Declares the abstract binding base for a doorbell history screen: it holds the root constraint
 * layout, a recycler list, an empty-state text view, an included title binding and a protected
 * view model slot for subclasses to fill.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModel;

public abstract class FragmentEzloDoorbellHistoryBinding extends ViewDataBinding {

    public final ConstraintLayout layoutRoot;
    public final TextView noRecordingsTV;

    public final RecyclerView historyList;

    public final com.prilenia.databinding.TitleActivityBinding titleI;

    protected EzloDoorbellHistoryViewModel mViewModel;

    /**
     * Passes the binding component, root view and observable-slot count to ViewDataBinding and
     * stores the views already located; the emptyText argument lands in noRecordingsTV.
     */
    protected FragmentEzloDoorbellHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout layout_root, RecyclerView historyList, TextView emptyText,
                                      com.prilenia.databinding.TitleActivityBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layout_root;
        this.historyList = historyList;
        this.noRecordingsTV = emptyText;
        this.titleI = headerBinding;
    }
}
