/*
 * Starts a JDK HttpServer on a free loopback port for each test. It then sends a GET, a form POST
 * and a JSON POST through HttpUtils and compares what the server saw with what the response
 * handler got. The server thread writes recibido, the handler writes respuesta, and
 * esperarRespuesta polls until the handler has run. Each request is recorded as method, query,
 * Content-Type and body separated by spaces, with "null" where a part is absent.
 */
package com.alrodor.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrodor.android.common.network.HttpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HttpUtils contra un servidor HTTP local en 127.0.0.1 que guarda lo que recibe y responde "listo".
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest
{
  private HttpServer servidor;
  private String url;
  /**
   * volatile because it is written on the server's thread and read on the test thread.
   */
  private volatile String recibido;
  /**
   * Set by the response handler, whose callbacks come through the main looper; that is why
   * esperarRespuesta idles it while waiting.
   */
  private String respuesta;

  @Before
  public void iniciarServidor() throws Exception
  {
    // Port 0 lets the system choose a free port, and backlog 0 uses the default.
    servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    servidor.createContext("/ruta", intercambio -> {
      String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] salida = "listo".getBytes(StandardCharsets.UTF_8);
      intercambio.sendResponseHeaders(200, salida.length);
      intercambio.getResponseBody().write(salida);
      intercambio.close();
      recibido = intercambio.getRequestMethod() + " " + intercambio.getRequestURI().getQuery() + " "
          + intercambio.getRequestHeaders().getFirst("Content-Type") + " " + cuerpo;
    });
    servidor.start();
    // The real port is only known after binding, so the URL is built from the bound address.
    url = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/ruta";
  }

  @After
  public void detenerServidor()
  {
    // Delay 0 stops at once, freeing the port before the next test.
    servidor.stop(0);
  }

  private final AsyncHttpResponseHandler manejador = new AsyncHttpResponseHandler()
  {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
      respuesta = statusCode + " " + new String(responseBody, StandardCharsets.UTF_8);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
      respuesta = "error " + error;
    }
  };

  private void esperarRespuesta() throws InterruptedException
  {
    // Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so a queued
    // callback can run; if none arrives, the test fails.
    for (int i = 0; i < 500 && respuesta == null; i++)
    {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(respuesta);
  }

  @Test
  public void getEnviaLosParametrosEnLaConsulta() throws Exception
  {
    HttpUtils.get(url, Map.of("zona", "norte"), manejador);
    esperarRespuesta();

    assertEquals("200 listo", respuesta);
    // A GET sends no Content-Type and no body, so the record ends in "null " followed by nothing.
    assertEquals("GET zona=norte null ", recibido);
  }

  @Test
  public void postEnviaUnFormulario() throws Exception
  {
    HttpUtils.post(url, Map.of("zona", "sur"), manejador);
    esperarRespuesta();

    assertEquals("200 listo", respuesta);
    // The parameters travel in the body, so the query part is null.
    assertEquals("POST null application/x-www-form-urlencoded; charset=UTF-8 zona=sur", recibido);
  }

  @Test
  public void postJsonEnviaLasEntradasComoJson() throws Exception
  {
    HttpUtils.postJson(RuntimeEnvironment.getApplication(), url, Map.of("zona", "Bogotá"), manejador);
    esperarRespuesta();

    assertEquals("200 listo", respuesta);
    // 27 is the length of "POST null application/json ". The rest is parsed as JSON, so escaping
    // and key order don't matter, only that the accented value survives.
    assertEquals("POST null application/json ", recibido.substring(0, 27));
    assertEquals("Bogotá", new JSONObject(recibido.substring(27)).getString("zona"));
  }
}
