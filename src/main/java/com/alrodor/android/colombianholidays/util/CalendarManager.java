package com.alrodor.android.colombianholidays.util;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import java.util.Date;

/**
 * Consulta los calendarios de una cuenta de Google y sus eventos en el proveedor de calendario del dispositivo.
 */
public class CalendarManager
{
  private static final String KEY_ID_CALENDARIO = "calID";

  private static final String[] PROYECCION_CALENDARIOS = new String[]{CalendarContract.Calendars._ID};

  private static final String[] PROYECCION_EVENTOS = new String[]{CalendarContract.Events.TITLE,
      CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DISPLAY_COLOR};

  private final String correo;

  public CalendarManager(String correo)
  {
    this.correo = correo;
  }

  /**
   * Carga los calendarios de la cuenta {@code correo}.
   */
  public Loader<Cursor> obtenerCalendarios(Context context)
  {
    return new CursorLoader(context, CalendarContract.Calendars.CONTENT_URI, PROYECCION_CALENDARIOS,
                            CalendarContract.Calendars.ACCOUNT_NAME + " = ?", new String[]{correo}, null);
  }

  /**
   * Guarda el id del calendario de la fila actual bajo "calID".
   */
  public Bundle obtenerIdCalendarioComoBundle(Cursor cursor)
  {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_ID_CALENDARIO, cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID)));
    return bundle;
  }

  /**
   * Carga los eventos del calendario cuyo id trae el bundle, por hora de inicio.
   */
  public Loader<Cursor> obtenerEventosPorCalendario(Context context, Bundle bundle)
  {
    return new CursorLoader(context, CalendarContract.Events.CONTENT_URI, PROYECCION_EVENTOS,
                            CalendarContract.Events.CALENDAR_ID + " = ?",
                            new String[]{String.valueOf(bundle.getInt(KEY_ID_CALENDARIO))},
                            CalendarContract.Events.DTSTART + " ASC");
  }

  /**
   * Lee el evento de la fila actual.
   */
  public EventoDTO obtenerDatosEvento(Cursor cursor)
  {
    EventoDTO evento = new EventoDTO();
    evento.setTitulo(cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE)));
    evento.setDescripcion(cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DESCRIPTION)));
    evento.setHoraInicio(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART))));
    evento.setColorEvento(cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events.DISPLAY_COLOR)));
    return evento;
  }
}
