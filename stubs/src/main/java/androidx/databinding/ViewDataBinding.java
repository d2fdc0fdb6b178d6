// Stands in for the unserved androidx.databinding runtime (databinding-runtime): the base class of
// the generated binding classes, written from what those classes call.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views of one inflated layout, listens to the observables it was given (one slot per
 * local field id) and runs executeBindings when one of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Key of the view tag that holds the binding of a root view (an app-range id no resource uses). */
    static final int BINDING_TAG_KEY = 0x7fff0001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Slot[] mSlots;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private List<OnRebindCallback> mRebindCallbacks;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
        this.mSlots = new Slot[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- rebinding ----

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // executed when the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            List<OnRebindCallback> callbacks =
                    mRebindCallbacks == null ? null : new ArrayList<>(mRebindCallbacks);
            boolean go = true;
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    go &= callback.onPreBind(this);
                }
            }
            if (!go) {
                for (OnRebindCallback callback : callbacks) {
                    callback.onCanceled(this);
                }
                return;
            }
            executeBindings();
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    callback.onBound(this);
                }
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    public void removeOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks != null) {
            mRebindCallbacks.remove(listener);
        }
    }

    /** An included layout's binding hands its rebinds to the binding that contains it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Stops listening to every observable this binding registered. */
    public void unbind() {
        for (Slot slot : mSlots) {
            if (slot != null) {
                slot.detach();
            }
        }
    }

    // ---- lifecycle ----

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (Slot slot : mSlots) {
            if (slot != null && slot.target instanceof LiveData) {
                Object target = slot.target;
                slot.detach();
                slot.attach(target);
            }
        }
    }

    // ---- registrations: one slot per local field id ----

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSlot(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateSlot(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return updateSlot(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateSlot(localFieldId, observable);
    }

    private boolean updateSlot(int localFieldId, Object target) {
        Slot slot = mSlots[localFieldId];
        if (target == null) {
            if (slot == null || slot.target == null) {
                return false;
            }
            slot.detach();
            return true;
        }
        if (slot == null) {
            slot = new Slot(this, localFieldId);
            mSlots[localFieldId] = slot;
        } else if (slot.target == target) {
            return false;
        } else {
            slot.detach();
        }
        slot.attach(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Listens to one observable for one binding, which it holds weakly. */
    private static final class Slot {
        final WeakReference<ViewDataBinding> owner;
        final int localFieldId;
        Object target;
        boolean attaching;

        final Observable.OnPropertyChangedCallback onProperty = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };
        final ObservableList.OnListChangedCallback onList = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }
        };
        final ObservableMap.OnMapChangedCallback onMap = new ObservableMap.OnMapChangedCallback() {
            @Override
            public void onMapChanged(ObservableMap sender, Object key) {
                changed(sender, 0);
            }
        };
        final Observer<Object> onLive = value -> changed(target, 0);

        Slot(ViewDataBinding binding, int localFieldId) {
            this.owner = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        void attach(Object newTarget) {
            target = newTarget;
            attaching = true;
            try {
                if (newTarget instanceof LiveData) {
                    ViewDataBinding binding = owner.get();
                    LifecycleOwner lifecycleOwner = binding == null ? null : binding.mLifecycleOwner;
                    if (lifecycleOwner != null) {
                        ((LiveData<Object>) newTarget).observe(lifecycleOwner, onLive);
                    }
                } else if (newTarget instanceof ObservableList) {
                    ((ObservableList) newTarget).addOnListChangedCallback(onList);
                } else if (newTarget instanceof ObservableMap) {
                    ((ObservableMap) newTarget).addOnMapChangedCallback(onMap);
                } else if (newTarget instanceof Observable) {
                    ((Observable) newTarget).addOnPropertyChangedCallback(onProperty);
                }
            } finally {
                attaching = false;
            }
        }

        @SuppressWarnings("unchecked")
        void detach() {
            Object old = target;
            target = null;
            if (old instanceof LiveData) {
                ((LiveData<Object>) old).removeObserver(onLive);
            } else if (old instanceof ObservableList) {
                ((ObservableList) old).removeOnListChangedCallback(onList);
            } else if (old instanceof ObservableMap) {
                ((ObservableMap) old).removeOnMapChangedCallback(onMap);
            } else if (old instanceof Observable) {
                ((Observable) old).removeOnPropertyChangedCallback(onProperty);
            }
        }

        void changed(Object sender, int fieldId) {
            if (attaching) {
                return; // the binding reads the current value itself right after registering
            }
            ViewDataBinding binding = owner.get();
            if (binding == null) {
                detach();
            } else if (sender == target) {
                binding.handleFieldChange(localFieldId, sender, fieldId);
            }
        }
    }

    // ---- helpers the generated classes call ----

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException(getClass().getSimpleName()
                    + " needs a DataBindingComponent for the instance binding adapter "
                    + oneExample.getCanonicalName()
                    + "; set one with DataBindingUtil.setDefaultComponent or pass it when inflating");
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    // ---- mapping the inflated views to binding slots ----

    /**
     * Walks the tree under root: the root tagged "layout/..._N" takes slot N, a view tagged
     * "binding_N" takes slot N, a view whose id is in viewsWithIds takes the slot given there, and
     * the root of an included layout (listed in includes under its parent's slot) is bound through
     * DataBindingUtil and takes the slot given for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // bound already, as part of another binding
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = trailingNumber(tag);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup) || (!isRoot && tag != null && tag.startsWith("layout/"))) {
            return; // what lies under another layout's root belongs to that layout's binding
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            int used = index >= 0 ? bindInclude(bindingComponent, group, i, bindings, includes, index) : 0;
            if (used > 0) {
                i += used - 1;
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Binds the included layout that starts at child i of parent, if any; returns the roots it took. */
    private static int bindInclude(DataBindingComponent bindingComponent, ViewGroup parent, int i,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        if (includes == null || includes.layouts[parentIndex] == null) {
            return 0;
        }
        Object tagObject = parent.getChildAt(i).getTag();
        if (!(tagObject instanceof String) || !((String) tagObject).startsWith("layout/")) {
            return 0;
        }
        String tag = (String) tagObject;
        int underscore = tag.lastIndexOf('_');
        if (underscore < 0 || trailingNumber(tag) != 0) {
            return 0;
        }
        String name = tag.substring("layout/".length(), underscore);
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            // A layout included more than once takes its slots in order.
            if (!name.equals(names[k]) || bindings[includes.indexes[parentIndex][k]] != null) {
                continue;
            }
            int slot = includes.indexes[parentIndex][k];
            int layoutId = includes.layoutIds[parentIndex][k];
            // The later roots of a <merge> layout follow as "layout/<name>_1", "_2", ...
            int roots = 1;
            while (i + roots < parent.getChildCount()
                    && (tag.substring(0, underscore + 1) + roots).equals(parent.getChildAt(i + roots).getTag())) {
                roots++;
            }
            if (roots == 1) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, parent.getChildAt(i), layoutId);
            } else {
                View[] views = new View[roots];
                for (int r = 0; r < roots; r++) {
                    views[r] = parent.getChildAt(i + r);
                }
                bindings[slot] = DataBindingUtil.bind(bindingComponent, views, layoutId);
            }
            return roots;
        }
        return 0;
    }

    private static int trailingNumber(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore < 0 ? -1 : parseIndex(tag, underscore + 1);
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The layouts included under each slot: their names, the slots they fill and their ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
