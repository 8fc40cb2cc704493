/*
 * Tracks a running total and the acknowledged part of it under the instance lock, and reports
 * their difference. computeDaylightWindow reuses the same fields to store two solar crossing times
 * in epoch milliseconds, with a 0 or 1 flag in streamId.
 */
package unnamed;

public final class WindowCounter {

    public static WindowCounter sharedInstance;
    public long total;
    /**
     * Set to 0 by the no-argument constructor and 1 by the stream-id one. Only kind 1 gets the
     * detailed toString.
     */
    public final int kind;
    public long acknowledged;
    public int streamId;

    public WindowCounter() {
        this.kind = 0;
    }

    public WindowCounter(int i) {
        this.kind = 1;
        this.streamId = i;
    }

    /**
     * Bit 0 of i discards j and bit 1 discards j2, so add(c, 5, 3, 1) adds only 3 to acknowledged.
     * Negative amounts are rejected.
     */
    public static void add(WindowCounter counter, long j, long j2, int i) {
        if ((i & 1) != 0) {
            j = 0;
        }
        if ((i & 2) != 0) {
            j2 = 0;
        }
        // Both updates happen under the counter's monitor, the same lock getUnacknowledged takes,
        // so the two sums change together for readers that lock.
        synchronized (counter) {
            if (j < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (j2 < 0) {
                throw new IllegalStateException("Check failed.");
            }
            long j3 = counter.total + j;
            counter.total = j3;
            long j4 = counter.acknowledged + j2;
            counter.acknowledged = j4;
            // Acknowledged may never exceed total. When this check throws, the fields already hold
            // the new sums.
            if (j4 > j3) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override // java.lang.Object
    public String toString() {
        int i = this.kind;
        if (i == 1) {
            return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
        }
        return super.toString();
    }

    // Solar calculation: stores the two crossing times in total and acknowledged, and 0 or 1 in streamId.
    public void computeDaylightWindow(double lat, double lng, long when) {
        // Days elapsed since the fixed reference instant, where 8.64E07 is the number of
        // milliseconds in a day.
        float days = (when - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double solarLng = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngOffset = -lng / 360.0;
        // Rounds to a whole day count, adjusted by the longitude offset, so the result depends on
        // the lng passed in.
        double noon = Math.round(days - 0.0009F - lngOffset) + 0.0009F + lngOffset;
        double transit1 = Math.sin(anomaly) * 0.0053 + noon;
        double transit = Math.sin(2.0 * solarLng) * -0.0069 + transit1;
        double sinLng = Math.sin(solarLng);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLng);
        // Converts degrees to radians; the factor is π/180.
        double latRad = 0.01745329238474369 * lat;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLat);
        // A cosine at or beyond ±1 has no acos, so there is no crossing. Both times become -1, and
        // streamId is 1 at the upper bound and 0 at the lower.
        if (cosHourAngle >= 1.0) {
            streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // Turns the hour angle into a fraction of a day by dividing by 2π, then narrows it to
        // float.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Converts day fractions back to epoch milliseconds using the same reference offset. total
        // gets the later crossing and acknowledged the earlier one.
        this.total = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        // streamId is 0 only when `when` falls strictly between the two crossings; otherwise it is
        // 1.
        if ((this.acknowledged = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L) < when && this.total > when) {
            streamId = 0;
            return;
        }
        streamId = 1;
    }
}
