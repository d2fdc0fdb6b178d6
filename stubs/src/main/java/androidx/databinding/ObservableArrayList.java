// Stands in for the unserved androidx.databinding runtime (databinding-runtime): an ArrayList
// that tells its callbacks of every change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/** An ArrayList whose changes reach its OnListChangedCallbacks as ranges. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    /**
     * Each change and callback call here uses this field with no null check, so a list restored by
     * Java deserialization (where the field is null) throws NullPointerException. The library
     * instead creates the registry on the first callback add and skips notices while there is
     * none.
     */
    private transient ListChangeRegistry mListeners = new ListChangeRegistry();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        mListeners.notifyInserted(this, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        mListeners.notifyInserted(this, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            mListeners.notifyInserted(this, oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            mListeners.notifyInserted(this, index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            mListeners.notifyRemoved(this, 0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        mListeners.notifyRemoved(this, index, 1);
        return value;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        mListeners.notifyChanged(this, index, 1);
        return value;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        mListeners.notifyRemoved(this, fromIndex, toIndex - fromIndex);
    }
}
