/*
 * Drives CalendarioActivity through the Pantalla helpers under Robolectric. Tapping a holiday cell
 * opens the "InformacionDia" dialog with the holiday's name. A plain day opens nothing, and the
 * go-to-today menu action scrolls back to the current month. The last test skips the activity and
 * feeds clicks straight into SimpleMonthAdapter, with a controller that logs each callback as
 * text, so it can check that months arrive 0-based and that two clicks form a range.
 */
package com.alrodor.android.colombianholidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarioActivityTest
{
  /**
   * Read once per test instance from the clock, so the July 20 and 21 lookups always use the year
   * the test runs in.
   */
  private final int anoActual = Calendar.getInstance().get(Calendar.YEAR);

  @Test
  public void pulsarUnFestivoMuestraSuNombre()
  {
    CalendarioActivity activity = Pantalla.abrir();
    TextView veinteDeJulio = Pantalla.celdaDia(activity, anoActual, Calendar.JULY, 20);
    // The colour is checked before the click, so this tests how the month view paints the cell
    // rather than anything the dialog does.
    assertEquals(0xFFC62828, veinteDeJulio.getCurrentTextColor());

    veinteDeJulio.performClick();
    // The dialog fragment is committed through work posted to the main looper; without idling,
    // Pantalla.dialogo would find no fragment and return null.
    Pantalla.esperar();

    AlertDialog dialogo = Pantalla.dialogo(activity, "InformacionDia");
    assertTrue(((TextView) dialogo.findViewById(R.id.titulo_festivo)).getText().toString().contains("20 de julio"));
    assertEquals("Grito de la Independencia", ((TextView) dialogo.findViewById(R.id.festivo)).getText().toString());
  }

  @Test
  public void unDiaSinFestivoNiEventosNoAbreNada()
  {
    CalendarioActivity activity = Pantalla.abrir();
    Pantalla.celdaDia(activity, anoActual, Calendar.JULY, 21).performClick();
    Pantalla.esperar();

    // No fragment under the tag means the dialog was never shown, not merely hidden.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("InformacionDia"));
  }

  @Test
  public void irAHoyVuelveAlMesActual()
  {
    CalendarioActivity activity = Pantalla.abrir();
    DayPickerView dayPickerView = (DayPickerView) activity.findViewById(R.id.pickerView);
    LinearLayoutManager layoutManager = (LinearLayoutManager) dayPickerView.getLayoutManager();
    // Adapter positions count months from January of getMinYear. For example, a minimum year of
    // 2015 and today in March 2026 give (2026-2015)*12+2 = 134.
    int mesActual = (anoActual - activity.getMinYear()) * 12 + Calendar.getInstance().get(Calendar.MONTH);
    assertEquals(mesActual, layoutManager.findFirstVisibleItemPosition());

    // Scrolls away first, so the final assertion can only pass if the menu action really scrolls
    // back.
    dayPickerView.scrollToPosition(5);
    Pantalla.esperar();
    Pantalla.pulsarMenu(activity, R.id.action_goto_today);

    assertEquals(mesActual, layoutManager.findFirstVisibleItemPosition());
  }

  @Test
  public void elControladorRecibeElMesDesdeCeroYElRango()
  {
    final List<String> llamadas = new ArrayList<>();
    // The controller fixes a two-year range and records every callback in order, so the final list
    // shows both which callbacks fired and their sequence.
    SimpleMonthAdapter adaptador = new SimpleMonthAdapter(new DatePickerController()
    {
      public int getMinYear()
      {
        return 2000;
      }

      public int getMaxYear()
      {
        return 2001;
      }

      public void onDayOfMonthSelected(int year, int month, int day)
      {
        llamadas.add(year + "-" + month + "-" + day);
      }

      public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays)
      {
        llamadas.add("rango " + selectedDays.getFirst().day + "-" + selectedDays.getLast().day);
      }
    });
    // 24 is two years (2000 and 2001, inclusive) of twelve months each.
    assertEquals(24, adaptador.getItemCount());

    // Month 0 is January here, and the log shows it as 0, which proves the adapter passes months
    // 0-based.
    adaptador.onDayClick(new SimpleMonthAdapter.CalendarDay(2000, 0, 3));
    adaptador.onDayClick(new SimpleMonthAdapter.CalendarDay(2000, 0, 9));
    // After a completed range, this third click yields only a day callback, so it starts a new
    // selection.
    adaptador.onDayClick(new SimpleMonthAdapter.CalendarDay(2000, 1, 1));

    // Each click reports its day, and the second click also reports the range 3-9 right after its
    // day.
    assertEquals(List.of("2000-0-3", "2000-0-9", "rango 3-9", "2000-1-1"), llamadas);
  }
}
