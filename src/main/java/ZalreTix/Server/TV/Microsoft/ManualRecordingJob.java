/*
 * Extends RecordingJob with a time window and a metadata string. It travels wherever an operation
 * declares RecordingJob, such as newRecordingJob, setRecordingJob and the arrays returned by
 * getRecordingJobs. The full constructor hands the six common members to RecordingJob and keeps
 * the last three here.
 */
package ZalreTix.Server.TV.Microsoft;

/**
 * A recording job with a fixed start and end time and the VOD metadata (an assetPackages XML
 * document) the finished asset is published with. This is the only job kind the RM creates.
 */
public class ManualRecordingJob extends RecordingJob {
    private java.util.Calendar startTime;

    private java.util.Calendar endTime;

    /**
     * This is a single xsd:string, so the XML document travels as escaped text inside the metadata
     * element, not as nested elements.
     */
    private String metadata;

    public ManualRecordingJob() {
    }

    public ManualRecordingJob(ExternalId recordingJobId, ExternalId liveStationMapId, int status, String[] categories,
            org.apache.axis.types.UnsignedByte targetStreamFormat, JobSettings jobSettings, java.util.Calendar startTime,
            java.util.Calendar endTime, String metadata) {
        super(recordingJobId, liveStationMapId, status, categories, targetStreamFormat, jobSettings);
        this.startTime = startTime;
        this.endTime = endTime;
        this.metadata = metadata;
    }

    public java.util.Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(java.util.Calendar startTime) {
        this.startTime = startTime;
    }

    public java.util.Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(java.util.Calendar endTime) {
        this.endTime = endTime;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /**
     * startTime and endTime map to xsd:dateTime, which Axis reads and writes as
     * java.util.Calendar. A null time is left out of the message.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(ManualRecordingJob.class,
            "ManualRecordingJob", "startTime", org.apache.axis.Constants.XSD_DATETIME,
            "endTime", org.apache.axis.Constants.XSD_DATETIME, "metadata", org.apache.axis.Constants.XSD_STRING);

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
