/*
 * Base view model that owns a screen's background work and its outgoing UI signals. BaseActivity
 * observes the navigation commands pushed through addViewControl, and the close signal serves the
 * dialog dismiss contract. Lifecycle hooks start as no-ops from ViewModelHooks, and
 * initializeOrResume picks initialize on the first call and resume on later ones. When the
 * framework clears the view model, the coroutine job is cancelled and the RxJava subscriptions are
 * disposed.
 */
package com.prilenia.ui8.base.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModel;

import com.prilenia.ui8.dialog.BaseVmDialog.DismissSignalHost;
import com.prilenia.ui8.navigation.NavCommand;
import com.prilenia.viewmodel.SingleLiveEvent;

import java.util.concurrent.CancellationException;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CompletableJob;

public abstract class BaseViewModel extends ViewModel implements ViewModelHooks, DismissSignalHost {
    private final CompositeDisposable disposables;
    /**
     * True only until the first initializeOrResume call; the constructor sets it.
     */
    private boolean firstLaunch;
    private final SingleLiveEvent<NavCommand> viewControls;
    /*
     * Отменяется при очистке вью модели,
     * чтобы все дочерние coroutines отменялись вместе с ней
     */
    private final CompletableJob job;
    /**
     * Handed to dialogs as the dismiss signal through getDismissSignal.
     */
    private final SingleLiveEvent<Boolean> closeEvents;

    @Override
    public SingleLiveEvent<Boolean> getDismissSignal() {
        return this.closeEvents;
    }

    @Override
    public void dismiss() {
        DismissSignalHost.DefaultImpls.dismiss((DismissSignalHost) this);
    }

    public void addViewControl(NavCommand viewControl) {
        // In BaseActivity, each value set here is passed to the navigator by the observer
        // registered in onCreate.
        this.viewControls.setValue(viewControl);
    }

    public final SingleLiveEvent<NavCommand> getViewControls() {
        return this.viewControls;
    }

    public CompletableJob getJob() {
        return this.job;
    }

    public void onCreateWithExtras(Bundle bundle) {
        ViewModelHooks.Defaults.onCreate((ViewModelHooks) this, bundle);
    }

    /**
     * Example: the first activity onCreate finds firstLaunch true, sets it false and calls
     * initialize; after a rotation the retained instance sees false and calls resume, so this path
     * runs initialize once per view model.
     */
    public void initializeOrResume() {
        if (this.firstLaunch) {
            this.firstLaunch = false;
            this.initialize();
        } else {
            this.resume();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ViewModelHooks.Defaults.onActivityResult((ViewModelHooks) this, requestCode, resultCode, data);
    }

    public boolean canClose() {
        return ViewModelHooks.Defaults.canClose((ViewModelHooks) this);
    }

    public void initialize() {
        ViewModelHooks.Defaults.initialize((ViewModelHooks) this);
    }

    public void clearResources() {
        // Cancelling with a null cause cancels the job and all its child coroutines with no
        // specific reason; clear then disposes the current subscriptions and leaves the container
        // reusable.
        this.getJob().cancel((CancellationException) null);
        this.disposables.clear();
    }

    public void onNewIntent(Intent intent) {
        ViewModelHooks.Defaults.onNewIntent((ViewModelHooks) this, intent);
    }

    public void onMenuItemSelected(MenuItem menuItem) {
        ViewModelHooks.Defaults.onMenuItemSelected((ViewModelHooks) this, menuItem);
    }

    public void prepare() {
        ViewModelHooks.Defaults.prepare((ViewModelHooks) this);
    }

    public void resume() {
        ViewModelHooks.Defaults.onResume((ViewModelHooks) this);
    }

    public void restoreState(Bundle bundle) {
        ViewModelHooks.Defaults.restoreState((ViewModelHooks) this, bundle);
    }

    public void onActivityResume() {
        ViewModelHooks.Defaults.onActivityResume((ViewModelHooks) this);
    }

    public void saveState(Bundle bundle) {
        ViewModelHooks.Defaults.saveState((ViewModelHooks) this, bundle);
    }

    public void onActivityStart() {
        ViewModelHooks.Defaults.onActivityStart((ViewModelHooks) this);
    }

    public void onActivityStop() {
        ViewModelHooks.Defaults.onActivityStop((ViewModelHooks) this);
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    protected void onCleared() {
        // Resources are released before the superclass finishes clearing.
        this.clearResources();
        super.onCleared();
    }

    public BaseViewModel() {
        this.disposables = new CompositeDisposable();
        this.firstLaunch = true;
        this.viewControls = new SingleLiveEvent();
        // A root job with no parent, so no outer job can cancel it by cascade.
        this.job = kotlinx.coroutines.JobKt.Job(null);
        this.closeEvents = new SingleLiveEvent();
    }
}
