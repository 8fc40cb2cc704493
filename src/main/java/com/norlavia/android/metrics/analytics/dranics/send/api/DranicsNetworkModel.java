/*
 * Immutable network form of one event: the public constructor hands over to a private one that
 * copies each field of a NetworkModelBuilder, and every field is final from then on.
 */
package com.norlavia.android.metrics.analytics.dranics.send.api;

import java.util.Map;

import unnamed.NetworkModelBuilder;
import com.google.gson.JsonElement;

/**
 * Модель сетевой модели Dranics.
 */
public class DranicsNetworkModel {

    /**
     * Event time kept as text, exactly as the builder held it.
     */
    public final String timestamp;

    /**
     * Boxed Long, so it is null when the builder's value was null.
     */
    public final Long timeOffset;

    /**
     * Категория события.
     */
    public final String category;

    /**
     * Действие.
     */
    public final String action;

    /**
     * Обозначение.
     */
    public final String label;

    /**
     * Контекст события.
     */
    public final Map<String, JsonElement> extra;

    /**
     * Версия приложения.
     */
    public final String appBuildVersion;

    /**
     * Раздел приложения.
     */
    public final String section;

    /**
     * Лог.
     */
    public final String log;

    private DranicsNetworkModel(NetworkModelBuilder builder) {
        this.timestamp = builder.timestamp;
        this.timeOffset = builder.timeOffset;
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
        // The builder's map itself is kept, not a copy, so a later change to that map shows here
        // too.
        this.extra = builder.extra;
        this.appBuildVersion = builder.appBuildVersion;
        this.section = builder.section;
        this.log = builder.log;
    }

    public DranicsNetworkModel(NetworkModelBuilder builder, int marker) {
        this(builder);
    }
}
