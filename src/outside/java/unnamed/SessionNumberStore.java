package unnamed;

import android.content.SharedPreferences;

public final class SessionNumberStore {
	
   public static final PropertyReference[] PROPERTY_DELEGATES;
   public final MultiModeDelegate sessionNumberPreference;

   
   public SessionNumberStore(SharedPreferences preferences) {
      super();
      
      final KeyValueStore store = (new LoadingHolder(TypeTokens.get(Integer.class), "upload_onboard_next_session_prefs", Integer.valueOf(0), preferences)).build();
      this.sessionNumberPreference =  new MultiModeDelegate(29, store);
   }

   static {
	   PropertyRef propertyRef = new PropertyRef(SessionNumberStore.class, "lastSessionNum", "getLastSessionNum()I");		
		 
	   PROPERTY_DELEGATES = new PropertyReference[]{propertyRef};
	   
   }

   public final void setLastSessionNum(int value) {
      ((WritableValue) sessionNumberPreference.value).set(Integer.valueOf(value));
   }
}
