package com.norlavia.android.metrics.analytics.dranics.database;

/**
 * DAO таблицы списков бакетов (bucket_records). Запросы к ней в сборке пока не вызываются, поэтому DAO их не объявляет.
 */
public interface DranicsBucketRecordDao {
}
