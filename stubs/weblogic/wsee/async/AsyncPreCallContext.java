// Stand-in for WebLogic's web-service client runtime, which no registry here serves: only what the generated clients call.
package weblogic.wsee.async;

/**
 * The context an Async call hands to the invoke path.
 */
public class AsyncPreCallContext {
}
