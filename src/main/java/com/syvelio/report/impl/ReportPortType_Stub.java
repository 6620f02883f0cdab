/*
 * Sends executeReport through WebLogic's JAX-RPC stub base. The four arguments go to _invoke in
 * declared order as an Object array, and the reply is cast to String. Every exception is rethrown
 * as RemoteException.
 */
package com.syvelio.report.impl;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.soap.SOAPFaultException;

import weblogic.wsee.jaxrpc.ServiceImpl;
import weblogic.wsee.jaxrpc.StubImpl;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * Client proxy for the report port, with the error mapping of OwraghPortType_Stub.
 */
public class ReportPortType_Stub extends StubImpl implements ReportPortType {
  public ReportPortType_Stub(WsdlPort wsdlport, ServiceImpl service) throws ServiceException {
    super(wsdlport, ReportPortType.class, service);
  }
  /**
   * Blocking call. The request has four parts, sent positionally.
   */
  public String executeReport(String data0, int data1, int data2, String data3) throws RemoteException {
    ArrayList param = new ArrayList();
    param.add(data0);
    // The two ints are autoboxed to Integer, since the raw list holds only objects.
    param.add(data1);
    param.add(data2);
    param.add(data3);
    try {
      Object __result = _invoke("executeReport",param.toArray());
      return (String) __result;
    } catch (JAXRPCException e) {
      // The RemoteException's cause is the linked cause, not the wrapper.
      throw new RemoteException(e.getMessage(), e.getLinkedCause());
    } catch (SOAPFaultException e) {
      // The base class's _soapFault2String turns the fault into the message text.
      throw new RemoteException(_soapFault2String(e), e);
    } catch (Throwable e) {
      throw new RemoteException(e.getMessage(), e);
    }
  }
}
