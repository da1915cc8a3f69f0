package com.alrodor.android.colombianholidays.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alrodor.android.colombianholidays.CalendarioActivity;
import com.alrodor.android.colombianholidays.R;
import com.alrodor.android.colombianholidays.util.ManejadorAlarmas;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Ventana emergente de configuración de las alarmas
 */

public class VentanaAlarma extends DialogFragment {
    private ManejadorAlarmas manejadorAlarmas; //El servicio para la configuración y creación de la alarma

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalendarioActivity activity = (CalendarioActivity) getActivity();
        manejadorAlarmas = activity.getManejadorAlarmas();
    }

    /**
     * Buttons only exist once the dialog is shown, which super.onStart does, so they are replaced
     * here and not in onCreateDialog.
     */
    @Override
    public void onStart() {
        super.onStart();

        //Se reemplazan los listeners de los botones para que el dialogo no se cierre automáticamente al pulsarlos
        if (getDialog() != null && getDialog() instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) getDialog();

            if (alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while the picker runs.
                        iniciarSeleccionAlarma();
                    }
                });
            }

            if (alertDialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                //Se sobreescribe el definido en onCreateDialog para que el dialogo no se cierre si no hay tono
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a tone the alarm is not created and the dialog stays open behind
                        // the warning.
                        if (manejadorAlarmas.getDatosAlarma().getUriTono() == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.alarma_alerta_no_tono_titulo)
                                    .setMessage(R.string.alarma_alerta_no_tono_contenido)
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.alarma_alerta_no_tono_boton, null);

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        } else {
                            // The alarm is scheduled first and its data saved after, then the
                            // toast reports the time left.
                            manejadorAlarmas.establecerAlarma(false);
                            manejadorAlarmas.guardarPreferenciasAlarma();

                            Toast.makeText(getActivity(), manejadorAlarmas.obtenerDuracion(), Toast.LENGTH_LONG).show();

                            // Closing is explicit because the replaced listener no longer
                            // dismisses on its own.
                            dismiss();
                        }
                    }
                });
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View vista = inflater.inflate(R.layout.configuracion_alarma, null);

        // The picker starts at the stored hour and minute.
        TimePicker timePicker = (TimePicker) vista.findViewById(R.id.horaAlarma);

        timePicker.setHour(manejadorAlarmas.getDatosAlarma().getHora());
        timePicker.setMinute(manejadorAlarmas.getDatosAlarma().getMinuto());
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Every change writes straight into the shared alarm data, even if the user later
                // cancels.
                manejadorAlarmas.getDatosAlarma().setHora(hourOfDay);
                manejadorAlarmas.getDatosAlarma().setMinuto(minute);

                //Se indica que configure la alarma para el día de hoy
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only the day of the month is reset to today; the time stays as chosen.
                manejadorAlarmas.getDatosAlarma().setDia(calendar.get(Calendar.DAY_OF_MONTH));
            }
        });

        if (manejadorAlarmas.existenDatosGuardados()) {
            TextView siguienteAlarma = (TextView) vista.findViewById(R.id.siguienteAlarma);
            // Shows the saved alarm as day, Spanish month name, year and 12-hour time with an
            // AM/PM marker.
            siguienteAlarma.setText(new SimpleDateFormat("dd 'de' MMMM 'de' yyyy:  h:mma", new Locale("ES")).format(manejadorAlarmas.getDatosAlarma().obtenerFechaAlarma().getTime()));

        } else {
            vista.findViewById(R.id.layoutSiguienteAlarma).setVisibility(View.GONE);
        }

        // May be null when the system has no default alarm tone.
        Uri tonoAlarma = RingtoneManager.getActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM);

        //Si el usuario no ha seleccionado un tono y existe un tono de alarma por defecto del sistema, se asignará ese, de lo contrario, se obliga al usuario a establecer un tono
        if(tonoAlarma != null && manejadorAlarmas.getDatosAlarma().getUriTono() == null) {
            manejadorAlarmas.getDatosAlarma().setUriTono(tonoAlarma.toString());

        }

        builder
                .setView(vista)
                .setPositiveButton(R.string.alarma_crear, new DialogInterface.OnClickListener() {
                    // Empty because onStart installs the real handler.
                    public void onClick(DialogInterface dialog, int id) {
                        //El evento real se asigna en onStart para esperar hasta que se ingrese todo lo necesario
                    }
                })
                .setNegativeButton(R.string.alarma_cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The negative button keeps its default listener, so the dialog closes
                        // after this toast.
                        Toast.makeText(getActivity(), R.string.alarma_no_creada, Toast.LENGTH_LONG).show();
                    }
                })
                .setNeutralButton(R.string.alarma_lista_sonidos, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //El evento real se asigna en onStart
                    }
                });

        return builder.create();
    }

    /**
     * Método para iniciar el tono que llamará a la lista con los sonidos definidos por el sistema
     */
    private void iniciarSeleccionAlarma() {
        // Opens the system tone picker limited to alarm tones, preselecting the current one if
        // set.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Seleccionar tono de alarma");
        String uriTono = manejadorAlarmas.getDatosAlarma().getUriTono();
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uriTono != null ? Uri.parse(uriTono) : null);

        // Launched from the activity, so the picked tone arrives in the activity's
        // onActivityResult with request code 5, not in this fragment.
        getActivity().startActivityForResult(intent, 5);
    }
}
