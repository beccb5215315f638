/*
 * Plain mutable bean for one recording placed on an RTC, holding its provisioning, extend/stop and
 * content results. The RTC constructor copies the pool, RM, id, address, port and service name
 * from an RTC, and the other fields are then set one by one through setters. Only setStatus has a
 * side effect: it stamps lastStatusUpdate.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;

import java.util.Calendar;

public class RTCRecording {
  /**
   * Values for provisionTryStatus; a new object starts at 0 (never tried) because int fields
   * default to zero.
   */
  public static final int STATUS_PROVISION_NEVER_TRIED = 0;
  public static final int STATUS_PROVISION_TRIED_SUCCESS = 1;
  public static final int STATUS_PROVISION_TRIED_FAILED = 2;
  public static final int STATUS_PROVISION_IN_PROGRESS = 3;

  /**
   * Values for extendStopTryStatus, which also start at 0; they reuse the numbers of the
   * provisioning constants but apply to a different field.
   */
  public static final int STATUS_EXTEND_STOP_NEVER_TRIED = 0;
  public static final int STATUS_EXTEND_STOP_SUCCESS = 1;
  public static final int STATUS_EXTEND_STOP_FAILED = 2;

  private String assetId;
  private long poolId;
  private long rmId;
  private long rtcId;
  private String rtcIpAddress;
  private int rtcPort;
  private String rtcServiceName;
  private int status;
  private int provisionTryStatus;
  private int extendStopTryStatus;
  /**
   * Written with the current time by each setStatus call; it stays null until setStatus or
   * setLastStatusUpdate is called.
   */
  private Calendar lastStatusUpdate;
  private String contentUrl;
  private long contentFileSize;
  private String contentChecksum;

  /**
   * Defaults to false; nothing in this class sets it except setSelected.
   */
  private boolean selected = false;
  /**
   * createDate and updateDate are never filled by this class, so they stay null unless a caller
   * sets them.
   */
  private Calendar createDate;
  private Calendar updateDate;

  public RTCRecording() {
  }

  /**
   * Copies only the identifying RTC fields; assetId, status, try statuses and content fields keep
   * their defaults (null or 0). getPoolId, getRmId and getId return objects that are unboxed into
   * long fields here, so a null in any of them throws NullPointerException.
   */
  public RTCRecording(RTC rtc) {
    this();
    setPoolId(rtc.getPoolId());
    setRmId(rtc.getRmId());
    setRtcId(rtc.getId());
    setRtcIpAddress(rtc.getIpAddress());
    setRtcPort(rtc.getPort());
    setRtcServiceName(rtc.getServiceName());
  }

  public String getAssetId() {
    return assetId;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public long getPoolId() {
    return poolId;
  }

  public void setPoolId(long poolId) {
    this.poolId = poolId;
  }

  public long getRmId() {
    return rmId;
  }

  public void setRmId(long rmId) {
    this.rmId = rmId;
  }

  public long getRtcId() {
    return rtcId;
  }

  public void setRtcId(long rtcId) {
    this.rtcId = rtcId;
  }

  public String getRtcIpAddress() {
    return rtcIpAddress;
  }

  public void setRtcIpAddress(String rtcIpAddress) {
    this.rtcIpAddress = rtcIpAddress;
  }

  public int getRtcPort() {
    return rtcPort;
  }

  public void setRtcPort(int rtcPort) {
    this.rtcPort = rtcPort;
  }

  public String getRtcServiceName() {
    return rtcServiceName;
  }

  public void setRtcServiceName(String rtcServiceName) {
    this.rtcServiceName = rtcServiceName;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Each call also records the time of the call, so lastStatusUpdate shows when status was last
   * set, not when it last changed value (setting 5 twice moves the timestamp both times).
   */
  public void setStatus(int status) {
    this.status = status;
    setLastStatusUpdate(Calendar.getInstance());
  }

  public int getProvisionTryStatus() {
    return provisionTryStatus;
  }

  public void setProvisionTryStatus(int provisionTryStatus) {
    this.provisionTryStatus = provisionTryStatus;
  }

  public int getExtendStopTryStatus() {
    return extendStopTryStatus;
  }

  public void setExtendStopTryStatus(int extendStopTryStatus) {
    this.extendStopTryStatus = extendStopTryStatus;
  }

  public Calendar getLastStatusUpdate() {
    return lastStatusUpdate;
  }

  /**
   * A call made after setStatus overwrites the timestamp that setStatus wrote.
   */
  public void setLastStatusUpdate(Calendar lastStatusUpdate) {
    this.lastStatusUpdate = lastStatusUpdate;
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public void setContentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
  }

  public long getContentFileSize() {
    return contentFileSize;
  }

  public void setContentFileSize(long contentFileSize) {
    this.contentFileSize = contentFileSize;
  }

  public String getContentChecksum() {
    return contentChecksum;
  }

  public void setContentChecksum(String contentChecksum) {
    this.contentChecksum = contentChecksum;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public Calendar getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Calendar createDate) {
    this.createDate = createDate;
  }

  public Calendar getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(Calendar updateDate) {
    this.updateDate = updateDate;
  }
}
