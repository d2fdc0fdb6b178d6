/*
 * Lets this NavHostFragment's NavController also open dialog destinations. It registers a
 * DialogFragmentNavigator on the child fragment manager before returning the default fragment
 * navigator.
 */
package com.prilenia.ui8.mvvm.presentation.navigator

import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

/**
 * custom fragment to wrap dialog fragments
 */
class DialogNavHostFragment: NavHostFragment() {



    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        navController.navigatorProvider.addNavigator(
            DialogFragmentNavigator(
                requireContext(), childFragmentManager
            )
        )
        return super.createFragmentNavigator()
    }
}
