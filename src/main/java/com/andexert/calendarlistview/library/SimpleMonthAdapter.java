package com.andexert.calendarlistview.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import java.util.Calendar;
import java.util.List;

/**
 * Adaptador de meses del {@link DayPickerView}: la posicion 0 es enero de getMinYear()
 *
 * SimpleMonthAdapter.java
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener
{
    private final DatePickerController datePickerController;

    /** Dias pulsados: el primero y el ultimo de la seleccion */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    /** Eventos marcados en el calendario */
    private List<EventoDTO> eventos;

    public SimpleMonthAdapter(final DatePickerController datePickerController)
    {
        this.datePickerController = datePickerController;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        SimpleMonthView simpleMonthView = new SimpleMonthView(parent.getContext());
        simpleMonthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                      ViewGroup.LayoutParams.WRAP_CONTENT));
        simpleMonthView.setOnDayClickListener(this);
        return new ViewHolder(simpleMonthView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position)
    {
        int year = datePickerController.getMinYear() + position / 12;
        ((SimpleMonthView) viewHolder.itemView).mostrarMes(year, position % 12, eventos);
    }

    @Override
    public int getItemCount()
    {
        return (datePickerController.getMaxYear() - datePickerController.getMinYear() + 1) * 12;
    }

    /**
     * Posicion del mes actual en la lista
     */
    public int obtenerPosicionMesActual()
    {
        Calendar hoy = Calendar.getInstance();
        return (hoy.get(Calendar.YEAR) - datePickerController.getMinYear()) * 12 + hoy.get(Calendar.MONTH);
    }

    public List<EventoDTO> getEventos()
    {
        return eventos;
    }

    public void setEventos(final List<EventoDTO> eventos)
    {
        this.eventos = eventos;
        notifyDataSetChanged();
    }

    /**
     * Guarda el dia pulsado como primero o ultimo de la seleccion y avisa al controlador
     *
     * @param calendarDay
     */
    @Override
    public void onDayClick(final CalendarDay calendarDay)
    {
        datePickerController.onDayOfMonthSelected(calendarDay.year, calendarDay.month, calendarDay.day);

        // Con un rango completo o sin seleccion empieza uno nuevo; si solo hay primero, se cierra el rango
        if (selectedDays.getFirst() != null && selectedDays.getLast() == null)
        {
            selectedDays.setLast(calendarDay);
            datePickerController.onDateRangeSelected(selectedDays);
        }
        else
        {
            selectedDays.setFirst(calendarDay);
            selectedDays.setLast(null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(SimpleMonthView simpleMonthView)
        {
            super(simpleMonthView);
        }
    }

    /**
     * Un dia del calendario, con el mes desde 0
     */
    public static class CalendarDay
    {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day)
        {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * Primer y ultimo dia de una seleccion
     */
    public static class SelectedDays<K>
    {
        private K first;
        private K last;

        public K getFirst()
        {
            return first;
        }

        public void setFirst(K first)
        {
            this.first = first;
        }

        public K getLast()
        {
            return last;
        }

        public void setLast(K last)
        {
            this.last = last;
        }
    }
}
