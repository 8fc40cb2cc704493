/*
 * Returns one of two values picked by kind: kind 0 builds an LruCache2 sized from the device
 * memory class, and any other kind returns the application's cache directory.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class KindedFactory implements c43 {
	public final int kind;
	public final Object source;

	public KindedFactory( int kind, Object source ) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object source = this.source;

		int maxCapacityBytes;

		switch ( kind ) {
			case 0:
				ActivityManager am = (ActivityManager) source;

				maxCapacityBytes = Math.min( am.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE );
				// Under 32 MB the cache gets 4 MB, under 64 MB it gets 6 MB, and otherwise a
				// quarter, so a 128 MB memory class gives 32 MB.
				int maxCacheSize = ( maxCapacityBytes < 32 * 1024 * 1024 ) ? 4 * 1024 * 1024 :
						( maxCapacityBytes < 64 * 1024 * 1024 ) ? 6 * 1024 * 1024 :
								maxCapacityBytes / 4;

				return new LruCache2(
					maxCacheSize,
					256,
					Integer.MAX_VALUE,
					Integer.MAX_VALUE
				);

			default:
				gc0 helper = (gc0) source;

				Context context = helper.j;
				Context appContext = context.getApplicationContext();

				return appContext.getCacheDir();
		}
	}
}
