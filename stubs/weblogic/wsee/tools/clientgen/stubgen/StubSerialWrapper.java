// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.tools.clientgen.stubgen;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.rpc.Stub;

/**
 * What a stub is serialized as. Read back, it becomes a new stub of the same port, got from a new
 * <serviceInterfaceName>_Impl, with the saved properties.
 */
public class StubSerialWrapper implements Serializable {
  private final String serviceInterfaceName;
  private final String portName;
  private final HashMap<String, Object> userProperties;

  public StubSerialWrapper(String serviceInterfaceName, String portName, Map<String, Object> userProperties) {
    this.serviceInterfaceName = serviceInterfaceName;
    this.portName = portName;
    this.userProperties = new HashMap<String, Object>(userProperties);
  }
  private Object readResolve() throws ObjectStreamException {
    try {
      Object service = Class.forName(serviceInterfaceName + "_Impl").getConstructor().newInstance();
      Stub stub = (Stub) service.getClass().getMethod("get" + portName).invoke(service);
      for (Map.Entry<String, Object> property : userProperties.entrySet()) {
        stub._setProperty(property.getKey(), property.getValue());
      }
      return stub;
    } catch (Exception e) {
      throw (InvalidObjectException) new InvalidObjectException(e.toString()).initCause(e);
    }
  }
}
