// Stands in for the unserved androidx.databinding runtime: the runtime is compiled against this
// empty interface; the app declares the full one (with the getters of its instance binding
// adapters) under the same name, and that one is the one the app is built and run with.
package androidx.databinding;

/** Supplies the instances of non-static binding adapters to the binding classes. */
public interface DataBindingComponent {
}
