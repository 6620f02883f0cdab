/*
 * Tests OwraghService_Impl and its port directly, with JSON text arguments. It covers Basic
 * credentials on a server of its own, asynchronous sending, the endpoint from the saved WSDL,
 * serializing a port, and the context calls. Several tests share the in-memory server of
 * OwraghModuleClientTest through standIn().
 */
package com.syvelio.owragh.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvelio.owragh.impl.OwraghServicesStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

import org.junit.Test;

import weblogic.wsee.async.AsyncPreCallContext;
import weblogic.wsee.context.ContextNotFoundException;

public class OwraghServiceTest
{
	static OwraghService service(int port) throws Exception
	{
		return new OwraghService_Impl("http://localhost:" + port + "/Owragh/OwraghImpl?WSDL");
	}

	@Test
	public void credentialsOfAPortReachTheService() throws Exception
	{
		int port = OwraghModuleClientTest.freePort();
		// A second server that demands these credentials, so its records are separate from the
		// shared server's.
		OwraghServicesStandIn.main(new String[] { String.valueOf(port), "owragh", "secret" });
		String person = "{\"maincode\":\"M-20\",\"name\":\"Sara\",\"relation\":\"Wife\"}";
		assertTrue(service(port).getOwraghPortTypeSoapPort("owragh", "secret").relatePerson(person).contains("\"result\""));
		// Credentials given as bytes must work like the strings, and the search finds the person
		// just related on this server.
		assertTrue(service(port).getOwraghPortTypeSoapPort("owragh".getBytes(), "secret".getBytes()).searchPerson("{}").contains("M-20"));
		try {
			service(port).getOwraghPortTypeSoapPort().searchPerson("{}");
			fail("a port without credentials was answered");
		} catch (RemoteException e) {
			// A port with no credentials gets HTTP 401, which shows up in the RemoteException's
			// message.
			assertTrue(e.getMessage().contains("401"));
		}
	}

	@Test(timeout = 10000)
	public void asyncCallsSendWithoutWaitingForTheAnswer() throws Exception
	{
		// This socket is bound but never accepted or answered, so an async call that waited for a
		// reply would run into the 10 second test timeout.
		try (ServerSocket silent = new ServerSocket(0)) {
			OwraghPortType port = service(silent.getLocalPort()).getOwraghPortTypeSoapPort();
			((Stub) port)._setProperty("weblogic.wsee.transport.read.timeout", 1000);
			port.relatePersonAsync(new AsyncPreCallContext(), "{}");
		}
		OwraghPortType port = service(OwraghModuleClientTest.standIn()).getOwraghPortTypeSoapPort();
		port.relatePersonAsync(new AsyncPreCallContext(), "{\"maincode\":\"M-21\",\"name\":\"Omid\",\"relation\":\"Child\"}");
		// Polls until the async call has taken effect; if it never does, the test timeout ends the
		// loop.
		while (!port.searchPerson("{\"maincode\":\"M-21\"}").contains("Omid"))
			Thread.sleep(50);
	}

	@Test
	public void theSavedWSDLGivesTheEndpoint() throws Exception
	{
		Stub port = (Stub) new OwraghService_Impl().getOwraghPortTypeSoapPort();
		// The no-argument constructor uses the saved WSDL, whose endpoint is localhost:7001.
		assertEquals("http://localhost:7001/Owragh/OwraghImpl", port._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
	}

	@Test
	public void aSerializedPortIsReadBackWorking() throws Exception
	{
		OwraghPortType port = service(OwraghModuleClientTest.standIn()).getOwraghPortTypeSoapPort();
		((Stub) port)._setProperty("weblogic.wsee.transport.read.timeout", 5000);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(port);
		}
		OwraghPortType copy = (OwraghPortType) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertNotSame(port, copy);
		assertEquals(((Stub) port)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY), ((Stub) copy)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
		// Stub properties, including the read timeout, survive serialization.
		assertEquals(5000, ((Stub) copy)._getProperty("weblogic.wsee.transport.read.timeout"));
		copy.relatePerson("{\"maincode\":\"M-23\",\"name\":\"Ali\",\"relation\":\"Child\"}");
		// The copy sends its calls to the same server that the original uses.
		assertTrue(port.searchPerson("{\"maincode\":\"M-23\"}").contains("Ali"));
	}

	@Test
	public void joinContextGivesTheContextThatContextMade() throws Exception
	{
		OwraghService service = new OwraghService_Impl();
		try {
			service.joinContext();
			fail("a context was joined before one was made");
		} catch (ContextNotFoundException e) {
		}
		// Arguments are evaluated left to right, so context() makes the context before
		// joinContext() fetches it.
		assertSame(service.context(), service.joinContext());
	}
}
