/*
 * Remote interface of the owragh SOAP service. It offers ten operations, each taking the request
 * fields as one JSON string and returning the reply as a string. Each also has an Async twin that
 * takes an AsyncPreCallContext and returns nothing.
 */
package com.syvelio.owragh.client;

import weblogic.wsee.async.AsyncPreCallContext;

/**
 * Extends java.rmi.Remote, so every method declares RemoteException. OwraghModuleClient obtains
 * instances through OwraghService and calls only the synchronous methods.
 */
public interface OwraghPortType extends java.rmi.Remote
{
    /**
     * The string returned here is what OwraghModuleClient passes into an AnswerObject.
     */
    public String relatePerson(String fieldsMapInJson) throws java.rmi.RemoteException;

    /**
     * Same request as relatePerson, but with no return value; the context argument belongs to the
     * WebLogic asynchronous call support.
     */
    public void relatePersonAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String changePassbookStatus(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void changePassbookStatusAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String inquiry(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void inquiryAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String deletePerson(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void deletePersonAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String removeBargehFromPassbook(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void removeBargehFromPassbookAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String createDefinedAccess(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void createDefinedAccessAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String changeDefinedAccessStatus(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void changeDefinedAccessStatusAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String assignBargehToPassbook(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void assignBargehToPassbookAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    /**
     * Person search goes through this service, whereas the passbook, bargeh, jeld and access
     * searches go through the report service.
     */
    public String searchPerson(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void searchPersonAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

    public String changeBargehStatus(String fieldsMapInJson) throws java.rmi.RemoteException;

    public void changeBargehStatusAsync(AsyncPreCallContext __context, String fieldsMapInJson) throws java.rmi.RemoteException;

	
}
