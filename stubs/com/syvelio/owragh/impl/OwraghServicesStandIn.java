// Stand-in for the Owragh and report services, which can't be had here: their operations and reports on
// records kept in memory, spoken as SOAP 1.1 over HTTP. Run: main(port [user password]).
package com.syvelio.owragh.impl;

import com.sad.dm.GenericData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syvelio.exceptions.InvalidValueException;
import com.syvelio.owragh.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OwraghServicesStandIn
{
	static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String authorization;
	private final List<GenericData> persons = new ArrayList<GenericData>();
	private final List<GenericData> definedAccesses = new ArrayList<GenericData>();
	private final List<GenericData> bargehs = new ArrayList<GenericData>();
	private final List<GenericData> passbooks = new ArrayList<GenericData>();
	private final Map<String, List<GenericData>> reports = Map.of("JeldList", passbooks, "PassbookSearch", passbooks,
			"BargehSearch", bargehs, "DefinedAccessSearch", definedAccesses);
	private int lastId = 0;

	OwraghServicesStandIn(String authorization)
	{
		this.authorization = authorization;
	}

	public static void main(String[] args) throws IOException
	{
		OwraghServicesStandIn services = new OwraghServicesStandIn(args.length < 3 ? null
				: "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8)));
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/Owragh/OwraghImpl", exchange -> services.serve(exchange, false));
		server.createContext("/OwraghReport/ReportImpl", exchange -> services.serve(exchange, true));
		server.start();
		System.out.println("Owragh and report services on port " + args[0]);
	}

	private void serve(HttpExchange exchange, boolean report) throws IOException
	{
		if (authorization != null && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization")))
		{
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_UNAUTHORIZED, -1);
			exchange.close();
			return;
		}
		try {
			Element call = firstElement(newDocumentBuilderFactory().newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(SOAP_NAMESPACE, "Body").item(0).getFirstChild());
			List<String> arguments = new ArrayList<String>();
			for (Element argument = firstElement(call.getFirstChild()); argument != null; argument = firstElement(argument.getNextSibling()))
				arguments.add(argument.getTextContent());
			String operation = call.getLocalName();
			if (report != operation.equals("executeReport"))
				throw new UnsupportedOperationException("Unknown operation " + operation);
			reply(exchange, HttpURLConnection.HTTP_OK, call.getNamespaceURI(), "m:" + operation + "Response", "return", answer(operation, arguments));
		} catch (Exception e) {
			reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, SOAP_NAMESPACE, "soap:Fault", "faultcode", "soap:Client", "faultstring", e.getMessage());
		}
	}

	// The JSON text of an AnswerObject: the operation's result, or the exception that it throws
	private String answer(String operation, List<String> arguments)
	{
		try {
			JSONObject request = new JSONObject(arguments.get(arguments.size() - 1));
			for (String key : new String[] { Common.Server_Key, Common.Port_Key, "page", "size" })
				request.remove(key);
			Object result = operation.equals("executeReport")
					? page(matching(report(arguments.get(0)), request), Integer.parseInt(arguments.get(1)), Integer.parseInt(arguments.get(2)))
					: operate(operation, request);
			return new JSONObject(Collections.singletonMap("result", result)).toString();
		} catch (UnsupportedOperationException e) {
			throw e;
		} catch (Exception e) {
			return new JSONObject(Collections.singletonMap("exception", e.toString())).toString();
		}
	}

	private Object operate(String operation, JSONObject request) throws JSONException
	{
		switch (operation)
		{
		case "relatePerson":
			request.put(Common.Id_Key, ++lastId);
			return added(persons, record(request, Common.MainCode_Key, Common.Name_Key, Common.Relation_Key));
		case "deletePerson":
			return removed(persons, Common.Id_Key, Common.getInt(Common.Id_Key, request, true));
		case "searchPerson":
			return Common.convertArrayOfGenericDataToJSON(matching(persons, request));
		case "inquiry":
			request.put(Common.IdNo_Key, Common.getString(Common.IdNo_Key, request, true));
			return Common.convertArrayOfGenericDataToJSON(matching(persons, request));
		case "createDefinedAccess":
			request.put(Common.Id_Key, ++lastId);
			request.put(Common.Status_Key, Common.Lookup_DefineAccessStatus_New);
			return added(definedAccesses, record(request, Common.UserName_Key));
		case "changeDefinedAccessStatus":
			return statusSet(definedAccesses, Common.Id_Key, Common.getInt(Common.Id_Key, request, true), request);
		case "assignBargehToPassbook":
			request.put(Common.Status_Key, Common.BargehStatus_Assigned);
			GenericData bargeh = record(request, Common.BargehSerial_Key, Common.PassbookId_Key);
			Object passbookId = bargeh.getAttr().get(Common.PassbookId_Key);
			if (find(passbooks, Common.PassbookId_Key, passbookId, false) == null)
				passbooks.add(record(new JSONObject(Map.of(Common.PassbookId_Key, passbookId, Common.Status_Key, Common.Lookup_PassBookStatus_Open))));
			bargehs.remove(find(bargehs, Common.BargehSerial_Key, bargeh.getAttr().get(Common.BargehSerial_Key), false));
			return added(bargehs, bargeh);
		case "removeBargehFromPassbook":
			return removed(bargehs, Common.BargehSerial_Key, Common.getString(Common.BargehSerial_Key, request, true));
		case "changeBargehStatus":
			return statusSet(bargehs, Common.BargehSerial_Key, Common.getString(Common.BargehSerial_Key, request, true), request);
		case "changePassbookStatus":
			return statusSet(passbooks, Common.PassbookId_Key, Common.getString(Common.PassbookId_Key, request, true), request);
		default:
			throw new UnsupportedOperationException("Unknown operation " + operation);
		}
	}

	private List<GenericData> report(String reportName)
	{
		if (!reports.containsKey(reportName))
			throw new UnsupportedOperationException("Unknown report " + reportName);
		return reports.get(reportName);
	}

	// A record of the needed fields, read as Common reads them, and of the other fields of the request
	private static GenericData record(JSONObject request, String... needed) throws JSONException
	{
		GenericData record = new GenericData();
		for (String key : needed)
			record.setAttr(key, Common.getString(key, request, true));
		for (Iterator<?> keys = request.keys(); keys.hasNext();)
		{
			String key = keys.next().toString();
			record.setAttr(key, request.get(key));
		}
		return record;
	}

	private static JSONObject added(List<GenericData> table, GenericData record)
	{
		table.add(record);
		return new JSONObject(record.getAttr());
	}

	private static JSONObject removed(List<GenericData> table, String key, Object value)
	{
		GenericData record = find(table, key, value, true);
		table.remove(record);
		return new JSONObject(record.getAttr());
	}

	private static JSONObject statusSet(List<GenericData> table, String key, Object value, JSONObject request)
	{
		GenericData record = find(table, key, value, true);
		record.setAttr(Common.Status_Key, Common.getString(Common.Status_Key, request, true));
		return new JSONObject(record.getAttr());
	}

	// The record whose key holds value; when there is none, null, or with checknull InvalidValueException
	private static GenericData find(List<GenericData> table, String key, Object value, boolean checknull)
	{
		for (GenericData record : table)
			if (value.toString().equals(String.valueOf(record.getAttr().get(key))))
				return record;
		if (!checknull)
			return null;
		HashMap<String, String> errMap = new HashMap<String, String>();
		errMap.put("passedParam", key);
		throw new InvalidValueException(errMap);
	}

	// The records that hold each field of the request, compared as text
	private static List<GenericData> matching(List<GenericData> table, JSONObject request)
	{
		List<GenericData> found = new ArrayList<GenericData>();
		for (GenericData record : table)
		{
			boolean matches = true;
			for (Iterator<?> keys = request.keys(); keys.hasNext();)
			{
				String key = keys.next().toString();
				Object value = record.getAttr().get(key);
				matches &= value != null && value.toString().equals(request.opt(key).toString());
			}
			if (matches)
				found.add(record);
		}
		return found;
	}

	// Records page*size to page*size+size-1, or all of them when size is 0
	private static Object page(List<GenericData> records, int page, int size)
	{
		if (size > 0)
			records = records.subList(Math.min(page * size, records.size()), Math.min(page * size + size, records.size()));
		return Common.convertArrayOfGenericDataToJSON(records);
	}

	private static Element firstElement(Node node)
	{
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
			node = node.getNextSibling();
		return (Element) node;
	}

	private static DocumentBuilderFactory newDocumentBuilderFactory()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory;
	}

	// Answers with a SOAP envelope whose Body holds one element, and in it one child element a name and text
	private static void reply(HttpExchange exchange, int status, String namespace, String element, String... namesAndTexts) throws IOException
	{
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try {
			Document document = newDocumentBuilderFactory().newDocumentBuilder().newDocument();
			Node content = document.appendChild(document.createElementNS(SOAP_NAMESPACE, "soap:Envelope"))
					.appendChild(document.createElementNS(SOAP_NAMESPACE, "soap:Body"))
					.appendChild(document.createElementNS(namespace, element));
			for (int i = 0; i < namesAndTexts.length; i += 2)
				content.appendChild(document.createElement(namesAndTexts[i])).setTextContent(namesAndTexts[i + 1]);
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(answer));
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, answer.size());
		exchange.getResponseBody().write(answer.toByteArray());
		exchange.close();
	}
}
