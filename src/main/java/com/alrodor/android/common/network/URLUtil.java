package com.alrodor.android.common.network;

import java.util.HashMap;
import java.util.Map;

public class URLUtil {
	
	public static Map<String, String> getQueryMap(String url){
		Map<String, String> queryMap = new HashMap<String, String>();
		
		if(url.lastIndexOf("?")!=-1){
			// Each piece around a '?' or '&' is checked, including the part before the '?'. For
			// example, "p?a=1&b=2" gives {a=1, b=2}.
			String[] partes = url.split("[?&]");
			for(String parte: partes){
				if(parte.lastIndexOf("=")!=-1){
					// Only the first '=' splits, so a value may hold '=' (e.g. base64 padding).
					String[] datosParametro = parte.split("=", 2);
					String clave = datosParametro[0];
					// A piece like "a=" has no value and is dropped.
					if (datosParametro.length>1 && !datosParametro[1].isEmpty()){
						String valor = datosParametro[1];
						queryMap.put(clave, valor);
						
					}
					
				}
			}
		}
		
		return queryMap;  
	}
}
