/*
 * Represents a vehicle plate as a region, number, type, two flags and an editable note, and
 * carries it through Android Parcels. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them, with each boolean stored as one byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class CarPlate implements Parcelable, Serializable {
   public static final Creator<CarPlate> CREATOR = new ParcelCreatorFactory(27);
   public final String region;
   public final String number;
   public final String type;
   public final boolean isPrimary;
   public final boolean isTemporary;
   public String note;

   /**
    * The field order here must match writeToParcel exactly, since reordering either side shifts
    * every later value.
    */
   public CarPlate(Parcel parcel) {
      this.region = parcel.readString();
      this.number = parcel.readString();
      this.type = parcel.readString();
      // Any nonzero byte reads as true, so the 1 written for true comes back as true.
      this.isPrimary = parcel.readByte() != 0;
      this.isTemporary = parcel.readByte() != 0;
      this.note = parcel.readString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.region);
      parcel.writeString(this.number);
      parcel.writeString(this.type);
      parcel.writeByte((byte)(this.isPrimary ? 1 : 0));
      parcel.writeByte((byte)(this.isTemporary ? 1 : 0));
      parcel.writeString(this.note);
   }

   // The int argument is not used.
   public CarPlate(int variant, String region, String number) {
      this.region = region;
      this.number = number;
      // Unlike the two-argument constructor, this one leaves type null and sets neither flag.
      this.type = null;
      this.isPrimary = false;
      this.isTemporary = false;
      this.note = "";
   }

   public CarPlate(String region, String number) {
      this.region = region;
      this.number = number;
      this.type = "carplate";
      this.isPrimary = true;
      this.isTemporary = false;
      this.note = "";
   }
}
