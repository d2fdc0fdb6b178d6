package com.prilenia.cameras.ezlodoorbellhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.prilenia.activities.BaseMenuActivity
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview
import com.lordemex.android.R
import dagger.android.AndroidInjection

/**
 * Recording history of the doorbells given in the intent, opened from the cameras list. The
 * history itself is EzloDoorbellHistoryFragment, which shares this activity's view model.
 */
class EzloDoorbellHistoryActivity : BaseMenuActivity() {

    lateinit var viewModelFactory: EzloDoorbellHistoryViewModelFactory

    private val viewModel: EzloDoorbellHistoryViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model factory comes from the object graph (BaseMenuActivity injects nothing of its own).
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezlo_doorbell_history)
        initViews()

        // The view model outlives a recreation and keeps what it loaded, so it loads only once.
        if (savedInstanceState == null) {
            viewModel.setDoorbellDevices(intent.getParcelableArrayListExtra(EXTRA_DOORBELLS))
            viewModel.getDoorbellHistory()
        }
    }

    /**
     * -1: the history selects no side menu entry, as BaseActivity answers by default.
     */
    override fun getSelectedMenuIndex(): Int = -1

    companion object {
        private const val EXTRA_DOORBELLS = "doorbells"

        fun newIntent(context: Context, doorbells: ArrayList<EzloDoorbellPreview>): Intent =
            Intent(context, EzloDoorbellHistoryActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_DOORBELLS, doorbells)
    }
}
