/*
 * Lets the user pick a data size from a list and hands the choice back to the caller as an
 * activity result. The caller's current size arrives as an int extra, and the adapter preselects
 * it; taps go to viewModel.selectItem. Pressing back sets the view model's back flag, and its
 * observer finishWithResult puts the selected size, or the starting one, into the result with
 * RESULT_OK and finishes. Slide animations run on entry and exit only when the hasBottomNavigation
 * resource is true.
 */
package com.prilenia.ui8.zwavesettings.datasize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.ui8.zwavesettings.types.ByteSize
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.AbstractDataSizeBinding
import com.lordemex.android.R
import javax.inject.Inject

class DataSizeActivity : InjectableActivity() {

    lateinit var binding: AbstractDataSizeBinding

    private lateinit var adapter: DataSizeAdapter

    @Inject
    lateinit var viewModelFactory: DataSizeViewModelProvider

    private val viewModel by viewModels<DataSizeViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_size)
        // Entry slides in from the right; finishWithResult mirrors this on exit.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setupList()
    }

    private fun setupList() {
        viewModel.reloadItems()

        // Without the extra, the list starts on ByteSize.ONE.bytes; createIntent always supplies
        // it.
        val currentSizeKey = if (intent.hasExtra(EXTRA_DATA_SIZE)) {
            intent.getIntExtra(EXTRA_DATA_SIZE, ByteSize.ONE.bytes)
        } else {
            ByteSize.ONE.bytes
        }
        // The key is the int size to preselect; each tap forwards the item to selectItem, which
        // finishWithResult later reads through selectedItem.
        adapter = DataSizeAdapter(viewModel.diffCallback, currentSizeKey) { viewModel.selectItem(it) }
        binding.recyclerView.adapter = adapter

        observeChanges()
    }

    /**
     * The flag reaches finishWithResult first, which sets the result and finishes; the base
     * handling then finds the screen finishing.
     */
    override fun onBackPressed() {
        viewModel.setIsBackPressed(true)
        super.onBackPressed()
    }

    private fun submitItems(it: List<DataSizeItemViewData>) {
        adapter.submitList(it)
    }

    private fun observeChanges() {
        // Any emission of the back flag finishes the screen; the Boolean is not read.
        viewModel.isBackPressed().observe(this, ::finishWithResult)
        viewModel.items.observe(this, ::submitItems)
    }

    private fun finishWithResult(backAction: Boolean) {
        val intent = Intent()
        val selectedItem = viewModel.selectedItem.value
        // If nothing is selected the size the screen was opened with (the one the list preselects)
        // is returned.
        intent.putExtra(EXTRA_DATA_SIZE, selectedItem?.size ?: this.intent.getIntExtra(EXTRA_DATA_SIZE, ByteSize.ONE.bytes))
        // RESULT_OK is set on every exit through this path, even when the selection did not
        // change.
        setResult(Activity.RESULT_OK, intent)
        finish()

        // Runs right after finish, so the reverse slide replaces the default closing animation.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
    }

    companion object Launcher {
        const val EXTRA_DATA_SIZE = "DATA_SIZE_KEY"

        @JvmStatic
        fun createIntent(context: Context, dataSize: Int): Intent {
            return Intent(context, DataSizeActivity::class.java)
                .also { it.putExtra(EXTRA_DATA_SIZE, dataSize) }
        }
    }
}
