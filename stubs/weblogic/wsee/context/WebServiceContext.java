// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.context;

/**
 * The context of a service, made by its first context() call.
 */
public class WebServiceContext {
}
