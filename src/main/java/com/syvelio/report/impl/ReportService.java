package com.syvelio.report.impl;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Entry point that hands out ReportPortType stubs.
 */
public interface ReportService extends Service{
  public ReportPortType getReportPortTypeSoapPort() throws ServiceException;
}
