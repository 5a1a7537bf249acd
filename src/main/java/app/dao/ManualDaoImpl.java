/*
 * Stores and loads Manual records, each an integer id plus an optional product that is flattened
 * into 23 nullable columns of the Manual table. The constructor builds three reusable writers
 * against one RoomDatabase: an insert and an update that bind the same 24 values in the same
 * order, and a delete keyed only on id. The four write methods each wrap their writer in a
 * transaction. The two reads run SELECT * and rebuild the nested Product, ProductImage,
 * ProductDocument and Vendor objects column by column, treating a nested group as absent only when
 * every column in that group is NULL. The country-code list is stored as one string through a
 * single converter instance shared by the write and read paths.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrano.sensorsafe.data.model.db.Manual;
import com.pelrano.sensorsafe.data.model.db.converter.AvailableInCountryCodesConverter;
import com.pelrano.sensorsafe.data.model.response.Product;
import com.pelrano.sensorsafe.data.model.response.ProductDocument;
import com.pelrano.sensorsafe.data.model.response.ProductImage;
import com.pelrano.sensorsafe.data.model.response.Vendor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method first calls assertNotSuspendingTransaction and then works synchronously on the
 * calling thread, so callers must not run these methods on a thread where blocking database I/O is
 * forbidden.
 */
public final class ManualDaoImpl implements ManualDao {
  /**
   * The single database that every writer and query here runs on; all writers are constructed
   * against it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so inserting a Manual whose id already exists fails with a constraint
   * error instead of replacing the row. The surrounding transaction then ends without being marked
   * successful and is rolled back.
   */
  private final EntityInsertionAdapter<Manual> __insertionAdapterOfManual;

  /**
   * One instance serves both directions. fromList is used when binding and toList when reading, so
   * a stored list reads back intact only if toList accepts every string that fromList produces.
   */
  private final AvailableInCountryCodesConverter __availableInCountryCodesConverter = new AvailableInCountryCodesConverter();

  /**
   * Deletes by primary key only, so every field of the passed Manual other than its id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Manual> __deletionAdapterOfManual;

  /**
   * Rewrites every column of the row whose id matches the entity's id. It never inserts, so a
   * Manual that is not yet stored is left unsaved.
   */
  private final EntityDeletionOrUpdateAdapter<Manual> __updateAdapterOfManual;

  // Prepared but not used by any query of this DAO
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing is run against the database here; each writer only supplies its SQL text and its
   * binding logic, and these are used later by the public methods.
   */
  public ManualDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManual = new EntityInsertionAdapter<Manual>(__db) {
      @Override
      public String createQuery() {
        // There are 24 placeholders, and their order must match both the column list and the bind
        // indexes below. nullif turns a bound id of 0 into NULL, so 0 means no key was given,
        // while an id of 12 is written as 12.
        return "INSERT OR ABORT INTO `Manual` (`id`,`productslug`,`productname`,`productpromotionDescription`,`producteshopUrl`,`productproductLine`,`productsensorsafeCompatible`,`productavailableInCountryCodes`,`productmainImageurl152`,`productmainImageurl304`,`productmainImageurl350`,`productmainImageurl456`,`productmainImageurl700`,`productmainImageversionHash`,`productmanualurl`,`productmanualversionHash`,`productfaqurl`,`productfaqversionHash`,`productplacementurl`,`productplacementversionHash`,`productvideourl`,`productvideoversionHash`,`productvendorname`,`productvendorslug`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manual entity) {
        // The id is always bound, even when it is 0, because nullif in the SQL is what maps 0 to
        // NULL.
        stmt.bindLong(1, entity.getId());
        final Product _tmpProduct = entity.getProduct();
        // The statement is reused for every entity in a batch insert, and bindings persist between
        // executions. For that reason each index from 2 to 24 is bound on every path, either to a
        // value or to NULL, so one row's values cannot carry over into the next row.
        if (_tmpProduct != null) {
          if (_tmpProduct.getSlug() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpProduct.getSlug());
          }
          if (_tmpProduct.getName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProduct.getName());
          }
          if (_tmpProduct.getPromotionDescription() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProduct.getPromotionDescription());
          }
          if (_tmpProduct.getEshopUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpProduct.getEshopUrl());
          }
          if (_tmpProduct.getProductLine() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProduct.getProductLine());
          }
          // The nullable Boolean is stored as an integer so that all three states survive: true
          // becomes 1, false becomes 0, and null stays NULL.
          final Integer _tmp;
          if (_tmpProduct.getSensorsafeCompatible() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpProduct.getSensorsafeCompatible() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          // The list is stored as whatever single string the converter returns. If the converter
          // returns null, column 8 is NULL.
          final String _tmp_1 = __availableInCountryCodesConverter.fromList(_tmpProduct.getAvailableInCountryCodes());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_1);
          }
          // The main image fills indexes 9 to 14. A missing image binds all six to NULL, which the
          // read path later turns back into a null image.
          final ProductImage _tmpMainImage = _tmpProduct.getMainImage();
          if (_tmpMainImage != null) {
            if (_tmpMainImage.getUrl152() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpMainImage.getUrl152());
            }
            if (_tmpMainImage.getUrl304() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpMainImage.getUrl304());
            }
            if (_tmpMainImage.getUrl350() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpMainImage.getUrl350());
            }
            if (_tmpMainImage.getUrl456() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpMainImage.getUrl456());
            }
            if (_tmpMainImage.getUrl700() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpMainImage.getUrl700());
            }
            if (_tmpMainImage.getVersionHash() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpMainImage.getVersionHash());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          // The manual document fills indexes 15 and 16 as a url and version-hash pair. The FAQ,
          // placement and video documents below follow the same two-column pattern at 17–18, 19–20
          // and 21–22.
          final ProductDocument _tmpManual = _tmpProduct.getManual();
          if (_tmpManual != null) {
            if (_tmpManual.getUrl() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpManual.getUrl());
            }
            if (_tmpManual.getVersionHash() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpManual.getVersionHash());
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          // The FAQ document occupies indexes 17 and 18; if the document is null, both are NULL.
          final ProductDocument _tmpFaq = _tmpProduct.getFaq();
          if (_tmpFaq != null) {
            if (_tmpFaq.getUrl() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpFaq.getUrl());
            }
            if (_tmpFaq.getVersionHash() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpFaq.getVersionHash());
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          // The placement document occupies indexes 19 and 20.
          final ProductDocument _tmpPlacement = _tmpProduct.getPlacement();
          if (_tmpPlacement != null) {
            if (_tmpPlacement.getUrl() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpPlacement.getUrl());
            }
            if (_tmpPlacement.getVersionHash() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpPlacement.getVersionHash());
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          // The video document occupies indexes 21 and 22.
          final ProductDocument _tmpVideo = _tmpProduct.getVideo();
          if (_tmpVideo != null) {
            if (_tmpVideo.getUrl() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpVideo.getUrl());
            }
            if (_tmpVideo.getVersionHash() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpVideo.getVersionHash());
            }
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // The vendor occupies the last two indexes: name at 23 and slug at 24.
          final Vendor _tmpVendor = _tmpProduct.getVendor();
          if (_tmpVendor != null) {
            if (_tmpVendor.getName() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpVendor.getName());
            }
            if (_tmpVendor.getSlug() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpVendor.getSlug());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // Without a product, all 23 product columns are explicitly set to NULL. The reads below
          // treat such a row as having no product at all.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // The delete statement binds a single placeholder, the id.
    this.__deletionAdapterOfManual = new EntityDeletionOrUpdateAdapter<Manual>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Manual` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manual entity) {
        // Only the id is bound. Deleting a Manual whose id matches no row changes nothing and
        // raises no error.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfManual = new EntityDeletionOrUpdateAdapter<Manual>(__db) {
      @Override
      public String createQuery() {
        // There are 25 placeholders: 24 SET values in the same order as the insert, plus the WHERE
        // id at index 25. SET id is bound from the same getId as the WHERE clause, so the key
        // itself stays unchanged. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `Manual` SET `id` = ?,`productslug` = ?,`productname` = ?,`productpromotionDescription` = ?,`producteshopUrl` = ?,`productproductLine` = ?,`productsensorsafeCompatible` = ?,`productavailableInCountryCodes` = ?,`productmainImageurl152` = ?,`productmainImageurl304` = ?,`productmainImageurl350` = ?,`productmainImageurl456` = ?,`productmainImageurl700` = ?,`productmainImageversionHash` = ?,`productmanualurl` = ?,`productmanualversionHash` = ?,`productfaqurl` = ?,`productfaqversionHash` = ?,`productplacementurl` = ?,`productplacementversionHash` = ?,`productvideourl` = ?,`productvideoversionHash` = ?,`productvendorname` = ?,`productvendorslug` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manual entity) {
        // Indexes 1 to 24 mirror the insert adapter exactly. Adding or reordering a column means
        // changing both bind methods, both SQL strings and the column lookups in both reads.
        stmt.bindLong(1, entity.getId());
        final Product _tmpProduct = entity.getProduct();
        // Any nested object that is null clears its columns in the stored row. This means an
        // update with a partly filled product erases the columns it leaves out.
        if (_tmpProduct != null) {
          if (_tmpProduct.getSlug() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpProduct.getSlug());
          }
          if (_tmpProduct.getName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProduct.getName());
          }
          if (_tmpProduct.getPromotionDescription() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProduct.getPromotionDescription());
          }
          if (_tmpProduct.getEshopUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpProduct.getEshopUrl());
          }
          if (_tmpProduct.getProductLine() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProduct.getProductLine());
          }
          final Integer _tmp;
          if (_tmpProduct.getSensorsafeCompatible() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpProduct.getSensorsafeCompatible() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          final String _tmp_1 = __availableInCountryCodesConverter.fromList(_tmpProduct.getAvailableInCountryCodes());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_1);
          }
          final ProductImage _tmpMainImage = _tmpProduct.getMainImage();
          if (_tmpMainImage != null) {
            if (_tmpMainImage.getUrl152() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpMainImage.getUrl152());
            }
            if (_tmpMainImage.getUrl304() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpMainImage.getUrl304());
            }
            if (_tmpMainImage.getUrl350() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpMainImage.getUrl350());
            }
            if (_tmpMainImage.getUrl456() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpMainImage.getUrl456());
            }
            if (_tmpMainImage.getUrl700() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpMainImage.getUrl700());
            }
            if (_tmpMainImage.getVersionHash() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpMainImage.getVersionHash());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          final ProductDocument _tmpManual = _tmpProduct.getManual();
          if (_tmpManual != null) {
            if (_tmpManual.getUrl() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpManual.getUrl());
            }
            if (_tmpManual.getVersionHash() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpManual.getVersionHash());
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          final ProductDocument _tmpFaq = _tmpProduct.getFaq();
          if (_tmpFaq != null) {
            if (_tmpFaq.getUrl() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpFaq.getUrl());
            }
            if (_tmpFaq.getVersionHash() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpFaq.getVersionHash());
            }
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          final ProductDocument _tmpPlacement = _tmpProduct.getPlacement();
          if (_tmpPlacement != null) {
            if (_tmpPlacement.getUrl() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpPlacement.getUrl());
            }
            if (_tmpPlacement.getVersionHash() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpPlacement.getVersionHash());
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final ProductDocument _tmpVideo = _tmpProduct.getVideo();
          if (_tmpVideo != null) {
            if (_tmpVideo.getUrl() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpVideo.getUrl());
            }
            if (_tmpVideo.getVersionHash() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpVideo.getVersionHash());
            }
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          final Vendor _tmpVendor = _tmpProduct.getVendor();
          if (_tmpVendor != null) {
            if (_tmpVendor.getName() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpVendor.getName());
            }
            if (_tmpVendor.getSlug() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpVendor.getSlug());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // Updating with a null product wipes all 23 product columns of the matching row to NULL
          // rather than leaving the old values in place.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // WHERE `id` = ?
        stmt.bindLong(25, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so the lower-case name refers to the
        // same table as `Manual`.
        final String _query = "DELETE FROM manual";
        return _query;
      }
    };
  }

  /**
   * Returns every stored Manual in the order SQLite yields them, since the query has no ORDER BY.
   * An empty table gives an empty list, never null.
   */
  @Override
  public List<Manual> getManuals() {
    final String _sql = "SELECT * FROM manual";
    // The query comes from Room's pool with zero arguments and is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The arguments false and null request no cursor copying and no cancellation signal, so the
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 24 column indexes are looked up once by name before the loop. A renamed or missing
      // column throws an IllegalArgumentException here, before any row is read.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "productslug");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "productname");
      final int _columnIndexOfPromotionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productpromotionDescription");
      final int _columnIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producteshopUrl");
      final int _columnIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productproductLine");
      final int _columnIndexOfSensorsafeCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "productsensorsafeCompatible");
      final int _columnIndexOfAvailableInCountryCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "productavailableInCountryCodes");
      final int _columnIndexOfUrl152 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl152");
      final int _columnIndexOfUrl304 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl304");
      final int _columnIndexOfUrl350 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl350");
      final int _columnIndexOfUrl456 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl456");
      final int _columnIndexOfUrl700 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl700");
      final int _columnIndexOfVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageversionHash");
      final int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productmanualurl");
      final int _columnIndexOfVersionHash_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmanualversionHash");
      final int _columnIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productfaqurl");
      final int _columnIndexOfVersionHash_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "productfaqversionHash");
      final int _columnIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "productplacementurl");
      final int _columnIndexOfVersionHash_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "productplacementversionHash");
      final int _columnIndexOfUrl_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvideourl");
      final int _columnIndexOfVersionHash_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvideoversionHash");
      final int _columnIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvendorname");
      final int _columnIndexOfSlug_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvendorslug");
      // The list is presized to the cursor's row count, so for example 40 rows allocate room for
      // 40 items up front.
      final List<Manual> _result = new ArrayList<Manual>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Manual _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        // Because of the all-NULL rule below, a Product written with every field null reads back
        // as a null product, not as an empty Product object.
        final Product _tmpProduct;
        // The embedded product is absent only when all of its columns are null
        if (_cursor.isNull(_columnIndexOfSlug) && _cursor.isNull(_columnIndexOfName) && _cursor.isNull(_columnIndexOfPromotionDescription) && _cursor.isNull(_columnIndexOfEshopUrl) && _cursor.isNull(_columnIndexOfProductLine) && _cursor.isNull(_columnIndexOfSensorsafeCompatible) && _cursor.isNull(_columnIndexOfAvailableInCountryCodes) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700) && _cursor.isNull(_columnIndexOfVersionHash) && _cursor.isNull(_columnIndexOfUrl) && _cursor.isNull(_columnIndexOfVersionHash_1) && _cursor.isNull(_columnIndexOfUrl_1) && _cursor.isNull(_columnIndexOfVersionHash_2) && _cursor.isNull(_columnIndexOfUrl_2) && _cursor.isNull(_columnIndexOfVersionHash_3) && _cursor.isNull(_columnIndexOfUrl_3) && _cursor.isNull(_columnIndexOfVersionHash_4) && _cursor.isNull(_columnIndexOfName_1) && _cursor.isNull(_columnIndexOfSlug_1)) {
          _tmpProduct = null;
        } else {
          final String _tmpSlug;
          if (_cursor.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_columnIndexOfSlug);
          }
          final String _tmpName;
          if (_cursor.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_columnIndexOfName);
          }
          final String _tmpPromotionDescription;
          if (_cursor.isNull(_columnIndexOfPromotionDescription)) {
            _tmpPromotionDescription = null;
          } else {
            _tmpPromotionDescription = _cursor.getString(_columnIndexOfPromotionDescription);
          }
          final String _tmpEshopUrl;
          if (_cursor.isNull(_columnIndexOfEshopUrl)) {
            _tmpEshopUrl = null;
          } else {
            _tmpEshopUrl = _cursor.getString(_columnIndexOfEshopUrl);
          }
          final String _tmpProductLine;
          if (_cursor.isNull(_columnIndexOfProductLine)) {
            _tmpProductLine = null;
          } else {
            _tmpProductLine = _cursor.getString(_columnIndexOfProductLine);
          }
          // Any non-zero integer reads as true, so a stored 2 would also give true. Only NULL
          // gives a null flag.
          final Boolean _tmpSensorsafeCompatible;
          final Integer _tmp;
          if (_cursor.isNull(_columnIndexOfSensorsafeCompatible)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_columnIndexOfSensorsafeCompatible);
          }
          if (_tmp == null) {
            _tmpSensorsafeCompatible = null;
          } else {
            _tmpSensorsafeCompatible = _tmp != 0;
          }
          final List<String> _tmpAvailableInCountryCodes;
          final String _tmp_1;
          if (_cursor.isNull(_columnIndexOfAvailableInCountryCodes)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfAvailableInCountryCodes);
          }
          // toList is called even when the column is NULL, so the converter alone decides what a
          // missing list becomes.
          _tmpAvailableInCountryCodes = __availableInCountryCodesConverter.toList(_tmp_1);
          final ProductImage _tmpMainImage;
          // The image is dropped only if all six of its columns are NULL. A row with only the 700
          // url set yields a ProductImage whose other five fields are null.
          if (_cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700) && _cursor.isNull(_columnIndexOfVersionHash)) {
            _tmpMainImage = null;
          } else {
            final String _tmpUrl152;
            if (_cursor.isNull(_columnIndexOfUrl152)) {
              _tmpUrl152 = null;
            } else {
              _tmpUrl152 = _cursor.getString(_columnIndexOfUrl152);
            }
            final String _tmpUrl304;
            if (_cursor.isNull(_columnIndexOfUrl304)) {
              _tmpUrl304 = null;
            } else {
              _tmpUrl304 = _cursor.getString(_columnIndexOfUrl304);
            }
            final String _tmpUrl350;
            if (_cursor.isNull(_columnIndexOfUrl350)) {
              _tmpUrl350 = null;
            } else {
              _tmpUrl350 = _cursor.getString(_columnIndexOfUrl350);
            }
            final String _tmpUrl456;
            if (_cursor.isNull(_columnIndexOfUrl456)) {
              _tmpUrl456 = null;
            } else {
              _tmpUrl456 = _cursor.getString(_columnIndexOfUrl456);
            }
            final String _tmpUrl700;
            if (_cursor.isNull(_columnIndexOfUrl700)) {
              _tmpUrl700 = null;
            } else {
              _tmpUrl700 = _cursor.getString(_columnIndexOfUrl700);
            }
            final String _tmpVersionHash;
            if (_cursor.isNull(_columnIndexOfVersionHash)) {
              _tmpVersionHash = null;
            } else {
              _tmpVersionHash = _cursor.getString(_columnIndexOfVersionHash);
            }
            _tmpMainImage = new ProductImage(_tmpUrl152,_tmpUrl304,_tmpUrl350,_tmpUrl456,_tmpUrl700,_tmpVersionHash);
          }
          final ProductDocument _tmpManual;
          // This is the same rule applied to a url and hash pair. If both are NULL the document is
          // null; if either is present, a ProductDocument is built and the missing side is null.
          if (_cursor.isNull(_columnIndexOfUrl) && _cursor.isNull(_columnIndexOfVersionHash_1)) {
            _tmpManual = null;
          } else {
            final String _tmpUrl;
            if (_cursor.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_columnIndexOfUrl);
            }
            final String _tmpVersionHash_1;
            if (_cursor.isNull(_columnIndexOfVersionHash_1)) {
              _tmpVersionHash_1 = null;
            } else {
              _tmpVersionHash_1 = _cursor.getString(_columnIndexOfVersionHash_1);
            }
            _tmpManual = new ProductDocument(_tmpUrl,_tmpVersionHash_1);
          }
          final ProductDocument _tmpFaq;
          // The FAQ document is rebuilt the same way from columns 17 and 18.
          if (_cursor.isNull(_columnIndexOfUrl_1) && _cursor.isNull(_columnIndexOfVersionHash_2)) {
            _tmpFaq = null;
          } else {
            final String _tmpUrl_1;
            if (_cursor.isNull(_columnIndexOfUrl_1)) {
              _tmpUrl_1 = null;
            } else {
              _tmpUrl_1 = _cursor.getString(_columnIndexOfUrl_1);
            }
            final String _tmpVersionHash_2;
            if (_cursor.isNull(_columnIndexOfVersionHash_2)) {
              _tmpVersionHash_2 = null;
            } else {
              _tmpVersionHash_2 = _cursor.getString(_columnIndexOfVersionHash_2);
            }
            _tmpFaq = new ProductDocument(_tmpUrl_1,_tmpVersionHash_2);
          }
          final ProductDocument _tmpPlacement;
          // The placement document is rebuilt from columns 19 and 20.
          if (_cursor.isNull(_columnIndexOfUrl_2) && _cursor.isNull(_columnIndexOfVersionHash_3)) {
            _tmpPlacement = null;
          } else {
            final String _tmpUrl_2;
            if (_cursor.isNull(_columnIndexOfUrl_2)) {
              _tmpUrl_2 = null;
            } else {
              _tmpUrl_2 = _cursor.getString(_columnIndexOfUrl_2);
            }
            final String _tmpVersionHash_3;
            if (_cursor.isNull(_columnIndexOfVersionHash_3)) {
              _tmpVersionHash_3 = null;
            } else {
              _tmpVersionHash_3 = _cursor.getString(_columnIndexOfVersionHash_3);
            }
            _tmpPlacement = new ProductDocument(_tmpUrl_2,_tmpVersionHash_3);
          }
          final ProductDocument _tmpVideo;
          // The video document is rebuilt from columns 21 and 22.
          if (_cursor.isNull(_columnIndexOfUrl_3) && _cursor.isNull(_columnIndexOfVersionHash_4)) {
            _tmpVideo = null;
          } else {
            final String _tmpUrl_3;
            if (_cursor.isNull(_columnIndexOfUrl_3)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_columnIndexOfUrl_3);
            }
            final String _tmpVersionHash_4;
            if (_cursor.isNull(_columnIndexOfVersionHash_4)) {
              _tmpVersionHash_4 = null;
            } else {
              _tmpVersionHash_4 = _cursor.getString(_columnIndexOfVersionHash_4);
            }
            _tmpVideo = new ProductDocument(_tmpUrl_3,_tmpVersionHash_4);
          }
          final Vendor _tmpVendor;
          // The vendor is null only when both its name and its slug are NULL.
          if (_cursor.isNull(_columnIndexOfName_1) && _cursor.isNull(_columnIndexOfSlug_1)) {
            _tmpVendor = null;
          } else {
            final String _tmpName_1;
            if (_cursor.isNull(_columnIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_columnIndexOfName_1);
            }
            final String _tmpSlug_1;
            if (_cursor.isNull(_columnIndexOfSlug_1)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = _cursor.getString(_columnIndexOfSlug_1);
            }
            _tmpVendor = new Vendor(_tmpName_1,_tmpSlug_1);
          }
          // The constructor's argument order differs from the column order: the image, documents
          // and vendor come before the description, shop url, line, flag and countries. This call
          // must follow the Product constructor, not the table layout.
          _tmpProduct = new Product(_tmpSlug,_tmpName,_tmpMainImage,_tmpManual,_tmpFaq,_tmpPlacement,_tmpVideo,_tmpVendor,_tmpPromotionDescription,_tmpEshopUrl,_tmpProductLine,_tmpSensorsafeCompatible,_tmpAvailableInCountryCodes);
        }
        // Each row produces one Manual, whose product may be null as decided above.
        _item = new Manual(_tmpId,_tmpProduct);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or a
      // converter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every item in the list is inserted inside one transaction. If any insert aborts, for example
   * on a duplicate id, the exception skips setTransactionSuccessful, and endTransaction rolls back
   * the rows already inserted from the same list. An empty list commits nothing.
   */
  @Override
  public void insertManuals(List<Manual> manuals) {
    // Each write method does this check before beginTransaction, so a call made from inside a
    // suspending transaction fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManual.insert(manuals);
      // This is reached only if every insert succeeded; without it, endTransaction would roll the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both success and failure, so the transaction opened above is always
      // closed.
      __db.endTransaction();
    }
  }

  /**
   * Runs the id-only delete inside its own transaction. The number of rows removed is not reported
   * to the caller.
   */
  @Override
  public void deleteManual(Manual manual) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManual.handle(manual);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is the single-item form of insertManuals with the same abort behaviour. An id of 0 lets
   * the database choose the key, but the passed Manual keeps 0, because nothing reads the new key
   * back.
   */
  @Override
  public void insertManual(Manual manual) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManual.insert(manual);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one Manual by id and returns null when no row has that id.
   */
  @Override
  public Manual getManual(int manualId) {
    final String _sql = "SELECT * FROM manual WHERE id = ? LIMIT 1";
    // The 1 reserves one argument slot in the pooled query for the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder, the id in the WHERE clause.
    _statement.bindLong(_argIndex, manualId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups are repeated from getManuals and must stay consistent with it when
      // columns change.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "productslug");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "productname");
      final int _columnIndexOfPromotionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "productpromotionDescription");
      final int _columnIndexOfEshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "producteshopUrl");
      final int _columnIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productproductLine");
      final int _columnIndexOfSensorsafeCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "productsensorsafeCompatible");
      final int _columnIndexOfAvailableInCountryCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "productavailableInCountryCodes");
      final int _columnIndexOfUrl152 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl152");
      final int _columnIndexOfUrl304 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl304");
      final int _columnIndexOfUrl350 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl350");
      final int _columnIndexOfUrl456 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl456");
      final int _columnIndexOfUrl700 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageurl700");
      final int _columnIndexOfVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "productmainImageversionHash");
      final int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productmanualurl");
      final int _columnIndexOfVersionHash_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productmanualversionHash");
      final int _columnIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productfaqurl");
      final int _columnIndexOfVersionHash_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "productfaqversionHash");
      final int _columnIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "productplacementurl");
      final int _columnIndexOfVersionHash_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "productplacementversionHash");
      final int _columnIndexOfUrl_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvideourl");
      final int _columnIndexOfVersionHash_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvideoversionHash");
      final int _columnIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvendorname");
      final int _columnIndexOfSlug_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productvendorslug");
      final Manual _result;
      // moveToFirst is false only when the query found no row. That leads to the null result
      // below, while LIMIT 1 keeps at most one row in the cursor.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        // The product is reconstructed exactly as in getManuals, so both reads give the same
        // object for the same row.
        final Product _tmpProduct;
        // The embedded product is absent only when all of its columns are null
        if (_cursor.isNull(_columnIndexOfSlug) && _cursor.isNull(_columnIndexOfName) && _cursor.isNull(_columnIndexOfPromotionDescription) && _cursor.isNull(_columnIndexOfEshopUrl) && _cursor.isNull(_columnIndexOfProductLine) && _cursor.isNull(_columnIndexOfSensorsafeCompatible) && _cursor.isNull(_columnIndexOfAvailableInCountryCodes) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700) && _cursor.isNull(_columnIndexOfVersionHash) && _cursor.isNull(_columnIndexOfUrl) && _cursor.isNull(_columnIndexOfVersionHash_1) && _cursor.isNull(_columnIndexOfUrl_1) && _cursor.isNull(_columnIndexOfVersionHash_2) && _cursor.isNull(_columnIndexOfUrl_2) && _cursor.isNull(_columnIndexOfVersionHash_3) && _cursor.isNull(_columnIndexOfUrl_3) && _cursor.isNull(_columnIndexOfVersionHash_4) && _cursor.isNull(_columnIndexOfName_1) && _cursor.isNull(_columnIndexOfSlug_1)) {
          _tmpProduct = null;
        } else {
          final String _tmpSlug;
          if (_cursor.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_columnIndexOfSlug);
          }
          final String _tmpName;
          if (_cursor.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_columnIndexOfName);
          }
          final String _tmpPromotionDescription;
          if (_cursor.isNull(_columnIndexOfPromotionDescription)) {
            _tmpPromotionDescription = null;
          } else {
            _tmpPromotionDescription = _cursor.getString(_columnIndexOfPromotionDescription);
          }
          final String _tmpEshopUrl;
          if (_cursor.isNull(_columnIndexOfEshopUrl)) {
            _tmpEshopUrl = null;
          } else {
            _tmpEshopUrl = _cursor.getString(_columnIndexOfEshopUrl);
          }
          final String _tmpProductLine;
          if (_cursor.isNull(_columnIndexOfProductLine)) {
            _tmpProductLine = null;
          } else {
            _tmpProductLine = _cursor.getString(_columnIndexOfProductLine);
          }
          // As in the list read, a stored 0 means false, any other integer means true, and NULL
          // means null.
          final Boolean _tmpSensorsafeCompatible;
          final Integer _tmp;
          if (_cursor.isNull(_columnIndexOfSensorsafeCompatible)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_columnIndexOfSensorsafeCompatible);
          }
          if (_tmp == null) {
            _tmpSensorsafeCompatible = null;
          } else {
            _tmpSensorsafeCompatible = _tmp != 0;
          }
          final List<String> _tmpAvailableInCountryCodes;
          final String _tmp_1;
          if (_cursor.isNull(_columnIndexOfAvailableInCountryCodes)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfAvailableInCountryCodes);
          }
          // The converter receives null when the column is NULL and decides the resulting list.
          _tmpAvailableInCountryCodes = __availableInCountryCodesConverter.toList(_tmp_1);
          final ProductImage _tmpMainImage;
          // The image is absent only when all six image columns are NULL.
          if (_cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700) && _cursor.isNull(_columnIndexOfVersionHash)) {
            _tmpMainImage = null;
          } else {
            final String _tmpUrl152;
            if (_cursor.isNull(_columnIndexOfUrl152)) {
              _tmpUrl152 = null;
            } else {
              _tmpUrl152 = _cursor.getString(_columnIndexOfUrl152);
            }
            final String _tmpUrl304;
            if (_cursor.isNull(_columnIndexOfUrl304)) {
              _tmpUrl304 = null;
            } else {
              _tmpUrl304 = _cursor.getString(_columnIndexOfUrl304);
            }
            final String _tmpUrl350;
            if (_cursor.isNull(_columnIndexOfUrl350)) {
              _tmpUrl350 = null;
            } else {
              _tmpUrl350 = _cursor.getString(_columnIndexOfUrl350);
            }
            final String _tmpUrl456;
            if (_cursor.isNull(_columnIndexOfUrl456)) {
              _tmpUrl456 = null;
            } else {
              _tmpUrl456 = _cursor.getString(_columnIndexOfUrl456);
            }
            final String _tmpUrl700;
            if (_cursor.isNull(_columnIndexOfUrl700)) {
              _tmpUrl700 = null;
            } else {
              _tmpUrl700 = _cursor.getString(_columnIndexOfUrl700);
            }
            final String _tmpVersionHash;
            if (_cursor.isNull(_columnIndexOfVersionHash)) {
              _tmpVersionHash = null;
            } else {
              _tmpVersionHash = _cursor.getString(_columnIndexOfVersionHash);
            }
            _tmpMainImage = new ProductImage(_tmpUrl152,_tmpUrl304,_tmpUrl350,_tmpUrl456,_tmpUrl700,_tmpVersionHash);
          }
          final ProductDocument _tmpManual;
          if (_cursor.isNull(_columnIndexOfUrl) && _cursor.isNull(_columnIndexOfVersionHash_1)) {
            _tmpManual = null;
          } else {
            final String _tmpUrl;
            if (_cursor.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_columnIndexOfUrl);
            }
            final String _tmpVersionHash_1;
            if (_cursor.isNull(_columnIndexOfVersionHash_1)) {
              _tmpVersionHash_1 = null;
            } else {
              _tmpVersionHash_1 = _cursor.getString(_columnIndexOfVersionHash_1);
            }
            _tmpManual = new ProductDocument(_tmpUrl,_tmpVersionHash_1);
          }
          final ProductDocument _tmpFaq;
          if (_cursor.isNull(_columnIndexOfUrl_1) && _cursor.isNull(_columnIndexOfVersionHash_2)) {
            _tmpFaq = null;
          } else {
            final String _tmpUrl_1;
            if (_cursor.isNull(_columnIndexOfUrl_1)) {
              _tmpUrl_1 = null;
            } else {
              _tmpUrl_1 = _cursor.getString(_columnIndexOfUrl_1);
            }
            final String _tmpVersionHash_2;
            if (_cursor.isNull(_columnIndexOfVersionHash_2)) {
              _tmpVersionHash_2 = null;
            } else {
              _tmpVersionHash_2 = _cursor.getString(_columnIndexOfVersionHash_2);
            }
            _tmpFaq = new ProductDocument(_tmpUrl_1,_tmpVersionHash_2);
          }
          final ProductDocument _tmpPlacement;
          if (_cursor.isNull(_columnIndexOfUrl_2) && _cursor.isNull(_columnIndexOfVersionHash_3)) {
            _tmpPlacement = null;
          } else {
            final String _tmpUrl_2;
            if (_cursor.isNull(_columnIndexOfUrl_2)) {
              _tmpUrl_2 = null;
            } else {
              _tmpUrl_2 = _cursor.getString(_columnIndexOfUrl_2);
            }
            final String _tmpVersionHash_3;
            if (_cursor.isNull(_columnIndexOfVersionHash_3)) {
              _tmpVersionHash_3 = null;
            } else {
              _tmpVersionHash_3 = _cursor.getString(_columnIndexOfVersionHash_3);
            }
            _tmpPlacement = new ProductDocument(_tmpUrl_2,_tmpVersionHash_3);
          }
          final ProductDocument _tmpVideo;
          if (_cursor.isNull(_columnIndexOfUrl_3) && _cursor.isNull(_columnIndexOfVersionHash_4)) {
            _tmpVideo = null;
          } else {
            final String _tmpUrl_3;
            if (_cursor.isNull(_columnIndexOfUrl_3)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_columnIndexOfUrl_3);
            }
            final String _tmpVersionHash_4;
            if (_cursor.isNull(_columnIndexOfVersionHash_4)) {
              _tmpVersionHash_4 = null;
            } else {
              _tmpVersionHash_4 = _cursor.getString(_columnIndexOfVersionHash_4);
            }
            _tmpVideo = new ProductDocument(_tmpUrl_3,_tmpVersionHash_4);
          }
          final Vendor _tmpVendor;
          if (_cursor.isNull(_columnIndexOfName_1) && _cursor.isNull(_columnIndexOfSlug_1)) {
            _tmpVendor = null;
          } else {
            final String _tmpName_1;
            if (_cursor.isNull(_columnIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_columnIndexOfName_1);
            }
            final String _tmpSlug_1;
            if (_cursor.isNull(_columnIndexOfSlug_1)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = _cursor.getString(_columnIndexOfSlug_1);
            }
            _tmpVendor = new Vendor(_tmpName_1,_tmpSlug_1);
          }
          // The argument order follows the Product constructor rather than the column order,
          // matching the call in getManuals.
          _tmpProduct = new Product(_tmpSlug,_tmpName,_tmpMainImage,_tmpManual,_tmpFaq,_tmpPlacement,_tmpVideo,_tmpVendor,_tmpPromotionDescription,_tmpEshopUrl,_tmpProductLine,_tmpSensorsafeCompatible,_tmpAvailableInCountryCodes);
        }
        // The result holds the stored id and the rebuilt product, which may be null.
        _result = new Manual(_tmpId,_tmpProduct);
      } else {
        // A missing row is reported as null rather than by throwing, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the update writer in a transaction. If no row matches the Manual's id, nothing changes
   * and no error is raised; the row is not created.
   */
  @Override
  public void updateManual(Manual manual) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All columns of the matched row are overwritten by the entity's current values, including
      // NULLs for any missing nested parts.
      __updateAdapterOfManual.handle(manual);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list of converter classes, since the only converter this class uses is
   * created by its own field initializer rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
