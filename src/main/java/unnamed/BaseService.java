/*
 * Abstract Android Service base whose shared start-flags constant is always zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
	public static final int defaultFlags;

	static {
		defaultFlags = 0;
	}
}
