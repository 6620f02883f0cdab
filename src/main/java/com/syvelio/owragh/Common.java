/*
 * Shared helpers: string constants for lookup groups, statuses and request field keys; settings
 * read lazily from the properties file named by configFileName; and extractors that pull typed
 * values out of request maps or JSON objects. Every typed extractor goes through a getString
 * overload, which treats a missing or empty value as absent, throws InvalidValueException when the
 * caller requires the value, and removes the key once it is read, so a field yields its value only
 * once. Dates are parsed with one of four fixed patterns, chosen by the input's length. Static
 * fields initialise in textual order, and the property-backed connection settings depend on that
 * order.
 */
package com.syvelio.owragh;

import com.syvelio.at.utils.file.FileUtils;
import com.syvelio.exceptions.InvalidValueException;
import com.sad.dm.GenericData;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class Common
{
	/**
	 * Values of the PersonRelationType lookup group; the group name itself is the last constant in
	 * this block.
	 */
	public static final String Lookup_PersonRelationType_Child = "Child";
	public static final String Lookup_PersonRelationType_Wife = "Wife";
	public static final String Lookup_PersonRelationType_Mother = "Mother";
	public static final String Lookup_PersonRelationType_Group = "PersonRelationType";

	/**
	 * Status values paired with the name of their lookup group; passbook and owragh statuses share
	 * the same literal texts.
	 */
	public static final String Lookup_PassBookStatus_Closed = "Closed";
	public static final String Lookup_PassBookStatus_Open = "Open";
	public static final String Lookup_PassBookStatus_Group = "PassBookStatus";
	public static final String Lookup_OwraghStatus_Closed = "Closed";
	public static final String Lookup_OwraghStatus_Open = "Open";
	public static final String Lookup_OwraghStatus_Group = "OwraghStatus";
	/**
	 * Field names used as keys in request maps and JSON payloads, passed as the name argument of
	 * the extractors below.
	 */
	public static final String Date_Key = "date";
	public static final String Code_Key = "code";
	public static final String Child_Key = "child";
	public static final String Type_Key = "type";
	public static final String Entity_Key = "entity";
	public static final String Status_Key = "status";
	public static final String DeliveryDate_Key = "deliverydate";
	public static final String DeliveryUnit_Key = "deliveryunit";
	public static final String UID_Key = "uId";
	public static final String PagesCount_Key = "pagescount";
	public static final String PrintTimes_Key = "printtimes";
	public static final String BargehSerial_Key = "bargehserial";
	public static final String PassbookSerial_Key = "passbookserial";
	public static final String PassbookId_Key = "passbookid";
	public static final String PassbookStatus_Closed = "Closed";
	public static final String Message_Key = "message";
	public static final String Bargeh_Key = "bargeh";
	public static final String StationNo_Key = "stationno";
	public static final String Error_Key = "error";
	public static final String Result_Key = "Result";
	public static final String PolicyNo_Key = "policyno";
	public static final String ExpirationDate_Key = "expiratoindate";
	public static final String Name_Key = "name";
	public static final String Relation_Key = "relation";
	public static final String Lookup_OwraghStatus_Expired = "Expired";
	public static final String Lookup_OwraghStatus_Canceled = "Canceled";
	public static final String Lookup_OwraghStatus_Used = "Used";
	public static final String Lookup_OwraghStatus_Assiged = "Assigned";
	public static final String BirthDate_Key = "birthdate";
	public static final String IdNo_Key = "idno";
	public static final String Id_Key = "id";
	public static final String Gender_Key = "gender";
	public static final String Lookup_Gender_Group = "Gender";
	public static final String MainCode_Key = "maincode";
	public static final String MainName_Key = "mainname";
	public static final String BargehStatus_Used = "Used";
	public static final String BargehStatus_Assigned = "Assigned";
	public static final String PassbookStatus_Key = "passbookstatus";
	public static final String BargehStatus_Key = "bargehstatus";
	public static final String Lookup_PassBookStatus_Expired = "Expired";
	public static final String Lookup_PassBookStatus_Canceled = "Canceled";
	public static final String Premature_Key = "premature";
	public static final String FromDate_Key = "fromdate";
	public static final String ToDate_Key = "todate";
	public static final String UserName_Key = "username";
	public static final String Lookup_DefineAccessStatus_New = "New";
	public static final String Lookup_DefineAccessStatus_Deleted = "Deleted";
	public static final String Lookup_DefineAccessStatus_Used = "Used";
	public static final String Lookup_DefineAccessStatus_Group = "DefineAccessStatus";
	/**
	 * Camel-case keys, kept apart from the lower-case request keys above.
	 */
	public static final String Relation = "relation";
	public static final String Sex = "sex";
	public static final String MainInsuredName = "mainInsuredName";
	public static final String CompanyName = "companyName";
	public static final String ContractDate = "contractDate";
	public static final String EndDate = "endDate";
	/**
	 * Cache for the setting below; it stays null while the property is absent, so each call then
	 * looks the property up again.
	 */
	public static Integer NoOfUsedOwraghToNewIssue = null;
	public static Integer getNoOfUsedOwraghToNewIssue()
	{
		// Reads the property only while the cache is empty. A value of "5" is parsed, cached and
		// returned as 5 on every later call. A missing property leaves the cache null, so 12 is
		// returned. A non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (NoOfUsedOwraghToNewIssue == null)
			NoOfUsedOwraghToNewIssue = getIntProperty("NoOfUsedOwraghToNewIssue");
		System.out.println("NoOfUsedOwraghToNewIssue: " + NoOfUsedOwraghToNewIssue);
		return NoOfUsedOwraghToNewIssue == null ? 12 : NoOfUsedOwraghToNewIssue;
	}	
	/**
	 * getDate selects among these patterns by input length: 10 for the date, 5 for the time, 16
	 * for date and minutes, 19 for the full timestamp. Changing a pattern's length changes which
	 * inputs it catches.
	 */
	public static String DateFormat = "yyyy-MM-dd";
	static String DateTimeFormat = "yyyy-MM-dd HH:mm";
	static String TimeFormat = "HH:mm";
	static String DateTimeExactFormat = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Request keys that let a single call override the configured server and port; the client
	 * reads them from its params.
	 */
	public static String Server_Key = "server";
	public static String Port_Key = "port";
	
	/**
	 * Loaded on first use by getProperty and then shared by every later lookup.
	 */
	private static Properties prop = null;
	
	/**
	 * Returns null when the key is absent, so callers can apply their own default.
	 */
	static Integer getIntProperty(String key)
	{
		String value = getProperty(key);
		if (value == null) 
			return null;
		return Integer.parseInt(value); 
	}
	
	public static String getProperty(String key)
	{
		// Loads the file only once. A failed load leaves prop null, so each later call tries the
		// file again and prints the message below.
		if (prop == null)
			prop = FileUtils.readPropertyFile(configFileName);
		if (prop == null)
		{
			System.out.println("PROPERTY FILE NOT FOUND: " + configFileName);
			return null;
		}
		return prop.getProperty(key);
	}
	/**
	 * This must stay above the Server, UserName, Password and Port fields. They call getProperty
	 * during class initialisation, and a field placed later in the class would still be null at
	 * that moment.
	 */
	public static String configFileName = "/owragh/common.properties";
	
	/**
	 * Connection settings are read once, when the class is first loaded. They are null if the file
	 * or the key is missing.
	 */
	public static String Server = Common.getProperty("Server");
	public static String UserName = Common.getProperty("UserName");
	public static String Password = Common.getProperty("Password");
	public static String Port = Common.getProperty("Port");
	
	public static Integer getInt(String name, HashMap<String, Object> fields, boolean checknull)
	{
		// The value is taken through getString, so the key is removed from fields. A non-numeric
		// value makes new Integer throw NumberFormatException.
		String strValue = getString(name, fields, checknull);
		return strValue == null ? null : new Integer(strValue);
			
	}	
	
	public static void setInt(GenericData data, String name, HashMap<String, Object> fields, boolean checknull)
	{
		// An absent value leaves data untouched instead of setting a null attribute.
		String strValue = getString(name, fields, checknull);
		if (strValue != null) 
			data.setAttr(name, new Integer(strValue));
	}	
	
	public static void setDecimal(GenericData data, String name, HashMap<String, Object> fields, boolean checknull)
	{
		String strValue = getString(name, fields, checknull);
		if (strValue != null) 
			data.setAttr(name, new BigDecimal(strValue));
	}	
	
	public static void setString(GenericData data, String name, HashMap<String, Object> fields, boolean checknull)
	{
			String strValue = getString(name, fields, checknull);
			if (strValue != null) 
				data.setAttr(name, strValue);
	}	
	
	public static Date getDate(String name, HashMap<String, Object> fields, boolean checknull)
	{
		String strValue = getString(name, fields, checknull);
		return strValue == null ? null : getDate(strValue);
			
	}		
	
	public static void setDate(GenericData data, String name, HashMap<String, Object> fields, boolean checknull)
	{
		String strValue = getString(name, fields, checknull);
		if (strValue != null) 
			data.setAttr(name, getDate(strValue));
	}	
	

	/**
	 * Each instance is shared by every caller of getDate. The patterns are non-final statics
	 * declared above, so they are already set when these fields initialise.
	 */
	static SimpleDateFormat SimpleDateFormat = new SimpleDateFormat(DateFormat);
	static SimpleDateFormat SimpleDateTimeFormat = new SimpleDateFormat(DateTimeFormat);
	static SimpleDateFormat SimpleTimeFormat = new SimpleDateFormat(TimeFormat);
	static SimpleDateFormat SimpleDateExactTimeFormat = new SimpleDateFormat(DateTimeExactFormat);
	
	// The format is chosen by the length of the input
	private static Date getDate(String date)
	{
		try {
			// Example: a 16-character value matches neither the 10- nor the 5-character case, so
			// it is parsed as date plus minutes. Any other length, 19 included, falls through to
			// the seconds pattern.
			if (date.length() == DateFormat.length())
				return SimpleDateFormat.parse(date);
			else if (date.length() == TimeFormat.length())
				return SimpleTimeFormat.parse(date);
			else if (date.length() == DateTimeFormat.length())
				return SimpleDateTimeFormat.parse(date);
			else
				return SimpleDateExactTimeFormat.parse(date);
		} catch (Exception e) {
			// Every parse failure becomes an InvalidValueException carrying the rejected text
			// under passedValue.
			HashMap<String,String> errMap = new HashMap<String, String>();
			errMap.put("passedValue", date);
			throw new InvalidValueException(errMap);
		}
	}
	
	public static String getString(String name, HashMap<String, Object> fields, boolean checknull)
	{
		return getString(name, fields, checknull, null);
	}
	
	public static String getString(String name, HashMap<String, Object> fields, boolean checknull, String defaultValue)
	{
		// With no map at all, the same rule as for a missing key applies: throw if the value is
		// required, otherwise return defaultValue.
		if (fields == null)
			return checknull ? replyGetString(name, checknull) : defaultValue;
		Object obj = fields.get(name);
		// An empty string counts as missing. A key present with "" therefore yields defaultValue,
		// or an exception when checknull is set.
		if (obj == null || obj.toString().length() == 0)
			return checknull ? replyGetString(name, checknull) : defaultValue;
		// The key is consumed. A second read of the same name returns the default, and a caller
		// that serialises the map afterwards no longer sees this field.
		fields.remove(name);
		return obj.toString();
	}
	
	/**
	 * Unlike getString, this leaves the key in the map and returns an empty string as it is.
	 * fields must not be null.
	 */
	public static Object getObject(String name, HashMap<String, Object> fields, boolean checknull)
	{
		if (fields.get(name) == null)
			return replyGetString(name, checknull);
		return fields.get(name);
	}

	private static String replyGetString(String name, boolean checknull) 
	{
		// Returns null when the value is optional; otherwise reports the missing parameter name
		// under passedParam.
		if (!checknull)
			return null;
		HashMap<String,String> errMap = new HashMap<String, String>();
		errMap.put("passedParam", name);
		throw new InvalidValueException(errMap);
	}	
	
	public static Integer getInt(String name, JSONObject fields, boolean checknull)
	{
		String strValue = getString(name, fields, checknull);
		return strValue == null ? null : new Integer(strValue);
			
	}	
	
	public static Date getDate(String name, JSONObject fields, boolean checknull)
	{
		String strValue = getString(name, fields, checknull);
		return strValue == null ? null : getDate(strValue);
			
	}		
	
	public static String getString(String name, JSONObject fields, boolean checknull)
	{
		// Unlike the map overload, there is no default value: an optional missing field always
		// gives null.
		if (fields == null)
			return replyGetString(name, checknull);
		Object obj = null;
		try {
			// JSONObject.get throws JSONException for a missing key. The catch turns that into the
			// same absent-value handling as a null value.
			obj = fields.get(name);
		} catch (JSONException exp) {
			exp.printStackTrace();
			return replyGetString(name, checknull);
		}
		if (obj == null || obj.toString().length() == 0)
			return replyGetString(name, checknull);
		// The key is removed from the JSON object as well, matching the map overload.
		fields.remove(name);
		return obj.toString();
	}
	

	public static JSONArray convertArrayOfGenericDataToJSON(List<? extends GenericData> list) 
	{
		JSONArray jArray = new JSONArray();
		// A null or empty list gives an empty array, never null.
		if (list == null || list.size() == 0)
			return jArray;
		for (GenericData data : list) 
			jArray.put(new JSONObject(data.getAttr()));
		return jArray;
	}

	public static String[] getCommaList(String name, HashMap<String, Object> fields, boolean checknull) 
	{
		String strValue = getString(name, fields, checknull);
		// An absent value gives an empty array. String.split drops trailing empty pieces, so
		// "a,b," gives two elements and "a,,b" gives three, the middle one empty.
		if (strValue == null)
			return new String[0];
		return strValue.split(",");
	}

	/**
	 * A separate formatter with the same yyyy-MM-dd pattern, used only for output.
	 */
	static SimpleDateFormat sdf = new SimpleDateFormat(DateFormat);
	
	public static String formatDate(Date d) 
	{
		return sdf.format(d);
	}

}
