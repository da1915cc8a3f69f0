package com.alrodor.android.common.network;

import java.util.HashMap;
import java.util.Map;

public class URLUtil {
	
	public static Map<String, String> getQueryMap(String url){
		Map<String, String> queryMap = new HashMap<String, String>();
		
		if(url.lastIndexOf("?")!=-1){
			// Each piece around a '?' is checked, including the part before it, and '&' is not
			// split. For example, "p?a=1" gives {a=1}.
			String[] partes = url.split("\\?");
			for(String parte: partes){
				if(parte.lastIndexOf("=")!=-1){
					String[] datosParametro = parte.split("=");
					String clave = datosParametro[0];
					// A piece like "a=" has no value after the split and is dropped.
					if (datosParametro.length>1){
						String valor = datosParametro[1];
						queryMap.put(clave, valor);
						
					}
					
				}
			}
		}
		
		return queryMap;  
	}
}
