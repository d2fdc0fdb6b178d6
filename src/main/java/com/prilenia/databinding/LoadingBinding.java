/*
 * Holds the views of a learning-mode loading screen: a cancel button, five labels, a progress bar,
 * a divider, a layout guideline and a back title bar. The constructor takes these ten in a fixed
 * order, with the title bar arriving as a nested binding whose views are reached through it. The
 * progress figures and texts come from a LearningModeLoadingViewModel given to setViewModel, which
 * each subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.loading.LearningModeLoadingViewModel;

public abstract class LoadingBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final Button cancelButton;
        /**
         * titleText, statusText, detailText, footerText and progressText are all TextViews, so
         * only their position in the constructor arguments keeps them apart.
         */
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView statusText;
        @NonNull
        public final TextView detailText;
        @NonNull
        public final TextView footerText;
        /**
         * A ConstraintLayout Guideline is never drawn; other views are constrained to it, so
         * moving it moves them.
         */
        @NonNull
        public final Guideline contentGuideline;
        @NonNull
        public final TextView progressText;
        @NonNull
        public final ProgressBar progressBar;
        /**
         * Typed as a plain View, so only generic View methods such as visibility and background
         * are available on it.
         */
        @NonNull
        public final View divider;
        /**
         * A nested binding, not a view; its own fields hold the title bar's views.
         */
        @NonNull
        public final LayoutBackTitleBarBinding toolbarLayout;
                
        // variables
        @Nullable
        protected LearningModeLoadingViewModel mViewModel;

        protected LoadingBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull Button p_cancelButton
                , @NonNull TextView p_titleText
                , @NonNull TextView p_statusText
                , @NonNull TextView p_detailText
                , @NonNull TextView p_footerText
                , @NonNull Guideline p_contentGuideline
                , @NonNull TextView p_progressText
                , @NonNull ProgressBar p_progressBar
                , @NonNull View p_divider
                , @NonNull LayoutBackTitleBarBinding p_toolbarLayout
                ) {
            // ViewDataBinding receives the root and the observable field count first, as Java
            // requires.
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.cancelButton = p_cancelButton;
            this.titleText = p_titleText;
            this.statusText = p_statusText;
            this.detailText = p_detailText;
            this.footerText = p_footerText;
            this.contentGuideline = p_contentGuideline;
            this.progressText = p_progressText;
            this.progressBar = p_progressBar;
            this.divider = p_divider;
            this.toolbarLayout = p_toolbarLayout;
        }
                     
        public abstract void setViewModel(@Nullable LearningModeLoadingViewModel viewModel);
    
}
