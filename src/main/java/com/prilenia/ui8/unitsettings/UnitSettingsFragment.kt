/*
 * Shows and edits controller unit settings: time, temperature and date formats, timezone,
 * location, address, serial and controller name. The presenter created in createViewModel pushes
 * values through the UnitSettingsView methods, which write them into the observable fields of one
 * UnitSettingsViewModel bound to the layout. Each toggle method stores the flag together with a
 * label for the current setting and a prompt to switch to the other one. The navigation methods
 * open the timezone picker or the location editor, and closeNameEditor asks the host activity's
 * menu to refresh the unit name.
 */
package com.prilenia.ui8.unitsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.core.AppUtils
import com.prilenia.presenter.BaseFragment
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.UnitSettingsBinding
import com.prilenia.activities.BaseActivity as NavigationActivity
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneActivity
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress
import com.lordemex.android.BR
import com.lordemex.android.R

class UnitSettingsFragment : BaseFragment<UnitSettingsPresenter>(), UnitSettingsView {

    companion object

    /**
     * One state object is shared by the binding and every view callback, and it lives as long as
     * the fragment instance, so a recreated view binds to the same values.
     */
    private val unitsModel = UnitSettingsViewModel()

    override fun createViewModel(): UnitSettingsPresenter = UnitSettingsPresenterImpl(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentUtils.inflateBinding(inflater, R.layout.fragment_unit_settings, container, BR.viewModel, unitsModel) as UnitSettingsBinding
        binding.apply {
            binding.setPresenter(this@UnitSettingsFragment.presenter)
            setState(this@UnitSettingsFragment.unitsModel)
        }
        // The enabled flag is set only when ControllerUtils reports new firmware; otherwise it
        // keeps the view model's default.
        if (ControllerUtils.isOnNewFirmware()) {
            unitsModel.enabled.set(true)
        }
        return binding.root
    }

    /**
     * Stores the controller name in the model's timezone field.
     */
    override fun showControllerName(nameController: String) {
        unitsModel.timezone.set(nameController)
    }

    override fun setTimeFormat12h(isTimeChecked: Boolean) {
        // For true, zipCode gets the 12-hour label and country the prompt to change to 24-hour;
        // false gives the opposite pair.
        unitsModel.twelveHourClock.set(isTimeChecked)
        if (isTimeChecked) {
            unitsModel.zipCode.set(getString(R.string.ui8_12_hour_format))
            unitsModel.country.set(getString(R.string.ui8_change_to_24_hour_format))
        } else {
            unitsModel.zipCode.set(getString(R.string.ui8_24_hour_format))
            unitsModel.country.set(getString(R.string.ui8_change_to_12_hour_format))
        }
    }

    override fun setSettingsEnabled(shouldShowFormats: Boolean) {
        // Only the metric flag changes here, and no labels are touched.
        unitsModel.metric.set(shouldShowFormats)
    }

    override fun setFahrenheit(isFahrenheit: Boolean) {
        // For true, timeFormat shows Fahrenheit and dateFormat the prompt to change to Celsius;
        // false gives the opposite pair.
        unitsModel.fahrenheit.set(isFahrenheit)
        if (isFahrenheit) {
            unitsModel.timeFormat.set(getString(R.string.ui8_fahrenheit))
            unitsModel.dateFormat.set(getString(R.string.ui8_change_to_celsius))
        } else {
            unitsModel.timeFormat.set(getString(R.string.ui8_celsius))
            unitsModel.dateFormat.set(getString(R.string.ui8_change_to_fahrenheit))
        }
    }

    override fun setDateFormatUs(isDateChecked: Boolean) {
        // For true, city gets the US date label and street the prompt to change to EU format;
        // false gives the opposite pair.
        unitsModel.usDateFormat.set(isDateChecked)
        if (isDateChecked) {
            unitsModel.city.set(getString(R.string.ui8_us_date_format))
            unitsModel.street.set(getString(R.string.ui8_change_to_eu_date_format))
        } else {
            unitsModel.city.set(getString(R.string.ui8_eu_date_format))
            unitsModel.street.set(getString(R.string.ui8_change_to_us_date_format))
        }
    }

    /**
     * Stores the timezone text in the controllerName field.
     */
    override fun showTimezone(location: String) {
        unitsModel.controllerName.set(location)
    }

    override fun showAddressEditor() {
        // Does nothing if the fragment has no context, for example when it is detached.
        context?.let {
            it.startActivity(SelectTimezoneActivity.createIntent(it))
        }
    }

    override fun navigateToAddress(currentAddress: AppAddress?) {
        context?.let {
            val intent = UpdateLocationActivity.createIntent(it, currentAddress)
            it.startActivity(intent)
        }
    }

    override fun closeNameEditor() {
        // The refresh is posted with runOnUiThread so it runs on the UI thread whatever thread the
        // presenter calls from, and nothing happens unless the host is the navigation activity.
        if (activity is NavigationActivity) {
            activity?.runOnUiThread {
                (activity as NavigationActivity).getMenuFragment()?.refreshUnitName()
            }
        }
    }

    override fun showNetworkError() {
        val activity = this.activity
        // Skips the dialog when the activity is gone or destroyed, because showing a dialog on a
        // destroyed activity fails.
        if (activity != null && !activity.isDestroyed) {
            AppUtils.showPermissionDeniedDialog(activity)
        }
    }

    override fun showAddressText(address: String) {
        unitsModel.address.set(address)
    }

    override fun showPkDevice(controllerSn: String) {
        // Stores the controller serial in the temperatureFormat field.
        unitsModel.temperatureFormat.set(controllerSn)
    }
}
