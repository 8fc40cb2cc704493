package com.norlavia.android.metrics.analytics.dranics.database;

import unnamed.Container;
import unnamed.MultiRoleHolder;
import unnamed.np2;

/**
 * Room-база данных, хранящая записи измерений и списки бакетов.
 * <p>
 * Имплементация генерируется room-компилятором в {@code DranicsDatabase_Impl}.
 */
public abstract class DranicsDatabase extends np2 {

    /**
     * @return DAO для таблицы записей измерений.
     */
    public abstract MultiRoleHolder measureRecordDao();

    /**
     * @return DAO для таблицы списков бакетов.
     */
    public abstract Container bucketRecordDao();
}
