package androidx.databinding;

/**
 * The component interface the data-binding compiler writes into each app. This app has no binding
 * adapters with instance methods, so it declares nothing; the generated Impl constructors take it.
 */
public interface DataBindingComponent {
}
