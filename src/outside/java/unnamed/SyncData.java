/*
 * Value holder that pairs a sync state with optional cached data, and bases its text form,
 * equality and hashing on both.
 */
package unnamed;

public final class SyncData implements Syncable {
   public final SyncState state;
   public final CachedData cachedData;

   public SyncData(SyncState state, CachedData cachedData) {
      this.state = state;
      this.cachedData = cachedData;
   }

   @Override
   public final String toString() {
      return "SyncData(state=" + this.state + ", cachedData=" + this.cachedData + ")";
   }

   @Override
   public final int hashCode() {
      // state is dereferenced without a check, so it must be non-null, while a null cachedData
      // adds 0. For example, a state hash of 5 with null data gives 155.
      int stateHash = this.state.hashCode();
      CachedData data = this.cachedData;
      int scaled = stateHash * 31;
      int hash;
      hash = scaled + (data == null?0:data.hashCode());
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other)
      {
         if(other instanceof SyncData)
         {
            SyncData data = (SyncData)other;
            if(this.state.equals(data.state))
               if(Objects2.equal(this.cachedData, data.cachedData)){
                  return true;
               }
         }

         return false;
      }

      return true;
   }
}
