/*
 * Factory for the port: it hands out OwraghPortType proxies either without credentials or with a
 * user name and password given as Strings or byte arrays, and exposes the WebLogic service
 * context.
 */
package com.syvelio.owragh.client;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import weblogic.wsee.context.ContextNotFoundException;
import weblogic.wsee.context.WebServiceContext;

public interface OwraghService extends Service{
  public WebServiceContext context();
  public WebServiceContext joinContext() throws ContextNotFoundException;
  public OwraghPortType getOwraghPortTypeSoapPort() throws ServiceException;
  public OwraghPortType getOwraghPortTypeSoapPort(String user, String password) throws ServiceException;
  public OwraghPortType getOwraghPortTypeSoapPort(byte[] userName, byte[] password) throws ServiceException;
}
