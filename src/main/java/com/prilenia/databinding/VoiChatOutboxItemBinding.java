/*
 * Abstract base for a message-row binding that holds the messageText view and a nullable
 * TextViewData model; the concrete subclass implements setViewModel, which stores the model, marks
 * it dirty and requests a rebind.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.voichat.TextViewData;

/**
 * Base binding for a single chat message text bound from TextViewData.
 */
public abstract class VoiChatOutboxItemBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final TextView messageText;
                
        // variables
        @Nullable
        protected TextViewData mViewModel;

        /**
         * Subclasses pass the messageText view already found in the inflated layout; this
         * constructor only keeps it.
         */
        protected VoiChatOutboxItemBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull TextView p_messageText
                ) {
            // The local field count sets how many observable slots the binding tracks; the
            // implementation passes zero.
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.messageText = p_messageText;
        }
                     
        /**
         * Null is allowed.
         */
        public abstract void setViewModel(@Nullable TextViewData viewModel);
    
}
