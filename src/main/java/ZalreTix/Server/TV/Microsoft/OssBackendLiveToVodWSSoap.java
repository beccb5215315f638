/*
 * Declares the remote operations of the SOAP port. They read and write a configuration object and
 * create, update, fetch and remove live station maps and recording jobs keyed by ExternalId. They
 * also manage category names and query recording servers and their maintenance flag. Any method
 * can fail with RemoteException when the remote call fails.
 */
package ZalreTix.Server.TV.Microsoft;

public interface OssBackendLiveToVodWSSoap extends java.rmi.Remote {
    public L2VConfiguration getL2VConfiguration() throws java.rmi.RemoteException;

    public void setL2VConfiguration(L2VConfiguration config) throws java.rmi.RemoteException;

    public void newLiveStationMap(LiveStationMap liveStationMap) throws java.rmi.RemoteException;

    public void setLiveStationMap(LiveStationMap liveStationMap) throws java.rmi.RemoteException;

    public void removeLiveStationMap(ExternalId externalId) throws java.rmi.RemoteException;

    public LiveStationMap getLiveStationMap(ExternalId externalId) throws java.rmi.RemoteException;

    public LiveStationMap[] getLiveStationMaps() throws java.rmi.RemoteException;

    public void newCategory(String name) throws java.rmi.RemoteException;

    public String[] getCategories() throws java.rmi.RemoteException;

    public void removeCategory(String name) throws java.rmi.RemoteException;

    public void newRecordingJob(RecordingJob recordingJob) throws java.rmi.RemoteException;

    public void setRecordingJob(RecordingJob recordingJob) throws java.rmi.RemoteException;

    public void removeRecordingJob(ExternalId externalId) throws java.rmi.RemoteException;

    /**
     * Jobs are selected by a start and end Calendar window. A caller supplies both bounds, and the
     * interface sets no rule for how the remote side treats them.
     */
    public RecordingJob[] getRecordingJobs(java.util.Calendar startTime, java.util.Calendar endTime) throws java.rmi.RemoteException;

    public RecordingJob getRecordingJob(ExternalId externalId) throws java.rmi.RemoteException;

    /**
     * Takes the same time window as getRecordingJobs, with an int mode added as a further filter.
     */
    public RecordingJob[] getRecordingJobsByMode(int mode, java.util.Calendar startTime, java.util.Calendar endTime) throws java.rmi.RemoteException;

    public RecordingServerStatus[] getRecordingServers() throws java.rmi.RemoteException;

    public RecordingServerStatus getRecordingServer(String recordingServerName) throws java.rmi.RemoteException;

    /**
     * Servers are addressed by name here and in the neighbouring server calls, while maps and jobs
     * are addressed by ExternalId.
     */
    public void setServerMaintenanceStatus(String recordingServerName, boolean inMaintenance) throws java.rmi.RemoteException;

    public void removeRecordingServer(String recordingServerName) throws java.rmi.RemoteException;
}
