package com.alrodor.android.colombianholidays.util;

import com.andexert.calendarlistview.library.seeit.calendario.util.Calendarios;
import com.andexert.calendarlistview.library.seeit.calendario.util.HolidaysUtil;

import java.util.Calendar;

/**
 * Calcula los dias habiles (lunes a viernes que no son festivos en Colombia) para la alarma.
 */
public class ManejadorAlarmaFestivos
{
  /**
   * Obtiene el primer dia habil desde hoy mas {@code dias} dias, ese dia incluido. La hora es la actual.
   */
  public Calendar calcularSiguienteDiaHabil(int dias)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH, dias);
    while (!esDiaHabil(calendar))
    {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    return calendar;
  }

  private boolean esDiaHabil(Calendar calendar)
  {
    int diaSemana = calendar.get(Calendar.DAY_OF_WEEK);
    return diaSemana != Calendar.SATURDAY && diaSemana != Calendar.SUNDAY
        && !HolidaysUtil.esFestivo(Calendarios.COLOMBIA, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                   calendar.get(Calendar.DAY_OF_MONTH));
  }
}
