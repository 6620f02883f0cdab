/*
 * Client-side proxy for the OwraghPortType SOAP port; every operation goes through the inherited
 * _invoke, selected by its operation name. Each synchronous method wraps its single String
 * argument in a one-element array and casts the reply to String. Each Async twin first sets
 * WebLogic invocation properties on the stub, then invokes, then removes them in a finally block.
 * Those properties are stub-wide state, so they must be in place before _invoke runs and cleared
 * afterwards. Failures leave as RemoteException, and writeReplace swaps the stub for a
 * serializable wrapper.
 */
package com.syvelio.owragh.client;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.soap.SOAPFaultException;

import weblogic.wsee.async.AsyncPreCallContext;
import weblogic.wsee.jaxrpc.ServiceImpl;
import weblogic.wsee.jaxrpc.StubImpl;
import weblogic.wsee.tools.clientgen.stubgen.StubSerialWrapper;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * Serializable so the stub can be written out; writeReplace below decides what is actually stored.
 */
public class OwraghPortType_Stub extends StubImpl implements OwraghPortType, Serializable {
  /**
   * Binds the stub to one WSDL port and its owning service and hands the interface class to
   * StubImpl; a ServiceException from the base constructor propagates unchanged.
   */
  public OwraghPortType_Stub(WsdlPort wsdlport, ServiceImpl service) throws ServiceException {
    super(wsdlport, OwraghPortType.class, service);
  }
  /**
   * Sends one relatePerson request and blocks for the reply. The argument goes through an
   * ArrayList into an Object[] of length one, so for data0 "a" _invoke receives ["a"]. A reply
   * that is not a String makes the cast throw ClassCastException, which the Throwable clause below
   * turns into RemoteException.
   */
  public String relatePerson(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      // The same operation string is used for the name properties in relatePersonAsync.
      Object __result = _invoke("relatePerson",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Fire-and-forget variant: it returns nothing, and the reply type is announced through the
   * return-type property instead of a cast. The caller's AsyncPreCallContext reaches the runtime
   * as a stub property.
   */
  public void relatePersonAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    // These properties are set on the stub itself before _invoke, marking the invocation as
    // asynchronous and tying it to this operation and context.
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "relatePerson");
    _setProperty("weblogic.wsee.operation.name", "relatePerson");
    // Declared as java.lang.String, matching the return type of the synchronous relatePerson.
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      // Any return value is discarded here, because the method is void.
      _invoke("relatePerson",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Same round trip as relatePerson, for the changePassbookStatus operation: one String in, one
   * String out, and every failure wrapped as RemoteException.
   */
  public String changePassbookStatus(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("changePassbookStatus",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async twin of changePassbookStatus with the same set, invoke and clear sequence; only the
   * method and operation names differ.
   */
  public void changePassbookStatusAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "changePassbookStatus");
    _setProperty("weblogic.wsee.operation.name", "changePassbookStatus");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("changePassbookStatus",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous inquiry call; the reply is returned exactly as the cast String, with no parsing in
   * the stub.
   */
  public String inquiry(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("inquiry",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async inquiry; the return-type property is java.lang.String here too, since every operation in
   * this stub replies with a String.
   */
  public void inquiryAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "inquiry");
    _setProperty("weblogic.wsee.operation.name", "inquiry");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("inquiry",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous deletePerson call; whatever the server reports comes back as the String reply,
   * while transport or SOAP failures arrive as RemoteException.
   */
  public String deletePerson(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("deletePerson",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async deletePerson; if _invoke throws, the finally block still clears the properties before
   * the RemoteException reaches the caller.
   */
  public void deletePersonAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "deletePerson");
    _setProperty("weblogic.wsee.operation.name", "deletePerson");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("deletePerson",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous removeBargehFromPassbook call, built exactly like relatePerson.
   */
  public String removeBargehFromPassbook(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("removeBargehFromPassbook",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async removeBargehFromPassbook; a fresh ArrayList is built per call, so argument lists are
   * never shared between calls.
   */
  public void removeBargehFromPassbookAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "removeBargehFromPassbook");
    _setProperty("weblogic.wsee.operation.name", "removeBargehFromPassbook");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("removeBargehFromPassbook",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous createDefinedAccess call; a null data0 is still added, giving _invoke a
   * one-element array holding null.
   */
  public String createDefinedAccess(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("createDefinedAccess",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async createDefinedAccess; the context argument is stored as given, with no null check in the
   * stub.
   */
  public void createDefinedAccessAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "createDefinedAccess");
    _setProperty("weblogic.wsee.operation.name", "createDefinedAccess");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("createDefinedAccess",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous changeDefinedAccessStatus call with the same error mapping as the other
   * operations.
   */
  public String changeDefinedAccessStatus(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("changeDefinedAccessStatus",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async changeDefinedAccessStatus using the same property sequence.
   */
  public void changeDefinedAccessStatusAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "changeDefinedAccessStatus");
    _setProperty("weblogic.wsee.operation.name", "changeDefinedAccessStatus");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("changeDefinedAccessStatus",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous assignBargehToPassbook call, the same shape as relatePerson.
   */
  public String assignBargehToPassbook(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("assignBargehToPassbook",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async assignBargehToPassbook; the properties are set before the argument is added, which has
   * no effect on the call because nothing is sent until _invoke.
   */
  public void assignBargehToPassbookAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "assignBargehToPassbook");
    _setProperty("weblogic.wsee.operation.name", "assignBargehToPassbook");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("assignBargehToPassbook",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous searchPerson call; the request and the result each travel as a single String.
   */
  public String searchPerson(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("searchPerson",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async searchPerson, with the same set, invoke and clear sequence.
   */
  public void searchPersonAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "searchPerson");
    _setProperty("weblogic.wsee.operation.name", "searchPerson");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("searchPerson",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Synchronous changeBargehStatus call, the same shape as relatePerson.
   */
  public String changeBargehStatus(String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    try {
      Object __result = _invoke("changeBargehStatus",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Async changeBargehStatus, with the same set, invoke and clear sequence.
   */
  public void changeBargehStatusAsync(AsyncPreCallContext context, String data0) throws RemoteException {
    ArrayList param = new ArrayList();
    _setProperty("weblogic.wsee.async.invoke", "true");
    _setProperty("weblogic.wsee.async.pre.call.context", context);
    _setProperty("weblogic.wsee.method.name", "changeBargehStatus");
    _setProperty("weblogic.wsee.operation.name", "changeBargehStatus");
    _setProperty("weblogic.wsee.return.type", "java.lang.String");
    param.add(data0);
    try {
      _invoke("changeBargehStatus",param.toArray());
    } catch (JAXRPCException e) {
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    } finally {
      _removeProperty("weblogic.wsee.async.invoke");
      _removeProperty("weblogic.wsee.async.pre.call.context");
      _removeProperty("weblogic.wsee.method.name");
      _removeProperty("weblogic.wsee.return.type");
    }
  }
  /**
   * Serialization hook: instead of the live stub, a StubSerialWrapper is written holding the
   * service interface name, the mapped port name and the user properties. The map has one entry,
   * so when _getPortName() returns OwraghPortTypeSoapPort the same name is written, and any other
   * port name yields null.
   */
  private Object writeReplace() throws ObjectStreamException {
    HashMap map = new HashMap();
    map.put("OwraghPortTypeSoapPort","OwraghPortTypeSoapPort");
    return new StubSerialWrapper("com.syvelio.owragh.client.OwraghService",(String)map.get(_getPortName()),_getUserProperties());
  }
}
