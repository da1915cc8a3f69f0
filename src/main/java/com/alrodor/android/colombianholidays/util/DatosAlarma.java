package com.alrodor.android.colombianholidays.util;

import java.util.Calendar;

/**
 * Datos de la alarma: fecha, hora y tono con el que suena.
 */
public class DatosAlarma
{
  private int ano;
  /**
   * Mes desde 0 (enero es 0), como en {@link Calendar}.
   */
  private int mes;
  private int dia;
  private int hora;
  private int minuto;
  /**
   * Uri del tono elegido; null si no hay tono.
   */
  private String uriTono;

  public int getAno()
  {
    return ano;
  }

  public void setAno(int ano)
  {
    this.ano = ano;
  }

  public int getMes()
  {
    return mes;
  }

  public void setMes(int mes)
  {
    this.mes = mes;
  }

  public int getDia()
  {
    return dia;
  }

  public void setDia(int dia)
  {
    this.dia = dia;
  }

  public int getHora()
  {
    return hora;
  }

  public void setHora(int hora)
  {
    this.hora = hora;
  }

  public int getMinuto()
  {
    return minuto;
  }

  public void setMinuto(int minuto)
  {
    this.minuto = minuto;
  }

  public String getUriTono()
  {
    return uriTono;
  }

  public void setUriTono(String uriTono)
  {
    this.uriTono = uriTono;
  }

  /**
   * Fecha y hora en que suena la alarma, con los segundos en cero.
   */
  public Calendar obtenerFechaAlarma()
  {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(ano, mes, dia, hora, minuto);
    return calendar;
  }
}
