package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
   
   public final Parcelable superState;
   
   public static final EmptyState emptyState = new EmptyState();
   
   public static final Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator(0);

   public ViewSavedState() {
      // The no-argument form leaves superState null, so writeToParcel writes a null parcelable.
      this.superState = null;
   }
   
   public ViewSavedState(Parcel parcel, ClassLoader loader) {
      Parcelable parcelable;
      if ((parcelable = parcel.readParcelable(loader)) == null) {
         parcelable = emptyState;
      }

      this.superState = parcelable;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.superState, flags);
   }

   
   public ViewSavedState(Parcelable parcelable) {
      // A null argument is reported, and then throw null raises a NullPointerException. Callers
      // with no parent state pass emptyState instead.
      if (parcelable == null) {
         Connectivity.reportError("superState must not be null");
         throw null;
      }

      if (parcelable == emptyState) {
         parcelable = null;
      }
      this.superState = parcelable;
   }

}
