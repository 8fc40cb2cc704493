package unnamed;

/**
 * Told when the back key reaches a HandlerBackEditText before the input method.
 */
public interface OnBackListener {
    void onBack();
}
