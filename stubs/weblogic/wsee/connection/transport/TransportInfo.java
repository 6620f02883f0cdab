// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.connection.transport;

/**
 * What a service hands on to its stubs about the transport.
 */
public interface TransportInfo {
}
