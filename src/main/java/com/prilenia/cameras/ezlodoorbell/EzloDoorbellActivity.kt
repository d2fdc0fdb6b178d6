package com.prilenia.cameras.ezlodoorbell

import android.os.Bundle
import androidx.activity.viewModels
import com.prilenia.activities.BaseActivity
import com.lordemex.android.R

/**
 * The doorbells of the controller, opened from the side menu and the "more" menu. The list itself
 * is EzloDoorbellFragment, which shares this activity's view model.
 */
class EzloDoorbellActivity : BaseActivity() {

    lateinit var viewModelFactory: EzloDoorbellViewModelFactory

    private val viewModel: EzloDoorbellViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezlo_doorbells)

        // The view model keeps the loaded doorbells across a recreation.
        if (savedInstanceState == null) {
            viewModel.loadDoorbells()
        }
    }
}
