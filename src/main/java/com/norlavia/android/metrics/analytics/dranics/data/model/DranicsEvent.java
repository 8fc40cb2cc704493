/*
 * Holds one analytics event: a timestamp string, an integer time offset, category, action, an
 * optional label and an optional string map of extras. Callers pass the four required values to
 * the Builder constructor and use the chained setters to add label and extra. build() then hands
 * the builder to the event constructor, which copies each field through the Builder's static
 * accessors.
 */
package com.norlavia.android.metrics.analytics.dranics.data.model;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class DranicsEvent {

    public final String timestamp;
    public final Integer timeOffset;
    public final String category;
    public final String action;
    public final String label;
    public final Map<String, String> extra;

    /**
     * Only references are copied, so a map changed after build() is the same object the event
     * holds. label and extra stay null unless their setters were called.
     */
    public DranicsEvent(Builder b) {
        timestamp = Builder.getTimestamp(b);
        timeOffset = Builder.getTimeOffset(b);
        category = Builder.getCategory(b);
        action = Builder.getAction(b);
        label = Builder.getLabel(b);
        extra = Builder.getExtra(b);
    }

    public static class Builder {

        public final String timestamp;
        public final Integer timeOffset;
        public final String category;
        public final String action;
        public String label;

        public Map<String, String> extra;

        public Builder(String timestamp, Integer timeOffset, String category, String action) {
            this.timestamp = timestamp;
            this.timeOffset = timeOffset;
            this.category = category;
            this.action = action;
        }

        public Builder setExtra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public DranicsEvent build() {
            return new DranicsEvent(this);
        }

        /* static accessors read by the DranicsEvent constructor */

        public static String getTimestamp(Builder b) {
            return b.timestamp;
        }

        public static Integer getTimeOffset(Builder b) {
            return b.timeOffset;
        }

        public static String getCategory(Builder b) {
            return b.category;
        }

        public static String getAction(Builder b) {
            return b.action;
        }

        public static String getLabel(Builder b) {
            return b.label;
        }

        /**
         * Returns the raw Map type, and the event constructor stores it as Map<String, String>
         * without a check.
         */
        public static Map getExtra(Builder b) {
            return b.extra;
        }
    }
}
