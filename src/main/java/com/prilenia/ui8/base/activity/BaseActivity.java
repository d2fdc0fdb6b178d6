/*
 * Base activity that ties a data-binding layout to a view model scoped to the activity, and
 * forwards its lifecycle, result, menu, intent and state callbacks to that view model. The view
 * model is fetched lazily from ViewModelProvider, and the same object is cast to the screen
 * contract and to the add-controller contract. In onCreate the activity subscribes to the view
 * model's navigation commands, inflates the layout from getLayoutId, binds the view model into it,
 * and then starts or resumes the view model. Subclasses supply only the view model class and the
 * layout id.
 */
package com.prilenia.ui8.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.ui8.databinding.DataBindingComponentImpl;
import com.prilenia.ui8.navigation.Navigator;
import com.prilenia.ui8.navigation.NavigatorImpl;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.markers.MarkerInterface;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The VM subclass must also implement VmContract, because getContract hands back the view model
 * itself, cast to that type.
 */
public abstract class BaseActivity<
        Bind extends ViewDataBinding,
        VM extends BaseViewModel,
        VmContract extends MarkerInterface
        > extends AppCompatActivity {

    protected Bind binding;
    /**
     * Built with the activity at construction; every command the view model emits through
     * getViewControls is passed to it.
     */
    private final Navigator viewControlHandler = new NavigatorImpl(this);

    /**
     * Resolved on first access, which is observeViewControls in onCreate. A ViewModelProvider
     * scoped to this activity returns the same instance after a configuration change, and that is
     * how initializeOrResume can tell a first start from a recreation.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<VM>() {
        @Override
        public final VM invoke() {
            return new ViewModelProvider(BaseActivity.this).get(getViewModelClass());
        }
    });

    /**
     * Casts the existing view model rather than creating another object, so the contract always
     * shares state with the view model.
     */
    private final Lazy contract$delegate = LazyKt.lazy(new Function0<VmContract>() {
        @Override
        public final VmContract invoke() {
            return (VmContract) BaseActivity.this.getViewModel();
        }
    });


    /**
     * A checked cast to a concrete interface, so calling getAddController on a screen whose view
     * model does not implement AddControllerContract throws ClassCastException.
     */
    private final Lazy addController$delegate = LazyKt.lazy(new Function0<AddControllerContract>() {
        @Override
        public final AddControllerContract invoke() {
            return (AddControllerContract) BaseActivity.this.getViewModel();
        }
    });


    private VM getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (VM) lazy.getValue();
    }


    /**
     * Registers with this activity as lifecycle owner, so every command set through addViewControl
     * on the view model is routed to the navigator.
     */
    private final void observeViewControls() {
        this.getViewModel().getViewControls().observe(this, command -> BaseActivity.this.getViewControlHandler().navigate(command));
    }

    protected abstract Class<VM> getViewModelClass();

    protected abstract int getLayoutId();

    protected final Bind getBinding() {
        return this.binding;
    }

    protected final void setBinding(Bind binding) {
        this.binding = binding;
    }

    // Binding variable that receives the view model
    private final int getBindingVariableId() {
        return 32;
    }

    protected Navigator getViewControlHandler() {
        return this.viewControlHandler;
    }

    protected final VmContract getContract() {
        Lazy lazy = this.contract$delegate;
        return (VmContract) lazy.getValue();
    }

    protected final AddControllerContract getAddController() {
        Lazy lazy = this.addController$delegate;
        return (AddControllerContract) lazy.getValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Invoke the superclass implementation.
        super.onActivityResult(requestCode, resultCode, intent);
        // Request and result codes pass through unchanged; the default hook in ViewModelHooks
        // ignores them.
        this.getViewModel().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The view model can veto the back press: when canClose returns false nothing happens. The
        // default returns true.
        if (this.getViewModel().canClose()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeViewControls();
        // Must run before setContentView, because the default component is used when the binding
        // for the layout is created.
        DataBindingUtil.setDefaultComponent(new DataBindingComponentImpl());
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, this.getLayoutId());
        // The layout from getLayoutId has to generate the Bind class, since this cast is not
        // checked at runtime.
        this.setBinding((Bind) contentBinding);
        this.getBinding().setVariable(this.getBindingVariableId(), this.getViewModel());
        // Pushes the view model into the views immediately instead of on the next frame; the
        // lifecycle owner set next lets LiveData-backed expressions keep updating.
        this.getBinding().executePendingBindings();
        this.getBinding().setLifecycleOwner(this);
        // On the view model's first creation this calls initialize; a recreated activity that
        // receives the retained view model calls resume instead.
        this.getViewModel().initializeOrResume();
        BaseViewModel viewModel = this.getViewModel();
        Intent intent = this.getIntent();
        // Extras are optional: with no intent, or an intent without extras, onCreateWithExtras is
        // skipped.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            viewModel.onCreateWithExtras(extras);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The view model sees the new intent before the superclass does; getIntent still returns
        // the original intent, so only this argument carries the new data.
        this.getViewModel().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.getViewModel().onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The view model restores from the bundle first, then the superclass restores view state
        // from the same bundle.
        this.getViewModel().restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getViewModel().onActivityResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The view model writes into outState before the superclass adds the view hierarchy state,
        // so both end up in one bundle.
        this.getViewModel().saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.getViewModel().onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.getViewModel().onActivityStop();
    }

}
