/*
 * Hosts the Lua scripts list screen inside the menu-based activity shell, inflating its data-bound
 * layout and setting the screen title once the binding exists.
 */
package com.prilenia.uipro.luascripts

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.ActivityLuaScriptsListBinding
import com.prilenia.activities.BaseMenuActivity
import com.lordemex.android.R

class LuaScriptsListActivity : BaseMenuActivity() {

    companion object {}

    lateinit var binding: ActivityLuaScriptsListBinding
    override fun initViews() {
        super.initViews()
        binding.contentLayout.titleLabel.setText(R.string.ui8_lua_scripts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lua_scripts_list)
        // The binding is assigned first because initViews reads binding.contentLayout, and
        // touching the lateinit binding earlier would throw.
        initViews()
    }

    override fun getSelectedMenuIndex(): Int {
        return 38
    }
}
