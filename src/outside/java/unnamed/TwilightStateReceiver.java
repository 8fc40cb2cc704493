/*
 * Reports one of two device conditions as a state of 1 or 2, fixed by which constructor built the
 * receiver: power save mode from a PowerManager, or night from a ProviderHolder that carries a
 * Context, a LocationManager and a cached TimedFlag. getIntentFilter lists the broadcast actions
 * for each mode, computeState returns 2 when the condition holds and 1 otherwise, and
 * notifyChanged asks the NightModeDelegate to refresh. In night mode the answer is kept in the
 * TimedFlag until its expiry time; otherwise it comes from the last known location through
 * WindowCounter, with the clock hour as a fallback.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

/**
 * Tracks one of two system conditions through broadcasts.
 *
 * Mode 0 = power save mode (POWER_SAVE_MODE_CHANGED)
 * Mode 1 = twilight (TIME_SET, TIMEZONE_CHANGED, TIME_TICK)
 */
public final class TwilightStateReceiver extends SystemStateObserver {

    /**
     * 0 for power save and 1 for night; only the constructors set it, and each override branches
     * on it.
     */
    public final int mode;

    public TwilightStateReceiver(NightModeDelegate owner, Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        // "power" is the power service name; the service obtained from the application context is
        // stored as source.
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        this.source = powerManager;
    }

    public TwilightStateReceiver(NightModeDelegate owner, ProviderHolder source) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.source = source;
    }

    /**
     * A PowerManager in mode 0 and a ProviderHolder in mode 1; computeState casts it according to
     * mode.
     */
    public final Object source;
    public final NightModeDelegate owner;

    @Override
    public final IntentFilter getIntentFilter() {
        switch (mode) {
            case 0: {
                IntentFilter f = new IntentFilter();
                f.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return f;
            }
            default: {
                IntentFilter f = new IntentFilter();
                f.addAction("android.intent.action.TIME_SET");
                f.addAction("android.intent.action.TIMEZONE_CHANGED");
                f.addAction("android.intent.action.TIME_TICK");
                return f;
            }
        }
    }

    @Override
    public final int computeState() {
        int mode = this.mode;
        int nightState = 2;
        Object source = this.source;

        switch (mode) {
            case 0:
                // 2 when power save is on, 1 when it is off.
                return !PowerSaveCheck.isPowerSaveMode((PowerManager) source) ? 1 : nightState;
            default: {
                ProviderHolder holder = (ProviderHolder) source;
                TimedFlag flag = (TimedFlag) holder.state;
                LocationManager locationManager = (LocationManager) holder.name;
                boolean isNight;
                // A flag that has not yet expired answers directly with its stored locked value
                // and skips all location work.
                if (flag.expiresAt > System.currentTimeMillis()) {
                    isNight = flag.locked;
                } else {
                    Context context = (Context) holder.context;
                    int coarsePermission = ContinuationFactory.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location gpsLocation = null;
                    Location lastKnownLocation;
                    // A result of 0 is taken as granted; without coarse permission, or when the
                    // network provider is off or throws, the network fix stays null.
                    if (coarsePermission == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            } else {
                                lastKnownLocation = null;
                            }
                        } catch (Exception networkError) {
                            Log.d("TwilightManager", "Failed to get last known location", networkError);
                            lastKnownLocation = null;
                        }
                    } else {
                        lastKnownLocation = null;
                    }

                    // The same applies to GPS under fine permission; a failure is logged and
                    // leaves gpsLocation null.
                    if (ContinuationFactory.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception gpsError) {
                            Log.d("TwilightManager", "Failed to get last known location", gpsError);
                        }
                    }

                    // Prefer the GPS fix when it is newer or the only one available
                    if (gpsLocation != null && lastKnownLocation != null
                            ? gpsLocation.getTime() > lastKnownLocation.getTime() : gpsLocation != null) {
                        lastKnownLocation = gpsLocation;
                    }

                    isNight = false;
                    if (lastKnownLocation != null) {
                        long now = System.currentTimeMillis();
                        // The shared WindowCounter is created on first use and reused across
                        // calls.
                        if (WindowCounter.sharedInstance == null) {
                            WindowCounter.sharedInstance = new WindowCounter();
                        }
                        WindowCounter counter = WindowCounter.sharedInstance;
                        // The counter runs for one day (86400000 ms) before now and then for now;
                        // the night test and the two times read below all come after the run for
                        // now.
                        counter.computeDaylightWindow(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now - 86400000L);
                        counter.computeDaylightWindow(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now);
                        // A streamId of 1 after the run for now is read as night.
                        if (counter.streamId == 1) {
                            isNight = true;
                        }

                        long acknowledged = counter.acknowledged;
                        long total = counter.total;
                        // A third run, one day after now, supplies tomorrow's acknowledged time.
                        counter.computeDaylightWindow(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), now + 86400000L);
                        long nextAcknowledged = counter.acknowledged;
                        long nextUpdate;
                        // With both times known, the next check is one minute (60000 ms) after the
                        // next of them: acknowledged 1000, total 2000 and now 1500 give 2000 +
                        // 60000 = 62000, and a now past total uses tomorrow's acknowledged
                        // instead. If either time is -1, the next check is 12 hours (43200000 ms)
                        // away.
                        if (acknowledged != -1L && total != -1L) {
                            if (now > total) {
                                acknowledged = nextAcknowledged;
                            } else if (now > acknowledged) {
                                acknowledged = total;
                            }
                            nextUpdate = acknowledged + 60000L;
                        } else {
                            nextUpdate = now + 43200000L;
                        }
                        // Caches the answer, so calls before nextUpdate return it at the expiry
                        // check above.
                        flag.locked = isNight;
                        flag.expiresAt = nextUpdate;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY; this hour rule is not stored in the
                        // flag, so the next call tries the location again.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                return !isNight ? 1 : nightState;
            }
        }
    }

    @Override
    public final void notifyChanged() {
        int mode = this.mode;
        NightModeDelegate owner = this.owner;
        // Both modes make the same refreshState(true, true) call.
        switch (mode) {
            case 0:
                owner.refreshState(true, true);
                return;
            default:
                owner.refreshState(true, true);
                return;
        }
    }
}
