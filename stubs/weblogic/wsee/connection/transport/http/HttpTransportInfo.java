// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.connection.transport.http;

import java.io.Serializable;

import weblogic.wsee.connection.transport.TransportInfo;

/**
 * HTTP credentials, sent by the stub as Basic authorization.
 */
public class HttpTransportInfo implements TransportInfo, Serializable {
  private byte[] username;
  private byte[] password;

  public void setUsername(byte[] username) {
    this.username = username;
  }
  public byte[] getUsername() {
    return username;
  }
  public void setPassword(byte[] password) {
    this.password = password;
  }
  public byte[] getPassword() {
    return password;
  }
}
