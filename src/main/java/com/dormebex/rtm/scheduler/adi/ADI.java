/*
 * Shared base for package writers: subclasses supply buildXml and buildDTD, and storeADI writes
 * that output into a per-recording folder under the publish location as ADI.DTD and a
 * pretty-printed ADI.XML. The XML string is parsed without external loading and then reserialized,
 * so only well-formed input reaches disk. Date formats are held as fields and handed out only as
 * clones.
 */
package com.dormebex.rtm.scheduler.adi;

import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.RMRecording;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public abstract class ADI {
	private static final Log log = LogFactory.getLog(ADI.class);

	/**
	 * Compact timestamp pattern giving fourteen digits, used by subclasses through
	 * getSDFDateFormat.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	private final SimpleDateFormat PROVIDER_DATE_FORMAT = new SimpleDateFormat(SystemConfig.getInstance()
			.getProperty("PROVIDER_DATE_FORMAT", "yyyy-MM-dd'T'HH:mm:ss"));
	private final SimpleDateFormat CREATION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	// chosen by the Licensing_Date_Format setting
	private static SimpleDateFormat LICENSING_DATE_FORMAT;
	public static final String ADI_STORAGE_SUBDIR = "packages";
	static {
		// Read once when the class loads: 3 gives the date only, 2 adds hours and minutes, and any
		// other value, including the default 1, adds seconds too.
		int licensingDateFormat = SystemConfig.getInstance().getInteger("Licensing_Date_Format", 1);
		if (licensingDateFormat == 3) {
			LICENSING_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
		} else if (licensingDateFormat == 2) {
			LICENSING_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
		} else {
			LICENSING_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		}
	}

	/**
	 * Each getter returns a fresh clone, so callers format with their own copy instead of sharing
	 * the mutable pattern object held in the field.
	 */
	protected synchronized SimpleDateFormat getProviderDateFormat() {
		return (SimpleDateFormat) PROVIDER_DATE_FORMAT.clone();
	}

	protected synchronized SimpleDateFormat getCreationDateFormat() {
		return (SimpleDateFormat) CREATION_DATE_FORMAT.clone();
	}

	protected synchronized SimpleDateFormat getSDFDateFormat() {
		return (SimpleDateFormat) sdf.clone();
	}

	protected synchronized SimpleDateFormat getLicensingDateFormat() {
		return (SimpleDateFormat) LICENSING_DATE_FORMAT.clone();
	}

	public String storeADI(String publishLocation, RMRecording recording, String unformattedXml, String dtd)
			throws IOException, RMException {
		// The folder is named by the recording's content name and is created with any missing
		// parent folders.
		File adiLocation = new File(publishLocation + File.separator + recording.getContentName());
		adiLocation.mkdirs();

		if (dtd != null) {
			writeDtd(adiLocation, dtd);
		}
		writeXml(adiLocation, unformattedXml);

		// The returned path is relative to publishLocation and always uses '/', whatever the
		// platform separator is.
		String retVal = recording.getContentName() + "/" + "ADI.XML";
		return retVal;
	}

	private void writeXml(File adiLocation, String unformattedXml) throws IOException, RMException {

		// A leading separator in the child name still resolves inside adiLocation. Any old ADI.XML
		// is removed first, so if parsing then fails, no ADI.XML remains in the folder.
		File adiXmlFile = new File(adiLocation, System.getProperty("file.separator") + "ADI.XML");
		if (adiXmlFile.exists()) {
			adiXmlFile.delete();
		}

		writeFormattedXml(unformattedXml, adiXmlFile);

	}

	private void writeDtd(File adiLocation, String dtd) throws IOException {
		if (dtd == null) {
			return;
		}

		FileWriter adiDtdWriter = null;
		try {
			File adiDtdFile = new File(adiLocation, System.getProperty("file.separator") + "ADI.DTD");
			if (adiDtdFile.exists()) {
				// A non-empty DTD already in the folder is kept as is, so the first write wins; an
				// empty one is removed and written again.
				if (adiDtdFile.length() != 0L) {
					return;
				} else {
					adiDtdFile.delete();
				}
			}

			adiDtdFile.createNewFile();
			adiDtdWriter = new FileWriter(adiDtdFile);
			adiDtdWriter.write(dtd, 0, dtd.length());
			adiDtdWriter.flush();
		} catch (SecurityException se) {
			log.fatal("Access denied to ADI dtd", se);
			throw se;
		} catch (IOException e) {
			log.fatal("Error while writing ADI dtd", e);
			throw e;
		} finally {
			if (adiDtdWriter != null) {
				try {
					adiDtdWriter.close();
				} catch (IOException e) {
					log.fatal("Error while closing ADI dtd writer", e);
					throw e;
				}
			}
		}

	}

	public abstract String buildXml(RMRecording recording, StillImage stillImage);

	public abstract String buildDTD();

	protected void writeFormattedXml(String unformattedXml, File xmlFile) throws IOException, RMException {
		// Parsing happens before the output stream is opened, so malformed XML raises RMException
		// without creating the file.
		Document document = parseXmlFile(unformattedXml);

		// pretty-printed output with '\n' line endings, UTF-8 encoded
		Format format = Format.getPrettyFormat();
		format.setLineSeparator("\n");
		format.setEncoding("UTF-8");
		XMLOutputter serializer = new XMLOutputter(format);
		FileOutputStream xmlStream = new FileOutputStream(xmlFile);
		try {
			serializer.output(document, xmlStream);
		} finally {
			xmlStream.close();
		}

	}

	private Document parseXmlFile(String in) throws RMException, IOException {

		try {
			SAXBuilder builder = new SAXBuilder(false);

			// External DTD and entity loading are off, so a DOCTYPE pointing at ADI.DTD is not
			// read while reformatting; any parser error is wrapped in RMException.
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			return builder.build(new StringReader(in));
		} catch (Exception e) {
			throw new RMException(e);
		}
	}
}
