/*
 * Wraps one Jettison JSONObject, which toString turns back into text; only the exception entry has
 * accessors here.
 */
package com.syvelio.jsonmessage;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

// A service's answer: the JSON text {"result": ..., "exception": ...}
public class AnswerObject
{
	static final String Exception_Key = "exception";

	private JSONObject answer = new JSONObject();

	public AnswerObject()
	{
	}

	/**
	 * Text that is not valid JSON leaves an empty answer whose exception entry is the parser's
	 * message.
	 */
	public AnswerObject(String json)
	{
		try {
			answer = new JSONObject(json);
		} catch (JSONException e) {
			setException(e.getMessage());
		}
	}

	public String getException()
	{
		// Gives null rather than an empty string when there is no exception entry.
		return answer.optString(Exception_Key, null);
	}

	public void setException(String exception)
	{
		try {
			answer.put(Exception_Key, exception);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String toString()
	{
		return answer.toString();
	}
}
