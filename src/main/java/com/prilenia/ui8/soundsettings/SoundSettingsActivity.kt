/*
 * Shows one device's list of sounds and its volume slider, and forwards what the user picks to the
 * view model. The device arrives as a parcelable extra under the key set by createIntent;
 * setupViews reads it and hands it to the view model. The adapter is filled from the view model's
 * sound list live data. Volume is sent only when a slider drag ends. In onCreate, binding must be
 * set before setupViews, and setupViews must create the adapter before observeChanges starts
 * delivering lists.
 */
package com.prilenia.ui8.soundsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.prilenia.databinding.SoundSettingsBinding
import com.prilenia.baseactivities.InjectableActivity
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

class SoundSettingsActivity : InjectableActivity() {

    @Inject
    lateinit var viewModelFactory: SoundSettingsViewModelProvider

    /**
     * The view model is built on first access, so it must not be read before injection sets
     * viewModelFactory.
     */
    private val viewModelLazy = ViewModelLazy(SoundSettingsViewModel::class, { viewModelStore }, {viewModelFactory})
    private val viewModel: SoundSettingsViewModel get() =  viewModelLazy.value

    private lateinit var adapter: SoundItemAdapter

    companion object {
        @JvmStatic
        fun createIntent(context: Context, deviceWithStaticData: DeviceWithStaticData): Intent {
            val intent = Intent(context, SoundSettingsActivity::class.java)
            // The key must match the one setupViews reads, or the activity throws on start.
            intent.putExtra("DEVICE_KEY", deviceWithStaticData as Parcelable)
            return intent
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        // Sends one volume command per drag, on release, not one for every progress step.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar ?: return
            viewModel.setVolume(seekBar.progress)
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }
    }

    lateinit var binding: SoundSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_settings)
        binding.lifecycleOwner = this
        binding.setSoundSettings(viewModel)
        setupViews()
        observeChanges()
    }

    private fun setupViews() {
        val bundle = intent.extras
        // A missing extra, or one of another type, throws and ends the activity's start.
        val deviceWithStaticData = bundle?.getParcelable<Parcelable>("DEVICE_KEY") as? DeviceWithStaticData ?:
            throw IllegalArgumentException("DeviceWithStaticData can't be null")
        // Must run before observeChanges, because updateAdapter uses this lateinit adapter.
        adapter = SoundItemAdapter(viewModel.diffCallback)
        binding.soundsList.adapter = adapter
        viewModel.setDevice(deviceWithStaticData)
        binding.volumeSlider.setOnSeekBarChangeListener(seekBarListener)
        binding.headerRow.titleView.text = deviceWithStaticData.device.name
        binding.headerRow.leadingIcon.setOnClickListener(::onBackButtonClick)
    }

    private fun observeChanges() {
        viewModel.soundsLiveData.observe(this) { data ->
            updateAdapter(data)
        }
    }

    private fun updateAdapter(data: List<SoundItemAdapter.SoundItemViewData>) {
        adapter.submitList(data)
        // Redraws every row after each submitted list.
        adapter.notifyDataSetChanged()
    }

    private fun onBackButtonClick(view: View) {
        super.onBackPressed()
        // The slide animation runs only when the boolean resource says there is no bottom
        // navigation.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }
}
