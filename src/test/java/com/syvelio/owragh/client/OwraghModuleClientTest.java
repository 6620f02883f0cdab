package com.syvelio.owragh.client;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.HashMap;

import org.junit.Test;

public class OwraghModuleClientTest
{
	static HashMap<String, Object> request(Object... keysAndValues)
	{
		HashMap<String, Object> fields = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return fields;
	}

	@Test
	public void serviceThatCantBeReachedGivesAnEmptyAnswer() throws Exception
	{
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals("{}", OwraghModuleClient.searchPerson(request("server", "localhost", "port", closedPort)).toString());
	}
}
