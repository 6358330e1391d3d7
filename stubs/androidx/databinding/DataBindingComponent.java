// Stand-in for the DataBindingComponent interface that data binding generates per app: it would
// hand out instances of non-static binding adapters; this app's adapters are all static.
package androidx.databinding;

public interface DataBindingComponent {
}
