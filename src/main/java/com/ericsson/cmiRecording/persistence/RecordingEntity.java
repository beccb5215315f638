/*
 * Holds one persisted recording as a JPA entity, with its identity, content and source references,
 * size, checksum, bit rate, channel, notification target, state text and timing. Start, end and
 * last-viewed times map to timestamp columns. The duration is kept as an XML duration string and
 * is parsed on demand by getDuration, so callers wanting a Duration object never touch the string
 * directly. Apart from that parsing and toString, the class only stores and returns values.
 */
package com.ericsson.cmiRecording.persistence;

import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

/**
 * The entity name "Recording", not the class name, is the name queries must use for this type.
 */
@Entity(name = "Recording")
public class RecordingEntity {

	/**
	 * Primary key with no generation strategy, so the caller must set uriId before the entity is
	 * persisted.
	 */
	@Id
	private String uriId;
	private String contentRef;
	private String sourceUrl;
	private BigInteger contentFileSize;
	private String contentCheckSum;
	private BigInteger bitRate;
	/**
	 * Lexical XML duration such as "PT1H30M"; getDuration parses it, and a malformed value fails
	 * only when getDuration is called.
	 */
	private String durationString;
	@Temporal(TemporalType.TIMESTAMP)
	private Date startTime;
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime;
	/**
	 * Kept apart from endTime; nothing in this class converts between the two, so a caller
	 * changing one must update the other.
	 */
	private String endTimeStr;
	private String channelID;

	private String notifyURI;
	private String stateString;
	private String stateDetail;

	@Temporal(TemporalType.TIMESTAMP)
	private Date lastViewed;

	private String etag;

	public String getUriId() {
		return this.uriId;
	}

	public void setUriId(final String id) {
		this.uriId = id;
	}

	public String getContentRef() {
		return this.contentRef;
	}

	public void setContentRef(final String contentRef) {
		this.contentRef = contentRef;
	}

	public String getSourceUrl() {
		return this.sourceUrl;
	}

	public void setSourceUrl(final String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getChannelID() {
		return this.channelID;
	}

	public void setChannelID(final String channelID) {
		this.channelID = channelID;
	}

	public String getContentCheckSum() {
		return this.contentCheckSum;
	}

	public void setContentCheckSum(final String contentCheckSum) {
		this.contentCheckSum = contentCheckSum;
	}

	public BigInteger getContentFileSize() {
		return this.contentFileSize;
	}

	public void setBitRate(final BigInteger bitRate) {
		this.bitRate = bitRate;
	}

	public BigInteger getBitRate() {
		return this.bitRate;
	}

	public void setContentFileSize(final BigInteger contentFileSize) {
		this.contentFileSize = contentFileSize;
	}

	public String getDurationString() {
		return this.durationString;
	}

	public void setDurationString(final String durationString) {
		this.durationString = durationString;
	}

	public Date getLastViewed() {
		return this.lastViewed;
	}

	public void setLastViewed(final Date lastViewed) {
		this.lastViewed = lastViewed;
	}

	public String getNotifyURI() {
		return this.notifyURI;
	}

	public void setNotifyURI(final String notifyURI) {
		this.notifyURI = notifyURI;
	}

	public String getStateDetail() {
		return this.stateDetail;
	}

	public void setStateDetail(final String stateDetail) {
		this.stateDetail = stateDetail;
	}

	public String getStateString() {
		return this.stateString;
	}

	public void setStateString(final String stateString) {
		this.stateString = stateString;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(final Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(final Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * Builds a new DatatypeFactory on each call and parses the stored string, so "PT1H30M" yields
	 * a Duration of 1 hour 30 minutes; a null string gives null.
	 */
	public Duration getDuration() {
		if (this.getDurationString() != null) {
			try {
				return DatatypeFactory.newInstance().newDuration(
						this.getDurationString());
			}
			catch (final DatatypeConfigurationException dce) {
				// A factory configuration failure is rethrown unchecked so the getter declares no
				// checked exception.
				throw new RuntimeException(dce);
			}
		}
		else {
			return null;
		}
	}

	public String getEndTimeStr() {
		return this.endTimeStr;
	}

	public void setEndTimeStr(final String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getEtag() {
		return this.etag;
	}

	public void setEtag(final String etag) {
		this.etag = etag;
	}

	@Override
	public String toString() {
		// Only uriId, contentRef and sourceUrl appear here; no other field is shown.
		return "RecordingEntity {" + "uriId=" + this.uriId + ", contentRef='"
				+ this.contentRef + '\'' + ", sourceUrl='" + this.sourceUrl
				+ '\'' + '}';
	}
}
