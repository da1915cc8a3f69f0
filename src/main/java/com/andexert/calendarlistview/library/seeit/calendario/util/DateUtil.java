package com.andexert.calendarlistview.library.seeit.calendario.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * DateUtil.java
 */
public class DateUtil
{
    /**
     * Obtiene una {@link String} con la hora de un evento
     *
     * @param horaInicio
     */
    public static String obtenerHora(final Date horaInicio)
    {
        // A null time yields null instead of a formatted string.
        if (horaInicio == null)
            return null;

        // HH is the 24-hour clock, so 2:05 PM prints as "14:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return simpleDateFormat.format(horaInicio);
    }

    /**
     * Obtiene una cadena con el pattern "dd 'de' MMMM" con el lenguaje a español para la clase {@link SimpleDateFormat} para fechas
     * de asignacion
     *
     * @param gregorianCalendar
     */
    public static String obtenerFechaTitulo(final GregorianCalendar gregorianCalendar)
    {
        if (gregorianCalendar == null)
            return null;

        // Fixed to Spanish (Colombia) so month names stay Spanish whatever the device locale, e.g.
        // "05 de julio".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd 'de' MMMM", new Locale("es", "CO"));
        return simpleDateFormat.format(gregorianCalendar.getTime());
    }

    /**
     * Obtiene una cadena con el pattern "dd 'de' MMMM" con el lenguaje a español para la clase {@link SimpleDateFormat} para fechas
     * de asignacion
     *
     * @param date
     */
    public static String obtenerFechaTitulo(final Date date)
    {
        // The date must not be null; only the calendar overload checks for null.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        return obtenerFechaTitulo(gregorianCalendar);
    }

    /**
     * Metodo que indica si un {@link GregorianCalendar} es actual hoy
     */
    public static boolean esHoy(final GregorianCalendar gregorianCalendar)
    {
        // Today is taken in the device time zone. Only year, month and day of the argument are
        // compared, so its time of day is ignored.
        GregorianCalendar gregorianCalendarActual = new GregorianCalendar();

        // Compara el ano, el mes y el dia actuales
        return gregorianCalendar.get(Calendar.YEAR) == gregorianCalendarActual.get(Calendar.YEAR) &&
                gregorianCalendar.get(Calendar.MONTH) == gregorianCalendarActual.get(Calendar.MONTH) &&
                gregorianCalendar.get(Calendar.DAY_OF_MONTH) == gregorianCalendarActual.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Metodo que indica si un {@link Date} es actual hoy
     */
    public static boolean esHoy(final Date date)
    {
        // The date must not be null, as in the other Date overload.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);

        return esHoy(gregorianCalendar);
    }
}
