/*
 * Abstract base of the jobs sent through newRecordingJob and setRecordingJob and returned by
 * getRecordingJob and the getRecordingJobs calls; ManualRecordingJob is its concrete subclass in
 * the stub's TYPES. It holds two ExternalId references, a JobSettings and a categories array, and
 * stores each exactly as it is passed in, with no copying. A static block runs after typeDesc is
 * built and changes how the categories array is written.
 */
package ZalreTix.Server.TV.Microsoft;

/**
 * A job recording one live station map. The service identifies it by recordingJobId, also when
 * it is sent back through SetRecordingJob. Status codes: 1 enabled (scheduled or recording),
 * 2 finished, 3 failed.
 */
public abstract class RecordingJob implements java.io.Serializable {
    private ExternalId recordingJobId;

    private ExternalId liveStationMapId;

    /**
     * A new bean starts at 0, which matches none of the status codes listed above, until setStatus
     * or the full constructor assigns one.
     */
    private int status;

    /**
     * The same array is stored and returned, so a caller that changes it after setCategories also
     * changes the job that gets sent.
     */
    private String[] categories;

    /**
     * This Axis type models xsd:unsignedByte and accepts only the values 0 to 255; a value outside
     * that range is rejected when the UnsignedByte is built.
     */
    private org.apache.axis.types.UnsignedByte targetStreamFormat;

    private JobSettings jobSettings;

    public RecordingJob() {
    }

    public RecordingJob(ExternalId recordingJobId, ExternalId liveStationMapId, int status, String[] categories,
            org.apache.axis.types.UnsignedByte targetStreamFormat, JobSettings jobSettings) {
        this.recordingJobId = recordingJobId;
        this.liveStationMapId = liveStationMapId;
        this.status = status;
        this.categories = categories;
        this.targetStreamFormat = targetStreamFormat;
        this.jobSettings = jobSettings;
    }

    public ExternalId getRecordingJobId() {
        return recordingJobId;
    }

    public void setRecordingJobId(ExternalId recordingJobId) {
        this.recordingJobId = recordingJobId;
    }

    public ExternalId getLiveStationMapId() {
        return liveStationMapId;
    }

    public void setLiveStationMapId(ExternalId liveStationMapId) {
        this.liveStationMapId = liveStationMapId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String[] getCategories() {
        return categories;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public org.apache.axis.types.UnsignedByte getTargetStreamFormat() {
        return targetStreamFormat;
    }

    public void setTargetStreamFormat(org.apache.axis.types.UnsignedByte targetStreamFormat) {
        this.targetStreamFormat = targetStreamFormat;
    }

    public JobSettings getJobSettings() {
        return jobSettings;
    }

    public void setJobSettings(JobSettings jobSettings) {
        this.jobSettings = jobSettings;
    }

    /**
     * categories is declared with the item type xsd:string, so this element describes the items of
     * the array. The static block below then sets the name each item is written under.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(RecordingJob.class,
            "RecordingJob", "recordingJobId", OssBackendLiveToVodWSSoapStub.q("ExternalId"),
            "liveStationMapId", OssBackendLiveToVodWSSoapStub.q("ExternalId"), "status", org.apache.axis.Constants.XSD_INT,
            "categories", org.apache.axis.Constants.XSD_STRING, "targetStreamFormat", org.apache.axis.Constants.XSD_UNSIGNEDBYTE,
            "jobSettings", OssBackendLiveToVodWSSoapStub.q("JobSettings"));

    static {
        // Categories go as a wrapped list: <categories><string>..</string></categories>
        ((org.apache.axis.description.ElementDesc) typeDesc.getFieldByName("categories")).setItemQName(
                OssBackendLiveToVodWSSoapStub.q("string"));
    }

    /**
     * Axis reads this by reflection, after the static block has set the item name of categories.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
