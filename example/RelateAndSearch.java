/*
 * Calls the client once per person, each time with a fresh map from request() plus that person's
 * name and relation, and prints each answer's text. The search map holds only the connection
 * fields and the maincode.
 */
import com.syvelio.owragh.client.OwraghModuleClient;

import java.util.HashMap;

// Relates two persons to one maincode on the service at localhost:7001, then searches that maincode
public class RelateAndSearch
{
	public static void main(String[] args)
	{
		String[][] persons = { { "Sara", "Wife" }, { "Omid", "Child" } };
		for (String[] person : persons)
		{
			HashMap<String, Object> fields = request();
			fields.put("name", person[0]);
			fields.put("relation", person[1]);
			System.out.println("relatePerson: " + OwraghModuleClient.relatePerson(fields));
		}
		System.out.println("searchPerson: " + OwraghModuleClient.searchPerson(request()));
	}

	static HashMap<String, Object> request()
	{
		HashMap<String, Object> fields = new HashMap<String, Object>();
		fields.put("server", "localhost");
		fields.put("port", "7001");
		fields.put("maincode", "M-100");
		return fields;
	}
}
