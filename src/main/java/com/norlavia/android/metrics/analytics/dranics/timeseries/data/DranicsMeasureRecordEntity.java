/*
 * Object form of a measure_record row: the constructor sets type, objective, cost, app version and
 * labels once, while id starts at 0 and changes only through setId.
 */
package com.norlavia.android.metrics.analytics.dranics.timeseries.data;

public final class DranicsMeasureRecordEntity {

    /**
     * Not a constructor argument, so a new record reports id 0 until setId is called.
     */
    private long id;

    private final String type;

    private final String objective;

    private final long cost;

    private final String appVersionName;

    /**
     * May be null, like the labels column.
     */
    private final String labels;

    public DranicsMeasureRecordEntity(String type,
                                      String objective,
                                      long cost,
                                      String appVersionName,
                                      String labels) {
        this.type = type;
        this.objective = objective;
        this.cost = cost;
        this.appVersionName = appVersionName;
        this.labels = labels;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }

    public final long getCost() {
        return cost;
    }

    public final long getId() {
        return id;
    }

    public final String getLabels() {
        return labels;
    }

    public final String getObjective() {
        return objective;
    }

    public final String getType() {
        return type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Only labels is wrapped in quotes, so a null value prints as labels='null'.
     */
    @Override
    public String toString() {
        return "DranicsMeasureRecordEntity{ " +
                "id=" + id +
                ", type=" + type +
                ", objective=" + objective +
                ", cost=" + cost +
                ", appVersionName=" + appVersionName +
                ", labels='" + labels + "'" +
                "}";
    }
}
