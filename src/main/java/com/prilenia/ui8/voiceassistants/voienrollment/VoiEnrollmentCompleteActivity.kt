/*
 * Shows the confirmation screen after a voice assistant account has been linked. Callers build the
 * intent with createIntent, which stores the app name under APP_NAME_KEY. onCreate binds the
 * layout to the presenter and then calls initViews, which writes "<name> linked!" into the success
 * text. Back presses are routed to presenter.loadDevices, and the screen closes only through the
 * showDeviceList callback.
 */
package com.prilenia.ui8.voiceassistants.voienrollment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.VoiceEnrollmentBinding
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R

class VoiEnrollmentCompleteActivity : BaseActivity<EnrollmentPresenter>(), EnrollmentView {

    companion object {
        const val APP_NAME_KEY = "APP_NAME_KEY"

        fun createIntent(context: Context?, appName: String): Intent {
            val intent = Intent(context, VoiEnrollmentCompleteActivity::class.java)
            intent.putExtra(APP_NAME_KEY, appName)
            return intent
        }
    }

    override fun showDeviceList() {
        finish()
    }

    fun initViews() {
        if (intent != null) {
            // If the extra is missing, getStringExtra returns null and the template prints "null
            // linked!".
            val status = "${intent.getStringExtra(APP_NAME_KEY)} linked!"
            findViewById<TextView>(R.id.successTextView).text = status
        }
    }

    override fun onBackPressed() {
        // super is not called, so pressing back does not close the screen by itself; closing
        // happens only when showDeviceList runs.
        presenter.loadDevices()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<VoiceEnrollmentBinding>(this, R.layout.activity_voi_enrollment_complete)
                .also { binding ->
                    binding.setEnrollment(presenter)
                    // This runs after setContentView, so findViewById can find successTextView in
                    // the inflated layout.
                    initViews()
                }
    }

    override fun createPresenter(): EnrollmentPresenter {
        return EnrollmentPresenterImpl(this)
    }
}
