package unnamed;

/**
 * A listener DromEditTextView.setTextChangedListener takes (and does not keep).
 */
public interface TextChangedListener {
}
