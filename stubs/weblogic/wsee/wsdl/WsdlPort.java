// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.wsdl;

/**
 * A port of a WSDL: its name and its endpoint address.
 */
public class WsdlPort {
  private final String name;
  private final String address;

  public WsdlPort(String name, String address) {
    this.name = name;
    this.address = address;
  }
  public String getName() {
    return name;
  }
  public String getAddress() {
    return address;
  }
}
