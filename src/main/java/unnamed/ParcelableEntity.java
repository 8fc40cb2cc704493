/*
 * Marks types as Parcelable under a shared name and adds no methods of its own.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableEntity extends Parcelable {
}
