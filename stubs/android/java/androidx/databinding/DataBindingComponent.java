/*
 * Stand-in for the interface the data-binding compiler writes into each app (the build runs no such
 * compiler): the app has no binding adapters that need a component, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
