/*
 * Binding base for a service location form with one error-capable text input layout; a generated
 * subclass receives the location actions and the location observables through the two setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.services.configure.location.ServiceLocationActions;
import com.prilenia.ui8.services.configure.location.ServiceLocationObservables;

public abstract class LocationFormBinding extends ViewDataBinding {
    public final TextInputLayoutWithError locationInput;

    protected ServiceLocationActions locationActions;

    protected ServiceLocationObservables locationInfo;

    protected LocationFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayoutWithError locationInput) {
        super(bindingComponent, root, localFieldCount);
        this.locationInput = locationInput;
    }

    /**
     * Despite its name, this is the setter for the ServiceLocationActions value, matching the
     * locationActions field.
     */
    public abstract void setLocationDetails(ServiceLocationActions serviceLocationActions);

    public abstract void setLocationInfo(ServiceLocationObservables serviceLocationObservables);
}
