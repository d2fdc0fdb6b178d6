/*
 * Observable model for a dialog fragment, not a fragment itself. It holds the DialogFragment it
 * drives between onViewCreated and onDestroyView, and exposes properties that data binding can
 * observe. Lifecycle callbacks delegate to the empty defaults in FragmentHooks, so subclasses
 * override only what they need. Dismiss and confirm callbacks start as shared no-op functions that
 * callers may replace, and RxJava subscriptions collected in disposables are dropped when the view
 * is destroyed.
 */
package com.prilenia.ui8.base.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment<V extends DialogFragment> extends BaseObservable implements FragmentHooks {

    private final     CompositeDisposable                 disposables = new CompositeDisposable();
    /**
     * Resolves the hosting activity on first access and caches the result, so a first read before
     * onViewCreated stores null permanently.
     */
    private final     Lazy                parentHost  = LazyKt.lazy(new Function0<FragmentActivity>() {
        public FragmentActivity invoke() {
            Fragment fragment = (Fragment) getView();
            return fragment != null ? fragment.getActivity() : null;
        }
    });
    private           V                   view;
    /**
     * Non-null by default, so getDismissAction can be invoked without a check unless a caller sets
     * null.
     */
    private Function0<?> dismissAction = NoOpDismissAction.INSTANCE;
    private Function0<?> confirmAction = NoOpConfirmAction.INSTANCE;

    public BaseFragment() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentHooks.Defaults.onActivityResult((FragmentHooks) this, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        FragmentHooks.Defaults.onRequestPermissionsResult((FragmentHooks) this, requestCode, permission, grantResult);
    }

    public void onStart() {
        FragmentHooks.Defaults.onStart((FragmentHooks) this);
    }

    public void onResume() {
        FragmentHooks.Defaults.onResume((FragmentHooks) this);
    }

    public void onPause() {
        FragmentHooks.Defaults.onPause((FragmentHooks) this);
    }

    public void onStop() {
        FragmentHooks.Defaults.onStop((FragmentHooks) this);
    }

    public void onSaveInstanceState(Bundle outState) {
        FragmentHooks.Defaults.onSaveInstanceState((FragmentHooks) this, outState);
    }

    public void onCreateContent() {
        FragmentHooks.Defaults.onCreateContent((FragmentHooks) this);
    }

    public void onDetach() {
        FragmentHooks.Defaults.onDetach((FragmentHooks) this);
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        FragmentHooks.Defaults.onViewStateRestored((FragmentHooks) this, savedInstanceState);
    }

    public final V getView() {
        return this.view;
    }

    public void onViewCreated(V view, Bundle savedInstanceState) {
        this.view = view;
    }

    public void onDestroyView() {
        this.view = null;
        // clear disposes every collected subscription but keeps the container usable, so a later
        // onViewCreated can collect new ones.
        this.disposables.clear();
    }

    public final Function0<Object> getDismissAction() {
        // Unchecked cast of the stored function to a result type of Object; invoking it works
        // whatever the function returns.
        return (Function0<Object>) this.dismissAction;
    }

    public final void setDismissAction(Function0<?> dismissAction) {
        this.dismissAction = dismissAction;
    }

    public final void setConfirmAction(Function0<?> confirmAction) {
        this.confirmAction = confirmAction;
    }
}
