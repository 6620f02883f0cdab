/*
 * A WebLogic JAX-RPC service that builds and caches one client stub for the Owragh SOAP port,
 * loading from a WSDL location (a bundled one by default) plus an internal descriptor. The
 * credential overloads store HTTP username and password as transport info, then delegate to the
 * no-argument getter, which puts that info on the cached stub.
 */
package com.syvelio.owragh.client;

import javax.xml.rpc.Stub;

public class OwraghService_Impl extends weblogic.wsee.jaxrpc.ServiceImpl implements OwraghService {

	/**
	 * Created on the first getter call and reused by every later call.
	 */
	OwraghPortType owraghPortTypeSoapPort;

	public OwraghService_Impl() throws javax.xml.rpc.ServiceException {
		this(
				"com/syvelio/owragh/client/OwraghService_saved_wsdl.wsdl",
				null);
	}

	public OwraghService_Impl(String url) throws javax.xml.rpc.ServiceException {
		this(url, null);
	}

	/**
	 * The other two constructors pass null transport info here.
	 */
	public OwraghService_Impl(String wsdlUrl,
			weblogic.wsee.connection.transport.TransportInfo transportInfoIn)
			throws javax.xml.rpc.ServiceException {
		super(wsdlUrl, new javax.xml.namespace.QName(
				"http://com/syvelio/owragh/impl", "OwraghService"),
				"com/syvelio/owragh/client/OwraghService_internaldd.xml",
				transportInfoIn);
	}

	public OwraghPortType getOwraghPortTypeSoapPort()
			throws javax.xml.rpc.ServiceException {
		// The stub is built only once, but transport info is applied again on every call.
		if (this.owraghPortTypeSoapPort == null) {
			this.owraghPortTypeSoapPort = new OwraghPortType_Stub(
					this._getPort("OwraghPortTypeSoapPort"), this);
		}
		// Pass HTTP credentials, if any, on to the stub
		if (this.transportInfo != null
				&& this.transportInfo instanceof weblogic.wsee.connection.transport.http.HttpTransportInfo) {
			((Stub) this.owraghPortTypeSoapPort)
					._setProperty(
							"weblogic.wsee.connection.transportinfo",
							this.transportInfo);
		}
		return this.owraghPortTypeSoapPort;
	}

	public OwraghPortType getOwraghPortTypeSoapPort(String userName,
			String password) throws javax.xml.rpc.ServiceException {

		// Both values must be non-null; otherwise any earlier transport info is kept unchanged.
		if ((userName != null) & (password != null)) {
			weblogic.wsee.connection.transport.http.HttpTransportInfo transportInfo = new weblogic.wsee.connection.transport.http.HttpTransportInfo();
			// getBytes encodes with the platform default charset.
			transportInfo.setUsername(userName.getBytes());
			transportInfo.setPassword(password.getBytes());
			this.transportInfo = transportInfo;
		}
		return getOwraghPortTypeSoapPort();
	}

	public OwraghPortType getOwraghPortTypeSoapPort(byte[] userName,
			byte[] password) throws javax.xml.rpc.ServiceException {

		if ((userName != null) & (password != null)) {
			weblogic.wsee.connection.transport.http.HttpTransportInfo transportInfo = new weblogic.wsee.connection.transport.http.HttpTransportInfo();
			transportInfo.setUsername(userName);
			transportInfo.setPassword(password);
			this.transportInfo = transportInfo;
		}
		return getOwraghPortTypeSoapPort();
	}
}
