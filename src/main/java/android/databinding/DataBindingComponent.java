package android.databinding;

/**
 * The component that the data binding compiler generates for an app. No layout of this app binds
 * an adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
