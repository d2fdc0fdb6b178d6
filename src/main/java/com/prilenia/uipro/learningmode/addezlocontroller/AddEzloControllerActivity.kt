/*
 * Hosts the add-controller screen: it sets a data-bound layout, gives it a view model built by the
 * injected factory, and runs the default back handling as soon as the view model's connection
 * state emits.
 */
package com.prilenia.uipro.learningmode.addezlocontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.AddEzloControllerBinding
import com.lordemex.android.R
import javax.inject.Inject

class AddEzloControllerActivity: InjectableActivity() {

    /**
     * Injected, so it is assigned before the view model is first read, which happens
     * in onCreate.
     */
    @Inject
    lateinit var viewModelFactory : AddEzloControllerFactory

    companion object {

        @JvmStatic
        fun createIntent (context : Context?) = Intent (context, AddEzloControllerActivity::class.java)
    }

    private lateinit var binding : AddEzloControllerBinding
    /**
     * Lazy, so the factory is read only on first access, which is the binding call in onCreate;
     * reading the view model earlier would fail on the unset factory.
     */
    private val viewModelLazy : Lazy<AddEzloControllerViewModel>
        = viewModels { viewModelFactory }
    private val viewModel : AddEzloControllerViewModel
        get() = viewModelLazy.value


    private fun observeChanges () {
        viewModel.connectionStateLiveData.observe (this, ::closeOnBackChanged)
    }

    private fun closeOnBackChanged (success : Boolean?) {
        // The emitted value is ignored, so true, false and null all take the default back path.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView (this, R.layout.activity_add_ezlo_controller)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeChanges ()
    }
}
