/*
 * Turns a field map into a Jettison JSONObject holding the same entries.
 */
package com.syvelio.jsonmessage;

import java.util.HashMap;

import org.codehaus.jettison.json.JSONObject;

public class JsonUtils
{
	public static JSONObject convertHashmapToJSON(HashMap<String, Object> map)
	{
		return new JSONObject(map);
	}
}
