/*
 * Collects the DSK code over five chained input fields and reacts to two view-model events.
 * onCreate injects dependencies before binding the layout, because the lazily created view model
 * is first built inside setViewModel and reads the injected factory then. Focus chaining moves the
 * cursor forward field by field. observeChanges routes submitClicked to the inherited back
 * handling and submitSucceeded to IncludingControllerActivity.
 */
package com.prilenia.uipro.learningmode.dskcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.LearningModeDskCodeBinding
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity
import com.lordemex.android.R
import javax.inject.Inject

/**
 * Screen for entering the DSK code, split over the five code fields of the binding. Submitting it leads on to
 * IncludingControllerActivity.
 */
class DskCodeActivity : BaseContractActivity() {

    private lateinit var binding: LearningModeDskCodeBinding

    /**
     * Created on first access through viewModelFactory, so it must not be touched before injection
     * has run in onCreate.
     */
    private val viewModel: DskCodeViewModel by viewModels { viewModelFactory }
    @Inject lateinit var viewModelFactory: DskCodeViewModelFactory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setViewModel below, since that first read of viewModel builds it from
        // the lateinit factory and would throw if the factory were still unset.
        DependencyProvider.instance.injector.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dsk_code)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model posts new values.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        observeChanges()
        setupFocusChaining()
    }

    // Moves focus to the next code field as soon as the current one gets input.
    private fun setupFocusChaining() {
        // Each field hands focus to the next once it holds any text. The last field (passwordEditText) has no watcher, so focus
        // stays there after the last entry. Clearing a field never moves focus back.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty content moves focus, with no length check, so pasting several
                // characters into one field jumps straight to the next.
                if (s.toString().isNotEmpty())
                    binding.code2EditText.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.code2EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.portEditText.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.portEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.userEditText.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.userEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty())
                    binding.passwordEditText.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun observeChanges() {
        // A submit click only runs the superclass back handling, skipping any override, and starts
        // no other screen itself.
        viewModel.submitClicked.observe(this) { super.onBackPressed() }
        // The new screen is started without finishing this one, so this screen stays on the back
        // stack beneath it.
        viewModel.submitSucceeded.observe(this) {
            startActivity(IncludingControllerActivity.createIntent(this))
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DskCodeActivity::class.java)
        }
    }
}
