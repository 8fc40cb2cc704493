/*
 * Keeps the last session number as an Integer in SharedPreferences under a fixed key, with 0 as
 * the default, and exposes it as an int property. Reads and writes both go through the preference
 * object held as the delegate's target.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SessionNumberStore {
	
   public static final PropertyReference[] PROPERTY_DELEGATES;
   public final MultiModeDelegate sessionNumberPreference;

   
   public SessionNumberStore(SharedPreferences preferences) {
      super();
      
      final AbstractPreference store = (new LoadingHolder(TypeTokens.get(Integer.class), "upload_onboard_next_session_prefs", Integer.valueOf(0), preferences)).get();
      this.sessionNumberPreference =  new MultiModeDelegate(29, store);
   }

   static {
	   // Property metadata for lastSessionNum; the JVM getter signature shows that it returns an
	   // int.
	   PropertyRef propertyRef = new PropertyRef(SessionNumberStore.class, "lastSessionNum", "getLastSessionNum()I");		
		 
	   PROPERTY_DELEGATES = new PropertyReference[]{propertyRef};
	   
   }

   public final int getLastSessionNum() {
      // read(null) returns the stored boxed Integer, or the default 0, and it is unboxed here.
      return ((Integer) ((AbstractPreference) sessionNumberPreference.target).read(null)).intValue();
   }

   public final void setLastSessionNum(int value) {
      ((AbstractPreference) sessionNumberPreference.target).put(Integer.valueOf(value));
   }
}
