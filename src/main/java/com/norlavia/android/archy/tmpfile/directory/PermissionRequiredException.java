/*
 * A checked exception whose message is the bracketed, comma-separated list of the given permission
 * names.
 */
package com.norlavia.android.archy.tmpfile.directory;

import java.util.Arrays;

public class PermissionRequiredException extends Exception {

    public PermissionRequiredException(String[] permissions) {
        super(Arrays.toString(permissions));
    }
}
