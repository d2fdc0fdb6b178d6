/*
 * Shows a searchable list of timezones backed by SelectTimezoneViewModel. onCreate binds the
 * layout, asks the view model to reload, builds the list adapter, and then subscribes to the view
 * model's live data. New timezone lists go to the adapter, a command result closes the screen, and
 * the loading flag shows or hides the search bar's content layout. Each edit of the text input is
 * passed to the view model's filter. Leaving the screen hides the soft keyboard and plays a slide
 * transition when the layout has no bottom navigation.
 */
package com.prilenia.ui8.register.account.location.selectTimezone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.databinding.SelectTimezoneBinding
import com.prilenia.baseactivities.InjectableActivity
import com.lordemex.android.R

class SelectTimezoneActivity : InjectableActivity() {

    /**
     * Must be assigned before anything reads viewModel, which first happens in onCreate; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SelectTimezoneViewModelBinder

    private val viewModel by viewModels<SelectTimezoneViewModel> { viewModelFactory }
    lateinit var binding: SelectTimezoneBinding
    private lateinit var adapter: TimezoneAdapter

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * A null list is passed straight to submitList, and notifyDataSetChanged then redraws every
     * row.
     */
    private fun updateTimezones(list: MutableList<TimezoneAdapter.TimezoneItemViewData>?) {
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Closes the screen for both true and false results.
     */
    private fun onSaveComplete(success: Boolean) {
        onBackPressed()
    }

    private fun updateLoading(loading: Boolean) {
        // Visibility follows the flag, so true shows the search bar's content layout and false
        // removes it from layout.
        if (loading) {
            binding.searchBar.contentLayout.visibility = View.VISIBLE
        } else {
            binding.searchBar.contentLayout.visibility = View.GONE
        }
    }

    private fun observeChanges() {
        // LiveData keeps its last value, so anything reload set before these observers existed is
        // still delivered once the activity starts.
        viewModel.timezones.observe(this, Observer(this::updateTimezones))
        viewModel.commandSucceeded.observe(this, Observer(this::onSaveComplete))
        viewModel.loading.observe(this, Observer(this::updateLoading))
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupViews() {
        // Must run before observeChanges, since updateTimezones reads the lateinit adapter.
        adapter = TimezoneAdapter(viewModel.diffCallback)
        binding.recyclerView.adapter = adapter
        binding.listContent.titleView.text = getString(R.string.ui7_service_location_timezone)
        binding.listContent.actionButton.setOnClickListener { onNavigationClick(it) }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // An explicit intent with no extras.
            return Intent(context, SelectTimezoneActivity::class.java)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this)
        // Only layouts without bottom navigation get the slide-out animation.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
        } else {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_timezone)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.reload()
        setupViews()
        observeChanges()
    }

    // Hides the soft keyboard for the given activity.
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // A flags value of 0 requests no extra hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
