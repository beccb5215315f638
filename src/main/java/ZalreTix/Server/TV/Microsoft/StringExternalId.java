package ZalreTix.Server.TV.Microsoft;

/**
 * An ExternalId whose value is a plain string; the RM uses name-based UUID strings.
 */
public class StringExternalId extends ExternalId {

    public StringExternalId() {
    }

    public StringExternalId(String id) {
        super(id);
    }

    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(StringExternalId.class,
            "StringExternalId");

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
