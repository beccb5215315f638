/*
 * Builds the L2V form of a CableLabs ADI 1.1 package: a fixed DTD string, and a package XML
 * document for one recording with an optional poster image. buildXml writes the package AMS first.
 * It then opens a title asset that stays open to the end, nesting the movie asset and, when a
 * StillImage is given, the poster asset. For each asset, key/value pairs are collected in one
 * reused HashMap, written as App_Data elements, and the map is cleared. After each asset's
 * App_Data, appendTrialUseFields adds the trial-use fields for that asset type. Output varies with
 * the scheduler's RM type (ISA or L2V), the recording's mode and command, and several SystemConfig
 * switches.
 */
package com.dormebex.rtm.scheduler.adi;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.tandbergtv.tstv.rcsrminterface.model.TrialUseField;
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
 * <P>
 * Represents the L2V version of the ADI interface
 * </P>
 */
public class ADI_L2V extends ADI {
    /**
     * Logger used only when the licensing window cannot be read while building the XML.
     */
    private static final Log log = LogFactory.getLog(ADI_L2V.class);

    /**
     * Package-private, so only code in the same package can create instances.
     */
    ADI_L2V() {}

    /**
     * Returns a DTD for L2V ADI
     * 
     * @return DTD related to ADI
     */
    @Override
    public String buildDTD() {
        // Declarations are concatenated into one string separated by spaces, with no line breaks.
        StringBuffer dtd = new StringBuffer("<!-- DTD for Package-->");
        dtd.append("<!--CableLabs Asset Distribution Interface version 1.1 -->");
        // The '<!-- ' opened here is closed by the '-->' in the next append, so the amp ENTITY
        // declaration sits inside an XML comment.
        dtd.append("<!-- ");

        dtd.append("<!ENTITY amp \"&#38;#38;\"> --> ");
        // ADI holds one Metadata followed by any number of Assets, and an Asset may nest further
        // Assets; buildXml relies on this to place the movie and poster assets inside the title
        // asset.
        dtd.append("<!ELEMENT ADI (Metadata, Asset* )> ");
        dtd.append("<!ELEMENT Asset ( Metadata, Asset*, Content?)> ");
        dtd.append("<!ELEMENT Metadata (AMS, App_Data*)> ");
        dtd.append("<!ELEMENT AMS (#PCDATA)> ");
        // Every AMS attribute is required except Verb, which buildXml writes only for delete
        // commands.
        dtd.append("<!ATTLIST AMS ");
        dtd.append("Asset_Name CDATA #REQUIRED ");
        dtd.append("Asset_ID CDATA #REQUIRED ");
        dtd.append("Asset_Class CDATA #REQUIRED ");
        dtd.append("Provider CDATA #REQUIRED ");
        dtd.append("Provider_ID CDATA #REQUIRED ");
        dtd.append("Product CDATA #REQUIRED ");
        dtd.append("Version_Minor CDATA #REQUIRED ");
        dtd.append("Version_Major CDATA #REQUIRED ");
        dtd.append("Description CDATA #REQUIRED ");
        dtd.append("Creation_Date CDATA #REQUIRED ");
        dtd.append("Verb CDATA #IMPLIED > ");
        dtd.append("<!ELEMENT App_Data (#PCDATA)> ");
        dtd.append("<!ATTLIST App_Data App CDATA #REQUIRED ");
        dtd.append("Name CDATA #REQUIRED ");
        dtd.append("Value CDATA #REQUIRED ");
        dtd.append("> ");
        dtd.append("<!ELEMENT Content (#PCDATA)> ");
        dtd.append("<!ATTLIST Content Value CDATA #REQUIRED");
        dtd.append(" >");
        return dtd.toString();

    }

    /**
     * Returns the constructed package xml
     * 
     * @param recording A RM recording object
     * @param simg A StillImage object (Poster data)
     * 
     * @return The package xml
     */
    @Override
    public String buildXml(RMRecording recording, StillImage simg) {
        // Formats come from the ADI base class: creation format for Creation_Date, provider format
        // for Start/End/Delete/Purge times, and licensing format for the licensing window bounds.
        SimpleDateFormat creationDateFormat = getCreationDateFormat();
        SimpleDateFormat providerDateFormat = getProviderDateFormat();
        SimpleDateFormat licensingDateFormat = getLicensingDateFormat();
        int recordingCommand = recording.getCommand();

        // The RM type is read once from the scheduler. ISA suppresses Content_Type and the Content
        // elements unless the mode is QC or the type is also L2V.
        boolean isISAType_RM = RMScheduler.getRm().getRmType().equals(
                "ISA");
        boolean isL2vType_RM = RMScheduler.getRm().getRmType().equals(
                "L2V");
        // when set, the configured full content URL is written to the
        // Content element
        boolean provisionToOldOS = SystemConfig.getInstance().getBoolean(
                "RTI_PROVISION_TO_OLD_OPENSTREAM", false);

        // RTI mode, as judged by RMRecording, adds a Content_Type of RealTime at package level and
        // in the movie asset, for non-ISA RMs only.
        boolean isRTIMode = RMRecording.isRTIOrRTI_VODMode(recording.getMode());

        String productType = recording.getProductType();

        String appType = recording.getAppType();

        // Scratch map reused for the title, movie and poster assets. As a HashMap, it yields
        // App_Data entries within an asset in hash order, not insertion order. Values are escaped
        // when put, so the write loops append them without escaping again.
        HashMap<String, String> appData = new HashMap<String, String>();

        // The DOCTYPE names ADI.DTD as a system identifier; buildDTD supplies matching
        // declarations.
        StringBuffer xml = new StringBuffer(
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<!DOCTYPE ADI SYSTEM 'ADI.DTD'>");
        xml.append("<ADI>");
        xml.append("<Metadata>");

        // Package AMS: Asset_Name is the recording's asset id, while Asset_ID adds an RTP suffix,
        // e.g. asset id ABC123 gives Asset_ID ABC123RTP and Description 'ABC123 package'.
        xml.append("<AMS Provider=\"").append(
                StringEscapeUtils.escapeXml(recording.getProvider()))
                .append("\" Product=\"")
                .append(StringEscapeUtils.escapeXml(productType)).append("\"");
        xml.append(" Asset_Name=\"").append(
                StringEscapeUtils.escapeXml(recording.getAssetId())).append(
                "\" Version_Major=\"").append(recording.getVersionMajor())
                .append("\"");
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor())
                .append("\" Description=\"").append(
                        StringEscapeUtils.escapeXml(recording.getAssetId()))
                .append(" package\"");
        // getCreateDate() must not be null; a null calendar throws NullPointerException here and
        // the whole build fails.
        xml
                .append(" Creation_Date=\"")
                .append(
                        creationDateFormat.format(recording.getCreateDate().getTime()))
                .append("\" Provider_ID=\"").append(
                        StringEscapeUtils.escapeXml(recording.getProviderId()))
                .append("\"");
        // Command 3 or 4 adds Verb="DELETE" to every AMS in the document: package, title, movie
        // and poster. Other commands leave the attribute out, which the DTD allows.
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }
        xml.append(" Asset_ID=\"").append(
                StringEscapeUtils.escapeXml(recording.getAssetId() + "RTP"))
                .append("\" Asset_Class=\"package\"/>");

        // Package-level RealTime marker; the same condition is checked again for the movie asset.
        if (!isISAType_RM && isRTIMode) {
            xml.append("<App_Data App=\"").append(
                    StringEscapeUtils.escapeXml(appType)).append("\"")
                    .append(" Name=\"").append(("Content_Type")).append("\"")
                    .append(" Value=\"").append(("RealTime")).append("\"/>");
        }

        // Written for every package, regardless of RM type or mode.
        xml.append("<App_Data App=\"").append(
                StringEscapeUtils.escapeXml(appType)).append("\"").append(
                " Name=\"Metadata_Spec_Version\"").append(
                " Value=\"CableLabsVOD1.1\"/>");

        /**
         * TrialUse Fields code insertion
         */
        appendTrialUseFields((Set<TrialUseField>) recording.getTrialUseFieldsMap().get(
                RCSRMInterfaceConstants.TrialUseFieldAssetType.PACKAGE_ASSET_VALUE), xml,
                StringEscapeUtils.escapeXml(appType),
                RCSRMInterfaceConstants.TrialUseFieldAssetType.PACKAGE_ASSET_VALUE,
                recording.getVersionMinor());
        /**
         * END TrialUseFields
         */

        xml.append("</Metadata>");
        // This title Asset is closed only at the very end of the method, after the movie and
        // optional poster assets.
        xml.append("<Asset>");
        xml.append("<Metadata>");
        xml.append("<AMS Provider=\"").append(
                StringEscapeUtils.escapeXml(recording.getProvider()))
                .append("\" Product=\"")
                .append(StringEscapeUtils.escapeXml(productType)).append("\"");
        // Unlike the package and movie assets, the title uses getTitleAssetId for both Asset_Name
        // and Asset_ID.
        xml.append(" Asset_Name=\"").append(
                StringEscapeUtils.escapeXml(recording.getTitleAssetId()))
                .append("\" Version_Major=\"").append(
                        recording.getVersionMajor()).append("\"");
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor())
                .append("\" Description=\"").append(
                        StringEscapeUtils.escapeXml(recording.getTitleAssetId()))
                .append(" title\"");
        xml
                .append(" Creation_Date=\"")
                .append(
                        creationDateFormat.format(recording.getCreateDate().getTime()))
                .append("\" Provider_ID=\"").append(
                        StringEscapeUtils.escapeXml(recording.getProviderId()))
                .append("\"");
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }
        xml.append(" Asset_ID=\"").append(
                StringEscapeUtils.escapeXml(recording.getTitleAssetId()))
                .append("\" Asset_Class=\"title\"/>");
        appData.put("Type", "title");
        // Fields put without a guard may hold null, because escapeXml returns null for null input;
        // the write loop then emits an empty Value.
        appData.put("Title_Brief", StringEscapeUtils.escapeXml(recording
                .getTitleBrief()));
        appData.put("Title", StringEscapeUtils.escapeXml(recording.getTitle()));
        String episodeTitle = recording.getEpisodeTitle();
        // Episode name and id are included only when non-empty.
        if (episodeTitle != null && episodeTitle.length() > 0) {
            appData.put("Episode_Name", StringEscapeUtils.escapeXml(episodeTitle));
        }
        String episodeID = recording.getEpisodeNumber();
        if (episodeID != null && episodeID.length() > 0) {
            appData.put("Episode_ID", StringEscapeUtils.escapeXml(episodeID));
        }
        appData.put("Summary_Short", StringEscapeUtils.escapeXml(recording
                .getSummaryShort()));
        appData.put("Summary_Medium", StringEscapeUtils.escapeXml(recording
                .getSummaryMedium()));
        appData.put("Summary_Long", StringEscapeUtils.escapeXml(recording
                .getSummaryLong()));
        appData
                .put("Rating", StringEscapeUtils.escapeXml(recording.getRating()));

        String advisories;
        advisories = recording.getAdvisories();
        // Advisories are split on '|', and each non-blank piece becomes its own App_Data, written
        // at once. They therefore precede the map-based title entries. Pieces are escaped but not
        // trimmed, e.g. 'V| L|' gives the values 'V' and ' L'.
        if (advisories != null && advisories.trim().length() > 0) {
            String[] values = advisories.split("\\|");
            for (String value : values) {
                if (value.trim().length() != 0) {
                    xml.append("<App_Data App=\"").append(
                            StringEscapeUtils.escapeXml(appType)).append("\"")
                            .append(" Name=\"").append(("Advisories"))
                            .append("\"").append(" Value=\"").append(
                                    StringEscapeUtils.escapeXml(value)).append(
                                    "\"/>");
                }
            }
        }

        appData.put("Run_Time", StringEscapeUtils.escapeXml(recording
                .getRunTime()));
        appData.put("Display_Run_Time", StringEscapeUtils.escapeXml(recording
                .getDisplayRunTime()));
        // Year is omitted when zero or negative.
        if (recording.getYear() > 0) {
            appData.put("Year", StringEscapeUtils.escapeXml(Integer.toString(recording
                    .getYear())));
        }

        // category
        String category;
        category = recording.getCategory();
        if (category != null && !category.trim().isEmpty()) {
            // Categories are split on '::', e.g. 'Movies::Drama' yields two Category App_Data
            // entries, also written ahead of the map entries; blank pieces are skipped.
            String[] values = category.split("::");
            for (String value : values) {
                if(!value.trim().isEmpty()){
                    xml.append("<App_Data App=\"")
                            .append(StringEscapeUtils.escapeXml(appType)).append("\"")
                            .append(" Name=\"").append(("Category"))
                            .append("\"").append(" Value=\"")
                            .append(StringEscapeUtils.escapeXml(value))
                            .append("\"/>");
                }
            }
        }

        appData.put("Billing_ID", StringEscapeUtils.escapeXml(recording
                .getBillingId()));
        // The start of 'now' is only an initial value; every branch below overwrites it before
        // use. Any exception here, such as a missing window, is logged, and both bounds are
        // written as empty strings.
        try {
            long licensingStart=System.currentTimeMillis();
            // For 'RTI & VOD' the window depends on the minor version: 0 (or below) takes the RTI
            // window, and 1 or more takes the VOD window.
            if("RTI & VOD".equals(recording.getMode())) {
                if(recording.getVersionMinor()<1) {
                    licensingStart = recording.getLicensingWindowStart("RTI").getTimeInMillis();
                    appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat
                        .format(recording.getLicensingWindowEnd("RTI").getTime())));  
                }
                else {
                    licensingStart = recording.getLicensingWindowStart("VOD").getTimeInMillis();
                    appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat
                        .format(recording.getLicensingWindowEnd("VOD").getTime())));                   
                }
            } else {
                // For any other mode, the mode string itself selects the window.
                licensingStart = recording.getLicensingWindowStart(recording.getMode()).getTimeInMillis();
                appData.put("Licensing_Window_End", StringEscapeUtils.escapeXml(licensingDateFormat
                    .format(recording.getLicensingWindowEnd(recording.getMode()).getTime())));
            }
            // Optionally moves only the start earlier by the pre-provisioning interval, multiplied
            // by 1000 as seconds to milliseconds, e.g. 300 moves the start back 300000 ms (five
            // minutes). The end is unchanged.
            if (SystemConfig.getInstance().getBoolean("Offset.LicenseStart.With.PreProcessingInterval", false)) {
                licensingStart -= RMScheduler.getRm().getPreProvisioningInterval() * 1000;
            }
            
            appData.put("Licensing_Window_Start", StringEscapeUtils.escapeXml(licensingDateFormat
                    .format(new Date(licensingStart))));
        } catch (Exception ex) {
            log.error("While generating ADI.XML, Exception getting Licensing Window start and end", ex);
            appData.put("Licensing_Window_Start", "");
            appData.put("Licensing_Window_End", "");
        }
        appData.put("Preview_Period", StringEscapeUtils
                .escapeXml(Long.toString(recording.getPreviewPeriod())));

        String closedCaptioning;
        closedCaptioning = recording.getClosedCaptioning();
        if (closedCaptioning != null && closedCaptioning.length() > 0) {
            appData.put("Closed_Captioning", StringEscapeUtils
                    .escapeXml(closedCaptioning));
        }
        appData.put("Provider_QA_Contact", StringEscapeUtils.escapeXml(recording
                .getProviderQAContact()));
        appData.put("Channel_ID", StringEscapeUtils.escapeXml(recording
                .getChannelId()));
        // These calendar reads sit outside the try block, so a null start, end, delete or purge
        // time propagates as an exception out of buildXml.
        appData.put("Start_Time", StringEscapeUtils
                .escapeXml(providerDateFormat.format(recording.getRecordStartTime()
                        .getTime())));
        appData.put("End_Time", StringEscapeUtils.escapeXml(providerDateFormat
                .format(recording.getRecordEndTime().getTime())));
        appData.put("Record_Priority", StringEscapeUtils.escapeXml(Integer
                .toString(recording.getRecordPriority())));
        appData.put("Program_Name", StringEscapeUtils.escapeXml(recording
                .getProgramName()));

        String repeat;
        repeat = recording.getRepeat();
        // Repeat is included only when it is not blank after trimming.
        if (repeat != null && repeat.trim().length() != 0) {
            appData.put("Repeat", StringEscapeUtils.escapeXml(recording.getRepeat()));
        }
        appData.put("Contract_ID", StringEscapeUtils.escapeXml(recording
                .getContractID()));
        appData.put("Recording_Region", StringEscapeUtils.escapeXml(recording
                .getRecordingRegion()));

        String playbackWindows;
        playbackWindows = recording.getPlaybackWindows();
        // Playback_Windows is included only when non-empty.
        if (playbackWindows != null && playbackWindows.length() > 0) {
            appData.put("Playback_Windows", StringEscapeUtils
                    .escapeXml(playbackWindows));
        }
        appData.put("Max_Copies", StringEscapeUtils.escapeXml(Integer
                .toString(recording.getMaxCopies())));
        appData.put("Delete_Time", StringEscapeUtils.escapeXml(providerDateFormat
                .format(recording.getDeleteTime().getTime())));
        appData.put("Ref_Count", StringEscapeUtils.escapeXml(Integer
                .toString(recording.getRefCount())));
        appData.put("Catalog_Entry", StringEscapeUtils.escapeXml(recording
                .getCatalogEntry()));
        appData.put("Purge_Time", StringEscapeUtils.escapeXml(providerDateFormat
                .format(recording.getPurgeTime().getTime())));

        //Actors
        if(recording.getActor()!=null){
            // Actors is included only when non-null; it is split into separate entries by the
            // write loop below.
            appData.put("Actors",StringEscapeUtils.escapeXml(recording.getActor()));
        }

        // Write all the key value pairs
        Iterator<String> itr = appData.keySet().iterator();
        // Actors and Rating, matched by name ignoring case, are split on '|' into one App_Data per
        // non-blank piece, e.g. Rating 'TV-14|V' gives two Rating entries. A null or blank value
        // writes nothing. Because escaping happened before the split and escapeXml leaves '|'
        // untouched, the split still works and the pieces are appended as they are.
        while (itr.hasNext()) {
        	String name=itr.next();
        	if(name.equalsIgnoreCase("Actors")||name.equalsIgnoreCase("Rating")){
        		String allValues=appData.get(name);
        		if(allValues==null||allValues.trim().length()<=0){
        			continue;
        		}
        		String[] values = allValues.split("\\|");
                for (String value : values) {
                	if (value.trim().length() != 0) {
                		xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(appType))
                		.append("\"").append(" Name=\"").append((name))
                		.append("\"").append(" Value=\"").append(value).append("\"/>");
                	}
                }
        	}
        	else{
        		// All other keys produce exactly one App_Data; a null value yields Value="".
        		xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(
               			appType)).append("\"").append(" Name=\"").append((name)).append(
               			"\"").append(" Value=\"");
               	if (appData.get(name) != null) {
               		xml.append(appData.get(name));
               	}
               	xml.append("\"/>");
        	}
        }

        // clear before putting new data
        appData.clear();

        /**
         * TrialUse Fields code insertion
         */
        appendTrialUseFields((Set<TrialUseField>) recording.getTrialUseFieldsMap().get(
                RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE), xml,
                StringEscapeUtils.escapeXml(appType),
                RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE,
                recording.getVersionMinor());
        /**
         * END TrialUseFields
         */

        xml.append("</Metadata>");

        // Movie asset, nested inside the still-open title asset.
        xml.append("<Asset>");
        xml.append("<Metadata>");
        xml.append("<AMS Provider=\"").append(
                StringEscapeUtils.escapeXml(recording.getProvider()))
                .append("\" Product=\"")
                .append(StringEscapeUtils.escapeXml(productType)).append("\"");
        xml.append(" Asset_Name=\"").append(
                StringEscapeUtils.escapeXml(recording.getMovieAssetId()))
                .append("\" Version_Major=\"").append(
                        recording.getVersionMajor()).append("\"");
        xml.append(" Version_Minor=\"").append(recording.getVersionMinor())
                .append("\" Description=\"").append(
                        StringEscapeUtils.escapeXml(recording.getMovieAssetId()))
                .append(" movie\"");
        xml
                .append(" Creation_Date=\"")
                .append(
                        creationDateFormat.format(recording.getCreateDate().getTime()))
                .append("\" Provider_ID=\"").append(
                        StringEscapeUtils.escapeXml(recording.getProviderId()))
                .append("\"");
        if (recordingCommand == 3 || recordingCommand == 4) {
            xml.append(" Verb=\"DELETE\"");
        }
        // The movie's Asset_ID is derived from getAssetId plus 'RTP_f', e.g. ABC123RTP_f, while
        // its Asset_Name and Description come from getMovieAssetId.
        xml.append(" Asset_ID=\"").append(
                StringEscapeUtils.escapeXml(recording.getAssetId() + "RTP_f"))
                .append("\" Asset_Class=\"movie\"/>");
        appData.put("Type", "movie");
        appData.put("Audio_Type", StringEscapeUtils.escapeXml(recording
                .getAudioType()));

        // HDContent is written as uppercase Y or N when the recording's value matches either,
        // ignoring case; any other value omits the entry.
        if ("Y".equalsIgnoreCase(recording.getRecordHDContent())) {
            appData.put("HDContent", "Y");
        } else if ("N".equalsIgnoreCase(recording.getRecordHDContent())) {
            appData.put("HDContent", "N");
        }

        // Non-ISA RMs always get file size and checksum, plus RealTime in RTI mode. ISA RMs get
        // size and checksum only from minor version 2 up, e.g. an ISA package at minor version 1
        // carries neither.
        if (!isISAType_RM) {
            if (isRTIMode) {
                appData.put("Content_Type", "RealTime");
            }
            appData.put("Content_FileSize", Long.toString(recording
                    .getContentFileSize()));
            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(recording
                    .getContentCheckSum()));
        } else if (isISAType_RM && recording.getVersionMinor() >= 2) {
            appData.put("Content_FileSize", Long.toString(recording
                    .getContentFileSize()));
            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(recording
                    .getContentCheckSum()));
        }

        // Write all the key value pairs
        itr = appData.keySet().iterator();
        while (itr.hasNext()) {
            String name = itr.next();
            xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(
                    appType)).append("\"").append(" Name=\"").append((name)).append(
                    "\"").append(" Value=\"");
            if (appData.get(name) != null) {
                xml.append(appData.get(name));
            }
            xml.append("\"/>");
        }

        appData.clear();
        itr = appData.keySet().iterator();
        while (itr.hasNext()) {
            String name = itr.next();
            xml.append("<App_Data App=\"").append(StringEscapeUtils.escapeXml(
                    appType)).append("\"").append(" Name=\"").append(("RealTime_"))
                    .append((name)).append("\"").append(" Value=\"");
            if (appData.get(name) != null) {
                xml.append(appData.get(name));
            }
            xml.append("\"/>");
        }

        // clear before putting new data
        appData.clear();

        /**
         * TrialUse Fields code insertion
         */
        appendTrialUseFields(
                (Set<TrialUseField>) recording.getTrialUseFieldsMap().get(
                        RCSRMInterfaceConstants.TrialUseFieldAssetType.MOVIE_ASSET_VALUE), xml,
                StringEscapeUtils.escapeXml(appType),
                RCSRMInterfaceConstants.TrialUseFieldAssetType.MOVIE_ASSET_VALUE,
                recording.getVersionMinor());
        /**
         * END TrialUseFields
         */

        xml.append("</Metadata>");

        // the Content element is written for non-ISA RMs, in QC mode, or for L2V RMs
        if (!isISAType_RM || "QC".equals(recording.getMode()) ||
            isL2vType_RM) {
            xml.append("<Content Value=\"");
            String contentUrl;
            // The stored full content URL is used in VOD mode when USE_FULL_CONTENT_URL_IN_ADI is
            // 'true' (ignoring case), or whenever provisionToOldOS is set. Even then, a null or
            // blank URL falls back to the content name plus '.mpeg', e.g. rec42 gives rec42.mpeg.
            if (("VOD".equals(recording.getMode()) && "true"
                    .equalsIgnoreCase(SystemConfig.getInstance().getProperty(
                            "USE_FULL_CONTENT_URL_IN_ADI")))
                    || provisionToOldOS) {
                if (recording.getContentUrl() != null
                        && recording.getContentUrl().trim().length() > 0) {
                    contentUrl = recording.getContentUrl().trim();
                } else {
                    contentUrl = recording.getContentName() + ".mpeg";
                }
            } else {
                contentUrl = recording.getContentName() + ".mpeg";
            }
            xml.append(StringEscapeUtils.escapeXml(contentUrl));
            xml.append("\"/>");
        }
        xml.append("</Asset>");

        // The poster asset is written only when a StillImage is given, as the second child of the
        // title asset after the movie.
        if (simg != null) {
            xml.append("<Asset>");
            xml.append("<Metadata>");
            xml.append("<AMS Provider=\"").append(
                    StringEscapeUtils.escapeXml(recording.getProvider()))
                    .append("\" Product=\"").append(
                            StringEscapeUtils.escapeXml(productType)).append("\"");
            xml.append(" Asset_Name=\"").append(
                    StringEscapeUtils.escapeXml(recording.getPosterAssetId()))
                    .append("\" Version_Major=\"").append(
                            recording.getVersionMajor()).append("\"");
            xml.append(" Version_Minor=\"").append(recording.getVersionMinor())
                    .append("\" Description=\"").append(
                            StringEscapeUtils.escapeXml(recording
                                    .getPosterDescription())).append(" poster\"");
            // Unlike the other assets, the poster's Creation_Date comes from the record start
            // time, not the create date.
            xml
                    .append(" Creation_Date=\"")
                    .append(
                            creationDateFormat.format(recording
                                    .getRecordStartTime().getTime()))
                    .append("\" Provider_ID=\"").append(
                            StringEscapeUtils.escapeXml(recording.getProviderId()))
                    .append("\"");
            if (recordingCommand == 3 || recordingCommand == 4) {
                xml.append(" Verb=\"DELETE\"");
            }
            xml.append(" Asset_ID=\"").append(
                    StringEscapeUtils.escapeXml(recording.getPosterAssetId()))
                    .append("\" Asset_Class=\"poster\"/>");
            // Poster size and checksum come from the StillImage, not from the recording.
            appData.put("Type", "poster");
            appData.put("Image_Aspect_Ratio", StringEscapeUtils.escapeXml(simg
                    .getAspectRatio()));
            appData.put("Content_FileSize", Long.toString(simg.getFileSize()));

            appData.put("Content_CheckSum", StringEscapeUtils.escapeXml(simg
                    .getChecksum()));

            // Write all the key value pairs
            itr = appData.keySet().iterator();
            while (itr.hasNext()) {
                String name = itr.next();
                xml.append("<App_Data App=\"").append(
                        StringEscapeUtils.escapeXml(appType)).append("\"").append(
                        " Name=\"").append((name)).append("\"").append(" Value=\"");
                if (appData.get(name) != null) {
                    xml.append(appData.get(name));
                }
                xml.append("\"/>");
            }

            // clear before putting new data
            appData.clear();

            /**
             * TrialUse Fields code insertion
             */
            appendTrialUseFields((Set<TrialUseField>) recording.getTrialUseFieldsMap().get(
                    RCSRMInterfaceConstants.TrialUseFieldAssetType.POSTER_ASSET_VALUE), xml,
                    StringEscapeUtils.escapeXml(appType),
                    RCSRMInterfaceConstants.TrialUseFieldAssetType.POSTER_ASSET_VALUE,
                    recording.getVersionMinor());

            xml.append("</Metadata>");

            // Same condition as the movie's Content element; the value is the content name plus
            // '.bmp', e.g. rec42.bmp.
            if (!isISAType_RM || "QC".equals(recording.getMode()) ||
                    isL2vType_RM) {
                xml.append("<Content Value=\"");
                xml.append(StringEscapeUtils.escapeXml(recording.getContentName()));
                xml.append(StringEscapeUtils.escapeXml(".bmp"));
                xml.append("\"/>");
            }
            xml.append("</Asset>");
        }
        // Closes the title asset opened before the movie asset.
        xml.append("</Asset>");

        xml.append("</ADI>");
        return xml.toString();
    }

    /**
     * Appends any trial usefields to the xml.
     * 
     * @param trialUseFields A set of trial usefields
     * @param xml An Xml string which the trial usefields will be added to
     * @param xmlEscapedAppType The escape XML string for the app type
     * @param assetType The type of the asset for which the trial usefields
     *        will be added
     * @param minorVersion The minor version of the package
     */
    private void appendTrialUseFields(
            Set<TrialUseField> trialUseFields,
            StringBuffer xml,
            String xmlEscapedAppType,
            int assetType,
            int minorVersion) {
        String SUGGESTED_PRICE = "Suggested_Price";
        boolean suggestedPriceFound = false;
        
        String RESTART_FLAG = "TIMESHIFT_RESTART";
		// The restart override is off unless the property is "YES", in any case (as in ADI_1_1).
		String restart_Value = SystemConfig.getInstance().getProperty("SUPPORT_RESTART_TRIAL_FLAG", "NO");
        
        // The set comes from the recording's trial-use map by asset type. buildXml needs that map
        // to hold a set, possibly empty, for each asset type it asks for, because a null set makes
        // this loop throw NullPointerException. Fields are written in the set's own iteration
        // order.
        for (TrialUseField tuf : trialUseFields) {
        	// The restart flag is forced to N only when the switch is on, the field name matches
        	// ignoring case, and the minor version is 1 or more. At minor version 0 the field's
        	// own value is written.
        	if (( restart_Value.equalsIgnoreCase("YES")) && 
        	      (tuf.getName().equalsIgnoreCase(RESTART_FLAG)) && 
        	      (minorVersion >= 1) ) { 
                xml.append("<App_Data App=\"").append(xmlEscapedAppType).append(
						"\"").append(
						" Name=\"").append(
						StringEscapeUtils.escapeXml(tuf.getName())).append(
						"\"").append(" Value=\"").append(
						"N").append("\"/>");	            		
        	}
        	else {        	
        		xml.append("<App_Data App=\"").append(xmlEscapedAppType).append(
					"\"").append(
					" Name=\"").append(
					StringEscapeUtils.escapeXml(tuf.getName())).append(
					"\"").append(" Value=\"").append(
					StringEscapeUtils.escapeXml(tuf.getValue())).append(
					"\"/>");
        	}
        	
            // The price check applies only to title assets and compares the name exactly, case
            // included. A field named suggested_price is still written, but it does not stop the
            // default from being added.
            if (assetType == RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE
                    && tuf.getName().equals(SUGGESTED_PRICE)) {
                suggestedPriceFound = true;
            }
        }

        // Title assets without a suggested price get a default of 0.00
        if (assetType == RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE
                && !suggestedPriceFound) {
            // The default is appended after all the title's trial-use fields.
            xml.append("<App_Data App=\"").append(xmlEscapedAppType).append(
                    "\"").append(" Name=\"").append(SUGGESTED_PRICE).append(
                    "\"").append(" Value=\"").append("0.00").append("\"/>");
        }
    }
}
