/*
 * Holds sixteen views of a service selection prompt: five icons, six labels, three dividers and
 * two constraint layouts. The constructor assigns them to final fields in declaration order.
 * Because several fields share a type, a subclass must pass each view in exactly the slot its
 * field expects. Casting, or wrong order, goes unnoticed until the wrong view changes. The
 * prompt's content comes from a SelectServiceViewModel given to setViewModel, which subclasses
 * implement.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.selectserviceprompt.SelectServiceViewModel;

public abstract class SelectServicePromptBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final ImageView iconOne;
        @NonNull
        public final ImageView iconTwo;
        @NonNull
        public final TextView textOne;
        @NonNull
        public final TextView subtitleText;
        /**
         * A plain View; like dividerTwo and dividerThree it offers only generic View methods.
         */
        @NonNull
        public final View divider;
        @NonNull
        public final ImageView iconThree;
        /**
         * layoutOne and layoutTwo are both ConstraintLayouts, each holding other views, so hiding
         * one also hides everything it contains.
         */
        @NonNull
        public final ConstraintLayout layoutOne;
        @NonNull
        public final ImageView iconFour;
        @NonNull
        public final TextView textFour;
        @NonNull
        public final TextView textFive;
        @NonNull
        public final ImageView iconFive;
        @NonNull
        public final TextView textSix;
        @NonNull
        public final TextView textSeven;
        @NonNull
        public final View dividerTwo;
        @NonNull
        public final View dividerThree;
        @NonNull
        public final ConstraintLayout layoutTwo;
                
        // variables
        @Nullable
        protected SelectServiceViewModel mViewModel;

        /**
         * There are five ImageView, six TextView, three View and two ConstraintLayout arguments.
         * Swapping two of the same type still compiles but binds the wrong view, so argument order
         * is the only safeguard.
         */
        protected SelectServicePromptBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull ImageView p_iconOne
                , @NonNull ImageView p_iconTwo
                , @NonNull TextView p_textOne
                , @NonNull TextView p_subtitleText
                , @NonNull View p_divider
                , @NonNull ImageView p_iconThree
                , @NonNull ConstraintLayout p_layoutOne
                , @NonNull ImageView p_iconFour
                , @NonNull TextView p_textFour
                , @NonNull TextView p_textFive
                , @NonNull ImageView p_iconFive
                , @NonNull TextView p_textSix
                , @NonNull TextView p_textSeven
                , @NonNull View p_dividerTwo
                , @NonNull View p_dividerThree
                , @NonNull ConstraintLayout p_layoutTwo
                ) {
            // The root view and the observable field count reach ViewDataBinding before any of the
            // sixteen assignments.
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.iconOne = p_iconOne;
            this.iconTwo = p_iconTwo;
            this.textOne = p_textOne;
            this.subtitleText = p_subtitleText;
            this.divider = p_divider;
            this.iconThree = p_iconThree;
            this.layoutOne = p_layoutOne;
            this.iconFour = p_iconFour;
            this.textFour = p_textFour;
            this.textFive = p_textFive;
            this.iconFive = p_iconFive;
            this.textSix = p_textSix;
            this.textSeven = p_textSeven;
            this.dividerTwo = p_dividerTwo;
            this.dividerThree = p_dividerThree;
            this.layoutTwo = p_layoutTwo;
        }
                     
        /**
         * Abstract, so the concrete subclass decides how a view model, or null, is applied to
         * these views.
         */
        public abstract void setViewModel(@Nullable SelectServiceViewModel viewModel);
    
}
