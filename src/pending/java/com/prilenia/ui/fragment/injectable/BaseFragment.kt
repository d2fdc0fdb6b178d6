package com.prilenia.ui.fragment.injectable

import dagger.android.support.DaggerFragment

/**
 * DaggerFragment injects this fragment's fields on attach; this class adds nothing else.
 */
open class BaseFragment: DaggerFragment() {
}
