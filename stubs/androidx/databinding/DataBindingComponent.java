// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// component handed to generated bindings; this app binds no adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
