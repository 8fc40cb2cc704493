/*
 * Scanner screen that passes the scanner component's type token to its parent and declares a
 * callback receiving a taken photo's Uri.
 */
package ru.mibevia.numbers.scanner.ui;

import unnamed.ParentFragment;
import unnamed.ScannerComponent;
import unnamed.TypeTokens;

public final class ScannerActivity extends ParentFragment {

    public ScannerActivity() {
        super(TypeTokens.of(ScannerComponent.class));
    }

    public interface OnPhotoTakenListener {
        void onPhotoTaken(android.net.Uri file);
    }
}
