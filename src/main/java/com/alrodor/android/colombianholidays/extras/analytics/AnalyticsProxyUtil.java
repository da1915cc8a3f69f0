/*
 * Wraps AnalyticsUtil with a fixed property id, forwarding activity start and stop calls and
 * sending widget enabled and disabled events.
 */
package com.alrodor.android.colombianholidays.extras.analytics;

import android.content.Context;

import com.alrodor.android.common.analytics.AnalyticsUtil;

/**
 * Da acceso al método para el seguimiento analytics de Google
 */

public class AnalyticsProxyUtil {
    private static final String PROPERTY = "UA-XXXXXXXX-X";

    private static final String WIDGET_ACTION = "Widget";
    private static final String WIDGET_CREADO = "Habilitado";
    private static final String WIDGET_ELIMINADO = "Deshabilitado";

    private AnalyticsUtil analyticsUtil;

    public AnalyticsProxyUtil(Context contexto) {
        // Each instance builds its own AnalyticsUtil bound to PROPERTY.
        analyticsUtil = new AnalyticsUtil(contexto, PROPERTY);
    }

    public void sendStartActivity(Context contexto) {
        analyticsUtil.sendStartActivity(contexto);
    }

    public void sendStopActivity(Context contexto) {
        analyticsUtil.sendStopActivity(contexto);
    }

    public void enviarWidgetCreado() {
        // Both widget events share the WIDGET_ACTION label, differ only in the second argument,
        // and pass null as the third.
        analyticsUtil.sendEvent(WIDGET_ACTION, WIDGET_CREADO, null);
    }

    public void enviarWidgetEliminado() {
        analyticsUtil.sendEvent(WIDGET_ACTION, WIDGET_ELIMINADO, null);
    }
}
