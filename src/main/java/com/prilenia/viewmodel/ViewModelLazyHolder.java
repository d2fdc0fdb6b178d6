/*
 * Builds a view model from the activity behind a Context, once, at construction. The constructor
 * stores the Context, turns it into a FragmentActivity through a lazy cast, and asks a
 * ViewModelProvider on that activity for the requested class, with a custom factory when one is
 * given.
 */
package com.prilenia.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prilenia.uipro.base.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ViewModelLazyHolder<T extends BaseViewModel> {

  private final Context context;

  @NonNull private final T viewModel;

  public ViewModelLazyHolder(
      @NonNull Context context,
      @NonNull Class<T> viewModelClass,
      @Nullable ViewModelProvider.Factory viewModelFactory) {
    // This must run before getFragmentActivity below, because the lazy cast reads this field; the
    // lazy's field initializer has already run by this point.
    this.context = context;

    ViewModelStoreOwner viewModelStoreOwner = getFragmentActivity();
    ViewModelProvider viewModelProvider;

    if (viewModelFactory == null) {
      viewModelProvider = new ViewModelProvider(viewModelStoreOwner);
    } else {
      viewModelProvider = new ViewModelProvider(viewModelStoreOwner, viewModelFactory);
    }

    // The provider returns the instance already held in the activity's store for this class when
    // there is one, so holders on the same activity share it.
    viewModel = viewModelProvider.get(viewModelClass);
  }

  /**
   * The cast runs on first access and the result is cached; a Context that is not a
   * FragmentActivity throws a ClassCastException with a clearer message.
   */
  @NonNull private final Lazy<FragmentActivity> fragmentActivityLazy =
      LazyKt.lazy(
          new Function0<FragmentActivity>() {
            @Override
            public FragmentActivity invoke() {
              FragmentActivity fragmentActivity;
              try {
                fragmentActivity = (FragmentActivity) getContext();
              } catch (ClassCastException exception) {
                throw new ClassCastException(
                    "Please ensure that the provided Context is a valid FragmentActivity");
              }
              return fragmentActivity;
            }
          });

  @NonNull
  public FragmentActivity getFragmentActivity() {
    return fragmentActivityLazy.getValue();
  }

  public final Context getContext() {
    return context;
  }

  @NonNull
  public T getViewModel() {
    return viewModel;
  }
}
