/*
 * Plays a looping alarm tone at full alarm-stream volume as soon as the screen is created. It
 * first asks ManejadorAlarmas to set the next alarm, then stops the tone when the user flings
 * right across the stop text. The tone URI comes from the alarm data held by ManejadorAlarmas and
 * falls back to the system default alarm tone when the stored one cannot be resolved. The alarm
 * stream volume is saved before it is raised and put back when the tone stops, which onDestroy
 * also triggers. The inner listener turns touch events into gestures and calls back into the
 * activity to stop the sound.
 */
package com.alrodor.android.colombianholidays;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrodor.android.colombianholidays.util.ManejadorAlarmas;

/**
 * Activity que muestra un layout con una alarma que sonara en el horario programado.
 * La alarma deja de sonar cuando se desliza con el dedo a la derecha.
 */
public class AlarmaActivity extends AppCompatActivity
{

  /**
   * True only between starting the player and releasing it, so a second detenerAlarma call (a
   * swipe followed by onDestroy) does not touch a released MediaPlayer.
   */
  private boolean estaSonando;
  private ManejadorAlarmas manejadorAlarmas;
  private MediaPlayer mediaPlayer;
  /**
   * Integer so that null means "not saved yet"; only the first ajustarVolumen call stores a
   * reading, so later calls restore it rather than overwrite it with the raised level.
   */
  private Integer volumenOriginal;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.alarma);

    manejadorAlarmas = new ManejadorAlarmas(this);
    programarSiguienteAlarma();
    sonarAlarma();

    TextView detenerAlarma = (TextView) findViewById(R.id.detenerAlarma);
    detenerAlarma.setOnTouchListener(new OnSwipeTouchListener(this));
  }

  private void sonarAlarma()
  {
    // The volume is saved inside this call before it is raised, so volumenOriginal holds the
    // user's level, not the maximum.
    ajustarVolumen(true);
    mediaPlayer = MediaPlayer.create(this, obtenerUriRingtone());
    mediaPlayer.setLooping(true);
    mediaPlayer.start();
    estaSonando = true;
  }

  private Uri obtenerUriRingtone()
  {
    // getRingtone gives null when the stored URI cannot be resolved; the default alarm tone URI is
    // then written back into the alarm data, and both paths return whatever the data now holds.
    Ringtone r = RingtoneManager.getRingtone(this, Uri.parse(manejadorAlarmas.getDatosAlarma().getUriTono()));
    if (r == null)
      manejadorAlarmas.getDatosAlarma().setUriTono(RingtoneManager.getActualDefaultRingtoneUri(this,
                                                                                               RingtoneManager.TYPE_ALARM).toString());
    return Uri.parse(manejadorAlarmas.getDatosAlarma().getUriTono());
  }

  private void detenerAlarma()
  {
    if (estaSonando)
    {
      mediaPlayer.stop();
      // After release the player must not be used again, which is why estaSonando is cleared right
      // after.
      mediaPlayer.reset();
      mediaPlayer.release();
      estaSonando = false;
    }

    // Runs even when nothing was sounding, so the saved volume is restored on every stop.
    ajustarVolumen(false);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    detenerAlarma();
    manejadorAlarmas.onDestroy();
    manejadorAlarmas = null;
  }

  private void ajustarVolumen(boolean subirVolumen)
  {
    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

    if (volumenOriginal == null)
      volumenOriginal = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

    // With a maximum of 7 and a saved level of 3, true sets 7 and false sets 3; flag 0 shows no
    // volume UI.
    int indiceVolumen = (subirVolumen) ? audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) : volumenOriginal;
    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, indiceVolumen, 0);
  }

  private void programarSiguienteAlarma()
  {
    manejadorAlarmas.establecerAlarma(true);
  }

  public class OnSwipeTouchListener implements View.OnTouchListener
  {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx)
    {
      gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
      // Returning the detector's result tells the view whether this gesture was consumed.
      return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight()
    {
      detenerAlarma();
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {

      /**
       * Minimum horizontal travel in pixels and minimum horizontal speed in pixels per second for
       * a fling to count.
       */
      private static final int SWIPE_THRESHOLD = 500;
      private static final int SWIPE_VELOCITY_THRESHOLD = 100;

      @Override
      public boolean onDown(MotionEvent e)
      {
        // Claiming the down event keeps GestureDetector tracking the gesture; without it onFling
        // would never be reported.
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
      {
        boolean result = false;
        try
        {
          float diffY = e2.getY() - e1.getY();
          float diffX = e2.getX() - e1.getX();
          // Example: from (100,200) to (700,260) gives diffX 600 and diffY 60, so the move is
          // horizontal. It passes 500 and, with velocityX 1200, stops the alarm. A leftward fling
          // with diffX -600 is ignored.
          if (Math.abs(diffX) > Math.abs(diffY))
          {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
            {
              if (diffX > 0)
              {
                onSwipeRight();
                result = true;
              }
            }
          }
        }
        catch (Exception exception)
        {
          // Any exception is printed and the fling is reported as not handled.
          exception.printStackTrace();
        }
        return result;
      }
    }

  }

}
