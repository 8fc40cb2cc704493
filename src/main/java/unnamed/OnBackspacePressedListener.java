package unnamed;

/**
 * The keyboard's backspace key was pressed (KeyboardView.setOnBackspacePressedListener; ClickRouter
 * kind 20).
 */
public interface OnBackspacePressedListener {
    void onBackspace();
}
