package com.norlavia.android.metrics.analytics.dranics.database;

/**
 * DAO таблицы записей измерений (measure_record). Запросы к ней в сборке пока не вызываются, поэтому DAO их не объявляет.
 */
public interface DranicsMeasureRecordDao {
}
