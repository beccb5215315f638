/*
 * Builds an ADI2 package document for one recording as a flat XML string. It has a group-opening
 * element followed by four metadata blocks, all keyed by the recording's provider and asset IDs.
 * Times are formatted through the base class's cloned date formats, and text values pass through
 * XML escaping. The companion DTD text declares ADI, Asset, Metadata, AMS, App_Data and Content
 * elements. Neither method keeps state between calls; each call builds its string from scratch.
 */
package com.dormebex.rtm.scheduler.adi;

import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.dormebex.rtm.scheduler.RMRecording;

import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ADI_2
        extends ADI {
    private static final Log log = LogFactory.getLog(ADI_2.class);

    /**
     * Package-private constructor: instances are created by ADIFactory when ADI_VERSION is ADI2.
     */
    ADI_2() {

    }

    /**
     * String.valueOf turns a null into the text "null" before escaping, so a missing recording
     * field appears as "null" rather than failing.
     */
    private static String escape(Object value) {
        return StringEscapeUtils.escapeXml(String.valueOf(value));
    }

    /**
     * Create and return an asset given a RTM recording.
     * 
     * @param recording
     * @param stillImage
     * @return A string containing the XML
     */
    @Override
    public String buildXml(RMRecording recording, StillImage stillImage) {
        // Elements are appended in document order, and nesting depends entirely on the append
        // sequence, so open and close tags must stay paired when blocks are added or moved.
        StringBuffer xml = new StringBuffer();

        // docNumber is the current time as fourteen digits (yyyyMMddHHmmss), so two calls within
        // the same second get the same value.
        xml.append("<ADI2 sender=\"TTV.RTM\" docNumber=\"").append(getSDFDateFormat().format(new Date())).append("\">");

        xml.append("<OpenGroupAsset type=\"RTMCapture\" product=\"RTM\">");

        xml.append("<RTMCapture providerID=\"").append(escape(recording.getProviderId())).append("\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" updateNum=\"1\" groupAsset=\"Y\">");
        // The same start and end times repeat in each block's lifetime element, each formatted
        // with a fresh clone of the provider format, which has ISO-style seconds unless
        // PROVIDER_DATE_FORMAT overrides it.
        xml.append("<AssetLifeTime startDateTime=\"").append(
                getProviderDateFormat().format(recording.getRecordStartTime().getTime())).append("\" endDateTime=\"")
                .append(getProviderDateFormat().format(recording.getRecordEndTime().getTime())).append("\"/>");
        xml.append("</RTMCapture>");

        // After the group element closes, each metadata block refers back to it through
        // groupProviderID and groupAssetID, set to the same provider and asset IDs.
        xml.append("</OpenGroupAsset>");

        // Add Metadata Asset
        xml.append("<AddMetadataAsset type=\"GroupDistribution\" groupProviderID=\"" + escape(recording.getProviderId())
                + "\" groupAssetID=\"").append(escape(recording.getAssetId())).append("\">");

        xml.append("<GroupDistribution providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" updateNum=\"1\">");

        xml.append("<AssetLifeTime startDateTime=\"").append(
                getProviderDateFormat().format(recording.getRecordStartTime().getTime())).append("\" timeEnd=\"")
                .append(getProviderDateFormat().format(recording.getRecordEndTime().getTime())).append("\"/>");
        xml.append("</GroupDistribution>");
        xml.append("</AddMetadataAsset>");

        // Add CapturedTVShow
        xml.append("<AddMetaDataAsset type=\"CapturedTVShow\" groupProviderID=\"" + escape(recording.getProviderId())
                + "\" groupAssetID=\"").append(escape(recording.getAssetId())).append("\">");
        // ShowContentRef below points back at these same provider and asset IDs.
        xml.append("<CapturedTVShow providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" updateNum=\"1\">");
        xml.append("<AssetLifeTime startDateTime=\"").append(
                getProviderDateFormat().format(recording.getRecordStartTime().getTime())).append("\" timeEnd=\"")
                .append(getProviderDateFormat().format(recording.getRecordEndTime().getTime())).append("\"/>");
        // format is HD only when getRecordHDContent is "Y" in any letter case; null or any other
        // value gives SD.
        xml.append("<GuideData authority=\"GuideWorks\" sourceID=\"").append(escape(recording.getChannelId())).
                append("\" programName=\"").append(escape(recording.getProgramName())).append("\" seriesID=\"")
                .append(escape(recording.getSeriesId())).append("\" scheduledStart=\"")
                .append(getProviderDateFormat().format(recording.getRecordStartTime().getTime())).append("\" format=\"")
                .append("Y".equalsIgnoreCase(recording.getRecordHDContent()) ? "HD" : "SD")
                .append("\" />");

        // Text fields are escaped, so characters such as & or < in a title become entity
        // references.
        xml.append("<MetadataLanguage name=\"").append(escape(recording.getLanguage())).append("\">");
        xml.append("<TitleBrief>").append(escape(recording.getTitleBrief())).append("</TitleBrief>");
        xml.append("<TitleFull>").append(escape(recording.getTitle())).append("</TitleFull>");
        xml.append("<SummaryShort>").append(escape(recording.getSummaryShort())).append("</SummaryShort>");
        xml.append("<SummaryMedium>").append(escape(recording.getSummaryMedium())).append("</SummaryMedium>");
        xml.append("<SummaryLong>").append(escape(recording.getSummaryLong())).append("</SummaryLong>");
        xml.append("<Rating>").append(escape(recording.getRating())).append("</Rating>");
        xml.append("<DisplayRunTime>").append(escape(recording.getDisplayRunTime())).append("</DisplayRunTime>");

        xml.append("</MetadataLanguage>");
        xml.append("<ShowContentRef providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\"/>");
        xml.append("</CapturedTVShow>");
        xml.append("</AddMetaDataAsset>");

        xml.append("<AddMetaDataAsset type=\"CategoryPath\" product=\"RTM\" groupProviderID=\""
                + escape(recording.getProviderId()) + "\" groupAssetID=\"").append(escape(recording.getAssetId())).append("\">");
        xml.append("<CategoryPath providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" updateNum=\"1\">");
        xml.append("<AssetLifeTime startDateTime=\"").append(
                getProviderDateFormat().format(recording.getRecordStartTime().getTime())).append("\" endDateTime=\"")
                .append(getProviderDateFormat().format(recording.getRecordEndTime().getTime())).append("\"/>");

        // build an xml atom for each category Sports::Swimming - build two xml elements
        String category = recording.getCategory();
        // Example: "Sports::Swimming" yields two Category elements, Sports then Swimming;
        // "Sports::::Swimming" yields the same two, because empty pieces are skipped. Pieces are
        // not trimmed, so "Sports :: Swimming" keeps the spaces. A null or blank category leaves
        // CategoryPath holding only its lifetime.
        if ((category != null) && !category.trim().isEmpty()) {

            String[] categories = category.split("::");
            for (String value : categories) {
                if (!value.trim().isEmpty()) {
                    xml.append("<Category>").append(StringEscapeUtils.escapeXml(value)).append("</Category>");
                }
            }
        }
        xml.append("</CategoryPath>");
        xml.append("</AddMetaDataAsset>");

        xml.append("<AddMetaDataAsset type=\"RTMulticastParams\" product=\"RTM\" groupProviderID=\""
                + escape(recording.getProviderId()) + "\" groupAssetID=\"").append(escape(recording.getAssetId())).append("\">");
        xml.append("<RTMulticastParams providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" updateNum=\"1\">");
        // Multicast start and end reuse the recording's start and end times, written as element
        // text rather than as attributes.
        xml.append("<MulticastStart>")
                .append(getProviderDateFormat().format(recording.getRecordStartTime().getTime()))
                .append("</MulticastStart>");
        xml.append("<MulticastEnd>").append(
                getProviderDateFormat().format(recording.getRecordEndTime().getTime())).append("</MulticastEnd>");
        xml.append("<BitRate>").append(escape(recording.getBitRate())).append("</BitRate>");
        xml.append("<ShowContentRef providerID=\"" + escape(recording.getProviderId()) + "\" assetID=\"")
                .append(escape(recording.getAssetId())).append("\" />");
        // These stay empty if the licensing lookup throws; because the start is computed first, a
        // failure on the end alone keeps the start value.
        String licenseStartStr = "";
        String licenseEndStr = "";
        try {
            // The licensing window depends on the recording's mode and uses the pattern chosen by
            // Licensing_Date_Format.
            licenseStartStr =
                    (getLicensingDateFormat().format(recording.getLicensingWindowStart(recording.getMode()).getTime()));
            licenseEndStr =
                    (getLicensingDateFormat().format(recording.getLicensingWindowEnd(recording.getMode()).getTime()));
        } catch (Exception ex) {
            // log error and continue since this is not critical
            log.error("While generating ADI.XML, Exception getting Licensing Window start and end", ex);
        }
        // Emitted even when the lookup failed, in which case one or both attributes are empty.
        xml.append("<ShowContentLifeTime startDateTime=\"").append(licenseStartStr).append("\" endDateTime=\"")
                .append(licenseEndStr).append("\" />");
        xml.append("</RTMulticastParams>");
        xml.append("</AddMetaDataAsset>");

        xml.append("</ADI2>");
        return xml.toString();
    }

    /**
     * Build the DTD describing the structure of the asset.
     */
    @Override
    public String buildDTD() {
        // The DTD is assembled as a single string with no line breaks.
        StringBuffer xml2 = new StringBuffer("<!-- DTD for Package-->");

        xml2.append("<!--CableLabs Asset Distribution Interface version 1.1 -->");
        // the amp entity declaration is emitted inside a comment
        xml2.append("<!--");
        // Because it sits inside a comment, a parser reading this DTD sees no amp entity
        // declaration.
        xml2.append("<!ENTITY amp \"&#38;#38;\"> -->");

        // top element
        xml2.append("<!ELEMENT ADI (Metadata, Asset* )>");

        // An Asset may nest further Assets and carries at most one Content element.
        xml2.append("<!ELEMENT Asset ( Metadata, Asset*, Content?)>");

        xml2.append("<!ELEMENT Metadata (AMS, App_Data*)> ");
        xml2.append("<!ELEMENT AMS (#PCDATA)>");
        // Every AMS attribute is required except Verb, which is optional.
        xml2.append("<!ATTLIST AMS ");
        xml2.append("Asset_Name CDATA #REQUIRED ");
        xml2.append("Asset_ID CDATA #REQUIRED ");
        xml2.append("Asset_Class CDATA #REQUIRED");
        xml2.append(" Provider CDATA #REQUIRED");
        xml2.append(" Provider_ID CDATA #REQUIRED");
        xml2.append(" Product CDATA #REQUIRED");
        xml2.append(" Version_Minor CDATA #REQUIRED");
        xml2.append(" Version_Major CDATA #REQUIRED");
        xml2.append(" Description CDATA #REQUIRED");
        xml2.append(" Creation_Date CDATA #REQUIRED");
        xml2.append(" Verb CDATA #IMPLIED > ");

        xml2.append("<!ELEMENT App_Data (#PCDATA)> ");
        // Each App_Data entry must give an application, a name and a value.
        xml2.append("<!ATTLIST App_Data App CDATA #REQUIRED");
        xml2.append(" Name CDATA #REQUIRED");
        xml2.append(" Value CDATA #REQUIRED");
        xml2.append(" > ");
		// Content holds text plus a required Value attribute.
		xml2.append("<!ELEMENT Content (#PCDATA)>");
		xml2.append("<!ATTLIST Content Value CDATA #REQUIRED");
		xml2.append(" >");
		return xml2.toString();
	}
}
