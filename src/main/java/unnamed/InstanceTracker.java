/*
 * Each constructed instance adds itself to the static INSTANCES set.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceTracker {
	public static final HashSet INSTANCES = new HashSet();
	
	public InstanceTracker(){
		INSTANCES.add(this);
	}
}
