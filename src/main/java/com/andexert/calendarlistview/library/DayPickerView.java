package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.andexert.calendarlistview.library.seeit.calendario.util.EventoUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import java.util.List;

/**
 * Calendario desplazable con un mes por fila, desde enero de getMinYear() hasta diciembre de getMaxYear()
 *
 * DayPickerView.java
 */
public class DayPickerView extends RecyclerView
{
    private SimpleMonthAdapter simpleMonthAdapter;

    public DayPickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Asigna el controlador, crea los meses y abre el calendario en el mes actual
     *
     * @param datePickerController
     */
    public void setController(final DatePickerController datePickerController)
    {
        simpleMonthAdapter = new SimpleMonthAdapter(datePickerController);
        setAdapter(simpleMonthAdapter);
        moverPosicionAFechaActual();
    }

    /**
     * Vuelve a mostrar el mes actual
     */
    public void moverPosicionAFechaActual()
    {
        // El mes actual queda arriba, venga de donde venga el desplazamiento
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(simpleMonthAdapter.obtenerPosicionMesActual(), 0);
    }

    /**
     * Reemplaza los eventos marcados en el calendario
     *
     * @param eventos
     */
    public void actualizarNuevosEventos(final List<EventoDTO> eventos)
    {
        simpleMonthAdapter.setEventos(eventos);
    }

    /**
     * Obtiene los eventos de un dia, con el mes desde 0
     *
     * @param year
     * @param month
     * @param day
     */
    public List<EventoDTO> obtenerEventos(final int year, final int month, final int day)
    {
        return EventoUtil.obtenerEventos(simpleMonthAdapter.getEventos(), year, month, day);
    }
}
