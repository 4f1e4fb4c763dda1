// Stands in for androidx.databinding.DataBindingComponent (the data-binding runtime, which no
// registry here serves). The app's layouts use no binding adapters, so it declares nothing; the
// binding classes only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
