/*
 * Holds one analytics event record: its time, zone and offset, category, action and label,
 * section, extra data, log and app version, with toString listing every field.
 */
package com.norlavia.android.metrics.analytics.dranics.data.model;

public final class DranicsEventEntity {

    /**
     * The constructor does not set this, so it stays 0 until it is assigned elsewhere.
     */
    public long eventId;

    public long timeOfEvent;

    public int timeZone;

    /**
     * This is boxed, so it may be null, and toString then prints null.
     */
    public Long timeOffset;

    public String category;

    public String action;

    public String label;

    public String section;

    public final String appVersionName;

    public String extra;

    public String log;

    /**
     * The parameter order differs from the field order: extra comes before section, and
     * appVersionName comes last.
     */
    public DranicsEventEntity(long timeOfEvent, int timeZone, Long timeOffset, String category, String action, String label, String extra, String section, String log, String appVersionName) {
	this.timeOfEvent = timeOfEvent;
	this.timeZone = timeZone;
	this.timeOffset = timeOffset;
	this.category = category;
	this.action = action;
	this.label = label;
	this.section = section;
	this.extra = extra;
	this.log = log;
	this.appVersionName = appVersionName;
    }

    @Override
    public String toString() {
	return "DranicsEventEntity{" +
		"eventId=" + eventId +
		", timeOfEvent=" + timeOfEvent +
		", timeZone=" + timeZone +
		", timeOffset=" + timeOffset +
		", category='" + category + '\'' +
		", action='" + action + '\'' +
		", label='" + label + '\'' +
		", section='" + section + '\'' +
		", appVersionName='" + appVersionName + '\'' +
		", extra='" + extra + '\'' +
		", log='" + log + '\'' +
		'}';
    }
}
