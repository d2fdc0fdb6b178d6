/*
 * Hosts the smart start list screen: it sets the data-bound layout, uses the title bar as the
 * action bar, fills in the title text, and marks its menu entry in onResume. Menu handling goes to
 * the MenuFragment found in the layout.
 */
package com.prilenia.uipro.smartstart.list

import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.SmartStartListActivityBinding
import com.prilenia.menu.fragments.MenuFragment
import com.lordemex.android.R

class SmartStartListActivity : BaseActivity() {

    private lateinit var binding: SmartStartListActivityBinding

    override fun getMenuFragment(): MenuFragment {
        return supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment
    }

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.titleTV).setText(R.string.ui8_smart_start_list_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.smart_start_list_activity)
        // titleLayout serves as the action bar. Its built-in title is turned off so only titleTV's
        // text shows.
        setSupportActionBar(findViewById(R.id.titleLayout))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        setMoreItemChecked()
    }

    override fun getSelectedMenuIndex(): Int {
        return 31
    }
}
