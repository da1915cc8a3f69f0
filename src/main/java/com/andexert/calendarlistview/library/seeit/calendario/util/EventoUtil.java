package com.andexert.calendarlistview.library.seeit.calendario.util;

import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * EventoUtil.java
 */
public class EventoUtil
{
    /**
     * Obtiene todos los eventos de una fecha en un {@link List} de {@link EventoDTO}
     *
     * @param eventosActuales
     * @param year
     * @param month
     * @param day
     */
    public static final List<EventoDTO> obtenerEventos(final List<EventoDTO> eventosActuales, final int year, final int month, final int day)
    {
        // Never returns null: a null input list gives an empty list.
        final List<EventoDTO> eventoDTOS = new LinkedList<>();

        // Recorre la lista de eventos
        if (eventosActuales != null)
        {
            for (EventoDTO eventoDTO : eventosActuales)
            {
                // Actualiza el Calendario con la hora inicio del evento
                Calendar calendario = Calendar.getInstance();
                // Every event needs a start time. Fields are read in the device time zone, and the
                // month is zero-based (January is 0), so callers pass 0-11.
                calendario.setTime(eventoDTO.getHoraInicio());

                // Matches keep the order of the input list.
                if (year == calendario.get(Calendar.YEAR) && month == calendario.get(Calendar.MONTH) && day == calendario.get(Calendar.DAY_OF_MONTH))
                    eventoDTOS.add(eventoDTO);
            }
        }

        return eventoDTOS;
    }
}
