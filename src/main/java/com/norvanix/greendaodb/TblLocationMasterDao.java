/*
 * Maps TblLocationMaster objects to and from rows of TBL_LOCATION_MASTER through greenDAO's
 * AbstractDao, keyed by the nullable Long id stored in column _id. createTable and dropTable issue
 * the schema SQL. bindValues writes an entity into an insert or update statement by 1-based bind
 * index, and readEntity and readKey read it back from a cursor by offset plus column ordinal.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity. The Properties
 * ordinals, the column order in createTable, the bind indices and the cursor positions are the
 * same sequence, so adding or moving a column means changing all four together.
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
 * DAO for table "TBL_LOCATION_MASTER".
*/
public class TblLocationMasterDao extends AbstractDao<TblLocationMaster, Long> {

    public static final String TABLENAME = "TBL_LOCATION_MASTER";

    /**
     * Properties of entity TblLocationMaster.<br/>
     * Each ordinal is the column's position in createTable, its bind index minus one and its
     * cursor position minus offset.
     */
    public static class Properties {
        /**
         * The key property: the true flag marks it as primary key, and being a Long it is null
         * until the row has been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        /**
         * The three distances are boxed Doubles so a missing value survives as null, matching the
         * nullable REAL columns, where date, latitude and longitude are NOT NULL primitives.
         */
        public final static Property LocationDiffByHaversine = new Property(4, Double.class, "locationDiffByHaversine", false, "LOCATION_DIFF_BY_HAVERSINE");
        public final static Property LocationDiffByInverse = new Property(5, Double.class, "locationDiffByInverse", false, "LOCATION_DIFF_BY_INVERSE");
        public final static Property LocationDiffByAndroid = new Property(6, Double.class, "locationDiffByAndroid", false, "LOCATION_DIFF_BY_ANDROID");
    }


    public TblLocationMasterDao(DaoConfig config) {
        super(config);
    }
    
    public TblLocationMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this against a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TBL_LOCATION_MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"LOCATION_DIFF_BY_HAVERSINE\" REAL," + // 4: locationDiffByHaversine
                "\"LOCATION_DIFF_BY_INVERSE\" REAL," + // 5: locationDiffByInverse
                "\"LOCATION_DIFF_BY_ANDROID\" REAL);"); // 6: locationDiffByAndroid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there is a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBL_LOCATION_MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TblLocationMaster entity) {
        // Null fields are left unbound, so after clearBindings they are stored as NULL. A null id
        // lets SQLite assign the next one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one: id, ordinal 0, binds at 1, and the Haversine
            // distance, ordinal 4, binds at 5.
            stmt.bindLong(1, id);
        }
        // Primitives are always bound, so a date or coordinate that was never set is stored as 0,
        // not NULL.
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
 
        Double locationDiffByHaversine = entity.getLocationDiffByHaversine();
        if (locationDiffByHaversine != null) {
            stmt.bindDouble(5, locationDiffByHaversine);
        }
 
        Double locationDiffByInverse = entity.getLocationDiffByInverse();
        if (locationDiffByInverse != null) {
            stmt.bindDouble(6, locationDiffByInverse);
        }
 
        Double locationDiffByAndroid = entity.getLocationDiffByAndroid();
        if (locationDiffByAndroid != null) {
            stmt.bindDouble(7, locationDiffByAndroid);
        }
    }

    /** Binds through the same code as the DatabaseStatement overload, so both bind alike. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TblLocationMaster entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get the id without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TblLocationMaster readEntity(Cursor cursor, int offset) {
        TblLocationMaster entity = new TblLocationMaster();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TblLocationMaster entity, int offset) {
        // Offset lets the entity's columns start partway through a row: with offset 3, latitude
        // comes from cursor column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check for these columns because createTable declares them NOT NULL.
        entity.setDate(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        // The isNull check keeps SQL NULL as Java null instead of getDouble's 0.0, so a point with
        // no predecessor keeps null distances.
        entity.setLocationDiffByHaversine(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLocationDiffByInverse(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLocationDiffByAndroid(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TblLocationMaster entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id SQLite returns is the key itself, so it
        // is written straight into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TblLocationMaster entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TblLocationMaster entity) {
        // Unlike getKey, this expects a non-null entity; it dereferences it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update stored rows in place, not only insert new ones.
        return true;
    }
    
}
