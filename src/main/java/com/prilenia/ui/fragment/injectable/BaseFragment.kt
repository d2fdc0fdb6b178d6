package com.prilenia.ui.fragment.injectable

import androidx.fragment.app.FragmentActivity
import dagger.android.support.DaggerFragment

/**
 * DaggerFragment injects this fragment's fields on attach; this class adds the host activity getter.
 */
open class BaseFragment: DaggerFragment() {

    /** The activity this fragment is attached to, or null while detached. */
    fun getHostActivity(): FragmentActivity? = activity
}
