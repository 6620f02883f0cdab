// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.jaxrpc;

import java.net.URL;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.wsee.connection.transport.TransportInfo;
import weblogic.wsee.context.ContextNotFoundException;
import weblogic.wsee.context.WebServiceContext;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * A service read from a WSDL: an http(s) URL of the service, or the classpath resource of a saved WSDL.
 */
public class ServiceImpl implements Service {
  private final String wsdl;
  final QName serviceName;
  protected TransportInfo transportInfo;
  private WebServiceContext context;

  public ServiceImpl(String wsdl, QName serviceName, String internalDD, TransportInfo transportInfo) throws ServiceException {
    this.wsdl = wsdl;
    this.serviceName = serviceName;
    this.transportInfo = transportInfo;
  }
  /**
   * The port of that name. Its address is the WSDL URL up to its '?', or the location of the
   * soap:address of that port in the saved WSDL.
   */
  protected WsdlPort _getPort(String name) throws ServiceException {
    if (wsdl.startsWith("http://") || wsdl.startsWith("https://")) {
      return new WsdlPort(name, wsdl.split("\\?")[0]);
    }
    URL saved = getClass().getClassLoader().getResource(wsdl);
    if (saved == null) {
      throw new ServiceException("No WSDL at " + wsdl);
    }
    NodeList ports;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      ports = factory.newDocumentBuilder().parse(saved.toString()).getElementsByTagNameNS("*", "port");
    } catch (Exception e) {
      throw new ServiceException(e);
    }
    for (int i = 0; i < ports.getLength(); i++) {
      Element port = (Element) ports.item(i);
      NodeList addresses = port.getElementsByTagNameNS("*", "address");
      if (name.equals(port.getAttribute("name")) && addresses.getLength() > 0) {
        return new WsdlPort(name, ((Element) addresses.item(0)).getAttribute("location"));
      }
    }
    throw new ServiceException("No port " + name + " in " + wsdl);
  }
  public WebServiceContext context() {
    if (context == null) {
      context = new WebServiceContext();
    }
    return context;
  }
  public WebServiceContext joinContext() throws ContextNotFoundException {
    if (context == null) {
      throw new ContextNotFoundException();
    }
    return context;
  }

  /**
   * This stub throws UnsupportedOperationException from each of these javax.xml.rpc.Service
   * methods, unlike the JAX-RPC Service interface, which defines them to return ports, Call
   * objects, the service name, the ports, the WSDL location and the type-mapping and handler
   * registries; getServiceName throws even though this class holds the name in serviceName.
   */
  public java.rmi.Remote getPort(QName portName, Class portType) {
    throw new UnsupportedOperationException();
  }
  public java.rmi.Remote getPort(Class portType) {
    throw new UnsupportedOperationException();
  }
  public Call[] getCalls(QName portName) {
    throw new UnsupportedOperationException();
  }
  public Call createCall(QName portName) {
    throw new UnsupportedOperationException();
  }
  public Call createCall(QName portName, QName operationName) {
    throw new UnsupportedOperationException();
  }
  public Call createCall(QName portName, String operationName) {
    throw new UnsupportedOperationException();
  }
  public Call createCall() {
    throw new UnsupportedOperationException();
  }
  public QName getServiceName() {
    throw new UnsupportedOperationException();
  }
  public Iterator getPorts() {
    throw new UnsupportedOperationException();
  }
  public URL getWSDLDocumentLocation() {
    throw new UnsupportedOperationException();
  }
  public TypeMappingRegistry getTypeMappingRegistry() {
    throw new UnsupportedOperationException();
  }
  public HandlerRegistry getHandlerRegistry() {
    throw new UnsupportedOperationException();
  }
}
