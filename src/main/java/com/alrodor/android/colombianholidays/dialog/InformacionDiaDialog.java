/*
 * Shows a day's holiday and its events in a single dialog. The holiday text and title come from
 * the fragment arguments under the two keys, while the events are read from the host
 * CalendarioActivity when the dialog is created. Each section is hidden when its data is null or
 * empty, and events are listed through AdaptadorEventos in a vertical RecyclerView.
 */
package com.alrodor.android.colombianholidays.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.andexert.calendarlistview.library.seeit.calendario.util.DateUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;
import com.alrodor.android.colombianholidays.CalendarioActivity;
import com.alrodor.android.colombianholidays.R;
import com.alrodor.android.colombianholidays.dialog.adapter.AdaptadorEventos;

import java.util.List;

/**
 * Ventana emergente que muestra el festivo y los eventos de un día
 */

public class InformacionDiaDialog extends DialogFragment {
    /**
     * Keys the caller must use in the argument Bundle; a missing or empty KEY_FESTIVO value hides
     * the whole holiday section, whatever the title holds.
     */
    public static final String KEY_FESTIVO = "festivo";
    public static final String KEY_FESTIVO_TITULO = "festivo_titulo";

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies its own container once the
        // view is passed to setView.
        View vista = inflater.inflate(R.layout.informacion_dia, null);

        // Arguments must be set before the dialog is shown; without them bundle is null and the
        // getString calls throw NullPointerException.
        Bundle bundle = getArguments();
        String festivo = bundle.getString(KEY_FESTIVO);
        String tituloFestivo = bundle.getString(KEY_FESTIVO_TITULO);
        // Events are not passed as arguments but taken from whatever getUltimosEventos returns at
        // the moment the dialog is built, so a re-created dialog reads them again.
        List<EventoDTO> eventos = ((CalendarioActivity) getActivity()).getUltimosEventos();

        if (festivo == null || festivo.isEmpty()) {
            //Si no hay festivo se oculta la vista del festivo
            vista.findViewById(R.id.contenedor_festivo).setVisibility(View.GONE);
        } else {
            TextView textoTituloFestivo = (TextView) vista.findViewById(R.id.titulo_festivo);
            // The title is only used when a holiday exists; a null title just leaves this text
            // empty while the holiday text still shows.
            textoTituloFestivo.setText(tituloFestivo);
            TextView textoFestivo = (TextView) vista.findViewById(R.id.festivo);
            textoFestivo.setText(festivo);
        }

        if (eventos == null || eventos.size() == 0) {
            //Si no hay eventos, se oculta la vista de los eventos
            vista.findViewById(R.id.contenedor_eventos).setVisibility(View.GONE);
        } else {
            // The first event's start time dates the whole list, so all events are taken to share
            // one day; for today a fixed heading is used, otherwise the formatted date fills the
            // string's placeholder.
            if (DateUtil.esHoy(eventos.get(0).getHoraInicio())) {
                TextView titulo = (TextView) vista.findViewById(R.id.titulo_evento);
                titulo.setText(getString(R.string.informacion_dia_eventos_hoy));
            } else {
                TextView titulo = (TextView) vista.findViewById(R.id.titulo_evento);
                titulo.setText(getString(R.string.informacion_dia_eventos, DateUtil.obtenerFechaTitulo(eventos.get(0).getHoraInicio())));
            }

            RecyclerView recyclerView = (RecyclerView) vista.findViewById(R.id.recyclerview);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // The adapter keeps this same list, so its rows follow the activity's list object.
            AdaptadorEventos adaptadorEventos = new AdaptadorEventos(eventos);
            recyclerView.setAdapter(adaptadorEventos);
        }

        builder.setView(vista);

        return builder.create();
    }
}
