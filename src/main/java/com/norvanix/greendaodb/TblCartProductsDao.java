/*
 * Maps TblCartProducts objects to rows of TBL_CART_PRODUCTS for greenDAO's AbstractDao, which
 * calls the methods here. On insert or update, bindValues copies the fields into a statement at
 * positions 1 to 15. On load, readEntity copies cursor columns back starting at an offset, and the
 * key methods read and write productDetailsId. createTable, bindValues, readEntity and Properties
 * all list the same fifteen columns in one order, so adding or moving a column means changing all
 * four together.
 */
package com.norvanix.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TBL_CART_PRODUCTS".
*/
public class TblCartProductsDao extends AbstractDao<TblCartProducts, Long> {

    /**
     * The statements here spell the table name out in quotes, so renaming the table means changing
     * those strings too.
     */
    public static final String TABLENAME = "TBL_CART_PRODUCTS";

    /**
     * Properties of entity TblCartProducts.<br/>
     * Each ordinal is the column's position in createTable, its bind index minus one and its
     * cursor position minus offset.
     */
    public static class Properties {
        /**
         * The true marks this as the primary-key property, matching the INTEGER PRIMARY KEY column
         * in createTable.
         */
        public final static Property ProductDetailsId = new Property(0, Long.class, "productDetailsId", true, "PRODUCT_DETAILS_ID");
        public final static Property ProductId = new Property(1, Long.class, "productId", false, "PRODUCT_ID");
        public final static Property Mrp = new Property(2, Float.class, "mrp", false, "MRP");
        public final static Property CaseQuantity = new Property(3, Integer.class, "caseQuantity", false, "CASE_QUANTITY");
        public final static Property Quantity = new Property(4, Integer.class, "quantity", false, "QUANTITY");
        public final static Property UnitsPerCase = new Property(5, Integer.class, "unitsPerCase", false, "UNITS_PER_CASE");
        public final static Property TotalAmount = new Property(6, Float.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property PackingSize = new Property(7, String.class, "packingSize", false, "PACKING_SIZE");
        public final static Property ProductName = new Property(8, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property CategoryId = new Property(9, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ProductImage = new Property(10, String.class, "productImage", false, "PRODUCT_IMAGE");
        public final static Property ProductDescription = new Property(11, String.class, "productDescription", false, "PRODUCT_DESCRIPTION");
        /**
         * Declared Boolean though the column is INTEGER; bindValues and readEntity convert between
         * true/false and 1/0.
         */
        public final static Property IsQuantitySelected = new Property(12, Boolean.class, "isQuantitySelected", false, "IS_QUANTITY_SELECTED");
        public final static Property SchemeQty = new Property(13, Integer.class, "schemeQty", false, "SCHEME_QTY");
        public final static Property ExtraSchemeQty = new Property(14, Integer.class, "extraSchemeQty", false, "EXTRA_SCHEME_QTY");
    }


    /**
     * This constructor leaves the DAO without a session; DaoSession uses the two-argument one.
     */
    public TblCartProductsDao(DaoConfig config) {
        super(config);
    }
    
    public TblCartProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, as in createAllTables(db, true), running this on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRODUCT_DETAILS_ID as INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted with NULL
        // there gets the next rowid as its key.
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_CART_PRODUCTS\" (" + //
                "\"PRODUCT_DETAILS_ID\" INTEGER PRIMARY KEY ," + // 0: productDetailsId
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"MRP\" REAL," + // 2: mrp
                "\"CASE_QUANTITY\" INTEGER," + // 3: caseQuantity
                "\"QUANTITY\" INTEGER," + // 4: quantity
                "\"UNITS_PER_CASE\" INTEGER," + // 5: unitsPerCase
                "\"TOTAL_AMOUNT\" REAL," + // 6: totalAmount
                "\"PACKING_SIZE\" TEXT," + // 7: packingSize
                "\"PRODUCT_NAME\" TEXT," + // 8: productName
                "\"CATEGORY_ID\" INTEGER," + // 9: categoryId
                "\"PRODUCT_IMAGE\" TEXT," + // 10: productImage
                "\"PRODUCT_DESCRIPTION\" TEXT," + // 11: productDescription
                "\"IS_QUANTITY_SELECTED\" INTEGER," + // 12: isQuantitySelected
                "\"SCHEME_QTY\" INTEGER," + // 13: schemeQty
                "\"EXTRA_SCHEME_QTY\" INTEGER);"); // 14: extraSchemeQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQLiteException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_CART_PRODUCTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblCartProducts entity) {
        // Null fields are left unbound, so after clearBindings they are stored as NULL.
        stmt.clearBindings();
 
        // Each bind index is the property ordinal plus one: productDetailsId is ordinal 0 and
        // binds at 1, and a null key leaves slot 1 NULL so SQLite assigns it.
        Long productDetailsId = entity.getProductDetailsId();
        if (productDetailsId != null) {
            stmt.bindLong(1, productDetailsId);
        }
 
        Long productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        // The float is widened to double for the REAL column, e.g. 12.5f is stored as 12.5.
        Float mrp = entity.getMrp();
        if (mrp != null) {
            stmt.bindDouble(3, mrp);
        }
 
        Integer caseQuantity = entity.getCaseQuantity();
        if (caseQuantity != null) {
            stmt.bindLong(4, caseQuantity);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
 
        Integer unitsPerCase = entity.getUnitsPerCase();
        // Integer values go through bindLong; an int widens to long without change.
        if (unitsPerCase != null) {
            stmt.bindLong(6, unitsPerCase);
        }
 
        Float totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(7, totalAmount);
        }
 
        String packingSize = entity.getPackingSize();
        if (packingSize != null) {
            stmt.bindString(8, packingSize);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(9, productName);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(10, categoryId);
        }
 
        String productImage = entity.getProductImage();
        if (productImage != null) {
            stmt.bindString(11, productImage);
        }
 
        String productDescription = entity.getProductDescription();
        if (productDescription != null) {
            stmt.bindString(12, productDescription);
        }
 
        Boolean isQuantitySelected = entity.getIsQuantitySelected();
        if (isQuantitySelected != null) {
            stmt.bindLong(13, isQuantitySelected ? 1L: 0L);
        }
 
        Integer schemeQty = entity.getSchemeQty();
        if (schemeQty != null) {
            stmt.bindLong(14, schemeQty);
        }
 
        Integer extraSchemeQty = entity.getExtraSchemeQty();
        if (extraSchemeQty != null) {
            // Slot 15 is the last one and matches EXTRA_SCHEME_QTY, ordinal 14, so the prepared
            // insert and update statements need exactly fifteen placeholders in this order.
            stmt.bindLong(15, extraSchemeQty);
        }
    }

    /** Binds through the same code as the DatabaseStatement overload, so both bind alike. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TblCartProducts entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0, where offset is the
        // position at which its columns begin in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TblCartProducts readEntity(Cursor cursor, int offset) {
        // Fills a new object through the three-argument overload, so both read paths convert the
        // columns the same way.
        TblCartProducts entity = new TblCartProducts();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TblCartProducts entity, int offset) {
        // A NULL column becomes null, never 0 or false.
        entity.setProductDetailsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each read uses offset plus the ordinal; e.g. with offset 3, where three other columns
        // were selected first, QUANTITY (ordinal 4) is read from cursor column 7.
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMrp(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setCaseQuantity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUnitsPerCase(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotalAmount(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setPackingSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategoryId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setProductImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads as true, so a 2 written by other SQL also gives true.
        entity.setIsQuantitySelected(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSchemeQty(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setExtraSchemeQty(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** The key column is INTEGER PRIMARY KEY, so the SQLite rowid is the key. */
    @Override
    protected final Long updateKeyAfterInsert(TblCartProducts entity, long rowId) {
        // Writes the new key into the passed object, so after insert getProductDetailsId returns
        // the stored row's id.
        entity.setProductDetailsId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TblCartProducts entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getProductDetailsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblCartProducts entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a new cart item
        // that was never saved returns false.
        return entity.getProductDetailsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
