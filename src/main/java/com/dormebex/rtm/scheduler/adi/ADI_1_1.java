/*
 * Builds a CableLabs ADI 1.1 package document as one XML string from a recording and an optional
 * still image, and supplies the matching DTD text. buildXml writes a package Metadata block, then
 * a title Asset that nests a movie Asset and, when an image is given, a poster Asset; each block
 * gets an AMS element followed by App_Data elements. App_Data values for each block are gathered
 * in one reused HashMap that is cleared after the block, so entries never carry over between
 * assets. Trial-use fields for each asset class are appended last inside each Metadata through
 * appendTrialUseFields. Output varies with the resource manager type, the recording mode, its
 * minor version and several SystemConfig switches.
 */
package com.dormebex.rtm.scheduler.adi;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.tandbergtv.tstv.rcsrminterface.model.TrialUseField;
import com.tandbergtv.tstv.rcsrminterface.model.util.RecordingUtil;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RMScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Version 1.1 variant of ADI, overriding buildXml and buildDTD and adding a private helper for
 * trial-use fields.
 */
public class ADI_1_1 extends ADI {

    private static final Log log = LogFactory.getLog(ADI_1_1.class);
    
    /**
     * Package-private, so instances are created only by code in this package.
     */
    ADI_1_1() {}
    
    @Override
    public String buildXml(RMRecording recording, StillImage simg) {
        // The three formats come from the ADI base class: the creation format goes on AMS
        // attributes, the provider format on times such as Start_Time and Delete_Time, and the
        // licensing format on the licensing window.
        SimpleDateFormat creationDateFormat = getCreationDateFormat();
        SimpleDateFormat providerDateFormat = getProviderDateFormat();
        SimpleDateFormat licensingDateFormat = getLicensingDateFormat();

        // Commands 3 and 4 both add Verb="DELETE" to every AMS element in the output; any other
        // command leaves Verb out, which the DTD permits as #IMPLIED.
        int recordingCommand = recording.getCommand();
        // The resource manager type drives several branches: ISA changes the combined-mode version
        // threshold, the movie size and checksum rules, and whether a Content element is written.
        boolean isISAType_RM = RMScheduler.getRm().getRmType().equals("ISA");
        
        boolean isL2vType_RM = RMScheduler.getRm().getRmType().equals("L2V");
        // Defaults to false when the key is absent; when true, the movie Content value prefers the
        // recording's full content URL in any mode.
        boolean provisionToOldOS = SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false);
        
        boolean isRTIMode = RMRecording.isRTIOrRTI_VODMode(recording.getMode());

        String productType = recording.getProductType();
        String appType = recording.getAppType();
        // Reused for the title, movie and poster blocks; each block fills it, writes it out and
        // clears it. Values are stored already XML-escaped, so the writing loops append them as
        // they are.
        HashMap<String, String> appData = new HashMap<String, String>();
        
        // Every attribute value taken from the recording goes through escapeXml before being
        // appended, while element and attribute names are literals.
        StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<!DOCTYPE ADI SYSTEM 'ADI.DTD'>");
        xml.append("<ADI>");
        
        // package
        xml.append("<Metadata>");
        // Provider, product, both version numbers and provider id are repeated identically on
        // every AMS element; only the asset id, description and class differ per block.
        xml.append("<AMS Provider=\"").append(StringEscapeUtils.escapeXml(recording.getProvider())).append("\" Product=\"").append(StringEscapeUtils.escapeXml(productType)).append("\"");
        xml.append(" Asset_Name=\"").append(StringEscapeUtils.escapeXml(recording.getAssetId())).append("\" Version_Major=\"").append(recording.getVersionMajor()).append("\"");
        // Description is the asset id followed by the literal word package.
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor()).append("\" Description=\"").append(StringEscapeUtils.escapeXml(recording.getAssetId())).append(" package\"");
        // Creation_Date on every AMS element is the recording start time, not the time the
        // document is built.
        xml.append(" Creation_Date=\"").append(creationDateFormat.format(recording.getRecordStartTime().getTime())).append("\" Provider_ID=\"").append(StringEscapeUtils.escapeXml(recording.getProviderId())).append("\"");
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }
        xml.append(" Asset_ID=\"").append(StringEscapeUtils.escapeXml(recording.getAssetId())).append("\" Asset_Class=\"package\"/>"); 
        // Fixed spec version marker, written before the package trial-use fields.
        xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"Metadata_Spec_Version\" Value=\"CableLabsVOD1.1\"/>");
        // Package trial-use fields; the map lookup must yield a set, because appendTrialUseFields
        // loops over it directly.
        appendTrialUseFields(recording.getTrialUseFieldsMap().get(RCSRMInterfaceConstants.TrialUseFieldAssetType.PACKAGE_ASSET_VALUE), xml, 
                StringEscapeUtils.escapeXml(appType), RCSRMInterfaceConstants.TrialUseFieldAssetType.PACKAGE_ASSET_VALUE, recording.getVersionMinor());
        xml.append("</Metadata>");

        // title
        xml.append("<Asset>");
        // The title Asset opened just above stays open until the end of the method, so the movie
        // and poster Assets are nested inside it as the DTD's Asset* allows.
        xml.append("<Metadata>"); 
        xml.append("<AMS Provider=\"").append(StringEscapeUtils.escapeXml(recording.getProvider())).append("\" Product=\"").append(StringEscapeUtils.escapeXml(productType)).append("\"");
        xml.append(" Asset_Name=\"").append(StringEscapeUtils.escapeXml(recording.getTitleAssetId())).append("\" Version_Major=\"").append(recording.getVersionMajor()).append("\"");
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor()).append("\" Description=\"").append(StringEscapeUtils.escapeXml(recording.getTitleAssetId())).append(" title\"");
        xml.append(" Creation_Date=\"").append(creationDateFormat.format(recording.getRecordStartTime().getTime())).append("\" Provider_ID=\"").append(StringEscapeUtils.escapeXml(recording.getProviderId())).append("\"");
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }
        xml.append(" Asset_ID=\"").append(StringEscapeUtils.escapeXml(recording.getTitleAssetId())).append("\" Asset_Class=\"title\"/>");

        // Type is always title here; map keys are unique, so each name yields one element unless
        // it is split later.
        appData.put("Type", "title");
        appData.put("Title_Brief", StringEscapeUtils.escapeXml(recording.getTitleBrief()));
        appData.put("Title", StringEscapeUtils.escapeXml(recording.getTitle()));

        // Episode name and id are added only when non-empty, so their App_Data elements are
        // omitted rather than written empty.
        String episodeTitle = recording.getEpisodeTitle();
        if (episodeTitle != null && episodeTitle.length() > 0)
            appData.put("Episode_Name", StringEscapeUtils.escapeXml(episodeTitle));

        String episodeID = recording.getEpisodeNumber();
        if (episodeID != null && episodeID.length() > 0)
            appData.put("Episode_ID", StringEscapeUtils.escapeXml(episodeID));
        
        // Fields put unconditionally are still written when the getter returns null: escapeXml
        // passes null through and the loop then emits an empty Value.
        appData.put("Summary_Short", StringEscapeUtils.escapeXml(recording.getSummaryShort()));
        appData.put("Summary_Medium", StringEscapeUtils.escapeXml(recording.getSummaryMedium()));
        appData.put("Summary_Long", StringEscapeUtils.escapeXml(recording.getSummaryLong()));
        appData.put("Rating", StringEscapeUtils.escapeXml(recording.getRating())); // processed separately since more than one rating can be given
        
        // Advisories go straight into xml, ahead of the map-based entries, one App_Data per
        // non-blank piece of the pipe-separated string; for example "V|L| " yields two elements, V
        // and L.
        String advisories = recording.getAdvisories();
        if (advisories != null && advisories.trim().length() > 0) {
            String[] values = advisories.split("\\|");
            for (String value : values) {
                if (value.trim().length() != 0) {
                    xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"")
                            .append("Advisories").append("\" Value=\"").append(StringEscapeUtils.escapeXml(value)).append("\"/>");
                }
            }
        }        

        // Run times are passed through as strings, escaped but not reformatted.
        appData.put("Run_Time", StringEscapeUtils.escapeXml(recording.getRunTime()));
        appData.put("Display_Run_Time", StringEscapeUtils.escapeXml(recording.getDisplayRunTime()));
        
        // Year is omitted when zero or negative.
        if (recording.getYear() > 0)
            appData.put("Year", StringEscapeUtils.escapeXml(Integer.toString(recording.getYear())));

        // Categories split on a double colon, written directly like advisories; "News::::Sports"
        // gives an empty middle piece that is skipped, leaving News and Sports.
        String category = recording.getCategory();
        if (category != null && !category.trim().isEmpty()) {
            String[] values = category.split("::");
            for (String value : values) {
                if (!value.trim().isEmpty()) {
                    xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"")
                            .append("Category").append("\" Value=\"").append(StringEscapeUtils.escapeXml(value)).append("\"/>");
                }
            }
        }         
        
        appData.put("Billing_ID", StringEscapeUtils.escapeXml(recording.getBillingId()));

        // licensingStart starts as the current time, but every branch below overwrites it unless a
        // getter throws first.
        long licensingStart;
        try {
            licensingStart = System.currentTimeMillis();
            // In combined mode, the licensing window depends on the minor version
            if ("RTI & VOD".equals(recording.getMode())) {
                // ISA payloads start from version 2 in combined mode, other systems from version 1
                int version = 0;
                if (isISAType_RM) {
                    version = 2;
                } else {
                    version = 1;
                }
                
                // Threshold is 2 for ISA and 1 otherwise. With ISA at minor 1, 1 < 2 selects the
                // RTI windows; a non-ISA recording at minor 1 is not below 1 and takes the VOD
                // windows.
                if (recording.getVersionMinor() < version) 
                {
                    // In combined mode Delete_Time and Purge_Time both equal the chosen window end
                    // rather than the recording's own delete and purge times.
                    licensingStart = recording.getLicensingWindowStart("RTI").getTimeInMillis();
                    appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat.format(recording.getLicensingWindowEnd("RTI").getTime())));
                    appData.put("Delete_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getLicensingWindowEnd("RTI").getTime())));
                    appData.put("Purge_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getLicensingWindowEnd("RTI").getTime())));
                } 
                else {
                    licensingStart = recording.getLicensingWindowStart("VOD").getTimeInMillis();
                    appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat.format(recording.getLicensingWindowEnd("VOD").getTime())));
                    appData.put("Delete_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getLicensingWindowEnd("VOD").getTime())));
                    appData.put("Purge_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getLicensingWindowEnd("VOD").getTime())));
                }
            } else {
                // Outside combined mode the mode string itself selects the window, and delete and
                // purge times come from their own getters.
                licensingStart = recording.getLicensingWindowStart(recording.getMode()).getTimeInMillis();
                appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat.format(recording.getLicensingWindowEnd(recording.getMode()).getTime())));
                appData.put("Delete_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getDeleteTime().getTime())));
                appData.put("Purge_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getPurgeTime().getTime())));
            }    
            
            // When enabled, the start moves earlier by the pre-provisioning interval times 1000
            // milliseconds; an interval of 300 shifts it by 300000 ms, five minutes.
            if(SystemConfig.getInstance().getBoolean("Offset.LicenseStart.With.PreProcessingInterval", false)) {
                licensingStart -= (RMScheduler.getRm().getPreProvisioningInterval() * 1000);
            }
            
            // Formatted after the optional offset, so the shift applies to whichever branch set
            // the start.
            appData.put("Licensing_Window_Start", StringEscapeUtils.escapeXml(licensingDateFormat.format(
                    new Date(licensingStart))));
        } catch (Exception e) {
            // Any failure in the block leaves both licensing entries as empty strings, which are
            // still written as empty Values; Delete_Time or Purge_Time put before the failure stay
            // in the map.
            log.error("While generating ADI.XML, Exception getting Licensing Window start and end", e);
            appData.put("Licensing_Window_Start", "");
            appData.put("Licensing_Window_End", "");
        }
        appData.put("Preview_Period", StringEscapeUtils.escapeXml(Long.toString(recording.getPreviewPeriod())));
        
        String closedCaptioning = recording.getClosedCaptioning();
        if (closedCaptioning != null && closedCaptioning.length() > 0)
            appData.put("Closed_Captioning", StringEscapeUtils.escapeXml(closedCaptioning));

        appData.put("Provider_QA_Contact", StringEscapeUtils.escapeXml(recording.getProviderQAContact()));
        appData.put("Channel_ID", StringEscapeUtils.escapeXml(recording.getChannelId()));
        // Record start and end use the provider format; the same start time also feeds every
        // Creation_Date.
        appData.put("Start_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getRecordStartTime().getTime())));
        appData.put("End_Time", StringEscapeUtils.escapeXml(providerDateFormat.format(recording.getRecordEndTime().getTime())));
        appData.put("Record_Priority", StringEscapeUtils.escapeXml(Integer.toString(recording.getRecordPriority())));
        appData.put("Program_Name", StringEscapeUtils.escapeXml(recording.getProgramName()));
        // Repeat is added only when it has non-blank text.
        String repeat = recording.getRepeat();
        if (repeat != null && repeat.trim().length() != 0)
            appData.put("Repeat", StringEscapeUtils.escapeXml(recording.getRepeat()));

        appData.put("Contract_ID", StringEscapeUtils.escapeXml(recording.getContractID()));
        appData.put("Recording_Region", StringEscapeUtils.escapeXml(recording.getRecordingRegion()));
        
        // Playback windows follow the same combined-mode version rule as the licensing window,
        // handing RTI or VOD to RecordingUtil.getPlaybackWindows; any exception is only logged and
        // Playback_Windows is left out.
        String playbackWindows = recording.getPlaybackWindows();
        if (playbackWindows != null && playbackWindows.length() > 0) {
            try {
                // In combined mode, the playback window restrictions depend on the minor version
                if ("RTI & VOD".equals(recording.getMode())) {
                    // ISA payloads start from version 2 in combined mode, other systems from version 1
                    int version = 0;
                    if (isISAType_RM) {
                        version = 2;
                    } else {
                        version = 1;
                    }
                    
                    if (recording.getVersionMinor() < version) 
                    {
                        appData.put("Playback_Windows", StringEscapeUtils.escapeXml(RecordingUtil.getPlaybackWindows(playbackWindows, "RTI")));
                    } else {
                        appData.put("Playback_Windows", StringEscapeUtils.escapeXml(RecordingUtil.getPlaybackWindows(playbackWindows, "VOD")));
                    }
                } else {
                    appData.put("Playback_Windows", StringEscapeUtils.escapeXml(RecordingUtil.getPlaybackWindows(playbackWindows, recording.getMode())));
                }
            } catch (Exception e) {
                log.error("While generating ADI.XML, Exception getting Playback Window Restrictions", e);
            }
        }
        
        // Max_Copies and Ref_Count are ints written in decimal.
        appData.put("Max_Copies", StringEscapeUtils.escapeXml(Integer.toString(recording.getMaxCopies())));
        appData.put("Ref_Count", StringEscapeUtils.escapeXml(Integer.toString(recording.getRefCount())));
        appData.put("Catalog_Entry", StringEscapeUtils.escapeXml(recording.getCatalogEntry()));
        // Actors is put only when non-null; together with Rating it is split on pipes in the loop
        // below.
        if (recording.getActor() != null) {
            appData.put("Actors", StringEscapeUtils.escapeXml(recording.getActor()));
        }
        // HashMap iteration order is unspecified, so these App_Data elements need not follow the
        // order of the put calls.
        Iterator<String> itr = appData.keySet().iterator();
        while(itr.hasNext()) {
            String name = itr.next();
            // Names compare case-insensitively; every other entry gives one App_Data, with an
            // empty Value when the stored value is null.
            if (!name.equalsIgnoreCase("Actors") && !name.equalsIgnoreCase("Rating")) {
                xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"").append(name).append("\" Value=\"");
                if (appData.get(name) != null) {
                    xml.append(appData.get(name));
                }
                xml.append("\"/>");
            } else {
                // Actors and Rating give one App_Data per non-blank pipe-separated piece and
                // nothing when null or blank; Rating "TV-14|TV-PG" gives two Rating elements. The
                // pipe is not an XML special character, so splitting escaped text keeps the
                // separators.
                String allValues = appData.get(name);
                if (allValues != null && allValues.trim().length() > 0) {
                    String[] values = allValues.split("\\|");
                    for (String value : values) {
                        if (value.trim().length() != 0) {
                            xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"")
                                    .append(name).append("\" Value=\"").append(value).append("\"/>");
                        }
                    }
                }
            }
        }
        // Cleared before the trial-use fields so the movie block starts from an empty map.
        appData.clear();
        // Title trial-use fields; for this asset class appendTrialUseFields also adds a default
        // Suggested_Price.
        appendTrialUseFields(recording.getTrialUseFieldsMap().get(RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE), xml, 
                StringEscapeUtils.escapeXml(appType), RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE, recording.getVersionMinor());
        xml.append("</Metadata>");
        
        // movie
        xml.append("<Asset>"); 
        // The movie Asset opened just above sits inside the still-open title Asset; its AMS
        // repeats the package fields with the movie asset id.
        xml.append("<Metadata>"); 
        xml.append("<AMS Provider=\"").append(StringEscapeUtils.escapeXml(recording.getProvider())).append("\" Product=\"").append(StringEscapeUtils.escapeXml(productType)).append("\"");
        xml.append(" Asset_Name=\"").append(StringEscapeUtils.escapeXml(recording.getMovieAssetId())).append("\" Version_Major=\"").append(recording.getVersionMajor()).append("\"");
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor()).append("\" Description=\"").append(StringEscapeUtils.escapeXml(recording.getMovieAssetId())).append(" movie\"");
        xml.append(" Creation_Date=\"").append(creationDateFormat.format(recording.getRecordStartTime().getTime())).append("\" Provider_ID=\"").append(StringEscapeUtils.escapeXml(recording.getProviderId())).append("\"");
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }   
        xml.append(" Asset_ID=\"").append(StringEscapeUtils.escapeXml(recording.getMovieAssetId())).append("\" Asset_Class=\"movie\"/>");
        
        appData.put("Type", "movie");
        appData.put("Audio_Type", StringEscapeUtils.escapeXml(recording.getAudioType()));

        // HDContent is written only for Y or N in any case, normalised to upper case; other values
        // leave it out.
        if ("Y".equalsIgnoreCase(recording.getRecordHDContent())){
            appData.put("HDContent", "Y");
        } else if ("N".equalsIgnoreCase(recording.getRecordHDContent())){
            appData.put("HDContent", "N");
        }

        // Non-ISA managers always get size and checksum, plus Content_Type RealTime when
        // isRTIOrRTI_VODMode accepts the mode; ISA managers get size and checksum only from minor
        // version 2, so minor 0 or 1 omits them.
        if (!isISAType_RM) {
            if (isRTIMode) {
                appData.put("Content_Type", "RealTime");
            }
            appData.put("Content_FileSize", Long.toString(recording.getContentFileSize()));             
            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(recording.getContentCheckSum()));
        } else if (isISAType_RM && recording.getVersionMinor() >= 2) {
            appData.put("Content_FileSize", Long.toString(recording.getContentFileSize()));             
            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(recording.getContentCheckSum()));
        }

        // Movie entries each become one App_Data with no pipe splitting.
        itr = appData.keySet().iterator();
        while(itr.hasNext()) {
            String name = itr.next();
            xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"").append(name).append("\" Value=\"");
            if (appData.get(name) != null) {
                xml.append(appData.get(name));
            }
            xml.append("\"/>");
        }
        appData.clear();
        
        itr = appData.keySet().iterator();
        while(itr.hasNext()) {
            String name = itr.next();
            xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"RealTime_").append(name).append("\" Value=\"");
            if (appData.get(name) != null) {
                xml.append(appData.get(name));
            }
            xml.append("\"/>");
        }
        appData.clear();
        // Movie trial-use fields, written after the movie App_Data entries.
        appendTrialUseFields(recording.getTrialUseFieldsMap().get(RCSRMInterfaceConstants.TrialUseFieldAssetType.MOVIE_ASSET_VALUE), xml, 
                StringEscapeUtils.escapeXml(appType), RCSRMInterfaceConstants.TrialUseFieldAssetType.MOVIE_ASSET_VALUE,recording.getVersionMinor());
        xml.append("</Metadata>");

        // ISA systems carry content only in QC mode or for L2V
        if (!isISAType_RM || "QC".equals(recording.getMode()) || isL2vType_RM) {
            // Reached when the manager is not ISA, the mode is QC, or the type is L2V; an ISA
            // manager in any other mode gets no Content element, which the DTD allows through
            // Content?.
            xml.append("<Content Value=\"");
            String contentUrl;
            // Full content URL for VOD when configured, or when provisioning to an old OpenStream
            if ("VOD".equals(recording.getMode()) && "true".equalsIgnoreCase(SystemConfig.getInstance().getProperty("USE_FULL_CONTENT_URL_IN_ADI"))
                    || provisionToOldOS) {
                // Since && binds tighter than ||, provisionToOldOS alone is enough to get here; a
                // non-blank content URL is used trimmed, otherwise the name-plus-.mpeg fallback
                // applies.
                if (recording.getContentUrl() != null && recording.getContentUrl().trim().length() > 0 ) {
                    contentUrl = recording.getContentUrl().trim();	
                } else {
                    contentUrl = recording.getContentName() + ".mpeg";
                }
            } else {
                // Default content file name: contentName "abc123" becomes abc123.mpeg.
                contentUrl = recording.getContentName() + ".mpeg";
            }
            
            xml.append(StringEscapeUtils.escapeXml(contentUrl));
            xml.append("\"/>");
        }
        // Closes the movie Asset; the title Asset is still open.
        xml.append("</Asset>");
        
        // poster is optional, only when a still image is given
        if (simg != null) {
            // Poster Asset, nested inside the title Asset as a sibling of the movie.
            xml.append("<Asset>");
            xml.append("<Metadata>"); 
            xml.append("<AMS Provider=\"").append(StringEscapeUtils.escapeXml(recording.getProvider())).append("\" Product=\"").append(StringEscapeUtils.escapeXml(productType)).append("\"");
            xml.append(" Asset_Name=\"").append(StringEscapeUtils.escapeXml(recording.getPosterAssetId())).append("\" Version_Major=\"").append(recording.getVersionMajor()).append("\"");
            // Description uses the poster description followed by poster, not the asset id as in
            // the other blocks.
            xml.append(" Version_Minor=\"").append(recording.getVersionMinor()).append("\" Description=\"").append(StringEscapeUtils.escapeXml(recording.getPosterDescription())).append(" poster\"");
            xml.append(" Creation_Date=\"").append(creationDateFormat.format(recording.getRecordStartTime().getTime())).append("\" Provider_ID=\"").append(StringEscapeUtils.escapeXml(recording.getProviderId())).append("\"");
            if (recordingCommand == 3 || recordingCommand == 4) {
                xml.append(" Verb=\"DELETE\"");
            }
            xml.append(" Asset_ID=\"").append(StringEscapeUtils.escapeXml(recording.getPosterAssetId())).append("\" Asset_Class=\"poster\"/>");
            
            appData.put("Type", "poster");
            // Aspect ratio, size and checksum here come from the still image, not the recording.
            appData.put("Image_Aspect_Ratio", StringEscapeUtils.escapeXml(simg.getAspectRatio()));
            appData.put("Content_FileSize", Long.toString(simg.getFileSize()));             
            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(simg.getChecksum()));
            itr = appData.keySet().iterator();
            while(itr.hasNext()) {
                String name = itr.next();
                xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType)).append("\" Name=\"").append(name).append("\" Value=\"");
                if (appData.get(name) != null) {
                    xml.append(appData.get(name));
                }
                xml.append("\"/>");
            }
            appData.clear();
            appendTrialUseFields(recording.getTrialUseFieldsMap().get(RCSRMInterfaceConstants.TrialUseFieldAssetType.POSTER_ASSET_VALUE), xml, 
                    StringEscapeUtils.escapeXml(appType), RCSRMInterfaceConstants.TrialUseFieldAssetType.POSTER_ASSET_VALUE, recording.getVersionMinor());
            xml.append("</Metadata>");        
            
            // Poster content reuses the recording's content name with .bmp; abc123 gives
            // abc123.bmp.
            xml.append("<Content Value=\"");
            xml.append(StringEscapeUtils.escapeXml(recording.getContentName()));
            xml.append(StringEscapeUtils.escapeXml(".bmp"));
            xml.append("\"/>");        
            xml.append("</Asset>");
        }
        
        // Closes the title Asset, which holds the movie and any poster Asset.
        xml.append("</Asset>");

        xml.append("</ADI>");
        
        return xml.toString();
    }

    @Override
    public String buildDTD() {
        StringBuffer xml2 = new StringBuffer("<!-- DTD for Package-->");
        xml2.append("<!--CableLabs Asset Distribution Interface version 1.1 -->");
        xml2.append("<!-- ");
        // The amp entity declaration sits inside an XML comment, so it declares nothing.
        xml2.append("<!ENTITY amp \"&#38;#38;\"> --> ");
        // Package level holds one Metadata then any number of Assets; Assets may nest and end with
        // an optional Content, matching how buildXml nests movie and poster inside title.
        xml2.append("<!ELEMENT ADI (Metadata, Asset* )> ");
        xml2.append("<!ELEMENT Asset ( Metadata, Asset*, Content?)> ");
        xml2.append("<!ELEMENT Metadata (AMS, App_Data*)> ");
        xml2.append("<!ELEMENT AMS (#PCDATA)> ");
        xml2.append("<!ATTLIST AMS ");
        xml2.append("Asset_Name CDATA #REQUIRED ");
        xml2.append("Asset_ID CDATA #REQUIRED ");
        xml2.append("Asset_Class CDATA #REQUIRED ");
        xml2.append("Provider CDATA #REQUIRED ");
        xml2.append("Provider_ID CDATA #REQUIRED ");
        xml2.append("Product CDATA #REQUIRED ");
        xml2.append("Version_Minor CDATA #REQUIRED ");
        xml2.append("Version_Major CDATA #REQUIRED ");
        xml2.append("Description CDATA #REQUIRED ");
        xml2.append("Creation_Date CDATA #REQUIRED ");
        // Verb is the only optional AMS attribute, matching buildXml, which writes it only for
        // commands 3 and 4.
        xml2.append("Verb CDATA #IMPLIED > ");
        xml2.append("<!ELEMENT App_Data (#PCDATA)> ");
        xml2.append("<!ATTLIST App_Data App CDATA #REQUIRED ");
        xml2.append("Name CDATA #REQUIRED ");
        xml2.append("Value CDATA #REQUIRED ");
        xml2.append("> ");
        xml2.append("<!ELEMENT Content (#PCDATA)> ");
        xml2.append("<!ATTLIST Content Value CDATA #REQUIRED");
        xml2.append(" >"); 
        
        return xml2.toString();
    }
    
    /**
     * Writes one App_Data per trial-use field in the set's iteration order, and for the title
     * asset class adds Suggested_Price 0.00 when none was given. trialUseFields must not be null,
     * since the for-each loop would throw NullPointerException; an empty set writes nothing but
     * that title default. xmlEscapedAppType is appended as passed, so callers escape it first.
     */
    private void appendTrialUseFields(Set<TrialUseField> trialUseFields, StringBuffer xml, 
            String xmlEscapedAppType, int assetType,int minorVersion) {
        final String SUGGESTED_PRICE = "Suggested_Price";
        boolean suggestedPriceFound = false;
        final String RESTART_FLAG = "TIMESHIFT_RESTART";
        
        // Read on every call with default NO; only YES in any case turns on the override below.
        String restart_Value = SystemConfig.getInstance().getProperty("SUPPORT_RESTART_TRIAL_FLAG","NO");

        log.debug("SUPPORT_RESTART_TRIAL_FLAG = " + restart_Value);
        
        for (TrialUseField tuf : trialUseFields) {
            // With the flag on, a field named TIMESHIFT_RESTART in any case, at minor version 1 or
            // above, is written with Value N whatever its own value; at minor 0 its own value is
            // kept.
            if (restart_Value.equalsIgnoreCase("YES") && tuf.getName().equalsIgnoreCase(RESTART_FLAG) && minorVersion >=1)
            {
               xml.append("<App_Data App=\"").append(xmlEscapedAppType).append("\" Name=\"").append(StringEscapeUtils.escapeXml(tuf.getName())).append("\" Value=\"").append("N").append("\"/>");
            }
            else
            {
                xml.append("<App_Data App=\"").append(xmlEscapedAppType).append("\" Name=\"").append(StringEscapeUtils.escapeXml(tuf.getName())).
                    append("\" Value=\"").append(StringEscapeUtils.escapeXml(tuf.getValue())).append("\"/>");
            }
            // The Suggested_Price match is case-sensitive and counts only for the title asset
            // class, so a differently cased name does not suppress the default.
            if (assetType == RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE && !suggestedPriceFound &&
                    tuf.getName().equals(SUGGESTED_PRICE)) {
                suggestedPriceFound = true;
            }
        }
        
        // Add "Suggested_Price" with a value of "0.00" in case it is not provided
        if (assetType == RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE && !suggestedPriceFound) {
            xml.append("<App_Data App=\"").append(xmlEscapedAppType).append("\" Name=\"").append(SUGGESTED_PRICE).append("\" Value=\"0.00\"/>");    
        }
    }
    
    
}
