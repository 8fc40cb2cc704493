/*
 * Holds, for this package, the layout resource id of the screen shown when the version is not
 * supported.
 */
package com.norlavia.android.versiontracker;

import ru.mibevia.numbers.R;

final class LayoutIds {
    static final int notSupportedActivity = R.layout.activity_not_supported;
}
