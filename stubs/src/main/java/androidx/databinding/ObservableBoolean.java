// Stands in for the unserved androidx.databinding runtime (databinding-runtime): an observable
// boolean value.
package androidx.databinding;

/** A boolean that tells its callbacks when set to a different value. */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
