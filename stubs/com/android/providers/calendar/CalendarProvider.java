/*
 * Stand-in for the device's calendar provider (CalendarContract.AUTHORITY), which is the host's
 * part and not in this app. It keeps Calendars and Events in an in-memory SQLite database and
 * answers insert and query with the projection, selection, arguments and order given, telling the
 * cursors it gave out when an insert changes their table. It is not declared in the manifest:
 * register it with Robolectric.setupContentProvider(CalendarProvider.class,
 * CalendarContract.AUTHORITY) and fill it through ContentResolver.insert.
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

public class CalendarProvider extends ContentProvider {
    private SQLiteOpenHelper base;

    @Override
    public boolean onCreate() {
        base = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Calendars (" + Calendars._ID + " INTEGER PRIMARY KEY, "
                        + Calendars.ACCOUNT_NAME + " TEXT)");
                db.execSQL("CREATE TABLE Events (" + Events._ID + " INTEGER PRIMARY KEY, "
                        + Events.CALENDAR_ID + " INTEGER, " + Events.TITLE + " TEXT, " + Events.DESCRIPTION + " TEXT, "
                        + Events.DTSTART + " INTEGER, " + Events.DISPLAY_COLOR + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String tabla(Uri uri) {
        String tabla = uri.getPathSegments().get(0);
        if (tabla.equals("calendars")) return "Calendars";
        if (tabla.equals("events")) return "Events";
        throw new IllegalArgumentException("Uri desconocida: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = base.getReadableDatabase().query(tabla(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri nueva = ContentUris.withAppendedId(uri, base.getWritableDatabase().insert(tabla(uri), null, values));
        getContext().getContentResolver().notifyChange(uri, null);
        return nueva;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
