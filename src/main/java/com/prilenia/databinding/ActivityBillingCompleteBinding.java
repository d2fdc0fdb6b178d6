/*
 * Declares the views and view-model slot of the billing-complete binding; a subclass casts the
 * inflated views into these fields through the constructor and implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.billing.congratulation.CongratulationViewModel;

public abstract class ActivityBillingCompleteBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final Button actionButton;
        @NonNull
        public final TextView messageText;
                
        // variables
        @Nullable
        protected CongratulationViewModel mViewModel;

        /**
         * p_localFieldCount tells ViewDataBinding how many observables the subclass may register;
         * the four views arrive already cast and are stored once.
         */
        protected ActivityBillingCompleteBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull ImageView p_imageView
                , @NonNull TextView p_titleText
                , @NonNull Button p_actionButton
                , @NonNull TextView p_messageText
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.imageView = p_imageView;
            this.titleText = p_titleText;
            this.actionButton = p_actionButton;
            this.messageText = p_messageText;
        }
                     
        /**
         * ActivityBillingCompleteBindingImpl stores the model in mViewModel and schedules a
         * rebind.
         */
        public abstract void setViewModel(@Nullable CongratulationViewModel viewModel);
    
}
