package com.andexert.calendarlistview.library;

/**
 * Recibe la seleccion de dias del {@link DayPickerView} y le indica los años que muestra
 *
 * DatePickerController.java
 */
public interface DatePickerController
{
    /**
     * Primer año del calendario, desde enero
     */
    int getMinYear();

    /**
     * Ultimo año del calendario, hasta diciembre
     */
    int getMaxYear();

    /**
     * Dia pulsado, con el mes desde 0 (enero es 0)
     *
     * @param year
     * @param month
     * @param day
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * Rango de dias escogido, una vez pulsados el primero y el ultimo
     *
     * @param selectedDays
     */
    void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
