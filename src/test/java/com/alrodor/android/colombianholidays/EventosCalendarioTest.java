/*
 * Checks that the activity shows events from the calendar content provider once the user accepts
 * the "GC" offer, grants READ_CALENDAR and GET_ACCOUNTS, and picks an account in the system
 * chooser. Before each test, a CalendarProvider is registered under CalendarContract.AUTHORITY and
 * filled with three calendars over two accounts and four events in the current month. The helpers
 * responder, otorgarPermisos and conectar replay that flow and must run in that order. Days with
 * events are recognised by the underline flag on their cell.
 */
package com.alrodor.android.colombianholidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.providers.calendar.CalendarProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EventosCalendarioTest
{
  /**
   * Same order the activity requests them in. otorgarPermisos checks that index 1 is GET_ACCOUNTS
   * and answers both entries with one result.
   */
  private static final String[] PERMISOS = {Manifest.permission.READ_CALENDAR, Manifest.permission.GET_ACCOUNTS};
  private final Calendar hoy = Calendar.getInstance();
  private final int ano = hoy.get(Calendar.YEAR);
  /**
   * Kept 0-based as Calendar returns it, which is the convention Pantalla.celdaDia and evento
   * expect.
   */
  private final int mes = hoy.get(Calendar.MONTH);

  @Before
  public void llenarCalendarios()
  {
    // Makes AsyncTasks run their work on the calling thread, so anything the activity loads in a
    // task completes during esperar instead of waiting on a background executor.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    // Calendars 7 and 9 share one account and 8 belongs to the other. Choosing the first account
    // must therefore merge two calendars and leave out calendar 8.
    calendario(resolver, 7, "ana@gmail.com");
    calendario(resolver, 8, "beto@gmail.com");
    calendario(resolver, 9, "ana@gmail.com");
    // Day 10 gets two events inserted out of time order (20:00 before 08:00), so the dialog's list
    // shows sorting by start time rather than insertion order.
    evento(resolver, 7, "Cena", 10, 20, Color.RED);
    evento(resolver, 7, "Desayuno", 10, 8, Color.BLUE);
    // Day 12 exists only in calendar 8 and day 14 only in calendar 9, which is how the tests tell
    // the two accounts apart.
    evento(resolver, 8, "Partido", 12, 15, Color.GREEN);
    evento(resolver, 9, "Clase", 14, 9, Color.GRAY);
  }

  private void calendario(ContentResolver resolver, long id, String cuenta)
  {
    ContentValues valores = new ContentValues();
    valores.put(CalendarContract.Calendars._ID, id);
    valores.put(CalendarContract.Calendars.ACCOUNT_NAME, cuenta);
    resolver.insert(CalendarContract.Calendars.CONTENT_URI, valores);
  }

  private void evento(ContentResolver resolver, long calendario, String titulo, int dia, int hora, int color)
  {
    // set fills every field down to seconds but leaves the current milliseconds, so DTSTART
    // carries them. The list only shows hours and minutes, so this does not affect the checks.
    Calendar inicio = Calendar.getInstance();
    inicio.set(ano, mes, dia, hora, 0, 0);
    ContentValues valores = new ContentValues();
    valores.put(CalendarContract.Events.CALENDAR_ID, calendario);
    valores.put(CalendarContract.Events.TITLE, titulo);
    valores.put(CalendarContract.Events.DESCRIPTION, "Nota de " + titulo);
    valores.put(CalendarContract.Events.DTSTART, inicio.getTimeInMillis());
    valores.put(CalendarContract.Events.DISPLAY_COLOR, color);
    resolver.insert(CalendarContract.Events.CONTENT_URI, valores);
  }

  private void responder(CalendarioActivity activity, int boton)
  {
    // "GC" is the tag of the dialog fragment that offers the connection; boton is an
    // AlertDialog.BUTTON_* constant.
    Pantalla.dialogo(activity, "GC").getButton(boton).performClick();
    Pantalla.esperar();
  }

  private void otorgarPermisos(CalendarioActivity activity, int resultado)
  {
    // Fails if the activity made no permission request, since getLastRequestedPermission then
    // gives null, as the last test relies on.
    assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    // Grants the permissions on the shadow application only on success, so later permission checks
    // agree with the result delivered to the activity.
    if (resultado == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(PERMISOS);
    activity.onRequestPermissionsResult(123, PERMISOS, new int[]{resultado, resultado});
    Pantalla.esperar();
  }

  private CalendarioActivity conectar(String cuenta)
  {
    // Full flow: open, accept the offer, grant both permissions, then answer the account chooser
    // with the given name under KEY_ACCOUNT_NAME.
    CalendarioActivity activity = Pantalla.abrir();
    responder(activity, AlertDialog.BUTTON_POSITIVE);
    otorgarPermisos(activity, PackageManager.PERMISSION_GRANTED);
    // If no chooser was opened, selector is null and the next line throws, so the test fails at
    // this step.
    ShadowActivity.IntentForResult selector = selectorDeCuentas(activity);
    shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK,
                                     new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, cuenta));
    Pantalla.esperar();
    return activity;
  }

  /**
   * La peticion al selector de cuentas del sistema, si la hubo, entre las actividades abiertas.
   */
  private static ShadowActivity.IntentForResult selectorDeCuentas(CalendarioActivity activity)
  {
    // Builds a chooser intent only to learn which system component handles it; the null arguments
    // do not change that component.
    ComponentName selector = AccountManager.newChooseAccountIntent(null, null, null, null, null, null, null)
        .getComponent();
    ShadowActivity.IntentForResult abierta;
    // Each call takes the next recorded start off the queue, so the search consumes entries and a
    // later search on the same activity will not see them again.
    while ((abierta = shadowOf(activity).getNextStartedActivityForResult()) != null)
    {
      if (selector.equals(abierta.intent.getComponent())) return abierta;
    }
    return null;
  }

  private static boolean marcado(TextView celda)
  {
    return (celda.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
  }

  @Test
  public void losEventosDeLaCuentaElegidaSeMarcanYSeListanPorHora()
  {
    CalendarioActivity activity = conectar("ana@gmail.com");

    // For this account, day 12 (calendar 8 only) stays plain and day 14 (calendar 9) is marked,
    // which shows both of the account's calendars are read.
    assertFalse(marcado(Pantalla.celdaDia(activity, ano, mes, 12)));
    assertTrue(marcado(Pantalla.celdaDia(activity, ano, mes, 14)));
    TextView dia = Pantalla.celdaDia(activity, ano, mes, 10);
    assertTrue(marcado(dia));
    // Once connected, the menu item switches to its disconnect text.
    assertEquals(activity.getString(R.string.accion_no_google_calendar),
                 Pantalla.tituloMenu(activity, R.id.accion_google_calendar));

    dia.performClick();
    Pantalla.esperar();
    RecyclerView lista = (RecyclerView) Pantalla.dialogo(activity, "InformacionDia").findViewById(R.id.recyclerview);
    // Two rows, both day-10 events of calendar 7; Desayuno comes first because 08:00 precedes
    // 20:00.
    assertEquals(2, lista.getChildCount());
    assertEquals("Desayuno", ((TextView) lista.getChildAt(0).findViewById(R.id.titulo)).getText().toString());
    assertEquals("08:00", ((TextView) lista.getChildAt(0).findViewById(R.id.hora)).getText().toString());
    assertEquals("Nota de Cena", ((TextView) lista.getChildAt(1).findViewById(R.id.descripcion)).getText().toString());
  }

  @Test
  public void unNuevoArranqueUsaLaCuentaGuardada()
  {
    // The first activity is finished, so the account choice must come from storage the new
    // activity reads, not from memory.
    conectar("beto@gmail.com").finish();
    // Permissions are granted ahead of the new launch so the activity can read events without
    // asking again.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISOS);

    CalendarioActivity activity = Pantalla.abrir();

    // No chooser this time, and the marks follow the saved second account: day 12 (calendar 8) is
    // marked and day 10 (calendar 7) is not.
    assertNull(selectorDeCuentas(activity));
    assertTrue(marcado(Pantalla.celdaDia(activity, ano, mes, 12)));
    assertFalse(marcado(Pantalla.celdaDia(activity, ano, mes, 10)));
  }

  @Test
  public void desconectarQuitaLosEventos()
  {
    CalendarioActivity activity = conectar("ana@gmail.com");

    Pantalla.pulsarMenu(activity, R.id.accion_google_calendar);
    // Inserted after disconnecting, into a calendar of the same account. The provider notifies the
    // Events URI, so a still-listening activity would mark day 11.
    evento(RuntimeEnvironment.getApplication().getContentResolver(), 9, "Cita", 11, 9, Color.RED);
    Pantalla.esperar();

    // Neither the old day 10 nor the new day 11 is marked, and the menu offers to connect again.
    assertFalse(marcado(Pantalla.celdaDia(activity, ano, mes, 10)));
    assertFalse(marcado(Pantalla.celdaDia(activity, ano, mes, 11)));
    assertEquals(activity.getString(R.string.accion_google_calendar),
                 Pantalla.tituloMenu(activity, R.id.accion_google_calendar));
  }

  @Test
  public void permisosNegadosNoTraenEventos()
  {
    CalendarioActivity activity = Pantalla.abrir();
    responder(activity, AlertDialog.BUTTON_POSITIVE);
    // The denial still reaches onRequestPermissionsResult, but the shadow application holds no
    // grant.
    otorgarPermisos(activity, PackageManager.PERMISSION_DENIED);

    // No chooser opens and nothing is marked.
    assertNull(selectorDeCuentas(activity));
    assertFalse(marcado(Pantalla.celdaDia(activity, ano, mes, 10)));
    assertEquals(activity.getString(R.string.accion_google_calendar),
                 Pantalla.tituloMenu(activity, R.id.accion_google_calendar));
  }

  @Test
  public void responderNoSoloOfreceConectar()
  {
    CalendarioActivity activity = Pantalla.abrir();
    // Declining leads to no permission request, yet the menu keeps the connect text, and tapping
    // it brings the GC dialog back.
    responder(activity, AlertDialog.BUTTON_NEGATIVE);

    assertNull(shadowOf(activity).getLastRequestedPermission());
    assertEquals(activity.getString(R.string.accion_google_calendar),
                 Pantalla.tituloMenu(activity, R.id.accion_google_calendar));

    Pantalla.pulsarMenu(activity, R.id.accion_google_calendar);
    assertTrue(Pantalla.dialogo(activity, "GC").isShowing());
  }
}
