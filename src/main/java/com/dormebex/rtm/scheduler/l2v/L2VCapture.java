/*
 * Drives recordings on a remote live-to-VOD recording server through a web-service stub:
 * scheduleRecording creates a job, extendRecording rewrites its times, stopRecording ends it now,
 * and deleteRecording removes it. Each remote job is keyed by a name-based UUID built from the
 * recording's L2V content name, so every call rebuilds the same id instead of storing one. Local
 * state lives in an RTC recording row, found through getRTCRecording with the first RTC in the
 * pool, whose status and content file URL are set and saved through the DAO factory. stopRecording
 * relies on extendRecording, which must see the new end time before pushing it to the server.
 */
package com.dormebex.rtm.scheduler.l2v;

import ZalreTix.Server.TV.Microsoft.ExternalId;
import ZalreTix.Server.TV.Microsoft.JobSettings;
import ZalreTix.Server.TV.Microsoft.L2VConfiguration;
import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.Capture;
import com.dormebex.rtm.scheduler.PoolManager;
import com.dormebex.rtm.scheduler.RMConstants;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.RTCwSize;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.rpc.ServiceException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class L2VCapture implements Capture
{
	private static final Log LOG = LogFactory.getLog(L2VCapture.class);
	
	public static final int L2V_STATUS_ENABLE						= 1;
	public static final int L2V_STATUS_FINISHED						= 2;
	public static final int L2V_STATUS_FAILED						= 3;

	public static final int RTC_ID_L2V								= 1;
	
    /**
     * When an RTC row exists, the remote job is fetched here only to log its old start time beside
     * the new one; the changes themselves are sent by extendRecording further down. Without a row,
     * the end time and run times are still set and saved, and extendRecording then does nothing.
     */
    @Override
    public void stopRecording(RMRecording rMRecording) throws Exception
    {
        RTCRecording l2vRecording = getRTCRecording(rMRecording);
        if(l2vRecording != null)
        {
        	UUID contentUID = UUID.nameUUIDFromBytes(rMRecording.getL2VContentName().getBytes());
        	ManualRecordingJob recording =  (ManualRecordingJob) L2VWSLocator.getL2VWSStub().getRecordingJob
        			(new StringExternalId(contentUID.toString()));
        	
        	LOG.debug("RM RECORDING OLD TIME = " + recording.getStartTime().getTime());
        	LOG.debug("RM RECORDING NEW TIME = " + rMRecording.getRecordStartTime().getTime());
        }
        
        // The recording ends now; the run time covers only the slot actually captured
        Calendar cal = Calendar.getInstance(rMRecording.getRecordStartTime().getTimeZone());
        rMRecording.setRecordEndTime(cal);	  

        long startTimeInMillis  = rMRecording.getRecordStartTime().getTimeInMillis();
        // Elapsed whole seconds; integer division drops any leftover milliseconds.
        long tsec = (cal.getTimeInMillis() - startTimeInMillis)/1000;
        String hours = new String();
        String minutes = new String();
        String seconds = new String();
        // Splits the seconds into hours, minutes and seconds: for 3725 seconds, min is 62 and hrs
        // is 1, then min becomes 2 and tsec becomes 3725 - (120 + 3600) = 5.
        long min = tsec / 60;
        long hrs = min / 60;
	min -= (hrs * 60);
	tsec -= ((min * 60) + (hrs * 60 * 60));
	// Each part is padded to two digits, so the example gives run time 01:02:05 and display run
	// time 01:02; hours of 100 or more keep all their digits.
	if(min < 10)
        {
            minutes += "0" + min;
        }
        else
        {
        	minutes += min;
        }
        if(hrs < 10)
        {
            hours += "0" + hrs;
        }
        else
        {
        	hours += hrs;
        }
        if(tsec < 10)
        {
            seconds += "0" + tsec;
        }
        else
        {
        	seconds += tsec;
        }
        rMRecording.setDisplayRunTime(hours + ":" + minutes);
        rMRecording.setRunTime(hours + ":" + minutes + ":" + seconds);

        // Must run after the end time and run times are set, because it sends both times to the
        // remote job and saves the RTC recording row; the recording row's times are saved after it.
        extendRecording(rMRecording);
        // Runs only if extendRecording returned normally; when it throws, the new end and run
        // times are not saved here.
        DAOFactory.getInstance().getRecordingDAO().updateRecordingTimes(rMRecording);
    }
    
    /**
     * Pushes the recording's current start and end times to the existing remote job, then
     * recomputes the content URL because its folder name contains the start time in ticks. Does
     * nothing when no RTC row is found. Fetching the job happens before the try, so a failure
     * there propagates without setting status 505 or saving the row.
     */
    @Override
    public void extendRecording(RMRecording rMRecording) throws Exception
    {
        RTCRecording l2vRecording = getRTCRecording(rMRecording);
        if(l2vRecording != null)
        {
        	// Name-based UUID of the content name bytes in the platform charset; the same name
        	// always gives the same id, which is how scheduleRecording named the job.
        	UUID contentUID = UUID.nameUUIDFromBytes(rMRecording.getL2VContentName().getBytes());
        	ManualRecordingJob recording =  (ManualRecordingJob) L2VWSLocator.getL2VWSStub().getRecordingJob
        			(new StringExternalId(contentUID.toString()));
        	
        	LOG.debug("RM RECORDING OLD TIME = " + recording.getStartTime().getTime());
        	LOG.debug("RM RECORDING NEW TIME = " + rMRecording.getRecordStartTime().getTime());
        	
        	try 
            {
        		recording.setStartTime(rMRecording.getRecordStartTime());
        		recording.setEndTime(rMRecording.getRecordEndTime());
        		L2VWSLocator.getL2VWSStub().setRecordingJob(recording);
        		
        		// Set the URL in case of STOP and UPDATE
        		
        		String contentFileName = rMRecording.getAssetId()+"RTP.ts";
        		String startTimeInTicks = convertUtcToTicks(rMRecording.getRecordStartTime());
        		String contentUrl = getFileContentURL(recording.getLiveStationMapId().getId(), contentUID.toString(), 
        				startTimeInTicks, contentFileName);
        		l2vRecording.setContentUrl(contentUrl);

            	LOG.debug("L2V Capture RUN TIME = "+rMRecording.getRunTime());
            	LOG.debug("L2V Capture DISPLAY TIME = "+rMRecording.getDisplayRunTime());
            } 
            catch(Exception ex)
            {
                // 505 marks a failed extend or stop on the RTC row; the finally block saves it and
                // the exception goes back to the caller.
                l2vRecording.setStatus(505);
                LOG.error("Problem in extending / stopping the Content: "+rMRecording.getL2VContentName(),ex);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                        SystemConfig.getMessage("L2VCapture.extendFailed", RMUtils.getExceptionAsString(ex)));
                throw ex;
            }
            finally
            {
                // Runs on success and on failure, saving either the new content URL or the 505
                // status.
                DAOFactory.getInstance().getRTCRecordingDAO().update(l2vRecording);
            }
        }
    }
    
    /**
     * Removes the remote job and gives the RTC row status 300 on success. The first block decides
     * whether there is anything to remove: no row, a row with status 501, or a lookup error each
     * end the method without calling the server. Errors in the lookup are logged as not found and
     * swallowed, not rethrown.
     */
    @Override
    public void deleteRecording(RMRecording rMRecording) throws Exception
    {
        RTCRecording l2vRecording = null;
        boolean rtcHasRecording = true;
        try
        {
            l2vRecording = getRTCRecording(rMRecording);
            if(l2vRecording == null)
            {
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                        SystemConfig.getMessage("L2VCapture.recordingNotFond"));
                rtcHasRecording = false;
                
                // With no RTC row only the in-memory recording gets status 300; nothing is saved
                // here.
                rMRecording.setStatus(300);
                return;
            }
            // 501 is what scheduleRecording sets on the row when no live station map is found and
            // no job is created, so there is no remote job to remove; both records take status 300
            // and the row is saved before returning.
            if(l2vRecording.getStatus() == 501)
            {
                LOG.error("As the Recording status is CAPURE_REQUEST_FAILED, Nothing to delete at the R-server");
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                        SystemConfig.getMessage("L2VCapture.deleteFailed"));
                                
                l2vRecording.setStatus(300);
                DAOFactory.getInstance().getRTCRecordingDAO().update(l2vRecording);
                
                rMRecording.setStatus(300);
                return;
            }
        }
        catch(Exception e)
        {
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                    SystemConfig.getMessage("L2VCapture.recordingNotFond"));
            rtcHasRecording = false;
            return;
        }
        
        try
        {
        	String contentName = rMRecording.getL2VContentName();
        	// Same name-based UUID as scheduleRecording uses, so the job created there is the one
        	// removed.
        	UUID contentUID = UUID.nameUUIDFromBytes(contentName.getBytes());
            L2VWSLocator.getL2VWSStub().removeRecordingJob(new StringExternalId(contentUID.toString()));
            l2vRecording.setStatus(300);
            if(rtcHasRecording)
            {
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                        SystemConfig.getMessage("L2VCapture.recordingDeleted"));
            }
        }
        catch(Exception ex)
        {
            // 506 marks a failed removal; the row is still saved in the finally block and the
            // exception is rethrown.
            l2vRecording.setStatus(506);
            LOG.error("Problem in deleting the Content:"+rMRecording.getL2VContentName(),ex);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
                    SystemConfig.getMessage("L2VCapture.failedToDelete", RMUtils.getExceptionAsString(ex)));
            throw ex;
        }
        finally
        {
            DAOFactory.getInstance().getRTCRecordingDAO().update(l2vRecording);
        }
    }
    
    /**
     * Creates the remote recording job only when the RTC is both kept running and reachable;
     * otherwise the recording gets status 501 and a log entry. On success the ids and content URL
     * are set on l2vRecording, but this method does not save that row; only the missing-map branch
     * saves it.
     */
    @Override
    public void scheduleRecording(RMRecording rMRecording, RTCRecording l2vRecording, RTC rtc) throws Exception
    {
    	ManualRecordingJob recordingJob = null;
    	
		// Logged only; scheduling uses the rtc passed in, not the pool.
		LOG.info("RTC SIZE = " + PoolManager.getInstance().getAllRTCs().size());
		if (rtc.isKeepRunning() && rtc.isReachable()) 
		{
			// Set all ids on RTC Recording
			l2vRecording.setPoolId(rMRecording.getPoolId());
			l2vRecording.setRmId(rMRecording.getRmId());
			l2vRecording.setRtcId(rtc.getId());
			l2vRecording.setRtcIpAddress(rtc.getIpAddress());
			l2vRecording.setRtcPort(rtc.getPort());
			l2vRecording.setRtcServiceName(rtc.getServiceName());
			
			UUID contentUID = UUID.nameUUIDFromBytes(rMRecording.getL2VContentName().getBytes());

			LOG.info("Getting the LiveStationMap Id for the channel " +rMRecording.getChannelId());
			
			// In case of HEX, convert it
			int chanlId = Integer.parseInt(rMRecording.getChannelId());
			String cFormat = "HEX";
			StringBuffer channelUID = new StringBuffer();
			// With L2V_CHANNEL_FORMAT set to HEX the id becomes a GUID-shaped string: channel 255
			// gives 000000ff-0000-0000-0000-000000000000. Any other setting uses the plain decimal
			// id, such as 255.
			if(cFormat.equals(SystemConfig.getInstance().getProperty("L2V_CHANNEL_FORMAT")))
			{
				String hexChStr = String.format("%08x", chanlId);
				channelUID.append(hexChStr);
				channelUID.append("-0000-0000-0000-000000000000");
			}
			else
			{
				channelUID.append(Integer.toString(chanlId));
			}
			
			// The map is looked up by that channel string; when the server has none, no job is
			// created and the else branch records status 501.
			if(L2VLiveStationMapHelper.getLiveStationMap(channelUID.toString())!=null)
			{
				ExternalId liveStationMapId = L2VLiveStationMapHelper.getLiveStationMap
						(channelUID.toString()).getLiveStationMapId();
				LOG.info("Station ID from R-server = " + channelUID.toString());
				LOG.info("Live Station Map Id = " + liveStationMapId.getId());
				
				LOG.info("Category = " + rMRecording.getCategory());
				
				//Check if the similar category exists otherwise create a new one
				createL2vCategory(rMRecording.getCategory());
				// Only the first of the twenty slots is filled; the rest stay null.
				String categories[] = new String[20];
				categories[0] = rMRecording.getCategory();
				
				// Generate the Metadata XML snippet
				String vodMetadataXml = getVodMetadataXMLSnippet(rMRecording, liveStationMapId.getId());
				
				// USE RECORDING START TIME IN RM
				Calendar startTime = Calendar.getInstance();
				// Copies the instant into a new Calendar in the default zone, so the job does not
				// hold the recording's own Calendar object.
				startTime.setTimeInMillis(rMRecording.getRecordStartTime().getTimeInMillis());
						
				// USE RECORDING END TIME IN RM
				Calendar endTime = Calendar.getInstance();
				endTime.setTimeInMillis(rMRecording.getRecordEndTime().getTimeInMillis());
				
				JobSettings jSetting = new JobSettings();
				jSetting.setProviderId(rMRecording.getProviderId());
		        // One configuration fetch supplies the provider, country, currency, priority and
		        // window defaults below.
		        L2VConfiguration l2vConfig = L2VWSLocator.getL2VWSStub().getL2VConfiguration();
				// An empty provider string on the recording falls back to the server's default
				// provider name.
				if (!rMRecording.getProvider().isEmpty())
					jSetting.setProviderName(rMRecording.getProvider());
				else
				    jSetting.setProviderName(l2vConfig.getDefaultProviderName()); // Default provider will be used

				try
				{
				    // A default the server does not have (null) falls back to "USA". The same
				    // pattern gives "USD" for the currency below.
				    jSetting.setCountry(Objects.requireNonNull(l2vConfig.getDefaultCountry()));
				}catch (NullPointerException e)
				{
				    LOG.error("Country value is null at R-server");
				    jSetting.setCountry("USA");
				}
				
				try
				{
				    jSetting.setCurrency(Objects.requireNonNull(l2vConfig.getDefaultCurrency()));
				}catch (NullPointerException e)
				{
				    LOG.error("Currency value is null at R-server");
				    jSetting.setCurrency("USD");
				}
				
				// Import priority and both window lengths come straight from the server
				// configuration with no fallback.
				jSetting.setImportPriority(l2vConfig.getDefaultImportPriority());
			        			    
			    jSetting.setLicenseWindowLength(l2vConfig.getDefaultLicenseWindowLength());
			    jSetting.setAvailabilityWindowLength(l2vConfig.getDefaultAvailabilityWindowLength());
			        
			    LOG.info("MetaData Xml = "+vodMetadataXml);
				// The job id is the content-name UUID and the stream format is RTP; start and end
				// are the copied Calendars.
				recordingJob = new ManualRecordingJob(new StringExternalId(contentUID.toString()), liveStationMapId,
			     							1, categories, RMConstants.L2V_TARGETSTREAMFORMAT_RTP, jSetting, startTime, endTime, vodMetadataXml);
			
				L2VWSLocator.getL2VWSStub().newRecordingJob(recordingJob);
				
				// Uses the same start ticks and file name rule as extendRecording, so both build
				// the same path while the start time is unchanged.
				String startTimeInTicks = convertUtcToTicks(startTime);
				
				String contentFileName = rMRecording.getAssetId()+"RTP.ts";
		   		String contentUrl = getFileContentURL(liveStationMapId.getId(), contentUID.toString(), 
		   				startTimeInTicks, contentFileName);
		   		l2vRecording.setContentUrl(contentUrl);
			
			}
		    else
		    {
		    	// Marks both records 501 and saves the RTC row, so a later deleteRecording skips
		    	// the server.
		    	if(l2vRecording!=null)
		    	{
		    		l2vRecording.setStatus(501);
		    		rMRecording.setStatus(501);
		    		DAOFactory.getInstance().getRTCRecordingDAO().update(l2vRecording);
		    	}
		    	
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage(
				        							"L2VCapture.missingLiveStationMapId", rMRecording.getChannelId()));
		    }
	    }
		else
		{
			rMRecording.setStatus(501);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, 
					SystemConfig.getMessage("L2VCapture.rtcNotReachable"));
	   }
    }

    /**
     * An empty pool makes get(0) throw IndexOutOfBoundsException. The RTC id is parsed from its
     * string form and joins the recording's asset, pool and RM ids as the DAO lookup key.
     */
    protected RTCRecording getRTCRecording(RMRecording rMRecording) throws Exception
    {
		// Only the first RTC is used for the recording
    	List<RTCwSize> rtcSet = PoolManager.getInstance().getAllRTCs();
    	RTC rtc = rtcSet.get(0);
        int rtcId = Integer.parseInt( rtc.getId().toString());
        return DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(
                rMRecording.getAssetId(),rMRecording.getPoolId(),rMRecording.getRmId(),rtcId);
    }
    
    // Method to get xml metadata
    protected String getVodMetadataXMLSnippet(RMRecording rMRecording, String liveServiceId) throws RemoteException, MalformedURLException, ServiceException, SQLException, Exception
    {
   		// The XML is built by string concatenation, so text values from the recording are
   		// XML-escaped first; the channel id and liveServiceId are appended as given.
   		String assetId = StringEscapeUtils.escapeXml(rMRecording.getAssetId());
		String assetName = StringEscapeUtils.escapeXml(rMRecording.getTitleAssetId());
		String providerId = StringEscapeUtils.escapeXml(rMRecording.getProviderId());
		String providerName = StringEscapeUtils.escapeXml(rMRecording.getProvider());
		String type = "VOD";
		String title = StringEscapeUtils.escapeXml(rMRecording.getProgramName());

		String language = StringEscapeUtils.escapeXml(rMRecording.getLanguage());
		// escapeXml returns null for null input, so a recording without a language gets en.
		if(language == null)
		{
			language = "en";
		}
		
		String summary = StringEscapeUtils.escapeXml(rMRecording.getSummaryLong());
		String category = StringEscapeUtils.escapeXml(rMRecording.getCategory());
		

		L2VConfiguration l2vConfig = L2VWSLocator.getL2VWSStub().getL2VConfiguration();
		// A null price or currency in the server configuration falls back to 0.5 and USD, matching
		// the currency fallback in scheduleRecording.
		String suggestedPrice = "";
		try
		{
		    suggestedPrice = Objects.requireNonNull(l2vConfig.getDefaultPrice());
		}catch(NullPointerException e)
		{
		    LOG.error("R-server has a null value for Currency");
		    suggestedPrice = "0.5";
		}
		
		String currency = "";
		try
		{
		    currency = Objects.requireNonNull(l2vConfig.getDefaultCurrency());
		}catch(NullPointerException e)
		{
		    LOG.error("R-server has a null value for country");
		    currency = "USD";
		}

		// Dates use the configured provider pattern in the JVM default time zone.
		SimpleDateFormat providerDateFormat = getProviderDateFormat();
		String licensingWindowStart = StringEscapeUtils.escapeXml(providerDateFormat.format(
		        rMRecording.getLicensingWindowStart(rMRecording.getMode()).getTime()));
		String licenseWindowEnd = StringEscapeUtils.escapeXml(providerDateFormat.format(
		        rMRecording.getLicensingWindowEnd(rMRecording.getMode()).getTime()));
		String availabilityWindowStart = null;
		// Without a viewing window the licensing window is used
		if(rMRecording.getViewingWindowStart() != null)
			availabilityWindowStart = StringEscapeUtils.escapeXml(providerDateFormat.format(rMRecording.getViewingWindowStart().getTime()));
		else
			availabilityWindowStart = StringEscapeUtils.escapeXml(providerDateFormat.format(rMRecording.getLicensingWindowStart(rMRecording.getMode()).getTime()));
		String availabilityWindowEnd = null;
		// The viewing window duration is formatted as a date and used as the end; without it the
		// licensing window end is used.
		if(rMRecording.getViewingWindowDuration() != null)
			availabilityWindowEnd = StringEscapeUtils.escapeXml(providerDateFormat.format(rMRecording.getViewingWindowDuration().getTime()));
		else
			availabilityWindowEnd = StringEscapeUtils.escapeXml(providerDateFormat.format(rMRecording.getLicensingWindowEnd(rMRecording.getMode()).getTime()));
		// Default release window is 0
		String releseWindow = "0";
		String assetfeatureName = StringEscapeUtils.escapeXml(rMRecording.getMovieAssetId())+"_feature";
		String assetFeatureId = StringEscapeUtils.escapeXml(rMRecording.getMovieAssetId());
		
		String cFormat = "MEDIA";
		String contentFileName = "";
		// MEDIA gives the fixed name media.ts, anything else the asset id plus RTP.ts;
		// getFileContentURL applies the same rule to the file URL.
		if(cFormat.equals(SystemConfig.getInstance().getProperty("L2V_CONTENT_NAME_FORMAT")))
		{
			contentFileName = "media.ts";
		}
		else
		{
			contentFileName = StringEscapeUtils.escapeXml(rMRecording.getAssetId())+"RTP.ts";
		}
		
		// Layout: assetPackages holding one assetPackage with metadata, businessMetadata and
		// rightsMetadata, then one feature asset with its own metadata and the content file name.
		StringBuffer sb = new StringBuffer	("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<assetPackages ");
		sb.append("xmlns:xsi=");
		sb.append("\"http://www.w3.org/2001/XMLSchema-instance\" ");
		sb.append("xmlns:xsd=");
		sb.append("\"http://www.w3.org/2001/XMLSchema\">");
		sb.append("<assetPackage asset_name=\"");
		sb.append(assetName).append("\"");
		sb.append(" type=\"").append(type).append("\"");
		sb.append(" providerID=\"");
		sb.append(providerId).append("\"");
		sb.append(" providerName= \"");
		sb.append(providerName).append("\">");
		sb.append("<metadata><assetID>");
		sb.append(assetId).append("</assetID>");
		sb.append("<providerID>").append(providerId).append("</providerID>");
		sb.append("<title language=\"").append(language).append("\">").append(title).append("</title>");
		sb.append("<summary language=\"").append(language).append("\">").append(summary).append("</summary>");

		// Ratings are separated by |; an entry with a dash becomes system and value, any other
		// entry is an MPAA value. For TV-14|PG this writes rating_system TV value 14, then MPAA
		// value PG. Only the first two dash-separated parts are used.
		String rating2 = StringEscapeUtils.escapeXml(rMRecording.getRating());
	    String[] values = rating2.split("\\|");
	    for (String ratVal : values) 
	    {
	    	if(ratVal.contains("-"))
			{
				String[] subValues = ratVal.split("-");
				sb.append("<rating rating_system=\"").append(subValues[0]).append("\"").append(" value=\"").
						append(subValues[1]).append("\"/>");
			}
			else
			{
				sb.append("<rating rating_system=\"").append("MPAA").append("\"").append(" value=\"").
						append(ratVal).append("\"/>");
			}
		}
		sb.append("<category>").append(category).append("</category>");
		sb.append("<tvIdentifier").append(" stationId=\"").append(rMRecording.getChannelId()).
				append("\"").append(" liveServiceId=\"").append(liveServiceId).append("\"/>");
		sb.append("</metadata>");
		sb.append("<businessMetadata>");
		sb.append("<suggestedPrice>").append(suggestedPrice).append("</suggestedPrice>");
		sb.append("<currency_iso3166-2>").append(currency).append("</currency_iso3166-2>");
		sb.append("</businessMetadata>");
		sb.append("<rightsMetadata>");
		sb.append("<licensingWindowStart>").append(licensingWindowStart).append("</licensingWindowStart>");
		sb.append("<licensingWindowEnd>").append(licenseWindowEnd).append("</licensingWindowEnd>");
		sb.append("<availabilityWindowStart>").append(availabilityWindowStart).append("</availabilityWindowStart>");
		sb.append("<availabilityWindowEnd>").append(availabilityWindowEnd).append("</availabilityWindowEnd>");
		sb.append("<newReleaseWindow>").append(releseWindow).append("</newReleaseWindow>");
		sb.append("</rightsMetadata>");
		
// Asset starts
		sb.append("<asset asset_name=\"").append(assetfeatureName).append("\"");
		sb.append(" type=\"");
		sb.append("feature").append("\"");
		sb.append(" verb=\"\">");
		sb.append("<metadata><assetID>");
		sb.append(assetFeatureId).append("</assetID>");
		sb.append("<providerID>").append(providerId).append("</providerID>");
		sb.append("<streamFormat>").append("RTP").append("</streamFormat>");
		
		// The same ratings are written again inside the feature asset's metadata.
		String rating3 = StringEscapeUtils.escapeXml(rMRecording.getRating());
	    String[] values2 = rating3.split("\\|");
	    for (String ratVal2 : values2) 
	    {
	    	if(ratVal2.contains("-"))
			{
				String[] subValues = ratVal2.split("-");
				sb.append("<rating rating_system=\"").append(subValues[0]).append("\"").append(" value=\"").
						append(subValues[1]).append("\"/>");
			}
			else
			{
				sb.append("<rating rating_system=\"").append("MPAA").append("\"").append(" value=\"").
						append(ratVal2).append("\"/>");
			}
		}
		// Record times are in millisecs, so we convert to seconds
		long runTimeMillis = rMRecording.getRecordEndTime().getTimeInMillis() - rMRecording.getRecordStartTime().getTimeInMillis();
		// Multiplying by .001 and casting truncates, so 5,400,900 ms gives 5400 seconds.
		long convertToSeconds = (long) (runTimeMillis * .001);
		sb.append("<runTimeSeconds>").append(convertToSeconds).append("</runTimeSeconds>");
		sb.append("</metadata>");
		
		//Sending the content file name as one of the attributes.
		sb.append("<content>").append(contentFileName).append("</content>");
		
		sb.append("</asset>");
// Asset ends
		sb.append("</assetPackage></assetPackages>");
		return sb.toString();
    }

	/**
	 * Adds the category to the server only when no existing category equals it exactly; the
	 * comparison is case-sensitive and the scan stops at the first match.
	 */
	private void createL2vCategory(String rMcategory) throws RemoteException,
				MalformedURLException, ServiceException, SQLException 
	{
		boolean satvCatExists = false;
		// check the satv metadata catagory and then send
		String [] categories = L2VWSLocator.getL2VWSStub().getCategories();
		for (String category : categories)
		{
			if(category.equals(rMcategory))
			{
				satvCatExists = true;
				break;
			}
		}
		if(!satvCatExists)
			L2VWSLocator.getL2VWSStub().newCategory(rMcategory);
		
	}

	private String getFileContentURL(String LiveStationMapId,
			String recordingJobId, String utcInticks, String contentFileName) throws RemoteException,
					ServiceException, SQLException, MalformedURLException 
	{
		StringBuffer folderPath = new StringBuffer("file://");
		
		// Include the login credentials from SystemConfig if they are defined
		String userId = SystemConfig.getInstance().getProperty("L2V_NAS_USERID");
		String passwd = SystemConfig.getInstance().getProperty("L2V_NAS_PASSWORD");

		if(userId != null && userId.trim().length() > 0 && passwd != null && passwd.trim().length() > 0)
		{
			StringBuffer credentials = new StringBuffer(userId.trim()+":"+passwd.trim()+"@");
			folderPath.append(credentials);
		}
		
		
		StringBuffer uncFolder = new StringBuffer(L2VWSLocator.getL2VWSStub().getL2VConfiguration().getFirstUploadUNCPath());
		//Network drive name to put in start location before network directory
		int strEnd=uncFolder.lastIndexOf("\\");
		String networkDrName = uncFolder.substring(2, strEnd);
		folderPath.append(networkDrName).append("/");
		
		// Last segment of the UNC path
		String netFolderName = uncFolder.substring(strEnd+1, uncFolder.length());
		folderPath.append(netFolderName);
		
		// The folder name joins the live station map id, the job UUID and the start time in ticks
		// with underscores, after an M prefix.
		folderPath.append("/M").append("_").append(LiveStationMapId);
		folderPath.append("_").append(recordingJobId);
		folderPath.append("_").append(utcInticks);
		
		String cFormat = "MEDIA";
		// When MEDIA is configured the contentFileName argument is ignored.
		if(cFormat.equals(SystemConfig.getInstance().getProperty("L2V_CONTENT_NAME_FORMAT")))
		{
			folderPath.append("/media.ts");
		} else
		{
		    folderPath.append("/"+contentFileName);
		}
		
		return folderPath.toString();
	}
	
	/**
	 * Converts epoch milliseconds to ticks of 100 nanoseconds (10,000 per millisecond) and adds
	 * 719162 days' worth of ticks. Epoch millisecond 0 gives 719162 × 86,400,000 × 10,000 =
	 * 621355968000000000, which fits in a long.
	 */
	private String convertUtcToTicks(Calendar startTime){
		long ticks_per_millisecond = 10000;
		long nub_mill_per_day = 86400000;
		long diffBetweenDays=719162;
		long ticks=(startTime.getTimeInMillis()*ticks_per_millisecond)+(ticks_per_millisecond*nub_mill_per_day*diffBetweenDays);
		return String.valueOf(ticks);
	}
	
	/**
	 * Builds a new format from PROVIDER_DATE_FORMAT, default yyyy-MM-dd'T'HH:mm:ss, on every call,
	 * so callers never share a SimpleDateFormat instance, which is not thread-safe; the clone
	 * returns a copy with the same settings.
	 */
	private SimpleDateFormat getProviderDateFormat()
	{
		SimpleDateFormat PROVIDER_DATE_FORMAT = new SimpleDateFormat(SystemConfig.getInstance()
		        .getProperty("PROVIDER_DATE_FORMAT", "yyyy-MM-dd'T'HH:mm:ss"));
		return (SimpleDateFormat) PROVIDER_DATE_FORMAT.clone();
	}

	/**
	 * Always throws, so callers of this capture cannot get a duration from it.
	 */
	@Override
	public long getDuration(RMRecording rMRecording) throws Exception 
	{
		throw new UnsupportedOperationException("L2V protocol does not support duration.");	
	}
}
