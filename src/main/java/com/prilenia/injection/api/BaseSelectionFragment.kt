package com.prilenia.injection.api

import androidx.fragment.app.Fragment

/**
 * Base abstract fragment implementing [HasInjector] for a generic type
 */
abstract class BaseSelectionFragment<T>: Fragment(), HasInjector<T>
