/*
 * Runs OwraghModuleClient calls against one in-memory OwraghServicesStandIn, started on first use.
 * request() adds localhost and that server's port to each call's fields, and result and results
 * read the answer's result entry as an object or an array. The server's records last for the whole
 * JVM, so each test uses its own maincodes, serials and passbook ids and counts only what it made.
 */
package com.syvelio.owragh.client;

import static org.junit.Assert.assertEquals;

import com.syvelio.jsonmessage.AnswerObject;
import com.syvelio.owragh.Common;
import com.syvelio.owragh.impl.OwraghServicesStandIn;

import java.net.ServerSocket;
import java.util.HashMap;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

public class OwraghModuleClientTest
{
	/**
	 * Zero until the server is started; after that, the port every request goes to.
	 */
	static int standInPort;

	// One stand-in for the whole test JVM
	static synchronized int standIn() throws Exception
	{
		if (standInPort == 0)
		{
			standInPort = freePort();
			OwraghServicesStandIn.main(new String[] { String.valueOf(standInPort) });
		}
		return standInPort;
	}

	/**
	 * Binds port 0 so the system picks a free port, then closes the socket. The port is free but
	 * not held, so errorsOfTheServiceReachTheAnswer can use it as a port with nothing listening.
	 */
	static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Server and port are put in first, so a pair passed in can replace them, as the port does in
	 * errorsOfTheServiceReachTheAnswer.
	 */
	static HashMap<String, Object> request(Object... keysAndValues) throws Exception
	{
		HashMap<String, Object> fields = new HashMap<String, Object>();
		fields.put("server", "localhost");
		fields.put("port", standIn());
		for (int i = 0; i < keysAndValues.length; i += 2)
			fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return fields;
	}

	static JSONObject result(AnswerObject answer) throws Exception
	{
		return new JSONObject(answer.toString()).getJSONObject("result");
	}

	static JSONArray results(AnswerObject answer) throws Exception
	{
		return new JSONObject(answer.toString()).getJSONArray("result");
	}

	@Test
	public void relatedPersonsAreFoundInquiredAndDeleted() throws Exception
	{
		// Ids come from a counter that other calls and tests also advance, so the test reads
		// Sara's id from the answer instead of assuming it.
		JSONObject wife = result(OwraghModuleClient.relatePerson(request("maincode", "M-1", "name", "Sara", "relation", "Wife", "idno", "I-1")));
		OwraghModuleClient.relatePerson(request("maincode", "M-1", "name", "Omid", "relation", "Child"));
		assertEquals("Sara", wife.getString("name"));

		JSONArray found = results(OwraghModuleClient.searchPerson(request("maincode", "M-1")));
		assertEquals(2, found.length());
		// Search keeps the order of creation, so Omid is second.
		assertEquals("Omid", found.getJSONObject(1).getString("name"));
		// The expected text also fixes the field order: maincode, name and relation, then idno,
		// then the id the server added.
		assertEquals("[{\"maincode\":\"M-1\",\"name\":\"Sara\",\"relation\":\"Wife\",\"idno\":\"I-1\",\"id\":" + wife.getInt("id") + "}]",
				results(OwraghModuleClient.inquiry(request("idno", "I-1"))).toString());

		assertEquals("Sara", result(OwraghModuleClient.deletePerson(request("id", wife.getInt("id")))).getString("name"));
		assertEquals(1, results(OwraghModuleClient.searchPerson(request("maincode", "M-1"))).length());
	}

	@Test
	public void definedAccessesAreCreatedChangedAndSearchedByPage() throws Exception
	{
		JSONObject first = result(OwraghModuleClient.createDefinedAccess(request("username", "reza")));
		OwraghModuleClient.createDefinedAccess(request("username", "reza"));
		OwraghModuleClient.createDefinedAccess(request("username", "reza"));
		assertEquals(Common.Lookup_DefineAccessStatus_New, first.getString("status"));

		OwraghModuleClient.changeDefinedAccessStatus(request("id", first.getInt("id"), "status", Common.Lookup_DefineAccessStatus_Deleted));
		JSONArray deleted = results(OwraghModuleClient.searchDefineAccess(request("username", "reza", "status", Common.Lookup_DefineAccessStatus_Deleted)));
		assertEquals(1, deleted.length());
		assertEquals(first.getInt("id"), deleted.getJSONObject(0).getInt("id"));

		assertEquals(3, results(OwraghModuleClient.searchDefineAccess(request("username", "reza"))).length());
		// Pages count from 0. With three records and size 2, page 1 covers positions 2 and 3, so
		// only the third record comes back.
		assertEquals(1, results(OwraghModuleClient.searchDefineAccess(request("username", "reza", "page", 1, "size", 2))).length());
	}

	@Test
	public void bargehsAreAssignedChangedSearchedAndRemoved() throws Exception
	{
		JSONObject bargeh = result(OwraghModuleClient.assignBargehToPassbook(request("bargehserial", "B-1", "passbookid", "P-1")));
		assertEquals(Common.BargehStatus_Assigned, bargeh.getString("status"));

		OwraghModuleClient.changeBargehStatus(request("bargehserial", "B-1", "status", Common.BargehStatus_Used));
		assertEquals(Common.BargehStatus_Used, results(OwraghModuleClient.searchBargeh(request("passbookid", "P-1"))).getJSONObject(0).getString("status"));

		assertEquals("B-1", result(OwraghModuleClient.removeBargehFromPassbook(request("bargehserial", "B-1"))).getString("bargehserial"));
		// After removal, the passbook's search finds no bargeh.
		assertEquals(0, results(OwraghModuleClient.searchBargeh(request("passbookid", "P-1"))).length());
	}

	@Test
	public void passbooksOpenedByAnAssignAreChangedAndSearched() throws Exception
	{
		// Assigning to an unknown passbook id opens that passbook with status Open.
		OwraghModuleClient.assignBargehToPassbook(request("bargehserial", "B-2", "passbookid", "P-2"));
		assertEquals(Common.Lookup_PassBookStatus_Open, results(OwraghModuleClient.searchPassbook(request("passbookid", "P-2"))).getJSONObject(0).getString("status"));

		OwraghModuleClient.changePassbookStatus(request("passbookid", "P-2", "status", Common.Lookup_PassBookStatus_Closed));
		// searchJeld is expected to see the status set through changePassbookStatus.
		assertEquals(Common.Lookup_PassBookStatus_Closed, results(OwraghModuleClient.searchJeld(request("passbookid", "P-2"))).getJSONObject(0).getString("status"));
	}

	@Test
	public void errorsOfTheServiceReachTheAnswer() throws Exception
	{
		// A service-side exception arrives in the answer's exception entry as its class name and
		// message; it is not thrown.
		assertEquals("com.syvelio.exceptions.InvalidValueException: {passedParam=name}",
				OwraghModuleClient.relatePerson(request("maincode", "M-2", "name", "", "relation", "Wife")).getException());
		assertEquals("com.syvelio.exceptions.InvalidValueException: {passedParam=bargehserial}",
				OwraghModuleClient.changeBargehStatus(request("bargehserial", "none", "status", Common.BargehStatus_Used)).getException());
		// A non-numeric id yields InternalErrorException, whose text has no message part.
		assertEquals("com.syvelio.exceptions.InternalErrorException",
				OwraghModuleClient.deletePerson(request("id", "not a number")).getException());

		// With nothing listening on the port, the answer holds no entries and prints as {}.
		assertEquals("{}", OwraghModuleClient.searchPerson(request("port", freePort())).toString());
	}

	@Test
	public void callsWithoutServerAndPortUseTheSettings() throws Exception
	{
		// These static settings stay set for every later test in the same JVM.
		Common.Server = "localhost";
		Common.Port = String.valueOf(standIn());
		HashMap<String, Object> fields = new HashMap<String, Object>();
		fields.put("maincode", "M-3");
		fields.put("name", "Ali");
		fields.put("relation", "Child");
		assertEquals("Ali", result(OwraghModuleClient.relatePerson(fields)).getString("name"));
	}
}
