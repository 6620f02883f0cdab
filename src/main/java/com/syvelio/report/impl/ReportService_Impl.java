/*
 * Service object for the report port, built from a WSDL location, that hands out one shared
 * ReportPortType_Stub.
 */
package com.syvelio.report.impl;

public class ReportService_Impl extends weblogic.wsee.jaxrpc.ServiceImpl implements ReportService {

	ReportPortType reportPortTypeSoapPort;

	public ReportService_Impl(String wsdlUrl)
			throws javax.xml.rpc.ServiceException {
		// The namespace and local name must match the service element in the WSDL.
		super(wsdlUrl, new javax.xml.namespace.QName(
				"http://com/syvelio/report/impl", "ReportService"),
				"com/syvelio/report/impl/ReportService_internaldd.xml",
				null);
	}

	public ReportPortType getReportPortTypeSoapPort()
			throws javax.xml.rpc.ServiceException {
		// The first call builds the stub from the WSDL port named ReportPortTypeSoapPort, and
		// later calls return that same instance.
		if (this.reportPortTypeSoapPort == null) {
			this.reportPortTypeSoapPort = new ReportPortType_Stub(
					this._getPort("ReportPortTypeSoapPort"), this);
		}
		return this.reportPortTypeSoapPort;
	}
}
