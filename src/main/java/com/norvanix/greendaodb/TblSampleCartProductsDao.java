/*
 * Maps TblSampleCartProducts objects to and from one SQLite table of sixteen TEXT columns, keyed
 * by a caller-supplied string rather than a rowid. The greenDAO base class AbstractDao calls
 * createTable and dropTable for schema setup, bindValues to write an entity's fields into a
 * prepared statement, and readKey and readEntity to rebuild entities from a cursor row. Everything
 * here depends on one fixed column order: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indices and the 0-based cursor offsets must all stay in step. Adding, removing
 * or reordering a column means editing every one of these places together.
 */
package com.norvanix.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TBL_SAMPLE_CART_PRODUCTS".
*/
public class TblSampleCartProductsDao extends AbstractDao<TblSampleCartProducts, String> {

    /**
     * Table name exposed for callers; createTable and dropTable repeat the same literal instead of
     * using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "TBL_SAMPLE_CART_PRODUCTS";

    /**
     * Properties of entity TblSampleCartProducts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * this property sets the flag to true, and its ordinal 0 is the cursor offset readKey
         * uses.
         */
        public final static Property FldAssignSampleOrderDetId = new Property(0, String.class, "fldAssignSampleOrderDetId", true, "FLD_ASSIGN_SAMPLE_ORDER_DET_ID");
        public final static Property FldAssignSampleOrderId = new Property(1, String.class, "fldAssignSampleOrderId", false, "FLD_ASSIGN_SAMPLE_ORDER_ID");
        public final static Property FldProductId = new Property(2, String.class, "fldProductId", false, "FLD_PRODUCT_ID");
        public final static Property FldProductDetId = new Property(3, String.class, "fldProductDetId", false, "FLD_PRODUCT_DET_ID");
        /**
         * Quantities, amounts and flags are all stored as String, so comparing them against string
         * values in queries is textual rather than numeric: for example "10" sorts before "9".
         */
        public final static Property FldQty = new Property(4, String.class, "fldQty", false, "FLD_QTY");
        public final static Property FldAvailQty = new Property(5, String.class, "fldAvailQty", false, "FLD_AVAIL_QTY");
        public final static Property FldIsSettled = new Property(6, String.class, "fldIsSettled", false, "FLD_IS_SETTLED");
        public final static Property FldPacking = new Property(7, String.class, "fldPacking", false, "FLD_PACKING");
        public final static Property FldUnit = new Property(8, String.class, "fldUnit", false, "FLD_UNIT");
        public final static Property FldProductName = new Property(9, String.class, "fldProductName", false, "FLD_PRODUCT_NAME");
        public final static Property FldAmount = new Property(10, String.class, "fldAmount", false, "FLD_AMOUNT");
        public final static Property FldBaseMrp = new Property(11, String.class, "fldBaseMrp", false, "FLD_BASE_MRP");
        public final static Property FldOrderQty = new Property(12, String.class, "fldOrderQty", false, "FLD_ORDER_QTY");
        public final static Property FldFinalAvailQty = new Property(13, String.class, "fldFinalAvailQty", false, "FLD_FINAL_AVAIL_QTY");
        public final static Property FldActualAvailQty = new Property(14, String.class, "fldActualAvailQty", false, "FLD_ACTUAL_AVAIL_QTY");
        public final static Property FldFinalAmount = new Property(15, String.class, "fldFinalAmount", false, "FLD_FINAL_AMOUNT");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session attached.
     */
    public TblSampleCartProductsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also attaches the DaoSession that owns this DAO.
     */
    public TblSampleCartProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters, because the result is spliced directly before the quoted
        // table name; with false the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key column is declared NOT NULL, and every other column accepts NULL, which
        // matches bindValues skipping null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_SAMPLE_CART_PRODUCTS\" (" + //
                "\"FLD_ASSIGN_SAMPLE_ORDER_DET_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: fldAssignSampleOrderDetId
                "\"FLD_ASSIGN_SAMPLE_ORDER_ID\" TEXT," + // 1: fldAssignSampleOrderId
                "\"FLD_PRODUCT_ID\" TEXT," + // 2: fldProductId
                "\"FLD_PRODUCT_DET_ID\" TEXT," + // 3: fldProductDetId
                "\"FLD_QTY\" TEXT," + // 4: fldQty
                "\"FLD_AVAIL_QTY\" TEXT," + // 5: fldAvailQty
                "\"FLD_IS_SETTLED\" TEXT," + // 6: fldIsSettled
                "\"FLD_PACKING\" TEXT," + // 7: fldPacking
                "\"FLD_UNIT\" TEXT," + // 8: fldUnit
                "\"FLD_PRODUCT_NAME\" TEXT," + // 9: fldProductName
                "\"FLD_AMOUNT\" TEXT," + // 10: fldAmount
                "\"FLD_BASE_MRP\" TEXT," + // 11: fldBaseMrp
                "\"FLD_ORDER_QTY\" TEXT," + // 12: fldOrderQty
                "\"FLD_FINAL_AVAIL_QTY\" TEXT," + // 13: fldFinalAvailQty
                "\"FLD_ACTUAL_AVAIL_QTY\" TEXT," + // 14: fldActualAvailQty
                "\"FLD_FINAL_AMOUNT\" TEXT);"); // 15: fldFinalAmount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_SAMPLE_CART_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblSampleCartProducts entity) {
        // Compiled statements are reused across entities, and a null field skips its bind; without
        // clearing first, that parameter would keep the previous entity's value, whereas after
        // clearing it is bound as SQL NULL.
        stmt.clearBindings();
 
        // Each bind index is the property ordinal plus one, because SQLite parameters are numbered
        // from 1: for example FldQty has ordinal 4 and is bound at index 5.
        String fldAssignSampleOrderDetId = entity.getFldAssignSampleOrderDetId();
        // A null key leaves parameter 1 as NULL, which the NOT NULL primary key rejects when the
        // row is inserted.
        if (fldAssignSampleOrderDetId != null) {
            stmt.bindString(1, fldAssignSampleOrderDetId);
        }
 
        String fldAssignSampleOrderId = entity.getFldAssignSampleOrderId();
        if (fldAssignSampleOrderId != null) {
            stmt.bindString(2, fldAssignSampleOrderId);
        }
 
        String fldProductId = entity.getFldProductId();
        if (fldProductId != null) {
            stmt.bindString(3, fldProductId);
        }
 
        String fldProductDetId = entity.getFldProductDetId();
        if (fldProductDetId != null) {
            stmt.bindString(4, fldProductDetId);
        }
 
        // Values are bound exactly as the entity holds them; no parsing or range checking of
        // quantities happens here.
        String fldQty = entity.getFldQty();
        if (fldQty != null) {
            stmt.bindString(5, fldQty);
        }
 
        String fldAvailQty = entity.getFldAvailQty();
        if (fldAvailQty != null) {
            stmt.bindString(6, fldAvailQty);
        }
 
        String fldIsSettled = entity.getFldIsSettled();
        if (fldIsSettled != null) {
            stmt.bindString(7, fldIsSettled);
        }
 
        String fldPacking = entity.getFldPacking();
        if (fldPacking != null) {
            stmt.bindString(8, fldPacking);
        }
 
        String fldUnit = entity.getFldUnit();
        if (fldUnit != null) {
            stmt.bindString(9, fldUnit);
        }
 
        String fldProductName = entity.getFldProductName();
        if (fldProductName != null) {
            stmt.bindString(10, fldProductName);
        }
 
        String fldAmount = entity.getFldAmount();
        if (fldAmount != null) {
            stmt.bindString(11, fldAmount);
        }
 
        String fldBaseMrp = entity.getFldBaseMrp();
        if (fldBaseMrp != null) {
            stmt.bindString(12, fldBaseMrp);
        }
 
        String fldOrderQty = entity.getFldOrderQty();
        if (fldOrderQty != null) {
            stmt.bindString(13, fldOrderQty);
        }
 
        String fldFinalAvailQty = entity.getFldFinalAvailQty();
        if (fldFinalAvailQty != null) {
            stmt.bindString(14, fldFinalAvailQty);
        }
 
        String fldActualAvailQty = entity.getFldActualAvailQty();
        if (fldActualAvailQty != null) {
            stmt.bindString(15, fldActualAvailQty);
        }
 
        // Index 16 is the last column; the statement being bound must list all sixteen columns in
        // table order for these indices to line up.
        String fldFinalAmount = entity.getFldFinalAmount();
        if (fldFinalAmount != null) {
            stmt.bindString(16, fldFinalAmount);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload field for field against the platform SQLiteStatement
     * type; a change to one must be copied to the other, or the two write paths store different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TblSampleCartProducts entity) {
        // Cleared for the same reason as in the other overload: a skipped null must not inherit a
        // stale binding.
        stmt.clearBindings();
 
        String fldAssignSampleOrderDetId = entity.getFldAssignSampleOrderDetId();
        if (fldAssignSampleOrderDetId != null) {
            stmt.bindString(1, fldAssignSampleOrderDetId);
        }
 
        String fldAssignSampleOrderId = entity.getFldAssignSampleOrderId();
        if (fldAssignSampleOrderId != null) {
            stmt.bindString(2, fldAssignSampleOrderId);
        }
 
        String fldProductId = entity.getFldProductId();
        if (fldProductId != null) {
            stmt.bindString(3, fldProductId);
        }
 
        String fldProductDetId = entity.getFldProductDetId();
        if (fldProductDetId != null) {
            stmt.bindString(4, fldProductDetId);
        }
 
        String fldQty = entity.getFldQty();
        if (fldQty != null) {
            stmt.bindString(5, fldQty);
        }
 
        String fldAvailQty = entity.getFldAvailQty();
        if (fldAvailQty != null) {
            stmt.bindString(6, fldAvailQty);
        }
 
        String fldIsSettled = entity.getFldIsSettled();
        if (fldIsSettled != null) {
            stmt.bindString(7, fldIsSettled);
        }
 
        String fldPacking = entity.getFldPacking();
        if (fldPacking != null) {
            stmt.bindString(8, fldPacking);
        }
 
        String fldUnit = entity.getFldUnit();
        if (fldUnit != null) {
            stmt.bindString(9, fldUnit);
        }
 
        String fldProductName = entity.getFldProductName();
        if (fldProductName != null) {
            stmt.bindString(10, fldProductName);
        }
 
        String fldAmount = entity.getFldAmount();
        if (fldAmount != null) {
            stmt.bindString(11, fldAmount);
        }
 
        String fldBaseMrp = entity.getFldBaseMrp();
        if (fldBaseMrp != null) {
            stmt.bindString(12, fldBaseMrp);
        }
 
        String fldOrderQty = entity.getFldOrderQty();
        if (fldOrderQty != null) {
            stmt.bindString(13, fldOrderQty);
        }
 
        String fldFinalAvailQty = entity.getFldFinalAvailQty();
        if (fldFinalAvailQty != null) {
            stmt.bindString(14, fldFinalAvailQty);
        }
 
        String fldActualAvailQty = entity.getFldActualAvailQty();
        if (fldActualAvailQty != null) {
            stmt.bindString(15, fldActualAvailQty);
        }
 
        String fldFinalAmount = entity.getFldFinalAmount();
        if (fldFinalAmount != null) {
            stmt.bindString(16, fldFinalAmount);
        }
    }

    /**
     * The offset lets this entity's columns start partway into a wider row, such as a join; the
     * key sits at the first of them.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key instead of the string form that getString could
        // otherwise return.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TblSampleCartProducts readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly, so offset + n feeds the field
        // with ordinal n: with offset 3, for example, fldQty is read from cursor column 7.
        TblSampleCartProducts entity = new TblSampleCartProducts( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fldAssignSampleOrderDetId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fldAssignSampleOrderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fldProductId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fldProductDetId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fldQty
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fldAvailQty
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fldIsSettled
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fldPacking
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fldUnit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fldProductName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fldAmount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fldBaseMrp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fldOrderQty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fldFinalAvailQty
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fldActualAvailQty
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // fldFinalAmount
        );
        // Every NULL column comes back as a null field, so a row written with skipped binds
        // round-trips to the same nulls.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TblSampleCartProducts entity, int offset) {
        // Refreshes an existing instance in place and overwrites every field, including the key,
        // with the cursor's values; nulls replace any previously held strings.
        entity.setFldAssignSampleOrderDetId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFldAssignSampleOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFldProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFldProductDetId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFldQty(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFldAvailQty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFldIsSettled(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFldPacking(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFldUnit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFldProductName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFldAmount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFldBaseMrp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFldOrderQty(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFldFinalAvailQty(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFldActualAvailQty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Uses the same offset arithmetic as the two-argument form, so both readers must change
        // together.
        entity.setFldFinalAmount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TblSampleCartProducts entity, long rowId) {
        // The SQLite rowId is ignored: the key is the string the caller set before the insert, and
        // it is returned unchanged.
        return entity.getFldAssignSampleOrderDetId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TblSampleCartProducts entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFldAssignSampleOrderDetId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TblSampleCartProducts entity) {
        // Unlike getKey, this expects a non-null entity; an entity whose key string is null
        // reports that it has no key.
        return entity.getFldAssignSampleOrderDetId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true to report the entity as updateable, which fits the setters used by the
        // three-argument readEntity above.
        return true;
    }
    

}
