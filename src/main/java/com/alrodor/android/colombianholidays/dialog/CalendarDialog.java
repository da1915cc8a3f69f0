/*
 * Builds a yes/no confirmation dialog whose two buttons both report to a click listener taken from
 * the hosting CalendarioActivity, so the activity decides what each answer does.
 */
package com.alrodor.android.colombianholidays.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.alrodor.android.colombianholidays.CalendarioActivity;
import com.alrodor.android.colombianholidays.R;

/**
 * Dialogo de confirmación con botones sí y no. La respuesta la maneja el listener de CalendarioActivity
 */

public class CalendarDialog extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the dialog to be shown from CalendarioActivity, since any other host
        // throws ClassCastException; one shared listener serves both buttons and receives
        // BUTTON_POSITIVE or BUTTON_NEGATIVE as the pressed button.
        final DialogInterface.OnClickListener listener = ((CalendarioActivity) getActivity()).getClickListener();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_calendario_titulo)
                .setMessage(R.string.dialog_calendario_texto)
                .setPositiveButton(R.string.dialog_si, listener)
                .setNegativeButton(R.string.dialog_no, listener);

        return builder.create();
    }
}
