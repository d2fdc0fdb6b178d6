// Stands in for the unserved androidx.databinding runtime (databinding-runtime): callbacks around
// a binding's executeBindings.
package androidx.databinding;

/** onPreBind may veto a rebind (then onCanceled runs); onBound runs after executeBindings. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
