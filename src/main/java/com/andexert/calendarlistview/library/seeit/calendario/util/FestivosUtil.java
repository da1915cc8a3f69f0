package com.andexert.calendarlistview.library.seeit.calendario.util;

import java.util.Calendar;
import java.util.Map;

/**
 * Clase que contine permite obtener y calcular los dias festivos de un país/zona en concreto
 *
 * FestivosUtil.java
 */
public abstract class FestivosUtil
{
    /**
     * {@link Map} con los días festivos del año calculado
     */
    protected Map<Calendar, String> holidays;

    /**
     * Metodo abstracto de obtencion de días festivos
     *
     * @param ano
     */
    public abstract Map<Calendar, String> obtenerFestivos(final int ano);

    /**
     * Obtiene la instancia correcta de calendario según el lugar dónde se encuentre
     */
    protected abstract Calendar obtenerCalendarioPorZona();
}
