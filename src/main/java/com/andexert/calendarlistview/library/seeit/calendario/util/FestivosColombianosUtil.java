/*
 * Builds, for one year, a map from a Calendar day to the name of a Colombian holiday. The map
 * holds fixed-date holidays, holidays moved to the following Monday, and holidays counted from
 * Easter Sunday. obtenerFestivos rebuilds the inherited holidays field on every call and returns
 * that same map. Callers such as HolidaysUtil match entries only by year, month and day fields.
 * Entries keep insertion order: fixed dates, then moved dates, then Easter-based dates.
 */
package com.andexert.calendarlistview.library.seeit.calendario.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * FestivosColombianosUtil.java
 */
public class FestivosColombianosUtil extends FestivosUtil
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<Calendar, String> obtenerFestivos(final int ano)
    {
        // The computation writes into the holidays field, so the returned map is the object just
        // built for this year.
        calcularFestivos(ano);
        return holidays;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Calendar obtenerCalendarioPorZona()
    {
        // Each call makes a new calendar at the current instant in the Bogota zone, so every
        // holiday key is its own object and keeps the current time of day; getNextMonday can
        // change one without touching another.
        return Calendar.getInstance(TimeZone.getTimeZone("America/Bogota"));
    }

    /**
     * Genera un {@link Map} con todos los dias fetivos de Colombia para un año determinado y lo guarda en holidays
     *
     * @param ano
     */
    private void calcularFestivos(final int ano)
    {
        // A new map is built on each call, so a map handed out for an earlier year is not changed
        // by this one.
        holidays = new LinkedHashMap<>();
        Calendar calendar;

        // 1) Circuncision del Sennor
        calendar = obtenerCalendarioPorZona();
        // Calendar resolves the fields lazily, so setting the day before the month still gives the
        // first of January once a field is read.
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        holidays.put(calendar, "Circuncisi\u00f3n del Se\u00f1or - A\u00f1o nuevo");

        // 2) Dia del trabajo
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.MAY);
        holidays.put(calendar, "D\u00eda del trabajo");

        // 3) Grito de la independencia
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 20);
        calendar.set(Calendar.MONTH, Calendar.JULY);
        holidays.put(calendar, "Grito de la Independencia");

        // 4) Batalla de Boyaca
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 7);
        calendar.set(Calendar.MONTH, Calendar.AUGUST);
        holidays.put(calendar, "Batalla de Boyac\u00e1");

        // 5) Inmaculada Concepcion
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 8);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        holidays.put(calendar, "Inmaculada Concepci\u00f3n");

        // 6) Navidad
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 25);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        holidays.put(calendar, "Navidad");

        // 7) Epifania
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 6);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        // From here on, a date that is not a Monday moves forward; for example, 6 January 2021 was
        // a Wednesday and is stored as Monday 11 January 2021.
        holidays.put(getNextMonday(calendar), "Epifan\u00eda - Reyes Magos");

        // 8) Dia de san Jose
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 19);
        calendar.set(Calendar.MONTH, Calendar.MARCH);
        holidays.put(getNextMonday(calendar), "D\u00eda de San Jos\u00e9");

        // 9) San Pedro y San Pablo
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 29);
        calendar.set(Calendar.MONTH, Calendar.JUNE);
        holidays.put(getNextMonday(calendar), "San Pedro y San Pablo");

        // 10) Asuncion de la virgen
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 15);
        calendar.set(Calendar.MONTH, Calendar.AUGUST);
        holidays.put(getNextMonday(calendar), "Asunci\u00f3n de la Virgen");

        // 11) Dia de la raza
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 12);
        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
        holidays.put(getNextMonday(calendar), "D\u00eda de la raza");

        // 12) Todos los Santos
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
        holidays.put(getNextMonday(calendar), "D\u00eda de todos los santos");

        // 13) Independencia de Cartagena
        calendar = obtenerCalendarioPorZona();
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.DAY_OF_MONTH, 11);
        calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
        holidays.put(getNextMonday(calendar), "Independencia de Cartagena");

        // 14,15,16,17,18,19) Semana santa
        holidays.putAll(getEasterDays(ano));
    }

    /**
     * Traslada la fecha al lunes siguiente, salvo que ya sea lunes o el ano sea anterior a 1984
     */
    private Calendar getNextMonday(Calendar calendar)
    {
        if (calendar == null)
            return null;
        // Mondays, and any year before 1984, keep their own date; a null input is returned as
        // null.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || calendar.get(Calendar.YEAR) < 1984)
            return calendar;
        // The loop moves the caller's calendar in place one day at a time, at most six steps
        // (Tuesday to the next Monday) and at least one (Sunday to Monday).
        do
        {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return calendar;
    }

    /**
     * Calcula el domingo de pascua y los festivos que dependen de el
     */
    private Map<Calendar, String> getEasterDays(int ano)
    {
        Map<Calendar, String> easterDays = new LinkedHashMap<>();
        int monthReturn = 0;

        // Easter Sunday comes from the golden number, century corrections and the epact; for 2024
        // the steps give aureo 11, siglo 21, correccionSolar 3, correccionLunar 1, dia 2517 and
        // epacta 19.
        int aureo = (ano % 19) + 1;
        int siglo = (ano / 100) + 1;
        int correccionSolar = ((3 * siglo) / 4) - 12;
        int correccionLunar = (((8 * siglo) + 5) / 25) - 5;
        int dia = ((5 * ano) / 4) - correccionSolar - 10;
        int epacta = (((11 * aureo) + 20) + correccionLunar - correccionSolar) % 30;
        // Epact 24, and epact 25 when the golden number is above 11, are raised by one before the
        // paschal moon is taken from it.
        if ((epacta == 25 && aureo > 11) || epacta == 24)
        {
            epacta++;
        }
        // For 2024: 44 - 19 = 25, which is not below 21, and then 7 - ((2517 + 25) % 7) = 6 is
        // added, giving 31.
        int lunaPascual = 44 - epacta;
        lunaPascual += (lunaPascual < 21) ? 30 : 0;
        lunaPascual += 7 - ((dia + lunaPascual) % 7);

        // Month numbers are zero-based, so 2 is March and 3 is April; a count above 31 is turned
        // into an April day. For 2024, 31 stays in March, giving 31 March.
        if (lunaPascual > 31)
        {
            lunaPascual = lunaPascual - 31;
            monthReturn = 3;
        }
        else
        {
            monthReturn = 2;
        }

        // Unlike the other keys, this one is at midnight in the JVM default zone.
        GregorianCalendar calendar = new GregorianCalendar(ano, monthReturn, lunaPascual); // Domingo de pascua
        easterDays.put(calendar, "Domingo de pascua");

        // add changes the calendar it is called on, so each dependent day works on a clone and the
        // Easter Sunday key stays unchanged.
        Calendar calendarClone = (Calendar) calendar.clone();
        calendarClone.add(Calendar.DATE, -7); // Domingo de ramos
        easterDays.put(calendarClone, "Domingo de ramos");

        calendarClone = (Calendar) calendar.clone();
        calendarClone.add(Calendar.DATE, -3); // Jueves santo
        easterDays.put(calendarClone, "Jueves santo");

        calendarClone = (Calendar) calendar.clone();
        calendarClone.add(Calendar.DATE, -2); // Viernes santo
        easterDays.put(calendarClone, "Viernes santo");

        calendarClone = (Calendar) calendar.clone();
        // Offsets of 43, 64 and 71 days are whole weeks plus one, so these three always fall on a
        // Monday; for 2024, 43 days after 31 March is Monday 13 May.
        calendarClone.add(Calendar.DATE, 43); // Ascension de jesus
        easterDays.put(calendarClone, "Ascensi\u00f3n de Jes\u00fas");

        calendarClone = (Calendar) calendar.clone();
        calendarClone.add(Calendar.DATE, 64); // Corpus christi
        easterDays.put(calendarClone, "Corpus Christi");

        calendarClone = (Calendar) calendar.clone();
        calendarClone.add(Calendar.DATE, 71); // Sagrado corazon de jesus
        easterDays.put(calendarClone, "Sagrado coraz\u00f3n de Jes\u00fas");

        return easterDays;
    }
}
