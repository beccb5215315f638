/*
 * Carries one recording request: scheduling fields such as pool, RM, channel, mode, start and end
 * times, priority, status and command, plus redundancy counters and the ADI descriptive metadata,
 * mostly through plain getters and setters. The only derived values are a mode's licensing window
 * start and end. The mode's value is looked up with RecordingUtil.getPlaybackWindows, and
 * licensingWindowPoint turns one of its two minute offsets into a time relative to
 * recordStartTime. When the mode has no value, the recording's own start or end is used instead.
 */
package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Calendar;

import com.tandbergtv.tstv.rcsrminterface.model.util.RecordingUtil;

/**
 * A recording request (table RECORDING) with its ADI metadata.
 */
public class Recording {
	private String assetId;
	/**
	 * Primitive ids and counters default to 0 until set. Pool and RM ids are long here but boxed
	 * Long in RTC, so matching them against an RTC needs unboxing or Long.valueOf.
	 */
	private long poolId;
	private long rmId;
	private String mode;
	private String channelId;
	private String recordHDContent;
	/**
	 * Serves as the base for every licensing window offset and as the fallback start.
	 * getLicensingWindowEnd also counts from this field, not from recordEndTime.
	 */
	private Calendar recordStartTime;
	/**
	 * Returned as the licensing window end when the mode has no window value.
	 */
	private Calendar recordEndTime;
	/**
	 * Holds a RecordingPriority.intValue() code from 1 to 3, where a higher number is a higher
	 * priority.
	 */
	private int recordPriority;
	/**
	 * The count and the failure and success tallies are independent ints; nothing here keeps
	 * failures plus successes within the count.
	 */
	private int redundancyCount;
	private int redundancyFailures;
	private int redundancySuccess;
	private boolean extendStopApplied;
	private String providerId;
	private long scheduleId;
	private String programName;
	private String repeat;
	private String contractID;
	private String recordingRegion;
	private String playbackWindows;
	private int maxCopies;
	private Calendar deleteTime;
	private int refCount;
	private String catalogEntry;
	private Calendar purgeTime;
	private String runTime;
	private String rating;
	private String type;
	private String category;
	private String actor;
	private int year;
	private String episodeTitle;
	private String episodeNumber;
	private String title;
	private String titleBrief;
	/**
	 * Cleared by clean() together with the other summaries, category, actor and advisories.
	 */
	private String summaryShort;
	private String summaryMedium;
	private String summaryLong;
	private String advisories;
	private String displayRunTime;
	private String billingId;
	/**
	 * Per-mode window text, read only through licensingWindowPoint; there is no getter for the raw
	 * value.
	 */
	private String licensingWindow;
	private String seriesId;
	private String language;
	private String audioType;
	/**
	 * An average rate held as a double, while the min and max rates are ints.
	 */
	private double bitRate;
	private long contentFileSize;
	private String contentCheckSum;
	private int versionMajor;
	private int versionMinor;
	private int previewPeriod;
	private String closedCaptioning;
	private String providerQAContact;
	private Calendar viewingWindowStart;
	private Calendar viewingWindowDuration;
	private String titleAssetId;
	private String movieAssetId;
	private String provider;
	private String contentUrl;
	private String posterAssetId;
	private String posterDescription;
	private String posterImageName;
	/**
	 * Command and status are plain ints stored exactly as given; this class checks neither against
	 * any set of codes.
	 */
	private int command;
	private int status;
	private Calendar lastStatusUpdate;
	private Calendar createDate;
	private Calendar updateDate;
	private int minBitRate;
	private int maxBitRate;
	private String productType;
	private String appType;
	private boolean adiXmlSiteSuccess;

	/**
	 * Start of the licensing window for a mode. LICENSING_WINDOW uses the per-mode syntax of
	 * {@link RecordingUtil#getPlaybackWindows(String, String)}; each value is
	 * "startMinutes,endMinutes" counted from the record start time, e.g. "RTI=0,1440|VOD=60,10080".
	 * Without a value for the mode the window is the recording itself.
	 */
	public Calendar getLicensingWindowStart(String mode) {
		// Passes recordStartTime as the fallback, so with no window for the mode the caller gets
		// the stored start Calendar itself, not a copy, and changing it changes the recording.
		return licensingWindowPoint(mode, 0, recordStartTime);
	}

	/** End of the licensing window for a mode; see {@link #getLicensingWindowStart(String)}. */
	public Calendar getLicensingWindowEnd(String mode) {
		// Index 1 takes the second number of the pair, but it is still added to recordStartTime,
		// not recordEndTime.
		return licensingWindowPoint(mode, 1, recordEndTime);
	}

	/**
	 * Parses one end of the mode's "start,end" pair, with index 0 for the start and index 1 for
	 * the end. The chosen number is a minute offset added to a copy of recordStartTime.
	 */
	private Calendar licensingWindowPoint(String mode, int index, Calendar fallback) {
		String window = RecordingUtil.getPlaybackWindows(licensingWindow, mode);
		// A null or whitespace-only value counts as no window, so the fallback start or end is
		// returned unchanged.
		if (window == null || window.trim().length() == 0) {
			return fallback;
		}
		// Cloning keeps add from moving the stored start time; without it, a second call would add
		// its offset on top of the first. recordStartTime must be non-null whenever a window value
		// exists, or a NullPointerException follows.
		Calendar cal = (Calendar) recordStartTime.clone();
		// For a value of "60,10080" and a start at 20:00, index 0 adds 60 minutes, giving 21:00,
		// and index 1 adds 10080 minutes, giving 20:00 seven days later. Spaces around the numbers
		// are trimmed. A non-numeric part throws NumberFormatException, and a value with no comma
		// throws ArrayIndexOutOfBoundsException for the end. A negative offset places the point
		// before the start.
		cal.add(Calendar.MINUTE, Integer.parseInt(window.split(",")[index].trim()));
		return cal;
	}

	/**
	 * Drops the long descriptive texts once the controller is done with the recording. Ids,
	 * status, command, mode and times stay: ADI publishing may still use the object.
	 */
	public void clean() {
		// The chained assignment sets all six fields to null, so their getters return null
		// afterwards, while titles, episode fields, ids and times are kept.
		summaryShort = summaryMedium = summaryLong = category = actor = advisories = null;
	}

	public String getAssetId() { return assetId; }
	public void setAssetId(String assetId) { this.assetId = assetId; }
	public long getPoolId() { return poolId; }
	public void setPoolId(long poolId) { this.poolId = poolId; }
	public long getRmId() { return rmId; }
	public void setRmId(long rmId) { this.rmId = rmId; }
	public String getMode() { return mode; }
	public void setMode(String mode) { this.mode = mode; }
	public String getChannelId() { return channelId; }
	public void setChannelId(String channelId) { this.channelId = channelId; }
	public String getRecordHDContent() { return recordHDContent; }
	public void setRecordHDContent(String recordHDContent) { this.recordHDContent = recordHDContent; }
	/**
	 * Returns the stored Calendar, not a copy. licensingWindowPoint clones it before adding, but a
	 * caller that changes the returned object moves the recording's start and every window derived
	 * from it.
	 */
	public Calendar getRecordStartTime() { return recordStartTime; }
	public void setRecordStartTime(Calendar recordStartTime) { this.recordStartTime = recordStartTime; }
	public Calendar getRecordEndTime() { return recordEndTime; }
	public void setRecordEndTime(Calendar recordEndTime) { this.recordEndTime = recordEndTime; }
	public int getRecordPriority() { return recordPriority; }
	public void setRecordPriority(int recordPriority) { this.recordPriority = recordPriority; }
	public int getRedundancyCount() { return redundancyCount; }
	public void setRedundancyCount(int redundancyCount) { this.redundancyCount = redundancyCount; }
	public int getRedundancyFailures() { return redundancyFailures; }
	public void setRedundancyFailures(int redundancyFailures) { this.redundancyFailures = redundancyFailures; }
	public int getRedundancySuccess() { return redundancySuccess; }
	public void setRedundancySuccess(int redundancySuccess) { this.redundancySuccess = redundancySuccess; }
	public boolean getExtendStopApplied() { return extendStopApplied; }
	public void setExtendStopApplied(boolean extendStopApplied) { this.extendStopApplied = extendStopApplied; }
	public String getProviderId() { return providerId; }
	public void setProviderId(String providerId) { this.providerId = providerId; }
	public long getScheduleId() { return scheduleId; }
	public void setScheduleId(long scheduleId) { this.scheduleId = scheduleId; }
	public String getProgramName() { return programName; }
	public void setProgramName(String programName) { this.programName = programName; }
	public String getRepeat() { return repeat; }
	public void setRepeat(String repeat) { this.repeat = repeat; }
	public String getContractID() { return contractID; }
	public void setContractID(String contractID) { this.contractID = contractID; }
	public String getRecordingRegion() { return recordingRegion; }
	public void setRecordingRegion(String recordingRegion) { this.recordingRegion = recordingRegion; }
	public String getPlaybackWindows() { return playbackWindows; }
	public void setPlaybackWindows(String playbackWindows) { this.playbackWindows = playbackWindows; }
	public int getMaxCopies() { return maxCopies; }
	public void setMaxCopies(int maxCopies) { this.maxCopies = maxCopies; }
	public Calendar getDeleteTime() { return deleteTime; }
	public void setDeleteTime(Calendar deleteTime) { this.deleteTime = deleteTime; }
	public int getRefCount() { return refCount; }
	public void setRefCount(int refCount) { this.refCount = refCount; }
	public String getCatalogEntry() { return catalogEntry; }
	public void setCatalogEntry(String catalogEntry) { this.catalogEntry = catalogEntry; }
	public Calendar getPurgeTime() { return purgeTime; }
	public void setPurgeTime(Calendar purgeTime) { this.purgeTime = purgeTime; }
	public String getRunTime() { return runTime; }
	public void setRunTime(String runTime) { this.runTime = runTime; }
	public String getRating() { return rating; }
	public void setRating(String rating) { this.rating = rating; }
	public void setType(String type) { this.type = type; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	public String getActor() { return actor; }
	public void setActor(String actor) { this.actor = actor; }
	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }
	public String getEpisodeTitle() { return episodeTitle; }
	public void setEpisodeTitle(String episodeTitle) { this.episodeTitle = episodeTitle; }
	public String getEpisodeNumber() { return episodeNumber; }
	public void setEpisodeNumber(String episodeNumber) { this.episodeNumber = episodeNumber; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getTitleBrief() { return titleBrief; }
	public void setTitleBrief(String titleBrief) { this.titleBrief = titleBrief; }
	public String getSummaryShort() { return summaryShort; }
	public void setSummaryShort(String summaryShort) { this.summaryShort = summaryShort; }
	public String getSummaryMedium() { return summaryMedium; }
	public void setSummaryMedium(String summaryMedium) { this.summaryMedium = summaryMedium; }
	public String getSummaryLong() { return summaryLong; }
	public void setSummaryLong(String summaryLong) { this.summaryLong = summaryLong; }
	public String getAdvisories() { return advisories; }
	public void setAdvisories(String advisories) { this.advisories = advisories; }
	public String getDisplayRunTime() { return displayRunTime; }
	public void setDisplayRunTime(String displayRunTime) { this.displayRunTime = displayRunTime; }
	public String getBillingId() { return billingId; }
	public void setBillingId(String billingId) { this.billingId = billingId; }
	/**
	 * The only way in for the per-mode window text. It is parsed anew on each
	 * getLicensingWindowStart or getLicensingWindowEnd call, so a malformed value fails there, not
	 * here.
	 */
	public void setLicensingWindow(String licensingWindow) { this.licensingWindow = licensingWindow; }
	public String getSeriesId() { return seriesId; }
	public void setSeriesId(String seriesId) { this.seriesId = seriesId; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getAudioType() { return audioType; }
	public void setAudioType(String audioType) { this.audioType = audioType; }
	public double getBitRate() { return bitRate; }
	public void setBitRate(double bitRate) { this.bitRate = bitRate; }
	public long getContentFileSize() { return contentFileSize; }
	public void setContentFileSize(long contentFileSize) { this.contentFileSize = contentFileSize; }
	public String getContentCheckSum() { return contentCheckSum; }
	public void setContentCheckSum(String contentCheckSum) { this.contentCheckSum = contentCheckSum; }
	public int getVersionMajor() { return versionMajor; }
	public void setVersionMajor(int versionMajor) { this.versionMajor = versionMajor; }
	public int getVersionMinor() { return versionMinor; }
	public void setVersionMinor(int versionMinor) { this.versionMinor = versionMinor; }
	public int getPreviewPeriod() { return previewPeriod; }
	public void setPreviewPeriod(int previewPeriod) { this.previewPeriod = previewPeriod; }
	public String getClosedCaptioning() { return closedCaptioning; }
	public void setClosedCaptioning(String closedCaptioning) { this.closedCaptioning = closedCaptioning; }
	public String getProviderQAContact() { return providerQAContact; }
	public void setProviderQAContact(String providerQAContact) { this.providerQAContact = providerQAContact; }
	public Calendar getViewingWindowStart() { return viewingWindowStart; }
	public void setViewingWindowStart(Calendar viewingWindowStart) { this.viewingWindowStart = viewingWindowStart; }
	public Calendar getViewingWindowDuration() { return viewingWindowDuration; }
	public void setViewingWindowDuration(Calendar viewingWindowDuration) { this.viewingWindowDuration = viewingWindowDuration; }
	public String getTitleAssetId() { return titleAssetId; }
	public void setTitleAssetId(String titleAssetId) { this.titleAssetId = titleAssetId; }
	public String getMovieAssetId() { return movieAssetId; }
	public void setMovieAssetId(String movieAssetId) { this.movieAssetId = movieAssetId; }
	public String getProvider() { return provider; }
	public void setProvider(String provider) { this.provider = provider; }
	public String getContentUrl() { return contentUrl; }
	public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }
	public String getPosterAssetId() { return posterAssetId; }
	public void setPosterAssetId(String posterAssetId) { this.posterAssetId = posterAssetId; }
	public String getPosterDescription() { return posterDescription; }
	public void setPosterDescription(String posterDescription) { this.posterDescription = posterDescription; }
	public String getPosterImageName() { return posterImageName; }
	public void setPosterImageName(String posterImageName) { this.posterImageName = posterImageName; }
	public int getCommand() { return command; }
	public void setCommand(int command) { this.command = command; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public Calendar getLastStatusUpdate() { return lastStatusUpdate; }
	public void setLastStatusUpdate(Calendar lastStatusUpdate) { this.lastStatusUpdate = lastStatusUpdate; }
	public Calendar getCreateDate() { return createDate; }
	public void setCreateDate(Calendar createDate) { this.createDate = createDate; }
	public Calendar getUpdateDate() { return updateDate; }
	public void setUpdateDate(Calendar updateDate) { this.updateDate = updateDate; }
	public int getMinBitRate() { return minBitRate; }
	public void setMinBitRate(int minBitRate) { this.minBitRate = minBitRate; }
	public int getMaxBitRate() { return maxBitRate; }
	/**
	 * The min and max rates are stored independently; nothing keeps min at or below max.
	 */
	public void setMaxBitRate(int maxBitRate) { this.maxBitRate = maxBitRate; }
	public String getProductType() { return productType; }
	public void setProductType(String productType) { this.productType = productType; }
	public String getAppType() { return appType; }
	public void setAppType(String appType) { this.appType = appType; }
	public boolean isAdiXmlSiteSuccess() { return adiXmlSiteSuccess; }
	public void setAdiXmlSiteSuccess(boolean adiXmlSiteSuccess) { this.adiXmlSiteSuccess = adiXmlSiteSuccess; }
}
