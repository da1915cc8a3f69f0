package com.andexert.calendarlistview.library.seeit.calendario.util;

/**
 * Calendarios.java
 */
public enum Calendarios
{
    /**
     * Calendario festivos colombiano
     */
    COLOMBIA;
}
