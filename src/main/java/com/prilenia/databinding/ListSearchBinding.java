/*
 * Holds the views of a searchable list screen: a header, an empty-state label, a text input, a
 * RecyclerView and a footer. A subclass supplies the five views and the constructor stores each in
 * a final field. No view model variable or setter is declared here.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSearchBinding extends ViewDataBinding {
        
        // views
        @NonNull
        public final TextView headerText;
        @NonNull
        public final TextView emptyText;
        @NonNull
        public final EditText nameInput;
        /**
         * The RecyclerView shows nothing until an adapter and a layout manager are attached to it.
         */
        @NonNull
        public final RecyclerView itemList;
        @NonNull
        public final TextView footerText;

        protected ListSearchBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, 
                @NonNull TextView p_headerText
                , @NonNull TextView p_emptyText
                , @NonNull EditText p_searchInput
                , @NonNull RecyclerView p_itemList
                , @NonNull TextView p_footerText
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
            this.headerText = p_headerText;
            this.emptyText = p_emptyText;
            // The argument named p_searchInput is stored in nameInput; arguments are matched by
            // position.
            this.nameInput = p_searchInput;
            this.itemList = p_itemList;
            this.footerText = p_footerText;
        }
                     
    
}
