/*
 * Abstract data binding base for a list row. A subclass supplies the guideline, the image, the
 * name text and two separator views, which are stored in public final fields. setViewModel is left
 * to the subclass, which takes an EditHomeItemViewData that is held in a protected field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui.edithome.EditHomeItemViewData;

/**
 * Base binding for a list row with an image, a title and separators.
 */
public abstract class GuidelineImageBinding extends ViewDataBinding {

    public final Guideline guideline1;
    public final ImageView imageView;
    public final TextView nameText;
    public final View separatingLine1;
    public final View separatingLine2;

    /**
     * Protected so concrete bindings can read the row data while binding; it is null until a value
     * is stored.
     */
    protected EditHomeItemViewData viewModel;

    protected GuidelineImageBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline1,
            ImageView imageView,
            TextView nameText,
            View separatingLine1,
            View separatingLine2) {
        super(bindingComponent, root, localFieldCount);
        this.guideline1 = guideline1;
        this.imageView = imageView;
        this.nameText = nameText;
        this.separatingLine1 = separatingLine1;
        this.separatingLine2 = separatingLine2;
    }

    public abstract void setViewModel(EditHomeItemViewData viewModel);
}
