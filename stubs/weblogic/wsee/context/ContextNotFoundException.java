// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.context;

/**
 * Thrown by joinContext() when the service has made no context yet.
 */
public class ContextNotFoundException extends Exception {
}
