/*
 * Unchecked; its message is the map's text, for example {passedParam=name}.
 */
package com.syvelio.exceptions;

import java.util.HashMap;

public class InvalidValueException extends RuntimeException
{
	public InvalidValueException(HashMap<String, String> values)
	{
		super(String.valueOf(values));
	}
}
