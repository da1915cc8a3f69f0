/*
 * Shows the holiday date picker with ads and analytics, and can merge the events of the user's
 * Google calendars into it. Access goes through a chain. A first-launch dialog asks for consent
 * and the answer is kept in private preferences. Runtime READ_CALENDAR and GET_ACCOUNTS
 * permissions are then checked, and an account is picked if none is stored. A CalendarManager
 * built for that account drives the loaders. One loader lists the account's calendars and starts
 * one loader per calendar id. Each result replaces that calendar's list in eventosPorCalendario,
 * and the merged, sorted events go to the picker. Disconnecting clears the stored account,
 * destroys those loaders and empties the picker.
 */
package com.alrodor.android.colombianholidays;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.andexert.calendarlistview.library.seeit.calendario.util.DateUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.HolidaysUtil;
import com.andexert.calendarlistview.library.seeit.calendario.util.dto.EventoDTO;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.AccountPicker;
import com.alrodor.android.colombianholidays.dialog.CalendarDialog;
import com.alrodor.android.colombianholidays.dialog.InformacionDiaDialog;
import com.alrodor.android.colombianholidays.dialog.VentanaAlarma;
import com.alrodor.android.colombianholidays.extras.analytics.AnalyticsProxyUtil;
import com.alrodor.android.colombianholidays.util.CalendarManager;
import com.alrodor.android.colombianholidays.util.ManejadorAlarmaFestivos;
import com.alrodor.android.colombianholidays.util.ManejadorAlarmas;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity que muestra un layout con los festivos de Colombia. Hereda de AppCompatActivity.
 * <p/>
 * Tiene la opcion de que el usuario pueda registrar su cuenta de Google Calendar para obtener los eventos del mismo
 * en el calendario de la app.
 */
public class CalendarioActivity extends AppCompatActivity implements DatePickerController,
    LoaderManager.LoaderCallbacks<Cursor>
{
  private static final String PREFERENCIA_KEY_PRIMERAVEZ = "primeraVez";
  private static final String PREFERENCIA_KEY_RESPUESTADIALOG = "respuesta";
  private static final String PREFERENCIA_KEY_EMAIL = "email";
  /**
   * Matched in onActivityResult to recognise the account picker's answer.
   */
  private static final int REQUEST_CODE_EMAIL = 1;
  /**
   * Matched in onRequestPermissionsResult for the paired calendar and accounts request.
   */
  private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
  /**
   * Loader id of the calendar-list query; the per-calendar loaders use the calendar ids themselves
   * as their loader ids.
   */
  private final int CODIGO_QUERY_CALENDARIO = 1254;

  private ManejadorAlarmas manejadorAlarmas;

  private DayPickerView dayPickerView;

  /**
   * Events of the last tapped day, kept so they can be handed out through getUltimosEventos.
   */
  private List<EventoDTO> ultimosEventos;

  /**
   * The events of each of the account's calendars, keyed by calID. Its keys are also the loaders that
   * disconnecting destroys.
   */
  private final SparseArray<List<EventoDTO>> eventosPorCalendario = new SparseArray<>();

  /**
   * Read before the flag is cleared in preferences, so it stays true for the whole first launch.
   */
  private boolean primeraVez;

  private String correo;
  private CalendarManager calendarManager;

  private AnalyticsProxyUtil analyticsUtil;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    new ManejadorAlarmaFestivos().calcularSiguienteDiaHabil(60);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.calendario);
    // Must run before iniciarBusquedaPermisos, which reads primeraVez.
    actualizarPrimeraVez();
    // Created here and released in onDestroy, after which getManejadorAlarmas returns null.
    this.manejadorAlarmas = new ManejadorAlarmas(this);

    //Configuracion de toolbar
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
      setSupportActionBar(toolbar);
    }
    //Configuracion de dias
    dayPickerView = (DayPickerView) findViewById(R.id.pickerView);
    dayPickerView.setController(this);

    //Configuracion de analytics
    analyticsUtil = new AnalyticsProxyUtil(this);

    //Configuración de publicidad
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    AdView mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);

    iniciarBusquedaPermisos();
  }

  private void pedirUsuario()
  {
    try
    {
      // Only accounts of type com.google are offered; the choice comes back to onActivityResult
      // under REQUEST_CODE_EMAIL.
      Intent elegirCuenta = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                                                                 false, null, null, null, null);
      startActivityForResult(elegirCuenta, REQUEST_CODE_EMAIL);
    }
    catch (ActivityNotFoundException ex)
    {
      //Si fallo al buscar cuentas de correo.
      actualizarMenuCalendario();
    }

  }

  private void iniciarBusquedaPermisos()
  {
    // Three states: null means never answered, and true or false is the stored answer.
    Boolean respuestaDialog = obtenerRespuestaDialogDesdePreferencias();
    // The consent dialog appears by itself only on the first launch; an unanswered or refused
    // consent later waits for the menu action.
    if (respuestaDialog == null && primeraVez)
    {
      //Mostramos el dialog, como primera vez msotramos informacion sobre el calendario.
      mostrarDialogGoogleCalendar();
    }
    else if (respuestaDialog != null && respuestaDialog)
    {
      correo = obtenerUsuarioDePreferencias();
      chequearPermisos();
    }

  }

  private String obtenerUsuarioDePreferencias()
  {
    SharedPreferences preference = getPreferences(Context.MODE_PRIVATE);
    // Null when no account has been stored.
    return preference.getString(PREFERENCIA_KEY_EMAIL, null);
  }

  private void actualizarPrimeraVez()
  {
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    primeraVez = preferences.getBoolean(PREFERENCIA_KEY_PRIMERAVEZ, true);
    if (primeraVez)
    {
      SharedPreferences.Editor editor = preferences.edit();
      // The stored flag becomes false for later launches, while the field keeps true for this one.
      editor.putBoolean(PREFERENCIA_KEY_PRIMERAVEZ, false).apply();
    }
  }

  private void actualizarRespuestaDialog(boolean aceptaCompartir)
  {
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(PREFERENCIA_KEY_RESPUESTADIALOG, aceptaCompartir).apply();
  }

  private Boolean obtenerRespuestaDialogDesdePreferencias()
  {
    Boolean aceptaCompartir = null;
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    // The contains check separates "never answered" from a stored false, which getBoolean alone
    // cannot do.
    if (preferences.contains(PREFERENCIA_KEY_RESPUESTADIALOG))
    {
      aceptaCompartir = preferences.getBoolean(PREFERENCIA_KEY_RESPUESTADIALOG, false);
    }
    return aceptaCompartir;
  }

  private void guardarUsuarioEnPreferencias(String correo)
  {
    this.correo = correo;
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(PREFERENCIA_KEY_EMAIL, correo).apply();
  }

  private void removerUsuarioDePreferencias()
  {
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(PREFERENCIA_KEY_EMAIL).apply();
    correo = null;
  }

  private void chequearPermisos()
  {
    // If either permission is missing, both are requested, and the answer arrives in
    // onRequestPermissionsResult.
    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED)
    {
      ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CALENDAR,
                                            android.Manifest.permission.GET_ACCOUNTS},
                                        REQUEST_CODE_ASK_PERMISSIONS);
    }
    else
    {
      // An empty stored account is treated like none and sends the user to the picker.
      if (correo == null || correo.isEmpty()) pedirUsuario();
      else obtenerEventos(correo);
    }
  }

  private void mostrarDialogGoogleCalendar()
  {
    CalendarDialog newFragment = new CalendarDialog();
    newFragment.show(getSupportFragmentManager(), "GC");
  }

  private void mostrarVentanaAlarma()
  {
    new VentanaAlarma().show(getSupportFragmentManager(), "ALARMA");
  }

  public ManejadorAlarmas getManejadorAlarmas()
  {
    return manejadorAlarmas;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    //Codigo 5: respuesta del selector de tono de la alarma.
    if (requestCode == 5 && resultCode == Activity.RESULT_OK)
    {
      Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
      // A null picked URI is stored as null, not left as the previous tone.
      if (uri != null) manejadorAlarmas.getDatosAlarma().setUriTono(uri.toString());
      else manejadorAlarmas.getDatosAlarma().setUriTono(null);
    }
    else if (requestCode == REQUEST_CODE_EMAIL && resultCode == Activity.RESULT_OK)
    {
      String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
      guardarUsuarioEnPreferencias(accountName);
      obtenerEventos(accountName);
    }
    else actualizarMenuCalendario();
  }

  private void actualizarMenuCalendario()
  {
    // Makes onCreateOptionsMenu run again, which recomputes the Google Calendar item title.
    supportInvalidateOptionsMenu();
  }

  private void obtenerEventos(String correo)
  {
    // onCreateLoader reads calendarManager, so it must be replaced before the loader restarts.
    calendarManager = new CalendarManager(correo);
    // restartLoader drops any earlier calendar-list load, so a new account's query replaces the
    // old one.
    getLoaderManager().restartLoader(CODIGO_QUERY_CALENDARIO, null, this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    switch (requestCode)
    {
      case REQUEST_CODE_ASK_PERMISSIONS:
      {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
        {
          //Permiso otorgado al acceso de los calendarios. Obtenemos los eventos.
          if(correo == null) pedirUsuario();
          else obtenerEventos(correo);
        }
        else desconectarDeGoogleCalendar();
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    for (int i = 0; i < menu.size(); i++)
    {
      MenuItem item = menu.getItem(i);
      if (item.getItemId() == R.id.accion_google_calendar)
      {
        // The disconnect title appears only when an account is stored and the stored consent is
        // true; otherwise the item offers to connect.
        if (correo != null && obtenerRespuestaDialogDesdePreferencias() != null && obtenerRespuestaDialogDesdePreferencias())
          item.setTitle(R.string.accion_no_google_calendar);
        else item.setTitle(R.string.accion_google_calendar);
      }

    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();

    switch (id)
    {
      case R.id.action_goto_today:
        dayPickerView.moverPosicionAFechaActual();
        return true;
      case R.id.accion_alarma:
        mostrarVentanaAlarma();
        return true;
      case R.id.accion_google_calendar:
        // The title set by onCreateOptionsMenu decides whether the item connects or disconnects.
        if (item.getTitle().equals(getString(R.string.accion_google_calendar))) mostrarDialogGoogleCalendar();
        else desconectarDeGoogleCalendar();
        return true;
      case R.id.accion_privacy_policy:
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/web/guest/politica-de-privacidad"));
        startActivity(browserIntent);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }

  }

  private void desconectarDeGoogleCalendar()
  {
    removerUsuarioDePreferencias();
    actualizarMenuCalendario();
    // The calendar-list loader and each calendar's loader are destroyed here, so none brings events back.
    Loader query = getLoaderManager().getLoader(CODIGO_QUERY_CALENDARIO);
    if (query != null)
    {
      getLoaderManager().destroyLoader(CODIGO_QUERY_CALENDARIO);
    }
    // The keys are the calendar ids started as loaders in onLoadFinished, so each per-calendar
    // loader is destroyed.
    for (int i = 0; i < eventosPorCalendario.size(); i++) getLoaderManager().destroyLoader(eventosPorCalendario.keyAt(i));
    // Emptied so a later connection does not merge old calendars' events.
    eventosPorCalendario.clear();
    // An empty list clears the events shown in the picker.
    dayPickerView.actualizarNuevosEventos(new LinkedList<EventoDTO>());
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    //Manejo de Google Analytics
    analyticsUtil.sendStartActivity(this);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    //Manejo de Google Analytics
    analyticsUtil.sendStopActivity(this);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    this.manejadorAlarmas.onDestroy();
    this.manejadorAlarmas = null;
  }

  //Metodos del DialogDatePicker

  @Override
  public int getMinYear()
  {
    return 1810;
  }

  @Override
  public int getMaxYear()
  {
    // The picker range runs from 1810 up to one hundred years past the current year.
    return Calendar.getInstance().get(Calendar.YEAR)+100;
  }

  @Override
  public void onDayOfMonthSelected(int year, int month, int day)
  {
    // Null when the date is not a holiday.
    HolidaysUtil.HolidayDTO festivo = HolidaysUtil.obtenerDatosFestivo(year, month, day);
    // Kept in the field so the day dialog's events can be read through getUltimosEventos.
    ultimosEventos = dayPickerView.obtenerEventos(year, month, day);
    Bundle bundle = new Bundle();
    boolean mostrarDialog = false;
    if (festivo != null)
    {
      bundle.putString("festivo", festivo.getInfo());
      GregorianCalendar calendar = new GregorianCalendar(year, month, day);
      // Today's holiday gets a fixed title; any other day gets a title built from its formatted
      // date.
      if (DateUtil.esHoy(calendar))
      {
        bundle.putString("festivo_titulo", getString(R.string.informacion_dia_festivo_hoy));
      }
      else bundle.putString("festivo_titulo",
                                       getString(R.string.informacion_dia_festivo, DateUtil.obtenerFechaTitulo
                                           (calendar)));
      mostrarDialog = true;
    }

    // The dialog opens for a holiday, for events, or both; with events only, the bundle has no
    // holiday keys.
    if (ultimosEventos != null && !ultimosEventos.isEmpty()) mostrarDialog = true;

    if (mostrarDialog)
    {
      InformacionDiaDialog newFragment = new InformacionDiaDialog();
      newFragment.setArguments(bundle);
      newFragment.show(getSupportFragmentManager(), "InformacionDia");
    }
  }

  @Override
  public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays)
  {

  }

  public List<EventoDTO> getUltimosEventos()
  {
    return ultimosEventos;
  }

  //Metodos del LoaderCallbacks

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args)
  {
    // Any other id is a calendar id whose args is the calID bundle built in onLoadFinished.
    if (id == CODIGO_QUERY_CALENDARIO) return calendarManager.obtenerCalendarios(this);
    else return calendarManager.obtenerEventosPorCalendario(this, args);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data)
  {
    if (loader.getId() == CODIGO_QUERY_CALENDARIO)
    {
      while (data.moveToNext())
      {
        Bundle ids = calendarManager.obtenerIdCalendarioComoBundle(data);
        // Keeps the list of a calendar already known or adds an empty one, so its key exists for
        // disconnecting even before its events load.
        eventosPorCalendario.put(ids.getInt("calID"), eventosPorCalendario.get(ids.getInt("calID"), new LinkedList<EventoDTO>()));
        // Uses the calendar id as the loader id and the bundle as args, which onCreateLoader turns
        // into that calendar's event query.
        getLoaderManager().restartLoader(ids.getInt("calID"), ids, this);
      }
    }
    else
    {
      List<EventoDTO> eventos = new LinkedList<>();
      while (data.moveToNext())
      {
        eventos.add(calendarManager.obtenerDatosEvento(data));
      }
      // This calendar's events replace only its own; the picker gets those of every calendar.
      eventosPorCalendario.put(loader.getId(), eventos);
      eventos = new LinkedList<>();
      // With calendar 3 holding 2 events and calendar 7 holding 5, the picker receives all 7, then
      // sorted by ComparadorEventos.
      for (int i = 0; i < eventosPorCalendario.size(); i++) eventos.addAll(eventosPorCalendario.valueAt(i));
      //Ordenamos los datos
      Collections.sort(eventos, new EventoDTO.ComparadorEventos());
      dayPickerView.actualizarNuevosEventos(eventos);
      // Refreshes the menu so its title switches to disconnect once events arrive.
      actualizarMenuCalendario();
    }

  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader)
  {

  }

  public DialogInterface.OnClickListener getClickListener()
  {
    return clickListener;
  }

  /**
   * Handles the consent dialog, whose listener is handed out by getClickListener. Positive stores
   * true and restarts the permission flow; any other button stores false.
   */
  private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener()
  {
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
      if (which == DialogInterface.BUTTON_POSITIVE)
      {
        //Aceptó compartir su calendario, actualizamos las preferencias y arrancamos la búsqueda de permisos.
        actualizarRespuestaDialog(true);
        // With consent now stored as true, this goes straight to chequearPermisos.
        iniciarBusquedaPermisos();
      }
      else
      {
        //No aceptó, actualizamos las preferencias.
        actualizarRespuestaDialog(false);
        actualizarMenuCalendario();
      }
    }
  };

}
