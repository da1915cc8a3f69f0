package com.andexert.calendarlistview.library.seeit.calendario.util.dto;

import java.util.Comparator;
import java.util.Date;

/**
 * POJO que contiene la informacion de un evento del calendario del usuario
 *
 * EventoDTO.java
 */
public class EventoDTO
{
    /** Titulo del evento */
    private String titulo;

    /** Descripcion del evento */
    private String descripcion;

    /** Fecha y hora de inicio del evento */
    private Date horaInicio;

    /** Color ARGB del evento */
    private int colorEvento;

    public String getTitulo()
    {
        return titulo;
    }

    public void setTitulo(String titulo)
    {
        this.titulo = titulo;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public Date getHoraInicio()
    {
        return horaInicio;
    }

    public void setHoraInicio(Date horaInicio)
    {
        this.horaInicio = horaInicio;
    }

    public int getColorEvento()
    {
        return colorEvento;
    }

    public void setColorEvento(int colorEvento)
    {
        this.colorEvento = colorEvento;
    }

    /**
     * Ordena los eventos por su hora de inicio
     */
    public static class ComparadorEventos implements Comparator<EventoDTO>
    {
        @Override
        public int compare(EventoDTO evento1, EventoDTO evento2)
        {
            return evento1.getHoraInicio().compareTo(evento2.getHoraInicio());
        }
    }
}
