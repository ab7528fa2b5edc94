/*
 * SQLiteOpenHelper pinned at schema version 1 that runs a caller-supplied SQL string when the
 * database file is first created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.urbanairship.Logger;

/**
 * Helper class to manage database creation.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{  
   private final String createSql;

   public DatabaseHelper(final Context context, final String name, final String createSql)
   {
      // A null cursor factory gives the default cursors.
      super(context, name, null, 1);

      this.createSql = createSql;
   }

   @Override
   public final void onCreate(final SQLiteDatabase db)
   {
      // execSQL runs a single statement, so createSql must hold exactly one CREATE statement.
      db.execSQL(createSql);
   }

   @Override
   public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
   {
      Logger.verbose("onUpgrade not implemented yet.");
   }
}
