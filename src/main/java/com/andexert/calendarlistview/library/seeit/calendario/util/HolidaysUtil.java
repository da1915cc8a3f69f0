package com.andexert.calendarlistview.library.seeit.calendario.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Clase que contiene los metodos para calcular el próximo dia festivo de cada país
 *
 * HolidaysUtil.java
 */
public final class HolidaysUtil
{
    /**
     * Respectivo modelo de dia escogido
     */
    private static FestivosUtil festivosUtil;

    /**
     * Mapa con las fechas festivas del pais seleccionado
     */
    private static Map<Calendar, String> holidays;

    /**
     * Año calculado actualmente
     */
    private static int currentCalculatedYear;

    /**
     * Obtiene los días faltantes que faltan para el siguiente festivo
     *
     * @param tipoCalendario
     */
    public static SiguienteFestivoDTO obtenerDiasSiguienteFestivo(final Calendarios tipoCalendario)
    {
        // Al no haber festivos calculados, debe calcularse de acuerdo al tipo de calendario
        if (festivosUtil == null)
        {
            // Selecciona el calendario por tipo
            switch (tipoCalendario)
            {
                // Only the first call creates the calculator; later calls keep it whatever
                // tipoCalendario they pass.
                case COLOMBIA:
                    festivosUtil = new FestivosColombianosUtil();
                    break;
            }
        }

        // Obtiene la instancia de calendario de acuerdo a la zona
        Calendar calendar = festivosUtil.obtenerCalendarioPorZona();

        SiguienteFestivoDTO siguienteFestivoDTO = new SiguienteFestivoDTO();
        HolidaysUtil.HolidayDTO holiday;
        int diasRestantes = 0;

        // Starts from today, so a holiday today gives 0 days. The loop ends because every year has
        // holidays, and crossing into a new year recalculates through isHoliday.
        do
        {
            // Year, month and day are read in the calculator's zone (Bogota for Colombia).
            if ((holiday = isHoliday(tipoCalendario, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))) != null)
            {
                siguienteFestivoDTO.setDiasFaltantes(diasRestantes);
                siguienteFestivoDTO.setHolidayDTO(holiday);
                // The date keeps the current time of day of the starting calendar.
                siguienteFestivoDTO.setFecha(calendar.getTime());
                break;
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            diasRestantes++;
        }
        while (true);

        return siguienteFestivoDTO;
    }

    /**
     * Indica si el momento dado es festivo o no
     *
     * @param tipoCalendario
     * @param ano
     * @param mes
     * @param dia
     */
    public static boolean esFestivo(final Calendarios tipoCalendario, final int ano, final int mes, final int dia)
    {
        // Al no haber festivos calculados, debe calcularse de acuerdo al tipo de calendario
        if (festivosUtil == null)
        {
            // Selecciona el calendario por calendario
            switch (tipoCalendario)
            {
                case COLOMBIA:
                    festivosUtil = new FestivosColombianosUtil();
                    break;
            }
        }

        // Caches a single year. currentCalculatedYear starts at 0, so the first call for any real
        // year fills the cache, and alternating between years recalculates every time.
        if (ano != currentCalculatedYear)
        {
            // Guarda el ano actualmente calculado y recalcula los dias festivos
            currentCalculatedYear = ano;
            // Keeps a reference to the map built for this year; later recalculations build new
            // maps, so this one is not altered.
            holidays = festivosUtil.obtenerFestivos(ano);
        }

        // Recorre los dias festivos del ano
        for (Calendar calendar : holidays.keySet())
        {
            // Month is zero-based. Fields are compared because the keys carry a time of day and a
            // time zone, so Calendar equality would not match.
            if (calendar.get(Calendar.DAY_OF_MONTH) == dia &&
                    calendar.get(Calendar.MONTH) == mes &&
                    calendar.get(Calendar.YEAR) == ano)
                // El dia es festivo
                return true;
        }

        return false;
    }

    /**
     * Obtiene la informacion de un festivo
     * @param ano
     * @param mes
     * @param dia
     */
    public static HolidayDTO obtenerDatosFestivo(final int ano, final int mes, final int dia)
    {
        // Needs the calculator created first by esFestivo, isHoliday or
        // obtenerDiasSiguienteFestivo. Recomputes the year on every call and leaves the cached
        // year and map unchanged.
        Map<Calendar, String> holidays = festivosUtil.obtenerFestivos(ano);

        // Recorre los dias festivos del ano
        for (Calendar calendar : holidays.keySet())
        {
            if (calendar.get(Calendar.DAY_OF_MONTH) == dia &&
                    calendar.get(Calendar.MONTH) == mes &&
                    calendar.get(Calendar.YEAR) == ano)
            {
                // Retorna info del dia festivo
                HolidayDTO holidayDTO = new HolidayDTO();
                // The lookup succeeds because it uses the same key object taken from the map.
                holidayDTO.setInfo(holidays.get(calendar));

                return holidayDTO;
            }
        }

        // dia no festivo, retorna null
        return null;
    }

    /**
     * Indica si es festivo o no, ademas en caso de ser afirmativo, devuelve informacion del festivo
     *
     * @param tipoCalendario
     * @param ano
     * @param mes
     * @param dia
     */
    public static HolidayDTO isHoliday(final Calendarios tipoCalendario, final int ano, final int mes, final int dia)
    {
        // Al no haber festivos calculados, debe calcularse de acuerdo al tipo de calendario
        if (festivosUtil == null)
        {
            // Selecciona el calendario por calendario
            switch (tipoCalendario)
            {
                case COLOMBIA:
                    festivosUtil = new FestivosColombianosUtil();
                    break;
            }
        }

        // Same single-year cache as esFestivo; both methods share it.
        if (ano != currentCalculatedYear)
        {
            // Guarda el ano actualmente calculado y recalcula los dias festivos
            currentCalculatedYear = ano;
            holidays = festivosUtil.obtenerFestivos(ano);
        }

        // Recorre los dias festivos del ano
        for (Calendar calendar : holidays.keySet())
        {
            if (calendar.get(Calendar.DAY_OF_MONTH) == dia &&
                    calendar.get(Calendar.MONTH) == mes &&
                    calendar.get(Calendar.YEAR) == ano)
            {
                // Retorna info del dia festivo
                HolidayDTO holidayDTO = new HolidayDTO();
                holidayDTO.setInfo(holidays.get(calendar));

                return holidayDTO;
            }
        }

        return null;
    }

    /**
     * POJO que contiene la informacion de un festivo
     */
    public static class HolidayDTO
    {
        /** Informacion del festivo */
        private String info;

        public String getInfo()
        {
            return info;
        }

        public void setInfo(String info)
        {
            this.info = info;
        }
    }

    /**
     * Contiene la informacion de un siguiente festivo
     */
    public static class SiguienteFestivoDTO
    {
        private HolidayDTO holidayDTO;
        private int diasFaltantes;
        private Date fecha;
        /**
         * Formats as month name then day in Spanish, e.g. "julio 20".
         */
        private static final String formatoFecha = "MMMM dd";

        public String getFecha()
        {
            // setFecha must have been called first; a new formatter is built on each call. The day is
            // read in the calculator's zone, where the date was found.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatoFecha, new Locale("es", "CO"));
            simpleDateFormat.setTimeZone(festivosUtil.obtenerCalendarioPorZona().getTimeZone());
            return simpleDateFormat.format(fecha);
        }

        public void setFecha(Date fecha)
        {
            this.fecha = fecha;
        }

        public HolidayDTO getHolidayDTO()
        {
            return holidayDTO;
        }

        public void setHolidayDTO(HolidayDTO holidayDTO)
        {
            this.holidayDTO = holidayDTO;
        }

        public int getDiasFaltantes()
        {
            return diasFaltantes;
        }

        public void setDiasFaltantes(int diasFaltantes)
        {
            this.diasFaltantes = diasFaltantes;
        }
    }
}
