package unnamed;

import android.os.Build;

/**
 * Holds the PendingIntent flags used for search; zero before API 31.
 */
public abstract class FlagSupport {
    // 33554432 is PendingIntent.FLAG_MUTABLE, only available from API 31.
    public static final int searchFlags = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
