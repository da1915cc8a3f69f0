/*
 * Robolectric tests of the working-day alarm, run through the calendar screen's menu dialog,
 * through ManejadorAlarmas directly, and through AlarmaActivity launched from the scheduled
 * intent. Expected trigger times are built with ManejadorAlarmaFestivos, as the production code
 * builds them, so the assertions hold on weekends and holidays as well. A shadow of the
 * application's AlarmManager exposes the alarms that were scheduled. Preferences, a default alarm
 * tone and audio volume are set per test to steer which path the code takes.
 */
package com.alrodor.android.colombianholidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alrodor.android.colombianholidays.util.ManejadorAlarmaFestivos;
import com.alrodor.android.colombianholidays.util.ManejadorAlarmas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlarmaTest
{
  /**
   * One tone URI serves as the system default alarm tone, as the tone picked in the picker, and as
   * the media source the player plays.
   */
  private static final String TONO = "content://media/internal/audio/media/7";
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * ManejadorAlarmas gets its AlarmManager through the application context, so this shadow sees
   * the alarms it schedules.
   */
  private final ShadowAlarmManager alarmas = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

  /**
   * El primer dia habil desde hoy mas {@code dias} dias, a la hora dada.
   */
  private static Calendar diaHabilALaHora(int dias, int hora, int minuto)
  {
    Calendar fecha = new ManejadorAlarmaFestivos().calcularSiguienteDiaHabil(dias);
    // This set call leaves milliseconds untouched, so the next line zeroes them to match
    // fijarHora.
    fecha.set(fecha.get(Calendar.YEAR), fecha.get(Calendar.MONTH), fecha.get(Calendar.DAY_OF_MONTH), hora, minuto, 0);
    fecha.set(Calendar.MILLISECOND, 0);
    return fecha;
  }

  /**
   * El siguiente dia habil a la hora dada: hoy si aun no pasa esa hora.
   */
  private static Calendar esperada(int hora, int minuto)
  {
    Calendar hoy = Calendar.getInstance();
    // Compares minutes of the day: at 06:29, 389 < 390 selects today if it is a working day; at
    // 06:30 or later it selects the next one, as establecerAlarma does when the time is not after
    // now. With 0:00, the result is never earlier, so the next working day is always chosen.
    boolean antes = hoy.get(Calendar.HOUR_OF_DAY) * 60 + hoy.get(Calendar.MINUTE) < hora * 60 + minuto;
    return diaHabilALaHora(antes ? 0 : 1, hora, minuto);
  }

  @Test
  public void crearLaAlarmaDesdeElMenuLaProgramaYLaMuestra()
  {
    // A default alarm tone is stored so the dialog can create the alarm; the no-tone test below
    // leaves it out and is blocked.
    Settings.System.putString(app.getContentResolver(), Settings.System.ALARM_ALERT, TONO);
    CalendarioActivity activity = Pantalla.abrir();
    Pantalla.pulsarMenu(activity, R.id.accion_alarma);
    AlertDialog dialogo = Pantalla.dialogo(activity, "ALARMA");
    TimePicker timePicker = (TimePicker) dialogo.findViewById(R.id.horaAlarma);
    timePicker.setHour(6);
    timePicker.setMinute(30);

    dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Pantalla.esperar();

    Calendar fecha = esperada(6, 30);
    // The alarm must fire exactly at 06:30:00.000 on the expected working day, as an RTC_WAKEUP
    // alarm.
    assertEquals(fecha.getTimeInMillis(), alarmas.peekNextScheduledAlarm().getTriggerAtMs());
    assertEquals(AlarmManager.RTC_WAKEUP, alarmas.peekNextScheduledAlarm().getType());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("La alarma sonará en"));
    assertFalse(dialogo.isShowing());

    Pantalla.pulsarMenu(activity, R.id.accion_alarma);
    dialogo = Pantalla.dialogo(activity, "ALARMA");
    TextView siguiente = (TextView) dialogo.findViewById(R.id.siguienteAlarma);
    // When the dialog is reopened, it shows the scheduled date in Spanish day-month-year and
    // 12-hour form.
    assertEquals(new SimpleDateFormat("dd 'de' MMMM 'de' yyyy:  h:mma", new Locale("ES")).format(fecha.getTime()),
                 siguiente.getText().toString());
    dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    Pantalla.esperar();
    assertEquals(activity.getString(R.string.alarma_no_creada), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void unaHoraYaPasadaVaAlSiguienteDiaHabil()
  {
    ManejadorAlarmas manejadorAlarmas = new ManejadorAlarmas(app);
    manejadorAlarmas.getDatosAlarma().setHora(0);
    manejadorAlarmas.getDatosAlarma().setMinuto(0);

    // Midnight has always passed today, so even with false the alarm moves to the next working
    // day; the following assertion checks that DatosAlarma holds that same date.
    manejadorAlarmas.establecerAlarma(false);

    assertEquals(esperada(0, 0).getTimeInMillis(), alarmas.peekNextScheduledAlarm().getTriggerAtMs());
    assertEquals(esperada(0, 0).getTime(), manejadorAlarmas.getDatosAlarma().obtenerFechaAlarma().getTime());
  }

  @Test
  public void sinTonoNoSeCreaLaAlarmaHastaElegirUno()
  {
    CalendarioActivity activity = Pantalla.abrir();
    Pantalla.pulsarMenu(activity, R.id.accion_alarma);
    AlertDialog dialogo = Pantalla.dialogo(activity, "ALARMA");

    dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Pantalla.esperar();

    assertNull(alarmas.peekNextScheduledAlarm());
    assertTrue(dialogo.isShowing());
    assertEquals(activity.getString(R.string.alarma_alerta_no_tono_contenido),
                 ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

    // The neutral button opens the ringtone picker, whose result is fed back with the picked URI;
    // after that, the positive button succeeds.
    dialogo.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, selector.getAction());
    shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                                     new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(TONO)));

    dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Pantalla.esperar();
    assertFalse(dialogo.isShowing());
    // A fresh manager reads the preferences, which proves the tone was saved and not just kept in
    // memory.
    assertEquals(TONO, new ManejadorAlarmas(app).getDatosAlarma().getUriTono());
  }

  @Test
  public void laAlarmaProgramadaSuenaYSeDetieneAlDeslizar()
  {
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The volume starts at 2 so the test can see it raised to the maximum while ringing and
    // restored when stopped.
    audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
    // Registers media info for the tone URI so the shadow MediaPlayer can load it; the create
    // listener captures the player that the activity makes.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(TONO)), new ShadowMediaPlayer.MediaInfo(5000, 0));
    final MediaPlayer[] reproductor = new MediaPlayer[1];
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> reproductor[0] = mediaPlayer);
    ManejadorAlarmas manejadorAlarmas = new ManejadorAlarmas(app);
    manejadorAlarmas.getDatosAlarma().setHora(7);
    manejadorAlarmas.getDatosAlarma().setMinuto(0);
    manejadorAlarmas.getDatosAlarma().setUriTono(TONO);
    manejadorAlarmas.establecerAlarma(false);

    // The intent saved inside the PendingIntent starts AlarmaActivity the way the fired alarm
    // would.
    Intent alarma = shadowOf(alarmas.peekNextScheduledAlarm().operation).getSavedIntent();
    AlarmaActivity activity = Robolectric.buildActivity(AlarmaActivity.class, alarma).setup().get();

    assertTrue(reproductor[0].isPlaying());
    assertTrue(reproductor[0].isLooping());
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
    Calendar siguiente = diaHabilALaHora(1, 7, 0);
    // Ringing schedules the next alarm, for the working day after today at 07:00, and only that
    // one alarm remains.
    assertEquals(1, alarmas.getScheduledAlarms().size());
    assertEquals(siguiente.getTimeInMillis(), alarmas.peekNextScheduledAlarm().getTriggerAtMs());

    View detener = activity.findViewById(R.id.detenerAlarma);
    long inicio = SystemClock.uptimeMillis();
    // A horizontal drag from x 100 to 700 over the stop view, with down, move and up sharing one
    // down time.
    detener.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio, MotionEvent.ACTION_DOWN, 100, 400, 0));
    detener.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio + 20, MotionEvent.ACTION_MOVE, 400, 410, 0));
    detener.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio + 40, MotionEvent.ACTION_UP, 700, 420, 0));

    assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(reproductor[0])).getState());
    assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
  }
}
