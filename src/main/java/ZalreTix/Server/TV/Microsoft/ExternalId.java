package ZalreTix.Server.TV.Microsoft;

/**
 * Identifier of a live station map or a recording job. Only subclasses go on the wire, each
 * marked with its xsi:type; the RM sends StringExternalId.
 */
public abstract class ExternalId implements java.io.Serializable {
    private String id;

    public ExternalId() {
    }

    public ExternalId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(ExternalId.class,
            "ExternalId", "id", org.apache.axis.Constants.XSD_STRING);

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
