package androidx.databinding;

/**
 * The app's binding component. The build generates it per app with a getter for each class
 * that holds instance binding adapters; this app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
