package unnamed;

import android.os.Parcelable;

/**
 * One entry of PlateRecord3's item list; PlateRecord3.writeToParcel writes each entry inline
 * through it.
 */
public interface PlateItem extends Parcelable {
}
