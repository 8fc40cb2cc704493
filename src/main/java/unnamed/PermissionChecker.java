/*
 * Checks one permission for the fragment's app at the moment of the call, comparing the platform's
 * answer against PERMISSION_GRANTED.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Tells whether a fragment's app holds a permission.
 */
public final class PermissionChecker {
    public final int kind;
    public final Fragment fragment;

    public PermissionChecker(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        return ContextCompat.checkSelfPermission(this.fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
