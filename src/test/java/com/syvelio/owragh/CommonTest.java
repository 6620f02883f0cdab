/*
 * Tests Common's static helpers in three areas: settings loaded from a properties file written
 * under target, field readers for HashMap and JSONObject input, and copying fields into
 * GenericData and then into a JSON array. readSettings clears the loaded properties and the parsed
 * count, so each new file takes effect.
 */
package com.syvelio.owragh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sad.dm.GenericData;
import com.syvelio.exceptions.InvalidValueException;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

public class CommonTest
{
	/**
	 * A full date-time pattern, so each parsed date is checked down to the second.
	 */
	static final SimpleDateFormat Exact = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static HashMap<String, Object> fields(Object... keysAndValues)
	{
		HashMap<String, Object> fields = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return fields;
	}

	static void readSettings(String text) throws Exception
	{
		Path file = Paths.get("target", "common-test.properties");
		Files.write(file, text.getBytes("UTF-8"));
		// Points Common at the new file; the target folder must already exist, or Files.write
		// fails.
		Common.configFileName = file.toString();
		Field prop = Common.class.getDeclaredField("prop");
		prop.setAccessible(true);
		// Clears the private static prop by reflection, so the next read loads this file instead
		// of keeping the old properties.
		prop.set(null, null);
		Common.NoOfUsedOwraghToNewIssue = null;
	}

	@Test
	public void settingsAreReadFromTheConfigFile() throws Exception
	{
		readSettings("Server=owragh.test\nNoOfUsedOwraghToNewIssue=5\n");
		assertEquals("owragh.test", Common.getProperty("Server"));
		assertEquals(5, Common.getNoOfUsedOwraghToNewIssue().intValue());

		readSettings("Server=owragh.test\n");
		// Without the setting, the count falls back to 12.
		assertEquals(12, Common.getNoOfUsedOwraghToNewIssue().intValue());
	}

	@Test
	public void requestFieldsAreReadFromAHashMap() throws Exception
	{
		HashMap<String, Object> fields = fields("name", "Sara", "count", "7", "list", "a,b,c", "object", 3L,
				"date", "2026-12-17", "time", "10:30", "dateTime", "2026-12-17 10:30", "exact", "2026-12-17 10:30:45");
		assertEquals("Sara", Common.getString("name", fields, true));
		// A checked read takes the key out of the map, so the next unchecked read of name returns
		// the fallback.
		assertFalse(fields.containsKey("name"));
		assertEquals("fallback", Common.getString("name", fields, false, "fallback"));
		// An empty string counts as absent, so the fallback is returned.
		assertEquals("fallback", Common.getString("empty", fields("empty", ""), false, "fallback"));
		assertNull(Common.getString("missing", fields, false));
		assertEquals(7, Common.getInt("count", fields, true).intValue());
		assertArrayEquals(new String[] { "a", "b", "c" }, Common.getCommaList("list", fields, true));
		// The checked read above took the list out, so this unchecked read gives an empty array,
		// not null.
		assertEquals(0, Common.getCommaList("list", fields, false).length);
		assertEquals(3L, Common.getObject("object", fields, true));

		assertEquals("2026-12-17 00:00:00", Exact.format(Common.getDate("date", fields, true)));
		// A time on its own is read as that time on 1 January 1970.
		assertEquals("1970-01-01 10:30:00", Exact.format(Common.getDate("time", fields, true)));
		assertEquals("2026-12-17 10:30:00", Exact.format(Common.getDate("dateTime", fields, true)));
		assertEquals("2026-12-17 10:30:45", Exact.format(Common.getDate("exact", fields, true)));

		// A missing key and an empty value must both raise InvalidValueException naming the field.
		for (HashMap<String, Object> wrong : Arrays.asList(fields(), fields("name", "")))
		{
			try {
				Common.getString("name", wrong, true);
				fail("a missing or empty field was read");
			} catch (InvalidValueException e) {
				assertEquals("{passedParam=name}", e.getMessage());
			}
		}
		try {
			Common.getObject("name", fields(), true);
			fail("a missing object was read");
		} catch (InvalidValueException e) {
			assertEquals("{passedParam=name}", e.getMessage());
		}
	}

	@Test
	public void requestFieldsAreReadFromAJSONObject() throws Exception
	{
		JSONObject fields = new JSONObject("{\"name\":\"Sara\",\"count\":7,\"date\":\"2026-12-17 10:30\"}");
		assertEquals("Sara", Common.getString("name", fields, true));
		assertEquals(7, Common.getInt("count", fields, true).intValue());
		assertEquals("2026-12-17 10:30:00", Exact.format(Common.getDate("date", fields, true)));
		// A checked read takes the key out of the JSONObject too. The unchecked read therefore
		// gives null, and the checked one fails.
		assertNull(Common.getString("name", fields, false));
		try {
			Common.getString("name", fields, true);
			fail("a field read once was read again");
		} catch (InvalidValueException e) {
			assertEquals("{passedParam=name}", e.getMessage());
		}
	}

	@Test
	public void fieldsAreCopiedIntoGenericDataAndTurnedIntoJSON() throws Exception
	{
		HashMap<String, Object> fields = fields("name", "Sara", "count", "7", "amount", "12.50", "date", "2026-12-17");
		GenericData data = new GenericData();
		Common.setString(data, "name", fields, true);
		Common.setInt(data, "count", fields, true);
		Common.setDecimal(data, "amount", fields, true);
		Common.setDate(data, "date", fields, true);
		// An absent field read unchecked adds nothing, so missing does not appear in the JSON
		// below.
		Common.setString(data, "missing", fields, false);
		assertEquals("2026-12-17", Common.formatDate((Date) data.getAttr().get("date")));
		// The date is dropped so the expected JSON holds only name, count and amount.
		data.getAttr().remove("date");
		// The text fields come out as numbers, 7 and 12.5 with the trailing zero gone, in the
		// order they were set.
		assertEquals("[{\"name\":\"Sara\",\"count\":7,\"amount\":12.5}]", Common.convertArrayOfGenericDataToJSON(Arrays.asList(data)).toString());
		// A null list gives an empty array rather than an error.
		assertEquals("[]", Common.convertArrayOfGenericDataToJSON(null).toString());
	}
}
