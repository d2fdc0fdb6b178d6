// Stands in for the unserved androidx.databinding runtime (databinding-runtime): an observable
// int value.
package androidx.databinding;

/** A int that tells its callbacks when set to a different value. */
public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
