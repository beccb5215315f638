/*
 * Pairs two ExternalId references, sent through newLiveStationMap and setLiveStationMap and
 * returned by getLiveStationMap and getLiveStationMaps. ExternalId is abstract, so any non-null
 * value stored here is a subclass instance such as StringExternalId.
 */
package ZalreTix.Server.TV.Microsoft;

/**
 * Binds a station (the RM's formatted channel id) to the live station map that records it.
 */
public class LiveStationMap implements java.io.Serializable {
    private ExternalId stationId;

    private ExternalId liveStationMapId;

    public LiveStationMap() {
    }

    public LiveStationMap(ExternalId stationId, ExternalId liveStationMapId) {
        this.stationId = stationId;
        this.liveStationMapId = liveStationMapId;
    }

    public ExternalId getStationId() {
        return stationId;
    }

    public void setStationId(ExternalId stationId) {
        this.stationId = stationId;
    }

    public ExternalId getLiveStationMapId() {
        return liveStationMapId;
    }

    public void setLiveStationMapId(ExternalId liveStationMapId) {
        this.liveStationMapId = liveStationMapId;
    }

    /**
     * Both id members use the ExternalId xml type from the stub's TYPES table. A reply is
     * therefore read with the bean mappings registered there.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(LiveStationMap.class,
            "LiveStationMap", "stationId", OssBackendLiveToVodWSSoapStub.q("ExternalId"),
            "liveStationMapId", OssBackendLiveToVodWSSoapStub.q("ExternalId"));

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
