/*
 * Binds a list of EventoDTO objects to card rows in the day information dialog. Rows are inflated
 * from card_eventos, their views are looked up once in ViewHolder, and onBindViewHolder fills
 * title, description, start time and a faint tint of the event color. The list is kept by
 * reference, so the row count follows its current size.
 */
package com.alrodor.android.colombianholidays.dialog.adapter;

import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.calendarlistview.library.seeit.calendario.util.DateUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;
import com.alrodor.android.colombianholidays.R;

import java.util.List;

/**
 * Adaptador de eventos. Muestra los eventos en la información del dia
 */

public class AdaptadorEventos extends RecyclerView.Adapter<AdaptadorEventos.ViewHolder> {
    /**
     * Held by reference, not copied; a null list makes getItemCount throw.
     */
    private List<EventoDTO> eventos;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView titulo;
        private TextView hora;
        private TextView descripcion;

        public ViewHolder(View view) {
            super(view);
            // Views are found once per holder and reused as rows scroll, so binding avoids
            // repeated findViewById calls.
            cardView = (CardView) view.findViewById(R.id.fila);
            titulo = (TextView) view.findViewById(R.id.titulo);
            hora = (TextView) view.findViewById(R.id.hora);
            descripcion = (TextView) view.findViewById(R.id.descripcion);
        }
    }

    public AdaptadorEventos(List<EventoDTO> eventos) {
        this.eventos = eventos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_eventos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        EventoDTO evento = eventos.get(position);

        viewHolder.titulo.setText(evento.getTitulo());
        viewHolder.descripcion.setText(evento.getDescripcion());
        viewHolder.hora.setText(DateUtil.obtenerHora(evento.getHoraInicio()));
        // Alpha 30 out of 255 is about 12% opacity, so the card is only lightly tinted; for
        // example opaque red 0xFFFF0000 becomes 0x1EFF0000.
        viewHolder.cardView.setBackgroundColor(ColorUtils.setAlphaComponent(evento.getColorEvento(), 30));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return eventos.size();
    }
}
