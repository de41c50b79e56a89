// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, not served here):
// the component the older binding classes in app/binding take and pass on. The app declares no
// binding adapters of its own, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
