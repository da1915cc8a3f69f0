package com.alrodor.android.colombianholidays.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alrodor.android.colombianholidays.AlarmaActivity;
import com.alrodor.android.colombianholidays.R;

import java.util.Calendar;

/**
 * Programa la alarma de dias habiles y guarda sus datos en las preferencias "alarma", que comparten
 * CalendarioActivity y AlarmaActivity.
 */
public class ManejadorAlarmas implements SharedPreferences.OnSharedPreferenceChangeListener
{
  private static final String PREFERENCIAS_ALARMA = "alarma";
  private static final String KEY_ANO = "ano";
  private static final String KEY_MES = "mes";
  private static final String KEY_DIA = "dia";
  private static final String KEY_HORA = "hora";
  private static final String KEY_MINUTO = "minuto";
  private static final String KEY_URI_TONO = "uriTono";

  private final Context context;
  private final SharedPreferences preferencias;
  private final DatosAlarma datosAlarma = new DatosAlarma();

  public ManejadorAlarmas(Context context)
  {
    this.context = context.getApplicationContext();
    preferencias = context.getSharedPreferences(PREFERENCIAS_ALARMA, Context.MODE_PRIVATE);
    cargarPreferenciasAlarma();
    // Another screen may schedule the next alarm (AlarmaActivity when it rings): its data is read again.
    preferencias.registerOnSharedPreferenceChangeListener(this);
  }

  public DatosAlarma getDatosAlarma()
  {
    return datosAlarma;
  }

  public boolean existenDatosGuardados()
  {
    return preferencias.contains(KEY_HORA);
  }

  /**
   * Programa la alarma a la hora elegida en el siguiente dia habil y guarda su fecha.
   *
   * @param siguiente true para el siguiente dia habil despues de hoy; false para hoy si es habil y la hora aun no
   *                  pasa, si no el siguiente dia habil.
   */
  public void establecerAlarma(boolean siguiente)
  {
    ManejadorAlarmaFestivos manejadorAlarmaFestivos = new ManejadorAlarmaFestivos();
    Calendar fecha = manejadorAlarmaFestivos.calcularSiguienteDiaHabil(siguiente ? 1 : 0);
    fijarHora(fecha);
    if (!fecha.after(Calendar.getInstance()))
    {
      fecha = manejadorAlarmaFestivos.calcularSiguienteDiaHabil(1);
      fijarHora(fecha);
    }
    datosAlarma.setAno(fecha.get(Calendar.YEAR));
    datosAlarma.setMes(fecha.get(Calendar.MONTH));
    datosAlarma.setDia(fecha.get(Calendar.DAY_OF_MONTH));

    Intent intent = new Intent(context, AlarmaActivity.class);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fecha.getTimeInMillis(), pendingIntent);
    guardarPreferenciasAlarma();
  }

  private void fijarHora(Calendar fecha)
  {
    fecha.set(Calendar.HOUR_OF_DAY, datosAlarma.getHora());
    fecha.set(Calendar.MINUTE, datosAlarma.getMinuto());
    fecha.set(Calendar.SECOND, 0);
    fecha.set(Calendar.MILLISECOND, 0);
  }

  public void guardarPreferenciasAlarma()
  {
    preferencias.edit()
        .putInt(KEY_ANO, datosAlarma.getAno())
        .putInt(KEY_MES, datosAlarma.getMes())
        .putInt(KEY_DIA, datosAlarma.getDia())
        .putInt(KEY_HORA, datosAlarma.getHora())
        .putInt(KEY_MINUTO, datosAlarma.getMinuto())
        .putString(KEY_URI_TONO, datosAlarma.getUriTono())
        .apply();
  }

  private void cargarPreferenciasAlarma()
  {
    Calendar hoy = Calendar.getInstance();
    datosAlarma.setAno(preferencias.getInt(KEY_ANO, hoy.get(Calendar.YEAR)));
    datosAlarma.setMes(preferencias.getInt(KEY_MES, hoy.get(Calendar.MONTH)));
    datosAlarma.setDia(preferencias.getInt(KEY_DIA, hoy.get(Calendar.DAY_OF_MONTH)));
    datosAlarma.setHora(preferencias.getInt(KEY_HORA, hoy.get(Calendar.HOUR_OF_DAY)));
    datosAlarma.setMinuto(preferencias.getInt(KEY_MINUTO, hoy.get(Calendar.MINUTE)));
    datosAlarma.setUriTono(preferencias.getString(KEY_URI_TONO, null));
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
  {
    cargarPreferenciasAlarma();
  }

  /**
   * Texto con el tiempo que falta para que suene la alarma.
   */
  public String obtenerDuracion()
  {
    long minutos = (datosAlarma.obtenerFechaAlarma().getTimeInMillis() - System.currentTimeMillis() + 59999) / 60000;
    return context.getString(R.string.alarma_duracion, (int) (minutos / (24 * 60)), (int) (minutos / 60 % 24),
                             (int) (minutos % 60));
  }

  public void onDestroy()
  {
    preferencias.unregisterOnSharedPreferenceChangeListener(this);
  }
}
