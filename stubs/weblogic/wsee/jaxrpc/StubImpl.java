// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.jaxrpc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Stub;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.wsee.connection.transport.http.HttpTransportInfo;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * A port's proxy: its properties, and _invoke, which posts one SOAP 1.1 request to the endpoint
 * address property and gives back the text of the answer's return element.
 */
public class StubImpl implements Stub {
  static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";
  private final Map<String, Object> properties = new HashMap<String, Object>();
  private final WsdlPort port;
  private final ServiceImpl service;

  public StubImpl(WsdlPort port, Class portType, ServiceImpl service) {
    this.port = port;
    this.service = service;
    properties.put(ENDPOINT_ADDRESS_PROPERTY, port.getAddress());
  }
  /**
   * This stub stores any property name with any value, unlike the JAX-RPC Stub contract, under
   * which _setProperty and _getProperty throw JAXRPCException for an unsupported property name or,
   * on set, a value of the wrong type.
   */
  public void _setProperty(String name, Object value) {
    properties.put(name, value);
  }
  public Object _getProperty(String name) {
    return properties.get(name);
  }
  public Iterator _getPropertyNames() {
    return properties.keySet().iterator();
  }
  public void _removeProperty(String name) {
    properties.remove(name);
  }
  public Map<String, Object> _getUserProperties() {
    return new HashMap<String, Object>(properties);
  }
  public String _getPortName() {
    return port.getName();
  }
  public String _soapFault2String(SOAPFaultException e) {
    return e.getFaultCode() + ": " + e.getFaultString();
  }
  /**
   * Posts the operation with its arguments (arg0, arg1, ...). When weblogic.wsee.async.invoke is
   * "true" the request goes out on a thread of its own and null is returned at once.
   */
  protected Object _invoke(String operation, Object[] args) throws Exception {
    Document document = newDocumentBuilderFactory().newDocumentBuilder().newDocument();
    Element envelope = document.createElementNS(SOAP_NAMESPACE, "soap:Envelope");
    Element body = document.createElementNS(SOAP_NAMESPACE, "soap:Body");
    Element call = document.createElementNS(service.serviceName.getNamespaceURI(), "m:" + operation);
    document.appendChild(envelope).appendChild(body).appendChild(call);
    for (int i = 0; i < args.length; i++) {
      call.appendChild(document.createElement("arg" + i)).setTextContent(String.valueOf(args[i]));
    }
    ByteArrayOutputStream request = new ByteArrayOutputStream();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(request));

    HttpURLConnection connection = (HttpURLConnection) new URL((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY)).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    connection.setRequestProperty("SOAPAction", "\"\"");
    if (_getProperty("weblogic.wsee.transport.connection.timeout") != null) {
      connection.setConnectTimeout(Integer.parseInt(_getProperty("weblogic.wsee.transport.connection.timeout").toString()));
    }
    if (_getProperty("weblogic.wsee.transport.read.timeout") != null) {
      connection.setReadTimeout(Integer.parseInt(_getProperty("weblogic.wsee.transport.read.timeout").toString()));
    }
    // Only this transportinfo property sets the Authorization header in this stub; the standard
    // USERNAME_PROPERTY and PASSWORD_PROPERTY, which the JAX-RPC Stub interface defines for
    // authentication, are stored but never read when posting.
    HttpTransportInfo credentials = (HttpTransportInfo) _getProperty("weblogic.wsee.connection.transportinfo");
    if (credentials != null) {
      ByteArrayOutputStream user = new ByteArrayOutputStream();
      user.write(credentials.getUsername());
      user.write(':');
      user.write(credentials.getPassword());
      connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.toByteArray()));
    }
    if ("true".equals(_getProperty("weblogic.wsee.async.invoke"))) {
      new Thread(() -> {
        try {
          post(connection, request.toByteArray());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }).start();
      return null;
    }
    return post(connection, request.toByteArray());
  }
  private static Object post(HttpURLConnection connection, byte[] request) throws Exception {
    try (OutputStream out = connection.getOutputStream()) {
      out.write(request);
    }
    if (connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
      Document fault = parse(connection.getErrorStream());
      throw new SOAPFaultException(new QName(text(fault, "faultcode")), text(fault, "faultstring"), null, null);
    }
    return text(parse(connection.getInputStream()), "return");
  }
  private static Document parse(InputStream in) throws Exception {
    try (InputStream answer = in) {
      return newDocumentBuilderFactory().newDocumentBuilder().parse(answer);
    }
  }
  private static String text(Document document, String name) {
    NodeList found = document.getElementsByTagNameNS("*", name);
    return found.getLength() == 0 ? null : found.item(0).getTextContent();
  }
  private static DocumentBuilderFactory newDocumentBuilderFactory() {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory;
  }
}
