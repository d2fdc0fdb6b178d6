// Stands in for the unserved androidx.databinding runtime (databinding-runtime): an observable
// float value.
package androidx.databinding;

/** A float that tells its callbacks when set to a different value. */
public class ObservableFloat extends BaseObservable {

    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
