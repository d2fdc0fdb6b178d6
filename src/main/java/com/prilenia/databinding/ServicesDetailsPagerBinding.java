/*
 * Abstract ViewDataBinding exposing a ViewPager and a CirclePageIndicator, with one
 * DescriptionViewModel variable that a subclass receives by implementing setServicesModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.ui8.services.details.description.DescriptionViewModel;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ServicesDetailsPagerBinding extends ViewDataBinding {
    public final CirclePageIndicator pageIndicator;
    public final ViewPager pager;
    protected DescriptionViewModel viewModel;

    protected ServicesDetailsPagerBinding(Object bindingComponent, View root, int localFieldCount, CirclePageIndicator pageIndicator, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    public abstract void setServicesModel(DescriptionViewModel viewModel);
}
