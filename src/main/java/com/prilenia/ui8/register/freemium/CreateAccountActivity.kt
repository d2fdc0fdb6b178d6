/*
 * Runs an account-creation form bound to CreateAccountViewModel. onCreate installs a default data
 * binding component before inflating, binds the view model, then subscribes to three view model
 * streams and watches two text fields. A true create-account result opens the new account data
 * management screen, a click event closes this screen, and error strings go to the logger's
 * toaster. Edits to the email field call setBusy(true) and edits to the password field call
 * setBusy(false).
 */
package com.prilenia.ui8.register.freemium

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.databinding.FreemiumRegisterBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui8.databinding.DataBindingComponentImpl
import com.prilenia.ui8.register.freemium.newuser.NewAccountDataManagementActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.accounts.AccountConnectionEvents

class CreateAccountActivity : InjectableActivity() {

    /**
     * Must be assigned before viewModel is first read in onCreate, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: CreateAccountViewModelFactory
    private val viewModel by viewModels<CreateAccountViewModel> { viewModelFactory }
    private lateinit var binding: FreemiumRegisterBinding

    /**
     * The flag is the view model's create-account result (getIsLoading). Each true value notifies the
     * account events and opens the data management screen, and the keyboard is hidden on both true
     * and false.
     */
    private fun onAccountCreated(loading: Boolean) {
        KeyboardUtils.hideKeyboard(binding.registerButton)
        if (loading) {
            AccountConnectionEvents.getInstance().onNewAccountCreation()
            startActivity(NewAccountDataManagementActivity.newIntent(this))
        }
    }

    /**
     * Closes the screen whatever value the click event carries.
     */
    private fun onDismissRequested(shouldDismiss: Boolean) {
        onBackPressed()
    }

    /**
     * Every error string the view model emits is passed to the toaster logger unchanged.
     */
    private fun showError(error: String) {
        Logger.toaster.e(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bindings pick up the default component when they are created, so this call has to come
        // before setContentView to affect this layout.
        DataBindingUtil.setDefaultComponent(DataBindingComponentImpl())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        binding.lifecycleOwner = this
        // Binding the view model before observeChanges means layout expressions and the observers
        // share the same instance.
        binding.setData(viewModel)

        observeChanges()
        setupEmailWatchers()
    }

    private fun setupEmailWatchers() {
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every email edit, including deletions, so each change marks the view
                // model busy.
                viewModel.setBusy(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each password edit clears the busy flag, so the last field edited decides its
                // value.
                viewModel.setBusy(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun observeChanges() {
        // Observers are tied to this activity's lifecycle and stop receiving values once it is
        // destroyed.
        viewModel.getIsLoading().observe(this, Observer(this::onAccountCreated))
        viewModel.clickEvent.observe(this, Observer(this::onDismissRequested))
        viewModel.error().observe(this, Observer(this::showError))
    }

    companion object

}
