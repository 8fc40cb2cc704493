/*
 * Describes one analytics event: a long event time, an int time zone, a nullable Long offset,
 * category, action and label strings with nullable Integer ids, and a string extras map. The
 * Builder constructor fixes the three time values and the chained setters fill in the rest.
 * build() passes the builder to the model constructor, which copies every field through the static
 * accessors. toString renders all fields on one line.
 */
package com.norlavia.android.metrics.analytics.dranics.event;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class DranicsEventModel {

    public long timeOfEvent;
    public int timeZone;
    public Long timeOffset;
    public Map<String, String> extra;
    public String category;
    public String action;
    public String label;

    public Integer categoryId;
    public Integer actionId;
    public Integer labelId;

    /**
     * Reads each value through a static accessor, so the model shares the builder's extra map
     * object, and later edits to that map show in both.
     */
    public DranicsEventModel(Builder b) {
        timeOfEvent = Builder.getTimeOfEvent(b);
        timeZone = Builder.getTimeZone(b);
        timeOffset = Builder.getTimeOffset(b);
        category = Builder.getCategory(b);
        categoryId = Builder.getCategoryId(b);
        action = Builder.getAction(b);
        actionId = Builder.getActionId(b);
        label = Builder.getLabel(b);
        labelId = Builder.getLabelId(b);
        extra = Builder.getExtra(b);
    }

    public static class Builder {

        public final long timeOfEvent;
        public final int timeZone;
        public final Long timeOffset;
        public String category;
        public Integer categoryId;
        public String action;
        public Integer actionId;
        public String label;
        public Integer labelId;

        /**
         * Starts as an empty HashMap, so a model built without setExtra gets an empty map rather
         * than null. setExtra replaces it with the caller's map, which may itself be null.
         */
        public Map<String, String> extra = new HashMap<>();

        /**
         * Only the three time values are required. Every string and id field stays null until a
         * setter runs or the public field is assigned.
         */
        public Builder(long timeOfEvent, int timeZone, Long timeOffset) {
            this.timeOfEvent = timeOfEvent;
            this.timeZone = timeZone;
            this.timeOffset = timeOffset;
        }

        public Builder setExtra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Takes a primitive int, which is autoboxed to Integer. actionId stays null when this
         * setter is never called.
         */
        public Builder setActionId(int actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public DranicsEventModel build() {
            return new DranicsEventModel(this);
        }

        /* static accessors read by the DranicsEventModel constructor */

        public static long getTimeOfEvent(Builder b) {
            return b.timeOfEvent;
        }

        public static int getTimeZone(Builder b) {
            return b.timeZone;
        }

        public static Long getTimeOffset(Builder b) {
            return b.timeOffset;
        }

        public static String getCategory(Builder b) {
            return b.category;
        }

        public static Integer getCategoryId(Builder b) {
            return b.categoryId;
        }

        public static String getAction(Builder b) {
            return b.action;
        }

        public static Integer getActionId(Builder b) {
            return b.actionId;
        }

        public static String getLabel(Builder b) {
            return b.label;
        }

        public static Integer getLabelId(Builder b) {
            return b.labelId;
        }

        public static Map getExtra(Builder b) {
            return b.extra;
        }
    }


    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while numbers, the map and null values print bare.
        // For example, action "open" with no ids gives action='open' and actionId=null.
        return "DranicsEventModel{" +
                "timeOfEvent=" + timeOfEvent +
                ", timeZone=" + timeZone +
                ", timeOffset=" + timeOffset +
                ", extra=" + extra +
                ", category='" + category + '\'' +
                ", action='" + action + '\'' +
                ", label='" + label + '\'' +
                ", categoryId=" + categoryId +
                ", actionId=" + actionId +
                ", labelId=" + labelId +
                '}';
    }
}
