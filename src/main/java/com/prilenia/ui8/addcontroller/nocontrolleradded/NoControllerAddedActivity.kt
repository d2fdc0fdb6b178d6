/*
 * Shows the no-controller screen: a data-bound layout backed by a view model from the injected
 * factory. The activity turns the view model's LiveData events into navigation: going back,
 * opening the controllers list, or opening the home page URL in a browser.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.NoControllerAddedBinding
import com.prilenia.ui8.controllers.ControllersListActivity
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class NoControllerAddedActivity : InjectableActivity() {

    private lateinit var binding: NoControllerAddedBinding

    @Inject
    lateinit var viewModelFactory: NoControllerAddedViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be set when the binding
     * first reads the view model in onCreate.
     */
    private val viewModel: NoControllerAddedViewModel by viewModels { viewModelFactory }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, NoControllerAddedActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The entry animation applies only without bottom navigation, mirroring the exit animation
        // in onControllersListRequested.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }

        binding = DataBindingUtil.setContentView<NoControllerAddedBinding>(
            this,
            R.layout.activity_no_controller_added
        ).apply {
            // Giving the binding a lifecycle owner lets LiveData expressions in the layout refresh
            // automatically.
            lifecycleOwner = this@NoControllerAddedActivity
            setViewModel(this@NoControllerAddedActivity.viewModel)
        }

        observeChanges()
        setIsSubscribedToPanelChanges(false)
    }

    private fun observeChanges() {
        // Only the back event looks at its Boolean, acting on true. The other two handlers ignore
        // the value and react to every emission.
        viewModel.isBackPressed().observe(this, Observer {
            onBackPressedChanged(this, it)
        })

        viewModel.controllerAddedEvent.observe(this, Observer {
            onControllersListRequested(this, it)
        })

        viewModel.noControllerEvent.observe(this, Observer {
            openCompanyHomePage(this, it)
        })
    }

    /**
     * Opens the controllers list without finishing this activity. It uses the reverse slide when
     * there is no bottom navigation.
     */
    private fun onControllersListRequested(activity: NoControllerAddedActivity, value: Boolean?) {
        activity.startActivity(ControllersListActivity.newIntent(activity))
        if (!activity.resources.getBoolean(R.bool.hasBottomNavigation)) {
            activity.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right)

        }
    }

    private fun openCompanyHomePage(activity: NoControllerAddedActivity, value: Boolean?) {
        // Uses an implicit VIEW intent with the BROWSABLE category, so the URL string resource is
        // handed to whichever browser app resolves it.
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.addCategory(Intent.CATEGORY_BROWSABLE)
        i.data = Uri.parse(activity.getString(R.string.ui7_companyHomePageURL))
        activity.startActivity(i)
    }

    private fun onBackPressedChanged(activity: NoControllerAddedActivity, back: Boolean){
        if(back){
            activity.onBackPressed()
        }
    }


}
