/*
 * Checks Colombian holiday dates through HolidaysUtil and FestivosColombianosUtil. It covers fixed
 * dates, holidays moved to Monday from 1984 on, Easter-based days, switching between years, and
 * the next holiday from today. Months are 0-based Calendar constants. obtenerDatosFestivo relies
 * on the calculator that esFestivo creates, so @Before calls esFestivo once before any name
 * lookup.
 */
package com.andexert.calendarlistview.library.seeit.calendario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class HolidaysUtilTest
{
    @Before
    public void crearCalculadora()
    {
        // Como en la app, esFestivo crea la calculadora que usa obtenerDatosFestivo
        HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2026, Calendar.JANUARY, 1);
    }

    /**
     * Gives the holiday name for the date, or null for a normal day.
     */
    private static String nombre(int ano, int mes, int dia)
    {
        HolidaysUtil.HolidayDTO festivo = HolidaysUtil.obtenerDatosFestivo(ano, mes, dia);
        return festivo == null ? null : festivo.getInfo();
    }

    @Test
    public void lasFechasFijasNoSeMueven()
    {
        assertEquals("Grito de la Independencia", nombre(2026, Calendar.JULY, 20));
        // 7 de agosto de 2027 es sabado y sigue siendo festivo
        assertEquals("Batalla de Boyac\u00e1", nombre(2027, Calendar.AUGUST, 7));
        // The Monday after a fixed Saturday holiday is not itself a holiday.
        assertNull(nombre(2027, Calendar.AUGUST, 9));
        assertTrue(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2026, Calendar.DECEMBER, 8));
    }

    @Test
    public void lasTrasladablesPasanAlLunesDesde1984()
    {
        // 6 de enero de 2026 es martes: lunes 12
        assertEquals("Epifan\u00eda - Reyes Magos", nombre(2026, Calendar.JANUARY, 12));
        // Once a holiday is moved, its original date is a normal day.
        assertNull(nombre(2026, Calendar.JANUARY, 6));
        // 15 de agosto de 2027 es domingo: lunes 16
        assertEquals("Asunci\u00f3n de la Virgen", nombre(2027, Calendar.AUGUST, 16));
        // 1983: sin traslado; 1984: 6 de enero viernes pasa al lunes 9
        assertEquals("Epifan\u00eda - Reyes Magos", nombre(1983, Calendar.JANUARY, 6));
        // Without a move in 1983, the following Monday stays a normal day.
        assertNull(nombre(1983, Calendar.JANUARY, 10));
        assertEquals("Epifan\u00eda - Reyes Magos", nombre(1984, Calendar.JANUARY, 9));
    }

    @Test
    public void pascuaYLosDiasQueDependenDeElla()
    {
        // With Easter on 31 March 2024, the Ascension, Corpus Christi and Sacred Heart dates below
        // are 43, 64 and 71 days later.
        assertEquals("Domingo de pascua", nombre(2024, Calendar.MARCH, 31));
        assertEquals("Jueves santo", nombre(2024, Calendar.MARCH, 28));
        assertEquals("Viernes santo", nombre(2024, Calendar.MARCH, 29));
        assertEquals("Ascensi\u00f3n de Jes\u00fas", nombre(2024, Calendar.MAY, 13));
        assertEquals("Corpus Christi", nombre(2024, Calendar.JUNE, 3));
        assertEquals("Sagrado coraz\u00f3n de Jes\u00fas", nombre(2024, Calendar.JUNE, 10));
        assertEquals("Domingo de pascua", nombre(2025, Calendar.APRIL, 20));
        assertEquals("Domingo de pascua", nombre(2026, Calendar.APRIL, 5));
        // The full 2026 list must have exactly 20 entries.
        assertEquals(20, new FestivosColombianosUtil().obtenerFestivos(2026).size());
    }

    @Test
    public void laCacheDeUnAnoAguantaAnosAlternos()
    {
        // Queries alternate between 2024 and 2025, so an answer kept for one year must not be
        // reused for the other. March 29 is Good Friday in 2024 but not in 2025, and April 18 is
        // the reverse.
        assertTrue(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2024, Calendar.MARCH, 29));
        assertTrue(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2025, Calendar.APRIL, 18));
        assertFalse(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2025, Calendar.MARCH, 29));
        assertTrue(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, 2024, Calendar.MARCH, 29));
        assertEquals("Viernes santo", HolidaysUtil.isHoliday(Calendarios.COLOMBIA, 2025, Calendar.APRIL, 18).getInfo());
        // isHoliday gives the holiday with its name, or null on a normal day.
        assertNull(HolidaysUtil.isHoliday(Calendarios.COLOMBIA, 2024, Calendar.APRIL, 18));
    }

    @Test
    public void elSiguienteFestivoEsElPrimeroDesdeHoy()
    {
        HolidaysUtil.SiguienteFestivoDTO siguiente = HolidaysUtil.obtenerDiasSiguienteFestivo(Calendarios.COLOMBIA);

        // The walk starts today in the America/Bogota zone; if getDiasFaltantes is 0, today must
        // be the holiday itself.
        Calendar dia = Calendar.getInstance(TimeZone.getTimeZone("America/Bogota"));
        for (int i = 0; i < siguiente.getDiasFaltantes(); i++)
        {
            assertFalse(HolidaysUtil.esFestivo(Calendarios.COLOMBIA, dia.get(Calendar.YEAR), dia.get(Calendar.MONTH),
                                               dia.get(Calendar.DAY_OF_MONTH)));
            dia.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The day reached after the walk must carry the same name as the result.
        assertEquals(nombre(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH), dia.get(Calendar.DAY_OF_MONTH)),
                     siguiente.getHolidayDTO().getInfo());
        // The es-CO locale writes the full month name, so a date looks like "julio 20".
        java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("MMMM dd", new java.util.Locale("es", "CO"));
        formato.setTimeZone(dia.getTimeZone());
        assertEquals(formato.format(dia.getTime()), siguiente.getFecha());
    }
}
