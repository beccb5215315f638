/*
 * Extends Recording with status-code constants, a mapping from command codes to operation names,
 * string identifiers and content names, per-RTC sub-recordings and per-site ADI publish tracking.
 * Identifiers grow by appending "::" parts: getIdentifierWithoutCommand, then getIdentifier adds
 * the command, then getStatusInfo adds the status. Content names join fields with "__". The static
 * parsers split them back and read fixed positions: 0 is the asset id, 1 the pool id, 2 the
 * recording id and 3 the RTC id. addRtcRecording needs setRtcRecordingList to have been called
 * first, because the list field starts as null.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.TrialUseField;
import com.twc.isa.PackageModule.RTIProvisioningInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RMRecording extends Recording {
	public static final String ID_SEPARATOR = "::";
	/**
	 * Progress states use the 2xx range and the deleted and stopped end states use 3xx. Codes 507,
	 * 508 and 511 in the RTI block below fall in the error range.
	 */
	public static final int STATUS_PENDING		= 200;
	public static final int STATUS_LOCKED		= 201;
	public static final int STATUS_CAPTURING	= 202;
	public static final int STATUS_CAPTURE_COMPLETE		= 203;
	public static final int STATUS_ARCHIVED		= 204;
	public static final int STATUS_CAPTURE_FAILED		= 205;
	public static final int STATUS_CAPTURE_PENDING	= 206;
	public static final int STATUS_DELETED		= 300;
	public static final int STATUS_STOPPED		= 301;

	public static final int STATUS_PROVISIONING = 207;
	public static final int STATUS_PROVISIONED = 208;
	public static final int STATUS_COMPLETED = 211;
	public static final int STATUS_PARTIALSUCCESS = 213;
	//The following are for RTI
	public static final int STATUS_RTI_WAITING_FOR_FTP_PUSH_TO_COMPLETE = 209;
	public static final int STATUS_RTI_FTP_PUSH_COMPLETED = 210;
	public static final int STATUS_RTI_FTP_PUSH_FAILED = 507;
	public static final int STATUS_ZERO_RTI_FTP_PUSH_URLS = 511;
	public static final int STATUS_RTI_PARTIAL = 212;
	public static final int STATUS_UPDATE_FAILED = 508;

	//error codes.... ranging from 501-599
	public static final int STATUS_CAPTURE_SCHEDULE_REQ_FAILED = 501;
	public static final int STATUS_CAPTURE_EXTEND_REQ_FAILED = 505;
	public static final int STATUS_CAPTURE_DELETE_REQ_FAILED = 506;
	public static final int STATUS_PROVISIONING_REQ_FAILED = 502;
	public static final int STATUS_CAPACITY_OVERFLOW = 503;
	public static final int STATUS_POOL_CAPACITY_OVERFLOW = 504;
	public static final int STATUS_ADI_XML_SITE_FAILED = 509;
	
	public static final int STATUS_TIMED_OUT = 600;


	//Combined capture states across several capture applications
	public static final int STATUS_ALL_CAPTURE_PENDING = 214;
	public static final int STATUS_SOME_CAPTURE_PENDING_SOME_CAPTURING = 215;
	public static final int STATUS_SOME_CAPTURE_PENDING_SOME_CAPTURE_COMPLETE = 217;
	public static final int STATUS_SOME_CAPTURE_PENDING_SOME_CAPTURE_FAILED = 218;
	public static final int STATUS_ALL_CAPTURING = 216;
	public static final int STATUS_SOME_CAPTURING_SOME_CAPTURE_COMPLETE = 219;
	public static final int STATUS_SOME_CAPTURING_SOME_CAPTURE_FAILED = 220;
	public static final int STATUS_ALL_CAPTURE_COMPLETE = 221;
	public static final int STATUS_SOME_CAPTURE_COMPLETE_SOME_FAILED = 222;
	public static final int STATUS_ALL_CAPTURE_FAILED = 223;
	public static final int STATUS_ALL_CAPTURE_EXTEND_FAILED = 225;
	public static final int STATUS_SOME_CAPTURE_EXTEND_SOME_FAILED = 224;

	public static final String CONTENT_NAME_SEPARATOR = "__";
	
	/**
	 * Outcome codes for RTI FTP pushes. The -1 "not yet complete" value sits outside the 0 to 2
	 * range of finished outcomes.
	 */
	public static final int RTI_PUSH_ALL_FAIL = 0;
	public static final int RTI_PUSH_PARTIAL = 1;
	public static final int RTI_PUSH_ALL_SUCCESS = 2;
	public static final int RTI_PUSH_NOT_YET_COMPLETE = -1;
	private boolean provisioned;
	private boolean contentDestroyed;
	private Set<RTIProvisioningInfo> provisioningInfoSet;
	private String multicastIpAddress;
	private Long multicastPort;
	private List<RTCRecording> rtcRecordingList;
	private String adiLookupURL;
	private Set<String> adiXmlFailedSites =  new HashSet<String>();
    /**
     * Starts at 0, which getOperationNameFromCommand maps to "Unknown".
     */
    private int previousCommand = 0;
	private Map<Integer,Set<TrialUseField>> trialUseFieldsMap = new HashMap<Integer,Set<TrialUseField>>();
	
	public int getPreviousCommand()
	{
		return this.previousCommand;
	}
	
	public void setPreviousCommand(int command)
	{
		this.previousCommand = command;
	}

    public static String getOperationNameFromCommand(int command) {
        // Taking the absolute value gives a negative code the same name, so -302 becomes 302, then
        // 3, then "Cancel". The code is divided only once, so 1000 becomes 10 and falls to
        // "Unknown". Codes below 10 are used as they are, so 7 gives "Provisioning" and 0, 8 and 9
        // give "Unknown".
        command = Math.abs(command);
        // the operation is the leading digit of the command code
        if (command >= 100) {
            command = command / 100;
        } else if (command >= 10) {
            command = command / 10;
        }
        switch (command) {
            case 1:
                return "Schedule";
            case 3:
                return "Cancel";
            case 2:
                return "Extend";
            case 5:
                return "Stop";
            case 6:
                return "Get Status";
            case 4:
                return "Delete";
            case 7:
                return "Provisioning";
            default:
                return "Unknown";
        }

    }

	public boolean isContentDestroyed() {
		return contentDestroyed;
	}


	public void setContentDestroyed(boolean contentDestroyed) {
		this.contentDestroyed = contentDestroyed;
	}

	public boolean isProvisioned() {
		return provisioned;
	}


	public void setProvisioned(boolean provisioned) {
		this.provisioned = provisioned;
	}


	/**
	 * Returns the stored set itself, which is null until one of the setters assigns it.
	 */
	public Set<RTIProvisioningInfo>getProvisioningInfo() {
		return provisioningInfoSet;
	}


	public void setProvisioningInfo(Set<RTIProvisioningInfo> set) {
		this.provisioningInfoSet = set;
	}
	
	
	/**
	 * A null array leaves any existing set untouched. Otherwise the set is replaced by a new
	 * HashSet, so elements that are equal to each other collapse into one.
	 */
	public void setProvisioningInfo(RTIProvisioningInfo[] provisioningInfo) {
		if(provisioningInfo == null)return;
		this.provisioningInfoSet = new HashSet<RTIProvisioningInfo>();
		for(int i=0;i<provisioningInfo.length;i++)
		{
			this.provisioningInfoSet.add(provisioningInfo[i]);
		}
	}


	public String getMulticastIpAddress() {
		return multicastIpAddress;
	}


	public void setMulticastIpAddress(String multicastIpAddress) {
		this.multicastIpAddress = multicastIpAddress;
	}


	public Long getMulticastPort() {
		return multicastPort;
	}


	public void setMulticastPort(Long multicastPort) {
		this.multicastPort = multicastPort;
	}


	public List<RTCRecording> getRtcRecordingList() {
		return rtcRecordingList;
	}


	public void setRtcRecordingList(List<RTCRecording> rtcRecordingList) {
		this.rtcRecordingList = rtcRecordingList;
	}


	public String getAdiLookupURL() {
		return adiLookupURL;
	}

	
	public void setAdiLookupURL(String adiLookupURL) {
		this.adiLookupURL = adiLookupURL;
	}

	/**
	 * The new RTCRecording takes its asset, pool and RM ids from this recording and its id,
	 * address and port from the RTC. The list must already be set, or add throws
	 * NullPointerException.
	 */
	public void addRtcRecording(RTC rtc)
	{
		RTCRecording rtcRecording = new RTCRecording();
		rtcRecording.setAssetId(this.getAssetId());
		rtcRecording.setPoolId(this.getPoolId());
		rtcRecording.setRmId(getRmId());
		rtcRecording.setRtcId(rtc.getId());
		rtcRecording.setRtcIpAddress(rtc.getIpAddress());
		rtcRecording.setRtcPort(rtc.getPort());		
		this.rtcRecordingList.add(rtcRecording);		
	}

	public String getIdentifierWithoutCommand() {
		// Example: asset "A1", pool 5, RM id 9 and channel 3 give "A1::5::9::3". getIdentifier
		// then gives "A1::5::9::3::<command>".
		return (getAssetId() + ID_SEPARATOR + getPoolId() + ID_SEPARATOR + getRmId() + ID_SEPARATOR + getChannelId());
	}

	public String getIdentifier() {
		return (getIdentifierWithoutCommand() + ID_SEPARATOR + getCommand());
	}

	
	public String getStatusInfo() {
		return (getIdentifier() + ID_SEPARATOR + getStatus());
	}
	
	public String getContentName() {
		return getContentName(this.getAssetId(),this.getPoolId(),this.getRmId());
	}
	
	public String getL2VContentName() {
		// This name has only two "__" parts, so the index-based parsers below cannot read a pool,
		// RM or RTC id from it.
		return getAssetId() + CONTENT_NAME_SEPARATOR + this.getRecordStartTime().getTime().toString();
	}

		
	
	public static String getContentName(String assetId, long poolId, long recordingId)
	{
		// Example: "A1", 5 and 9 give "A1__5__9", which getRmIdFromContentName parses back to 9.
		return assetId + CONTENT_NAME_SEPARATOR + poolId + CONTENT_NAME_SEPARATOR + recordingId;
	}
	
	public String getContentName(String assetId, long poolId, long recordingId, long rtcId)
	{
		// Only this four-part form carries the RTC id that getRtcIdFromContentName reads at index
		// 3. A three-part name makes that read throw ArrayIndexOutOfBoundsException.
		return assetId + CONTENT_NAME_SEPARATOR + poolId + CONTENT_NAME_SEPARATOR + recordingId + CONTENT_NAME_SEPARATOR + rtcId;
	}
	//Function to break the content name back to the params we passed
	public static String[] splitContentName(String contentName)
	{
		// split takes a regex, and "__" has no special characters. An asset id that itself
		// contains "__" shifts every later index. Trailing empty parts are dropped.
		return contentName.split(CONTENT_NAME_SEPARATOR);
	}
	
	public static long getRmIdFromContentName(String contentName)
	{
		return Long.parseLong(splitContentName(contentName)[2]);
	}
	public static String getAssetIdFromContentName(String contentName)
	{
		return splitContentName(contentName)[0];
	}
	public static long getPoolIdFromContentName(String contentName)
	{
		// Integer.parseInt is widened to long, so a pool id beyond the int range throws
		// NumberFormatException. The RM id is parsed with Long.parseLong.
		return Integer.parseInt(splitContentName(contentName)[1]);
	}
	public static long getRtcIdFromContentName(String contentName)
	{
		return Integer.parseInt(splitContentName(contentName)[3]);
	}
	
	/**
	 * Failed sites accumulate, and the success flag holds while none has failed: a later success
	 * does not clear an earlier failure. The sites publish on pool threads, hence synchronized.
	 */
	public synchronized void setAdiXmlSiteStatus(boolean newStatus, String publishSite)
	{
		if(newStatus == false)
			this.adiXmlFailedSites.add(publishSite);		
		this.setAdiXmlSiteSuccess(this.adiXmlFailedSites.isEmpty());
	}
	/**
	 * Returns the live set that setAdiXmlSiteStatus adds to, not a copy, and reads it without
	 * taking the lock.
	 */
	public Set<String> getAdiXmlFailedSites()
	{
		return this.adiXmlFailedSites;
	}
	
	public Map<Integer,Set<TrialUseField>> getTrialUseFieldsMap() {
		return trialUseFieldsMap;
	}
	
	public void setTrialUseFieldsMap(Map<Integer,Set<TrialUseField>> trialUseFieldsMap){
		this.trialUseFieldsMap = trialUseFieldsMap;
	}

	public static boolean isRTIOrRTI_VODMode(String recordingMode) {
		// The match is exact and case-sensitive. Calling equals on the literals makes a null mode
		// return false instead of throwing.
		if("RTI".equals(recordingMode) || "RTI & VOD".equals(recordingMode))
			return true;
		return false;
	
	}

}
