/*
 * Checks the analytics helpers by reading the latest message logged under the "GAv4" tag through
 * ShadowLog. The expected hit strings list their fields in alphabetical order. The screen set by
 * sendScreen carries into later events from the same AnalyticsUtil, and a label of one space is
 * left out. The last test also counts log entries to show that a direct sendStartActivity call
 * adds none.
 */
package com.alrodor.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.alrodor.android.colombianholidays.CalendarioActivity;
import com.alrodor.android.colombianholidays.extras.analytics.AnalyticsProxyUtil;
import com.alrodor.android.common.analytics.AnalyticsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * La analitica pasa por el sustituto de stubs/, que escribe cada hit en el log "GAv4".
 */
@RunWith(RobolectricTestRunner.class)
public class AnaliticaTest
{
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Takes the latest entry under the tag; this throws if nothing has been logged yet.
   */
  private static String ultimoHit()
  {
    List<ShadowLog.LogItem> registros = ShadowLog.getLogsForTag("GAv4");
    return registros.get(registros.size() - 1).msg;
  }

  @Test
  public void pantallasYEventos()
  {
    AnalyticsUtil analyticsUtil = new AnalyticsUtil(context, "UA-1");

    analyticsUtil.sendScreen("Calendario");
    assertEquals("hit {screenName=Calendario, tid=UA-1, type=screenview}", ultimoHit());

    analyticsUtil.sendEvent("Menu", "Alarma", "Abrir");
    // screenName comes from the earlier sendScreen call on the same object, not from this event's
    // arguments.
    assertEquals("hit {action=Alarma, category=Menu, label=Abrir, screenName=Calendario, tid=UA-1, type=event}",
                 ultimoHit());
    // A label of a single space is dropped from the hit entirely.
    analyticsUtil.sendEvent("Menu", "Hoy", " ");
    assertEquals("hit {action=Hoy, category=Menu, screenName=Calendario, tid=UA-1, type=event}", ultimoHit());
  }

  @Test
  public void eventosDelWidget()
  {
    AnalyticsProxyUtil analyticsProxyUtil = new AnalyticsProxyUtil(context);

    analyticsProxyUtil.enviarWidgetCreado();
    // The widget helper uses its own tracking id and sends no screenName.
    assertEquals("hit {action=Habilitado, category=Widget, tid=UA-XXXXXXXX-X, type=event}", ultimoHit());
    analyticsProxyUtil.enviarWidgetEliminado();
    assertEquals("hit {action=Deshabilitado, category=Widget, tid=UA-XXXXXXXX-X, type=event}", ultimoHit());
  }

  @Test
  public void laActividadReportaSuInicioYSuFin()
  {
    ActivityController<CalendarioActivity> controlador = Robolectric.buildActivity(CalendarioActivity.class).setup();
    // setup runs the activity through start, which logs a message naming the activity class.
    assertEquals("start CalendarioActivity", ultimoHit());
    controlador.stop();
    assertEquals("stop CalendarioActivity", ultimoHit());

    // A direct sendStartActivity call with the application context logs nothing, so the count
    // stays the same.
    int registros = ShadowLog.getLogsForTag("GAv4").size();
    new AnalyticsUtil(context, "UA-1").sendStartActivity(context);
    assertEquals(registros, ShadowLog.getLogsForTag("GAv4").size());
  }
}
