/*
 * Builds one month as a vertical LinearLayout: a title, a header of weekday initials starting on
 * Sunday, and six rows of seven clickable cells that the constructor creates once and mostrarMes
 * refills. The adapter makes itself the click listener and calls mostrarMes on each bind, so one
 * view is reused for many months. mostrarMes titles the month in Spanish and finds the days with
 * events. It then numbers the cells from the weekday of the 1st, leaves the rest blank, and
 * restyles each cell for holidays, today and events. A click on a numbered cell sends the shown
 * year, month and the cell's number to the listener.
 */
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.calendarlistview.library.seeit.calendario.util.Calendarios;
import com.andexert.calendarlistview.library.seeit.calendario.util.DateUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.HolidaysUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Vista de un mes: su nombre y año, los dias de la semana y los dias en una cuadricula de 6 semanas.
 * Los festivos van en rojo, hoy con fondo azul claro y los dias con eventos subrayados con fondo ambar.
 *
 * SimpleMonthView.java
 */
public class SimpleMonthView extends LinearLayout
{
    private static final int COLOR_FESTIVO = Color.rgb(0xC6, 0x28, 0x28);
    private static final int COLOR_HOY = Color.rgb(0xBB, 0xDE, 0xFB);
    private static final int COLOR_EVENTO = Color.rgb(0xFF, 0xE0, 0x82);
    private static final int COLOR_TEXTO = Color.rgb(0x21, 0x21, 0x21);
    /**
     * The Sunday-first order must match the offset computed in mostrarMes, which counts from
     * Calendar.SUNDAY; reordering this array alone would put headers over the wrong columns.
     */
    private static final String[] DIAS_SEMANA = {"D", "L", "M", "M", "J", "V", "S"};
    private static final Locale ESPANOL = new Locale("es", "CO");

    /**
     * Recibe el dia pulsado
     */
    public interface OnDayClickListener
    {
        void onDayClick(SimpleMonthAdapter.CalendarDay calendarDay);
    }

    private final TextView titulo;
    /**
     * 42 cells are six weeks of seven, enough for any month: a 31-day month whose 1st falls on
     * Saturday starts at cell 6 and ends at cell 36.
     */
    private final TextView[] dias = new TextView[42];
    private OnDayClickListener onDayClickListener;
    private int year;
    private int month;

    public SimpleMonthView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        float densidad = getResources().getDisplayMetrics().density;
        // Day rows are 40dp tall, and the weekday header below uses half of that.
        int altoFila = (int) (40 * densidad);

        titulo = new TextView(context);
        titulo.setTextSize(18);
        titulo.setTypeface(Typeface.DEFAULT_BOLD);
        titulo.setTextColor(COLOR_TEXTO);
        titulo.setPadding((int) (16 * densidad), (int) (12 * densidad), 0, (int) (4 * densidad));
        addView(titulo);

        // crearFila already adds each row to this view, so rows stack in creation order under the
        // title.
        LinearLayout cabecera = crearFila(altoFila / 2);
        for (String diaSemana : DIAS_SEMANA)
        {
            cabecera.addView(crearCelda(diaSemana));
        }

        for (int semana = 0; semana < 6; semana++)
        {
            LinearLayout fila = crearFila(altoFila);
            for (int diaSemana = 0; diaSemana < 7; diaSemana++)
            {
                // The click handler reads the year and month fields when the click happens, so a
                // recycled view reports the month it shows now, not the one it first showed.
                final TextView celda = crearCelda(null);
                celda.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Las celdas fuera del mes quedan sin texto y no son un dia
                        if (onDayClickListener != null && celda.length() > 0)
                            onDayClickListener.onDayClick(new SimpleMonthAdapter.CalendarDay(year, month,
                                    Integer.parseInt(celda.getText().toString())));
                    }
                });
                // Cells are stored row by row, so index i in mostrarMes is week i / 7 and weekday
                // i % 7.
                dias[semana * 7 + diaSemana] = celda;
                fila.addView(celda);
            }
        }
    }

    private LinearLayout crearFila(int alto)
    {
        LinearLayout fila = new LinearLayout(getContext());
        addView(fila, new LayoutParams(LayoutParams.MATCH_PARENT, alto));
        return fila;
    }

    private TextView crearCelda(String texto)
    {
        TextView celda = new TextView(getContext());
        // Zero width with weight 1 splits each row into seven equal columns.
        celda.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        celda.setGravity(Gravity.CENTER);
        celda.setTextColor(COLOR_TEXTO);
        celda.setText(texto);
        return celda;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener)
    {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * Muestra un mes, con el mes desde 0, marcando festivos, hoy y los dias con eventos
     *
     * @param year
     * @param month
     * @param eventos
     */
    public void mostrarMes(final int year, final int month, final List<EventoDTO> eventos)
    {
        this.year = year;
        this.month = month;
        GregorianCalendar calendario = new GregorianCalendar(year, month, 1);
        String nombreMes = new SimpleDateFormat("MMMM yyyy", ESPANOL).format(calendario.getTime());
        // Spanish month names from SimpleDateFormat are lowercase, so a title such as "enero" gets
        // its first letter upper-cased.
        titulo.setText(nombreMes.substring(0, 1).toUpperCase(ESPANOL) + nombreMes.substring(1));

        // Dias del mes con eventos
        Set<Integer> diasConEventos = new HashSet<>();
        if (eventos != null)
        {
            // A single Calendar is reused for every event, and only events in the shown year and
            // month mark a day; the rest are ignored.
            Calendar inicio = Calendar.getInstance();
            for (EventoDTO evento : eventos)
            {
                inicio.setTime(evento.getHoraInicio());
                if (inicio.get(Calendar.YEAR) == year && inicio.get(Calendar.MONTH) == month)
                    diasConEventos.add(inicio.get(Calendar.DAY_OF_MONTH));
            }
        }

        // Offset of the 1st from Sunday, 0 to 6: if the 1st is a Wednesday (DAY_OF_WEEK 4), the
        // offset is 3, so cell 3 shows day 1 and cells 0 to 2 stay blank.
        int primeraCelda = calendario.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int diasDelMes = calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dias.length; i++)
        {
            TextView celda = dias[i];
            // With offset 3, cell 0 gives day -2 and is blanked; in a 30-day month, cell 33 gives
            // day 31 and is blanked too.
            int dia = i - primeraCelda + 1;
            if (dia < 1 || dia > diasDelMes)
            {
                // Empty text also makes the click handler ignore the cell.
                celda.setText(null);
                celda.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            // The calendar is moved to this day so that esHoy checks the right date.
            calendario.set(Calendar.DAY_OF_MONTH, dia);
            boolean festivo = HolidaysUtil.esFestivo(Calendarios.COLOMBIA, year, month, dia);
            boolean hoy = DateUtil.esHoy(calendario);
            boolean conEventos = diasConEventos.contains(dia);

            celda.setText(String.valueOf(dia));
            celda.setTextColor(festivo ? COLOR_FESTIVO : COLOR_TEXTO);
            celda.setTypeface(festivo || hoy ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The underline is set or cleared explicitly because the view is reused; only adding
            // it would leave stale underlines from an earlier month.
            celda.setPaintFlags(conEventos ? celda.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                                           : celda.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            // Today's background takes precedence over the event background.
            celda.setBackgroundColor(hoy ? COLOR_HOY : conEventos ? COLOR_EVENTO : Color.TRANSPARENT);
        }
    }
}
