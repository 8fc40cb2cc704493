package com.norlavia.android.metrics.analytics.dranics.database;

import androidx.room.RoomDatabase;

/**
 * Room-база данных, хранящая записи измерений и списки бакетов.
 * <p>
 * Имплементация генерируется room-компилятором в {@code DranicsDatabase_Impl}.
 */
public abstract class DranicsDatabase extends RoomDatabase {

    /**
     * @return DAO для таблицы записей измерений.
     */
    public abstract DranicsMeasureRecordDao measureRecordDao();

    /**
     * @return DAO для таблицы списков бакетов.
     */
    public abstract DranicsBucketRecordDao bucketRecordDao();
}
