// Stands in for the unserved androidx.databinding runtime (databinding-runtime): an observable
// object value.
package androidx.databinding;

/** A value that tells its callbacks when set to a different object. */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
