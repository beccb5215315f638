package ZalreTix.Server.TV.Microsoft;

/**
 * State of one recording server. The RM never asks for it, so no members are mapped.
 */
public class RecordingServerStatus implements java.io.Serializable {

    public RecordingServerStatus() {
    }

    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(RecordingServerStatus.class,
            "RecordingServerStatus");

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
