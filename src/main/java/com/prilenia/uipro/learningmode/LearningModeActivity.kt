/*
 * Hosts the learning-mode screen. onCreate inflates the layout that holds the menu and
 * learning-mode fragments, then initViews sets the screen title. Each resume marks the menu's more
 * item as checked. Other screens start it through newIntent.
 */
package com.prilenia.uipro.learningmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.prilenia.activities.BaseActivity
import com.prilenia.menu.fragments.MenuFragment
import com.lordemex.android.R
import kotlin.jvm.JvmStatic

class LearningModeActivity : BaseActivity() {

    companion object IntentFactory {
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, LearningModeActivity::class.java)
        }
    }

    override fun getSelectedMenuIndex() = 32

    override fun getMenuFragment() =
        supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment

    override fun initViews() {
        super.initViews()
        val fragment = supportFragmentManager.findFragmentById(R.id.learningModeFragment) as LearningModeFragment?
        setTitle(R.string.ui8_learning_mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.learning_mode_activity)
        // Runs after setContentView, so the fragments looked up by id are already in the layout.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }
}
