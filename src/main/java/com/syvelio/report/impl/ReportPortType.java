/*
 * Remote interface of the report port: one call that returns the answer as text.
 */
package com.syvelio.report.impl;

public interface ReportPortType extends java.rmi.Remote
{
    public String executeReport(String reportName, int page, int size, String fieldsMapInJson) throws java.rmi.RemoteException;
}
