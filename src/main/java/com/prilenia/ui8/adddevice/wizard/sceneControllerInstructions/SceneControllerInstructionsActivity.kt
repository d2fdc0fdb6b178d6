/*
 * Hosts the instructions pager for one device type. It reads the device type id from the launching
 * intent, builds a SceneControllerPagerAdapter from it, links the tab strip to the pager and gives
 * the header an upper-cased title and a back action. start is the entry point. It puts the id
 * under DEVICE_TYPE_ID_KEY and plays a slide animation that onBackPressed reverses, but only when
 * the layout has no bottom navigation.
 */
package com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.prilenia.databinding.TabPagerBinding
import com.lordemex.android.R
import java.util.Locale

class SceneControllerInstructionsActivity : AppCompatActivity() {

    private lateinit var deviceTypeId: String
    private lateinit var binding: TabPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scene_controller_instructions) as TabPagerBinding
        binding.setLifecycleOwner(this)

        val intent = intent
        val extras = intent?.extras
        val deviceTypeIdKey = extras?.getString(DEVICE_TYPE_ID_KEY)
        // toString on a null String? gives the literal "null", so a missing extra still
        // initialises the lateinit field.
        deviceTypeId = deviceTypeIdKey.toString()
        binding.header.titleView.text = resources.getString(R.string.ui7_associate_shade).toUpperCase(Locale.getDefault())
        binding.header.leadingIcon.setOnClickListener { onBackPressed() }

        binding.pager.adapter =
                SceneControllerPagerAdapter(
                        supportFragmentManager,
                        deviceTypeId
                )
        binding.pager.currentItem = 0
        // The tab strip is set up after the adapter is assigned, so its tabs come from that
        // adapter.
        binding.tabs.setupWithViewPager(binding.pager)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation runs after super.onBackPressed, so it applies to the finishing
        // transition.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }

    companion object {

        const val DEVICE_TYPE_ID_KEY = "DEVICE_TYPE_ID_KEY"

        fun start(activity: FragmentActivity, deviceTypeId: String) {
            val intent = Intent(activity, SceneControllerInstructionsActivity::class.java)
            intent.putExtra(DEVICE_TYPE_ID_KEY, deviceTypeId)

            activity.startActivity(intent)

            // overridePendingTransition is called right after startActivity so it applies to this
            // launch.
            if (!activity.resources.getBoolean(R.bool.hasBottomNavigation)) {
                activity.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)
            }
        }
    }

}
