/*
 * Static helpers send asynchronous HTTP requests through one shared client. The get and post
 * helpers turn a string map into request parameters. The postJson helper turns the map into a JSON
 * object and posts it as an application/json body. Results reach the caller's handler.
 */
package com.alrodor.android.common.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
	public static final String URL_ESTADISTICAS_POR_ZONA = "http://www.appstats.example:8081/cte/estadisticas/ubicacion";
    /**
     * This one client is shared by every call, so any setting changed on it affects all later
     * requests.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, Map<String, String> entradas, AsyncHttpResponseHandler responseHandler) {
    	RequestParams params = null;
    	// A null map sends the request with no parameters.
    	if(entradas != null){
    		params = new RequestParams(entradas);
    	}
        client.get(url, params, responseHandler);
    }

    public static void post(String url, Map<String, String> entradas, AsyncHttpResponseHandler responseHandler) {
    	RequestParams params = null;
    	// A null map posts with no parameters.
    	if(entradas != null){
    		params = new RequestParams(entradas);
    	}
        client.post(url, params, responseHandler);
    }
    
    public static void postJson(Context context, String url, Map<String, String> entradas, ResponseHandlerInterface responseHandler) {
    	StringEntity entity = null;
    	JSONObject jsonParams = new JSONObject();
    	// With a null map, entity stays null and the POST carries no body.
    	if(entradas != null){
    		for(String clave : entradas.keySet()){
    			String valor = entradas.get(clave);
    			try {
    				// A pair rejected by put is logged and skipped, while the other pairs are
    				// still sent.
    				jsonParams.put(clave, valor);
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    		}
    		// The JSON text goes out in UTF-8. If encoding fails, entity stays null and the POST is
    		// still sent with no body.
    		try {
    			entity = new StringEntity(jsonParams.toString(), "UTF-8");
    		} catch (UnsupportedCharsetException e) {
    			e.printStackTrace();
    		}
    	}
    	client.post(context, url, entity, "application/json", responseHandler);
    }
}
