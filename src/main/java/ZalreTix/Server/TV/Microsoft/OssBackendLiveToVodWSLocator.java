/*
 * An Apache Axis client service that builds stubs for its single SOAP port. It holds two pieces of
 * mutable state, the endpoint address and the port name, and reads both each time it makes a new
 * stub. Because of that, an address set through setEndpointAddress or
 * setOssBackendLiveToVodWSSoapEndpointAddress applies only to stubs requested after the change.
 * Lookups by interface or by QName both lead to the same stub construction.
 */
package ZalreTix.Server.TV.Microsoft;

import java.net.MalformedURLException;

public class OssBackendLiveToVodWSLocator extends org.apache.axis.client.Service implements OssBackendLiveToVodWS {

    public OssBackendLiveToVodWSLocator() {
    }


    public OssBackendLiveToVodWSLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public OssBackendLiveToVodWSLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * This is the default endpoint text. It is parsed into a URL only when a stub is built, so a
     * malformed value is not detected when it is set but when a port is next requested.
     */
    private String OssBackendLiveToVodWSSoap_address = "http://localhost/ossBackendL2VWS/BackendLiveToVod.asmx";

    public String getOssBackendLiveToVodWSSoapAddress() {
        return OssBackendLiveToVodWSSoap_address;
    }

    /**
     * Each new stub receives this value through setPortName, so change it before requesting a
     * port.
     */
    private String OssBackendLiveToVodWSSoapWSDDServiceName = "OssBackendLiveToVodWSSoap";

    public String getOssBackendLiveToVodWSSoapWSDDServiceName() {
        return OssBackendLiveToVodWSSoapWSDDServiceName;
    }

    public void setOssBackendLiveToVodWSSoapWSDDServiceName(String name) {
        OssBackendLiveToVodWSSoapWSDDServiceName = name;
    }

    /**
     * A malformed stored address is wrapped in a ServiceException here, unlike the URL overload,
     * which returns null when an AxisFault occurs.
     */
    public OssBackendLiveToVodWSSoap getOssBackendLiveToVodWSSoap() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(OssBackendLiveToVodWSSoap_address);
        } catch (MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOssBackendLiveToVodWSSoap(endpoint);
    }

    /**
     * Every call builds a fresh stub bound to this service. If the stub constructor raises an
     * AxisFault, the caller gets null rather than an exception, so check the result before use.
     */
    public OssBackendLiveToVodWSSoap getOssBackendLiveToVodWSSoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            OssBackendLiveToVodWSSoapStub _stub = new OssBackendLiveToVodWSSoapStub(portAddress, this);
            _stub.setPortName(getOssBackendLiveToVodWSSoapWSDDServiceName());
            return _stub;
        } catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setOssBackendLiveToVodWSSoapEndpointAddress(String address) {
        OssBackendLiveToVodWSSoap_address = address;
    }

    /**
     * The match uses isAssignableFrom, so this port's interface or any subtype of it gets a stub
     * at the stored address. Every failure inside the try block becomes a ServiceException,
     * including a bad address and a null argument. An unmatched interface falls through to the
     * final throw.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (OssBackendLiveToVodWSSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                OssBackendLiveToVodWSSoapStub _stub = new OssBackendLiveToVodWSSoapStub(new java.net.URL(OssBackendLiveToVodWSSoap_address), this);
                _stub.setPortName(getOssBackendLiveToVodWSSoapWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * A null port name falls back to the interface lookup. Only the local part of the QName is
     * compared and its namespace is ignored. A matching name goes through the no-argument getter.
     * Any other name gets the interface stub relabelled with the caller's QName.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("OssBackendLiveToVodWSSoap".equals(inputPortName)) {
            return getOssBackendLiveToVodWSSoap();
        } else {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("Microsoft.TV.Server.ZalreTix", "OssBackendLiveToVodWS");
    }

    private java.util.HashSet ports = null;

    /**
     * The one-element set is built on the first call and reused afterwards.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Microsoft.TV.Server.ZalreTix", "OssBackendLiveToVodWSSoap"));
        }
        return ports.iterator();
    }

    /**
     * Only the exact local name of this port is accepted. Any other name throws, and the stored
     * address is left unchanged.
     */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

        if ("OssBackendLiveToVodWSSoap".equals(portName)) {
            setOssBackendLiveToVodWSSoapEndpointAddress(address);
        } else
        { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Only the local part is passed on. A null QName fails with a NullPointerException before any
     * lookup happens.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
