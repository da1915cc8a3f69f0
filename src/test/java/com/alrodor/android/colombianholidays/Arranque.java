package com.alrodor.android.colombianholidays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * El arranque de la app en Robolectric, como un usuario nuevo: lanza CalendarioActivity y guarda una imagen de la
 * pantalla (con el dialogo que se muestre) en target/pantalla.png. No es una prueba: se corre solo con -Dtest=Arranque.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class Arranque
{
  @Test
  public void arrancar() throws Exception
  {
    CalendarioActivity activity = Robolectric.buildActivity(CalendarioActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View pantalla = activity.getWindow().getDecorView();
    Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(imagen);
    pantalla.draw(canvas);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing())
    {
      View ventana = dialog.getWindow().getDecorView();
      canvas.drawColor(0x99000000);
      canvas.translate((pantalla.getWidth() - ventana.getWidth()) / 2f, (pantalla.getHeight() - ventana.getHeight()) / 2f);
      ventana.draw(canvas);
    }
    File archivo = new File("target/pantalla.png");
    try (FileOutputStream salida = new FileOutputStream(archivo))
    {
      imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
    }
    System.out.println("Pantalla: " + archivo.getAbsolutePath());
  }
}
