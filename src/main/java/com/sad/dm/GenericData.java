/*
 * Keeps attributes in insertion order; getAttr hands back the live map, so edits made through it
 * change the record.
 */
package com.sad.dm;

import java.util.LinkedHashMap;
import java.util.Map;

public class GenericData
{
	private Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	public void setAttr(String name, Object value)
	{
		attributes.put(name, value);
	}

	public Map<String, Object> getAttr()
	{
		return attributes;
	}
}
