package com.prilenia.ui.toolbar;

import android.content.Context;
import android.view.View;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.presenter.PresenterLifecycle;

/**
 * Base class for Fragments that provide a toolbar to their host.
 */
public abstract class ToolbarFragment<T extends PresenterLifecycle> extends BaseFragment<T> implements ToolbarHost {

    private ToolbarState toolbarState;
    private Boolean statusVisible;
    private ToolbarListener lifecycleListener;

    private void notifyToolbarChanged() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onToolbarChanged();
        }
    }

    /**
     * For subclasses to be able to associate a view(which will hold the clients toolbar) and a delegate(which will receive the
     * ActionBar callbacks)
     *
     * @param toolbarView     view which will hold toolbar
     * @param toolbarDelegate delegate to receive the toolbar callbacks
     */
    protected final void attachToolbar(View toolbarView, androidx.appcompat.app.ActionBar.LayoutParams toolbarDelegate) {
        // The state is replaced as a whole, so the listener always sees a view and delegate set
        // together.
        this.toolbarState = new ToolbarState(toolbarView, toolbarDelegate);
        notifyToolbarChanged();
    }

    /**
     * Until this is first called the status flag stays null, so hosts must treat null as unset.
     */
    public void setStatusVisible(boolean statusVisible) {
        this.statusVisible = statusVisible;
        notifyToolbarChanged();
    }

    @Override
    public ToolbarState getToolbarState() {
        return toolbarState;
    }

    @Override
    public Boolean getStatusVisible() {
        return statusVisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is looked up once per attach; a host that gains the interface later is not
        // seen until the next attach.
        this.lifecycleListener = FragmentUtils.findParent(this, ToolbarListener.class);
    }

    @Override
    public void onDetach() {
        // Cleared before super so no callback reaches a parent after this fragment leaves it.
        lifecycleListener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        // The parent is told only after the fragment itself has started, so the toolbar state is
        // already usable.
        super.onStart();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onHostStart(this);
        }
    }

    @Override
    public void onStop() {
        // Stop is reported after super, so the parent hears of it once the fragment is already
        // stopped.
        super.onStop();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onHostStop(this);
        }
    }

    @Override
    public boolean handlesBackPress() {
        // Default is to let the back press pass to the host; subclasses override to claim it.
        return false;
    }
}
