/*
 * Covers small helpers: DateUtil time and title formatting and its today check, EventoUtil
 * filtering events by date with 0-based months, StringUtil blank checks and URLUtil query parsing.
 * Null input gives null from the formatters and an empty list from obtenerEventos.
 */
package com.andexert.calendarlistview.library.seeit.calendario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrodor.android.common.essential.StringUtil;
import com.alrodor.android.common.network.URLUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class UtilidadesTest
{
    /**
     * Every event starts at 14:05 on the given day; the month is 0-based, as GregorianCalendar
     * takes it.
     */
    private static EventoDTO evento(int ano, int mes, int dia)
    {
        EventoDTO evento = new EventoDTO();
        evento.setHoraInicio(new GregorianCalendar(ano, mes, dia, 14, 5).getTime());
        return evento;
    }

    @Test
    public void fechasYHoras()
    {
        // Month 6 is July in GregorianCalendar, which is why the title reads "05 de julio".
        Date fecha = new GregorianCalendar(2026, 6, 5, 14, 5).getTime();
        assertEquals("14:05", DateUtil.obtenerHora(fecha));
        assertNull(DateUtil.obtenerHora(null));
        assertEquals("05 de julio", DateUtil.obtenerFechaTitulo(fecha));
        assertNull(DateUtil.obtenerFechaTitulo((GregorianCalendar) null));
        assertTrue(DateUtil.esHoy(new Date()));
        assertFalse(DateUtil.esHoy(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
    }

    @Test
    public void eventosDeUnDiaConElMesDesdeCero()
    {
        EventoDTO julio = evento(2026, 6, 20);
        // The other two events differ from julio only in month or only in year, so a filter that
        // ignored either field would return them too.
        List<EventoDTO> eventos = Arrays.asList(julio, evento(2026, 7, 20), evento(2025, 6, 20));

        assertEquals(Arrays.asList(julio), EventoUtil.obtenerEventos(eventos, 2026, 6, 20));
        assertTrue(EventoUtil.obtenerEventos(null, 2026, 6, 20).isEmpty());
    }

    @Test
    public void textosYConsultas()
    {
        assertTrue(StringUtil.isNullOrEmpty(null));
        // A string of only spaces counts as empty.
        assertTrue(StringUtil.isNullOrEmpty("  "));
        assertFalse(StringUtil.isNullOrEmpty("a"));

        assertEquals(Map.of("a", "1"), URLUtil.getQueryMap("http://servidor/ruta?a=1"));
        assertEquals(Map.of("a", "1", "b", "2"), URLUtil.getQueryMap("ruta?a=1&b=2"));
        // A key with no value is dropped, and a string with "=" but no "?" gives an empty map.
        assertTrue(URLUtil.getQueryMap("ruta?a=").isEmpty());
        assertTrue(URLUtil.getQueryMap("ruta=1").isEmpty());
    }
}
