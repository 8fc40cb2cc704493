/*
 * Holds the resource id of this package's update button view.
 */
package com.norlavia.android.versiontracker;

import ru.mibevia.numbers.R;

final class ViewIds {
    static final int updateButton = R.id.update_button;
}
