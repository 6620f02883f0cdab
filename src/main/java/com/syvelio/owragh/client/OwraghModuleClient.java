/*
 * Client-side facade that forwards request maps to two remote SOAP services and wraps each reply
 * in an AnswerObject. Every operation serialises the params map to a JSON string, sends it as the
 * single argument, and builds the answer from the returned string. Search operations go to the
 * report service, with a report name plus page and size read from the same params; the other
 * operations go to the owragh service. The server and port come from the params when given,
 * otherwise from Common's configured values. A RemoteException, including a wrapped
 * service-creation failure, becomes an empty AnswerObject instead of propagating.
 */
package com.syvelio.owragh.client;

import com.syvelio.exceptions.InternalErrorException;
import com.syvelio.jsonmessage.AnswerObject;
import com.syvelio.jsonmessage.JsonUtils;
import com.syvelio.owragh.Common;
import com.syvelio.report.impl.ReportPortType;
import com.syvelio.report.impl.ReportService;
import com.syvelio.report.impl.ReportService_Impl;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class OwraghModuleClient
{
	public static AnswerObject searchJeld(HashMap<String, Object> params) 
	{
		try 
		{
			// The JSON is built before getInt removes size and page from params, so the sent
			// payload still contains them.
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			Integer size =  Common.getInt("size", params, false);
			// A missing size or page defaults to 0. A non-numeric value throws
			// NumberFormatException, which the RemoteException catch does not handle.
			if (size == null) size = 0;			
			Integer page =  Common.getInt("page", params, false);
			if (page == null) page = 0;
			// JeldList names the report the service runs; the other search methods differ only in
			// this name.
			String result = getReportPort(params).executeReport("JeldList", page, size, fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			// A null result produces a default AnswerObject, so callers always get an answer
			// object back.
			return makeAnswerObject(null);
		}
	}
	public static AnswerObject searchDefineAccess(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			Integer size =  Common.getInt("size", params, false);
			if (size == null) size = 0;			
			Integer page =  Common.getInt("page", params, false);
			if (page == null) page = 0;
			String result = getReportPort(params).executeReport("DefinedAccessSearch", page, size, fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}	
	public static AnswerObject changeDefinedAccessStatus(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();
			// Non-search operations use a fresh owragh port per call, without paging arguments.
			String result = getPort(params).changeDefinedAccessStatus(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}	
	public static AnswerObject createDefinedAccess(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).createDefinedAccess(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject searchBargeh(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();
			System.out.println(fieldsMapInJson);
			Integer size =  Common.getInt("size", params, false);
			if (size == null) size = 0;
			Integer page =  Common.getInt("page", params, false);
			if (page == null) page = 0;
			String result = getReportPort(params).executeReport("BargehSearch", page, size, fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject deletePerson(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).deletePerson(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}	
	public static AnswerObject removeBargehFromPassbook(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).removeBargehFromPassbook(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	public static AnswerObject inquiry(HashMap<String, Object> params)
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			System.out.println(fieldsMapInJson);
			String result = getPort(params).inquiry(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject relatePerson(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).relatePerson(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject assignBargehToPassbook(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).assignBargehToPassbook(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject changeBargehStatus(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).changeBargehStatus(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	
	public static AnswerObject changePassbookStatus(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();	
			String result = getPort(params).changePassbookStatus(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	public static AnswerObject searchPassbook(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();			
			Integer size =  Common.getInt("size", params, false);
			if (size == null) size = 0;			
			Integer page =  Common.getInt("page", params, false);
			if (page == null) page = 0;
			String result = getReportPort(params).executeReport("PassbookSearch", page, size, fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}
	public static AnswerObject searchPerson(HashMap<String, Object> params) 
	{
		try 
		{
			String fieldsMapInJson = JsonUtils.convertHashmapToJSON(params).toString();			
			String result = getPort(params).searchPerson(fieldsMapInJson);
			return makeAnswerObject(result);
		} catch (RemoteException ex) 
		{
			ex.printStackTrace();
			return makeAnswerObject(null);
		}
	}	
	// Exceptions not raised by the application itself are replaced by a generic internal error
	private static AnswerObject makeAnswerObject(String result) 
	{
		AnswerObject answer = (result == null ? new AnswerObject() : new AnswerObject(result));
		// The exception text is kept when it is null, empty, or contains the package prefix
		// checked here. Any other text, such as a raw transport or server error, is replaced.
		if (answer.getException() == null || answer.getException().equals("") || answer.getException().indexOf("syvelio") >= 0)
			return answer;
		answer.setException(new InternalErrorException().toString());
		return answer;
	}
	
	
	
	/**
	 * Builds a new service and port on every call; nothing is cached here, unlike getReportPort.
	 */
	static OwraghPortType getPort(Map<String, Object> params) throws RemoteException
	{
		String WsRoot = "/Owragh/OwraghImpl?WSDL";
		String Port = params != null && params.containsKey(Common.Port_Key) ? params.get(Common.Port_Key).toString() : Common.Port;
		String Server = params != null && params.containsKey(Common.Server_Key) ? params.get(Common.Server_Key).toString() : Common.Server;
		
		try 
		{
			String wsdl = "http://" + Server + ":" + Port + WsRoot;
			OwraghService service = new OwraghService_Impl(wsdl);
			OwraghPortType port = service.getOwraghPortTypeSoapPort();
			System.out.println(wsdl);
			return port;							
		} catch (ServiceException e) 
		{
			// Wrapping lets each operation's single RemoteException catch also cover failures in
			// building the service.
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/**
	 * The cached report port and the WSDL address it was built for; the two are compared together
	 * to decide reuse.
	 */
	static ReportPortType reportPort = null;
	static String reportPortWsdl = null;
	// The report port is created once for each server and port, and reused while later calls name the same ones
	static ReportPortType getReportPort(Map<String, Object> params) throws RemoteException
	{
		String WsRoot = "/OwraghReport/ReportImpl?WSDL";
		String Port = params != null && params.containsKey(Common.Port_Key) ? params.get(Common.Port_Key).toString() : Common.Port;
		String Server = params != null && params.containsKey(Common.Server_Key) ? params.get(Common.Server_Key).toString() : Common.Server;
		String wsdl = "http://" + Server + ":" + Port + WsRoot;
		// A call naming a different server or port rebuilds the port and replaces the cache. Later
		// calls for the first address then rebuild it again.
		if (reportPort != null && wsdl.equals(reportPortWsdl)) return reportPort;
		try
		{
			ReportService service = new ReportService_Impl(wsdl);
			reportPort = service.getReportPortTypeSoapPort();
			Stub reportStub = (Stub) reportPort;
		    // Set connection timeout to 90 seconds
			reportStub._setProperty("weblogic.wsee.transport.connection.timeout", 90000);
			// Set read timeout to 90 seconds
			reportStub._setProperty("weblogic.wsee.transport.read.timeout", 90000);
			System.out.println(wsdl);
			// The address is recorded only after the timeouts are set, as the last step before the
			// port is returned.
			reportPortWsdl = wsdl;
			return reportPort;							
		}
		catch(Exception e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
	}
}
