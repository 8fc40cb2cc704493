package com.norlavia.android.metrics.analytics.dranics.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Container;
import unnamed.EntityAdapter;
import unnamed.LocaleStorage;
import unnamed.MessageSender;
import unnamed.MultiRoleHolder;
import unnamed.SharedStatement;
import unnamed.ce1;
import unnamed.is1;
import unnamed.k43;
import unnamed.nc1;
import unnamed.sp2;
import unnamed.u60;

public final class DranicsDatabase_Impl extends DranicsDatabase {
  /**
   * Both DAO fields are volatile so the unlocked first null check in the getters sees a fully
   * published DAO; without it a thread could skip the lock and read a stale or half-built
   * instance.
   */
  public volatile MultiRoleHolder _dranicsMeasureRecordDao;

  public volatile Container _dranicsBucketRecordDao;

  @Override
  public final nc1 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps stay empty; only these three table names are passed.
    return new nc1(this, _shadowTablesMap, _viewTables, "dranics_events", "measure_record", "bucket_records");
  }

  @Override
  public final k43 g(u60 configuration) {
    // open callback with the generated schema delegate
    final sp2 _openCallback = new sp2(configuration, new MessageSender(15, this));
    final Context _context = configuration.a;
    final String _name = configuration.b;
    final ce1 _sqliteConfig = new ce1(_context, _name, _openCallback, false, false);
    final k43 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<is1> i(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations. This returns an empty list, and n() below returns an empty set.
    return Arrays.asList(new is1[0]);
  }

  @Override
  public final Set n() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> p() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List _emptyList = Collections.EMPTY_LIST;
    // Each DAO and LocaleStorage maps to an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(MultiRoleHolder.class, _emptyList);
    _typeConvertersMap.put(Container.class, _emptyList);
    _typeConvertersMap.put(LocaleStorage.class, _emptyList);
    return _typeConvertersMap;
  }

  @Override
  public final MultiRoleHolder measureRecordDao() {
    // Double-checked locking: the lock is only taken while the field is still null, and the second
    // check stops two threads from each building a DAO.
    if (_dranicsMeasureRecordDao != null) {
      return _dranicsMeasureRecordDao;
    } else {
      synchronized(this) {
        if(_dranicsMeasureRecordDao == null) {
          _dranicsMeasureRecordDao = new MultiRoleHolder(this);
        }
        return _dranicsMeasureRecordDao;
      }
    }
  }

  @Override
  public final Container bucketRecordDao() {
    if (_dranicsBucketRecordDao != null) {
      return _dranicsBucketRecordDao;
    } else {
      synchronized(this) {
        if(_dranicsBucketRecordDao == null) {
          // The DAO is filled on a local first and stored last, so no thread can see a Container
          // without its database or statement.
          final Container _dao = new Container();
          _dao.database = this;
          new EntityAdapter(this, 1);
          _dao.statement = new SharedStatement(this, 2);
          _dranicsBucketRecordDao = _dao;
        }
        return _dranicsBucketRecordDao;
      }
    }
  }
}
