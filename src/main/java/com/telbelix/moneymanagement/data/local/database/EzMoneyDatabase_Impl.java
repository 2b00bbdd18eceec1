/*
 * Configures the generated database and creates its two DAOs on first use. e builds the open
 * helper from the caller's in0 configuration. d describes the tables ParentCategory and
 * NoteHistory, with no shadow tables or views. i, h and f report per-DAO type-converter lists,
 * auto-migration specs and migrations, all of them empty. categoryDao and parentCategoryDao share
 * one cached _parentCategoryDao, and noteHistoryDao caches _noteHistoryDao the same way; both use
 * double-checked locking on this.
 */
package com.telbelix.moneymanagement.data.local.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CategoryDao;
import unnamed.NoteHistoryDao;
import unnamed.SchemaDelegate;
import unnamed.dk3;
import unnamed.in0;
import unnamed.mz1;
import unnamed.wl2;
import unnamed.x34;
import unnamed.z34;

public final class EzMoneyDatabase_Impl extends EzMoneyDatabase {
   /**
    * Volatile so that a DAO assigned inside the lock is seen fully built by threads reading it on
    * the unlocked fast path. It stays null until first requested.
    */
   public volatile CategoryDao _parentCategoryDao;
   public volatile NoteHistoryDao _noteHistoryDao;

   @Override
   public final z34 e(in0 configuration) {
      // The SchemaDelegate receives this database and the two 1 arguments. The two string
      // constants are passed to dk3 unchanged.
      dk3 callback = new dk3(configuration, new SchemaDelegate(this, 1, 1), "7f9b72a978d05445c93bc5adbcdb21b3",
            "c2c4faca7f0d667cb40cedd179506afd");
      final x34 _sqliteConfig = new x34(configuration.a, configuration.b, callback, false, false);
      // The helper is produced by configuration.c from an x34 that wraps configuration.a,
      // configuration.b and the callback, with both flags false.
      final z34 _db = configuration.c.a(_sqliteConfig);
      return _db;
   }

   @Override
   public final mz1 d() {
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      return new mz1(this, _shadowTablesMap, _viewTables, "ParentCategory","NoteHistory");
   }

   @Override
   public final Map i() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // Each DAO maps to an empty list, so neither DAO declares type converters.
      _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
      _typeConvertersMap.put(NoteHistoryDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set h() {
      final HashSet _autoMigrationSpecsSet = new HashSet<>();
      return _autoMigrationSpecsSet;
   }

   @Override
   public final List f(LinkedHashMap autoMigrationSpecs) {
      // The argument is ignored. Arrays.asList returns a fixed-size empty list, so adding to it
      // throws UnsupportedOperationException.
      final List<wl2> _autoMigrations = Arrays.asList(new wl2[0]);
      return _autoMigrations;
   }

   @Override
   public final CategoryDao categoryDao() {
      // Delegates so that both accessors return the same cached DAO instance.
      return parentCategoryDao();
   }

   public final CategoryDao parentCategoryDao() {
      if (_parentCategoryDao != null) {
        return _parentCategoryDao;
      } else {
        synchronized(this) {
          // Rechecked under the lock because another thread may have created the DAO between the
          // unlocked check and entering synchronized. Without this check two instances could
          // exist.
          if(_parentCategoryDao == null) {
            _parentCategoryDao = new CategoryDao(this);
          }
          return _parentCategoryDao;
        }
      }
   }

   @Override
   public final NoteHistoryDao noteHistoryDao() {
      if (_noteHistoryDao != null) {
        return _noteHistoryDao;
      } else {
        synchronized(this) {
          if(_noteHistoryDao == null) {
            _noteHistoryDao = new NoteHistoryDao(this);
          }
          return _noteHistoryDao;
        }
      }
   }
}
