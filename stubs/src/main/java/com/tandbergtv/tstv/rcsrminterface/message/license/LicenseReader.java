// Stand-in for the external licence library's LicenseReader: it always refuses (no licence exists).
package com.tandbergtv.tstv.rcsrminterface.message.license;

/**
 * Reads licensed counts. This stand-in has no licence source, so every feature is refused.
 */
public class LicenseReader {

	/**
	 * @param feature e.g. "RM.MaxChannels"
	 * @throws Exception always: no licence is available
	 */
	public int getLicenseCount(String feature) throws Exception {
		throw new Exception("No licence available for " + feature);
	}
}
