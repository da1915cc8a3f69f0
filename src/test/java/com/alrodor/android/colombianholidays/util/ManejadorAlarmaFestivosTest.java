package com.alrodor.android.colombianholidays.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public class ManejadorAlarmaFestivosTest
{
  /**
   * El dia habil que da calcularSiguienteDiaHabil contando los dias de hoy a la fecha dada.
   */
  private static LocalDate desde(LocalDate fecha)
  {
    Calendar dia = new ManejadorAlarmaFestivos().calcularSiguienteDiaHabil(
        (int) ChronoUnit.DAYS.between(LocalDate.now(), fecha));
    return LocalDate.of(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH) + 1, dia.get(Calendar.DAY_OF_MONTH));
  }

  @Test
  public void saltaFinesDeSemanaYFestivos()
  {
    assertEquals(DayOfWeek.FRIDAY, LocalDate.of(2027, 8, 13).getDayOfWeek());
    // Viernes antes del lunes festivo de la Asuncion: martes
    assertEquals(LocalDate.of(2027, 8, 17), desde(LocalDate.of(2027, 8, 13).plusDays(1)));
    assertEquals(LocalDate.of(2027, 8, 13), desde(LocalDate.of(2027, 8, 13)));
    // Sabado: lunes
    assertEquals(LocalDate.of(2027, 3, 8), desde(LocalDate.of(2027, 3, 6)));
    // Jueves santo: el viernes santo y el fin de semana pasan, lunes
    assertEquals(LocalDate.of(2027, 3, 29), desde(LocalDate.of(2027, 3, 25)));
    // San Jose, trasladado del viernes 19 al lunes 22 de marzo
    assertEquals(LocalDate.of(2027, 3, 19), desde(LocalDate.of(2027, 3, 19)));
    assertEquals(LocalDate.of(2027, 3, 23), desde(LocalDate.of(2027, 3, 20)));
  }
}
