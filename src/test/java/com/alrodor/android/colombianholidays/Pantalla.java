/*
 * Wraps the user actions the Robolectric tests need on the calendar screen: opening the activity,
 * finding a day cell, tapping a menu item and reading a dialog. Each action that posts work idles
 * the main looper before returning, so callers can assert right away.
 */
package com.alrodor.android.colombianholidays;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DayPickerView;

import org.robolectric.Robolectric;

/**
 * Lo que hace un usuario en la pantalla del calendario, para las pruebas.
 */
final class Pantalla
{
  private Pantalla()
  {
  }

  /**
   * Posted work, such as fragment commits, scrolls and layout, only runs when the main looper is
   * idled here.
   */
  static void esperar()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static CalendarioActivity abrir()
  {
    CalendarioActivity activity = Robolectric.buildActivity(CalendarioActivity.class).setup().get();
    esperar();
    return activity;
  }

  /**
   * Desplaza el calendario hasta el mes (desde 0) y devuelve la celda del dia.
   */
  static TextView celdaDia(CalendarioActivity activity, int ano, int mes, int dia)
  {
    DayPickerView dayPickerView = (DayPickerView) activity.findViewById(R.id.pickerView);
    // Positions count months from January of getMinYear. For example, a minimum year of 2020 and
    // July 2026 give (2026-2020)*12+6 = 78.
    int posicion = (ano - activity.getMinYear()) * 12 + mes;
    dayPickerView.scrollToPosition(posicion);
    // Lets the layout bind the month after scrolling; before that, findViewByPosition has no view
    // for the position.
    esperar();
    // The first TextView found depth-first whose text equals the day number is returned, or null
    // if none matches.
    return buscarTexto((ViewGroup) dayPickerView.getLayoutManager().findViewByPosition(posicion), String.valueOf(dia));
  }

  private static TextView buscarTexto(ViewGroup grupo, String texto)
  {
    for (int i = 0; i < grupo.getChildCount(); i++)
    {
      View hijo = grupo.getChildAt(i);
      // contentEquals compares against any CharSequence, so styled cell text still matches the
      // plain number.
      if (hijo instanceof TextView && texto.contentEquals(((TextView) hijo).getText())) return (TextView) hijo;
      TextView encontrado = hijo instanceof ViewGroup ? buscarTexto((ViewGroup) hijo, texto) : null;
      if (encontrado != null) return encontrado;
    }
    return null;
  }

  static AlertDialog dialogo(CalendarioActivity activity, String etiqueta)
  {
    DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(etiqueta);
    // Returns null when no fragment has the tag, so callers can assert absence as well as read the
    // dialog.
    return fragment == null ? null : (AlertDialog) fragment.getDialog();
  }

  static void pulsarMenu(CalendarioActivity activity, int id)
  {
    ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(id, 0);
    esperar();
  }

  static CharSequence tituloMenu(CalendarioActivity activity, int id)
  {
    return ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu().findItem(id).getTitle();
  }
}
