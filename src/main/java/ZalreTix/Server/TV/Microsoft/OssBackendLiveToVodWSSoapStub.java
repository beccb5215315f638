/*
 * Turns each method of the OssBackendLiveToVodWSSoap port into a SOAP request. A public method
 * passes a fixed index and its arguments to _invoke, which takes the OperationDesc at that index,
 * sets up a Call from createCall, sends it and converts the reply to the declared return class.
 * The static initializer builds _operations from a compact table. typeDesc is shared by the bean
 * classes to build their Axis metadata, so operation names and bean names are both derived from NS
 * through q. The type mappings in TYPES are registered once per stub, on its first call.
 */
package ZalreTix.Server.TV.Microsoft;

import javax.xml.namespace.QName;

/**
 * Axis 1.4 client stub of OssBackendLiveToVodWSSoap: SOAP 1.1, document/literal wrapped, target
 * namespace Microsoft.TV.Server.ZalreTix. Operation getFoo is sent as element {NS}GetFoo with
 * SOAPAction "NS/GetFoo", each argument as a child element named like the Java parameter; the
 * answer is {NS}GetFooResponse holding {NS}GetFooResult. Bean members are elements in NS named
 * like their properties. TYPES and _operations fix this contract, so a service can be deployed
 * from them.
 */
public class OssBackendLiveToVodWSSoapStub extends org.apache.axis.client.Stub implements OssBackendLiveToVodWSSoap {
    /**
     * Every element name, type name and SOAPAction is derived from this string through q, so
     * changing it changes all of them at once.
     */
    public static final String NS = "Microsoft.TV.Server.ZalreTix";

    /**
     * Wire types: {xml type, Java class, xml type of the items}. The item type is null for beans;
     * array items are elements in NS named by the item type's local part.
     */
    public static final Object[][] TYPES = {
        {q("ExternalId"), ExternalId.class, null},
        {q("StringExternalId"), StringExternalId.class, null},
        {q("LiveStationMap"), LiveStationMap.class, null},
        {q("L2VConfiguration"), L2VConfiguration.class, null},
        {q("JobSettings"), JobSettings.class, null},
        {q("RecordingJob"), RecordingJob.class, null},
        {q("ManualRecordingJob"), ManualRecordingJob.class, null},
        {q("RecordingServerStatus"), RecordingServerStatus.class, null},
        {q("ArrayOfString"), String[].class, org.apache.axis.Constants.XSD_STRING},
        {q("ArrayOfLiveStationMap"), LiveStationMap[].class, q("LiveStationMap")},
        {q("ArrayOfRecordingJob"), RecordingJob[].class, q("RecordingJob")},
        {q("ArrayOfRecordingServerStatus"), RecordingServerStatus[].class, q("RecordingServerStatus")}};

    /**
     * The operations, in the order of the port interface. The name of each is the Java method
     * name.
     */
    public static final org.apache.axis.description.OperationDesc[] _operations;

    static {
        // These are local aliases that keep the table rows short.
        QName string = org.apache.axis.Constants.XSD_STRING, dateTime = org.apache.axis.Constants.XSD_DATETIME;
        // {Java name, return xml type (null: void), return class, then per parameter: name, xml type, class}
        Object[][] ops = {
            {"getL2VConfiguration", q("L2VConfiguration"), L2VConfiguration.class},
            {"setL2VConfiguration", null, null, "config", q("L2VConfiguration"), L2VConfiguration.class},
            {"newLiveStationMap", null, null, "liveStationMap", q("LiveStationMap"), LiveStationMap.class},
            {"setLiveStationMap", null, null, "liveStationMap", q("LiveStationMap"), LiveStationMap.class},
            {"removeLiveStationMap", null, null, "externalId", q("ExternalId"), ExternalId.class},
            {"getLiveStationMap", q("LiveStationMap"), LiveStationMap.class, "externalId", q("ExternalId"), ExternalId.class},
            {"getLiveStationMaps", q("ArrayOfLiveStationMap"), LiveStationMap[].class},
            {"newCategory", null, null, "name", string, String.class},
            {"getCategories", q("ArrayOfString"), String[].class},
            {"removeCategory", null, null, "name", string, String.class},
            {"newRecordingJob", null, null, "recordingJob", q("RecordingJob"), RecordingJob.class},
            {"setRecordingJob", null, null, "recordingJob", q("RecordingJob"), RecordingJob.class},
            {"removeRecordingJob", null, null, "externalId", q("ExternalId"), ExternalId.class},
            {"getRecordingJobs", q("ArrayOfRecordingJob"), RecordingJob[].class, "startTime", dateTime, java.util.Calendar.class,
                "endTime", dateTime, java.util.Calendar.class},
            {"getRecordingJob", q("RecordingJob"), RecordingJob.class, "externalId", q("ExternalId"), ExternalId.class},
            {"getRecordingJobsByMode", q("ArrayOfRecordingJob"), RecordingJob[].class, "mode", org.apache.axis.Constants.XSD_INT,
                int.class, "startTime", dateTime, java.util.Calendar.class, "endTime", dateTime, java.util.Calendar.class},
            {"getRecordingServers", q("ArrayOfRecordingServerStatus"), RecordingServerStatus[].class},
            {"getRecordingServer", q("RecordingServerStatus"), RecordingServerStatus.class, "recordingServerName", string, String.class},
            {"setServerMaintenanceStatus", null, null, "recordingServerName", string, String.class,
                "inMaintenance", org.apache.axis.Constants.XSD_BOOLEAN, boolean.class},
            {"removeRecordingServer", null, null, "recordingServerName", string, String.class}};
        // The table gives one OperationDesc per row, so row i here is the index that the public
        // methods pass to _invoke. Reordering the rows without changing those indexes would send
        // the wrong operation.
        _operations = new org.apache.axis.description.OperationDesc[ops.length];
        for (int i = 0; i < ops.length; i++) {
            Object[] op = ops[i];
            String name = (String) op[0];
            // Only the first character changes. For example, "getRecordingJobsByMode" becomes
            // "GetRecordingJobsByMode" and the rest is kept as is.
            String wireName = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
            oper.setName(name);
            oper.setElementQName(q(wireName));
            oper.setSoapAction(NS + "/" + wireName);
            // Parameters start at index 3 and come in triples. A row without parameters has length
            // 3, so the loop does not run. Example: the getRecordingJobsByMode row has length 12,
            // so p takes the values 3, 6 and 9 and yields mode, startTime and endTime.
            for (int p = 3; p < op.length; p += 3) {
                // Each parameter is an IN parameter carried in the body; the two false flags keep
                // it out of the request and response headers.
                org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(q((String) op[p]),
                        org.apache.axis.description.ParameterDesc.IN, (QName) op[p + 1], (Class) op[p + 2], false, false);
                // An omittable parameter lets Axis leave its element out when the argument is
                // null, instead of writing a nil element.
                param.setOmittable(true);
                oper.addParameter(param);
            }
            // A null return type marks a void operation. AXIS_VOID tells Axis there is no result
            // element to read.
            if (op[1] == null) {
                oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
            } else {
                oper.setReturnType((QName) op[1]);
                oper.setReturnClass((Class) op[2]);
                // Example: getRecordingJobs reads its result from the element
                // {NS}GetRecordingJobsResult.
                oper.setReturnQName(q(wireName + "Result"));
                // Looks up the returned type in TYPES; bean rows are skipped because their item
                // type is null. For getRecordingJobs, the row for ArrayOfRecordingJob gives item
                // type RecordingJob, so the result items are read as {NS}RecordingJob elements.
                for (Object[] type : TYPES) {
                    if (type[0].equals(op[1]) && type[2] != null) {
                        oper.getReturnParamDesc().setItemQName(q(((QName) type[2]).getLocalPart()));
                    }
                }
            }
            oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
            oper.setUse(org.apache.axis.constants.Use.LITERAL);
            _operations[i] = oper;
        }
    }

    /**
     * A name in the service's namespace.
     */
    public static QName q(String localPart) {
        // Builds a new QName on every call. QName equality compares the namespace and the local
        // part, so equals checks such as the TYPES scan above match names that were built
        // separately.
        return new QName(NS, localPart);
    }

    /**
     * Type metadata of a bean: its xml type and, per (property, xml type) pair, an optional
     * element of that name in NS. Members of a superclass come from the superclass's own
     * metadata.
     */
    static org.apache.axis.description.TypeDesc typeDesc(Class cls, String xmlType, Object... fields) {
        // The true flag lets Axis search the TypeDescs of parent classes for fields not found
        // here. This is how the RecordingJob members of a ManualRecordingJob are resolved.
        org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(cls, true);
        typeDesc.setXmlType(q(xmlType));
        // fields must hold an even number of entries, alternating name and type. An empty list, as
        // for StringExternalId, gives a type with no elements.
        for (int i = 0; i < fields.length; i += 2) {
            org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
            elemField.setFieldName((String) fields[i]);
            elemField.setXmlName(q((String) fields[i]));
            elemField.setXmlType((QName) fields[i + 1]);
            // minOccurs 0 lets the element be absent from a reply; the property then keeps its
            // Java default of null or 0.
            elemField.setMinOccurs(0);
            // Because the element is not nillable and may be absent, a null member is left out of
            // the message rather than written with xsi:nil.
            elemField.setNillable(false);
            typeDesc.addFieldDesc(elemField);
        }
        return typeDesc;
    }

    /**
     * Declares AxisFault, as generated stubs do, although building the stub makes no call.
     */
    public OssBackendLiveToVodWSSoapStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // cachedEndpoint is the only endpoint this stub uses; _invoke rejects every call while it
        // is null.
        super.cachedEndpoint = endpointURL;
        // When no service is passed, the stub gets a new Axis Service of its own. Stubs built on a
        // shared service share the registrations made in createCall.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Builds a Call bound to this stub's endpoint, timeout and port name, and registers the type
     * mappings the first time only.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // The mappings go into the service's registry, so the first call of a stub is enough
            synchronized (this) {
                // firstCall() returns true once per stub, and the lock lets only one thread test
                // it. A thread that arrives later waits until the registration is finished and
                // then skips it.
                if (firstCall()) {
                    // A null encoding style makes the registrations below go into the type mapping
                    // for literal use, which is the one the calls from _invoke use.
                    _call.setEncodingStyle(null);
                    for (Object[] type : TYPES) {
                        QName qName = (QName) type[0];
                        Class cls = (Class) type[1];
                        // A null item type marks a bean, which gets bean factories; the other rows
                        // are arrays and get array factories.
                        if (type[2] == null) {
                            _call.registerTypeMapping(cls, qName, new org.apache.axis.encoding.ser.BeanSerializerFactory(cls, qName),
                                    new org.apache.axis.encoding.ser.BeanDeserializerFactory(cls, qName), false);
                        } else {
                            // Example: ArrayOfLiveStationMap writes its items as
                            // {NS}LiveStationMap. ArrayOfString writes its items as {NS}string,
                            // because only the local part "string" of xsd:string is kept and moved
                            // into NS.
                            _call.registerTypeMapping(cls, qName, new org.apache.axis.encoding.ser.ArraySerializerFactory((QName) type[2],
                                    q(((QName) type[2]).getLocalPart())), new org.apache.axis.encoding.ser.ArrayDeserializerFactory(), false);
                        }
                    }
                }
            }
            return _call;
        } catch (Throwable _t) {
            // Every failure, including runtime errors, is wrapped in an AxisFault, which is a
            // RemoteException, and the original cause is kept.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation _operations[index] with the given arguments and returns its result, or
     * null for a void operation or a nil result. A SOAP fault arrives as AxisFault.
     */
    private Object _invoke(int index, Object... args) throws java.rmi.RemoteException {
        // This check runs before any Call is built, so a stub without an endpoint fails before any
        // network I/O.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.description.OperationDesc oper = _operations[index];
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(oper);
        _call.setUseSOAPAction(true);
        // The SOAPAction comes from the OperationDesc; for example, getCategories sends
        // "Microsoft.TV.Server.ZalreTix/GetCategories".
        _call.setSOAPActionURI(oper.getSoapAction());
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        // With multi-refs off, an object referenced twice is written in full at each place instead
        // of through href ids.
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(oper.getElementQName());
        setRequestHeaders(_call);
        setAttachments(_call);
        // args are matched in order to the operation's parameters; primitive arguments such as
        // mode and inMaintenance arrive here boxed.
        Object _resp = _call.invoke(args);
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // JavaUtils.convert turns the deserialized value into the declared return class, so the
        // cast in each public method holds. A null value, or an operation with no return class, is
        // passed through unchanged.
        return _resp == null || oper.getReturnClass() == null ? _resp : org.apache.axis.utils.JavaUtils.convert(_resp, oper.getReturnClass());
    }

    /**
     * Index 0 is the first row of the ops table; every public method below uses the index of its
     * own row.
     */
    public L2VConfiguration getL2VConfiguration() throws java.rmi.RemoteException {
        return (L2VConfiguration) _invoke(0);
    }

    public void setL2VConfiguration(L2VConfiguration config) throws java.rmi.RemoteException {
        _invoke(1, config);
    }

    public void newLiveStationMap(LiveStationMap liveStationMap) throws java.rmi.RemoteException {
        _invoke(2, liveStationMap);
    }

    public void setLiveStationMap(LiveStationMap liveStationMap) throws java.rmi.RemoteException {
        _invoke(3, liveStationMap);
    }

    public void removeLiveStationMap(ExternalId externalId) throws java.rmi.RemoteException {
        _invoke(4, externalId);
    }

    public LiveStationMap getLiveStationMap(ExternalId externalId) throws java.rmi.RemoteException {
        // Returns null when the reply holds a nil or empty result.
        return (LiveStationMap) _invoke(5, externalId);
    }

    public LiveStationMap[] getLiveStationMaps() throws java.rmi.RemoteException {
        return (LiveStationMap[]) _invoke(6);
    }

    public void newCategory(String name) throws java.rmi.RemoteException {
        _invoke(7, name);
    }

    public String[] getCategories() throws java.rmi.RemoteException {
        return (String[]) _invoke(8);
    }

    public void removeCategory(String name) throws java.rmi.RemoteException {
        _invoke(9, name);
    }

    public void newRecordingJob(RecordingJob recordingJob) throws java.rmi.RemoteException {
        _invoke(10, recordingJob);
    }

    public void setRecordingJob(RecordingJob recordingJob) throws java.rmi.RemoteException {
        _invoke(11, recordingJob);
    }

    public void removeRecordingJob(ExternalId externalId) throws java.rmi.RemoteException {
        _invoke(12, externalId);
    }

    public RecordingJob[] getRecordingJobs(java.util.Calendar startTime, java.util.Calendar endTime) throws java.rmi.RemoteException {
        return (RecordingJob[]) _invoke(13, startTime, endTime);
    }

    public RecordingJob getRecordingJob(ExternalId externalId) throws java.rmi.RemoteException {
        return (RecordingJob) _invoke(14, externalId);
    }

    public RecordingJob[] getRecordingJobsByMode(int mode, java.util.Calendar startTime, java.util.Calendar endTime) throws java.rmi.RemoteException {
        // mode is boxed to Integer and sent as xsd:int, followed by the two Calendar bounds in
        // that order.
        return (RecordingJob[]) _invoke(15, mode, startTime, endTime);
    }

    public RecordingServerStatus[] getRecordingServers() throws java.rmi.RemoteException {
        return (RecordingServerStatus[]) _invoke(16);
    }

    public RecordingServerStatus getRecordingServer(String recordingServerName) throws java.rmi.RemoteException {
        return (RecordingServerStatus) _invoke(17, recordingServerName);
    }

    public void setServerMaintenanceStatus(String recordingServerName, boolean inMaintenance) throws java.rmi.RemoteException {
        // inMaintenance is boxed to Boolean and sent as xsd:boolean after the server name.
        _invoke(18, recordingServerName, inMaintenance);
    }

    public void removeRecordingServer(String recordingServerName) throws java.rmi.RemoteException {
        _invoke(19, recordingServerName);
    }
}
