/*
 * Reads typed values from an org.json JSONObject without throwing. Each getter returns a fixed
 * default (null, 0, false or an empty string) and prints the stack trace when the key is missing
 * or the value cannot be read as that type.
 */
package com.comm;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils
{
		
		public   static JSONArray getJsonArray(JSONObject jsonObject, String key)
		{
			// null here means the key is absent or not an array, so callers must check before
			// iterating.
			JSONArray ret=null;
			try
			{
				ret= jsonObject.getJSONArray(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=null;
			}
			return ret;
		} 
	
		public   static int getInt(JSONObject jsonObject, String key)
		{
			int ret=0;
			try
			{
				ret= jsonObject.getInt(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=0;
			}
			return ret;
		}
		
		public   static float getFloat(JSONObject jsonObject, String key)
		{
			float ret=0;
			try
			{
				// The double is narrowed to float, so precision beyond float is lost.
				ret=(float)jsonObject.getDouble(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=0.0f;
			}
			return ret;
		}
		
		public   static double getDouble(JSONObject jsonObject, String key)
		{
			double ret=0;
			try
			{
				ret=  jsonObject.getDouble(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=0.0;
			}
			return ret;
		}	
		
		public   static long getLong(JSONObject jsonObject, String key)
		{
			long ret=0;
			try
			{
				ret=  jsonObject.getLong(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=0;
			}
			return ret;
		}
		public   static JSONObject getJsonObject(JSONObject jsonObject, String key)
		{
			JSONObject ret=null;
			try
			{
				ret=  jsonObject.getJSONObject(key) ; 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=null;
			}
			return ret;
		}			
		
		public   static String getString(JSONObject jsonObject, String key)
		{
			// Both an absent key and an explicit JSON null yield the empty string, since isNull is
			// true for either.
			String ret="";
			try
			{
				if (!jsonObject.isNull(key))//如果字符串是null的话。getstring方法也会返回null字符串
				{
					ret=jsonObject.getString(key) ; 
				}
				 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret="";
			}
			return ret;
		}	
		
		
		public   static boolean getBoolean(JSONObject jsonObject, String key)
		{
			boolean ret=false;
			try
			{
				// A JSON null or absent key gives false without logging. A value that cannot be
				// read as boolean throws inside and also gives false.
				if (!jsonObject.isNull(key))
				{
					ret=jsonObject.getBoolean(key) ; 
				}
				 
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
				ret=false;
			}
			return ret;
		}
}
