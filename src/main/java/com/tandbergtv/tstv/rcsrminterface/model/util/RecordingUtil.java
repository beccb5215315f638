package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Per-mode values of recording columns.
 */
public class RecordingUtil {

	private static final String MODE_KEY = "\\s*(QC|RTI|VOD|RTI & VOD)=";
	private static final Pattern SECTION = Pattern.compile(MODE_KEY + "(.*)", Pattern.DOTALL);
	private static final Pattern HAS_SECTION = Pattern.compile("(^|\\|)" + MODE_KEY);

	/**
	 * A column may hold one value per recording mode as "MODE=value" sections separated by '|',
	 * e.g. "RTI=value1|VOD=value2"; a section without "MODE=" applies to every other mode.
	 * @param playbackWindows the column text
	 * @param mode "QC", "RTI", "VOD" or "RTI & VOD"
	 * @return the text unchanged when it has no sections, else the section for the mode, else
	 *         the section without a mode, else null
	 */
	public static String getPlaybackWindows(String playbackWindows, String mode) {
		if (playbackWindows == null || !HAS_SECTION.matcher(playbackWindows).find()) {
			return playbackWindows;
		}
		String common = null;
		for (String part : playbackWindows.split("\\|")) {
			Matcher m = SECTION.matcher(part);
			if (!m.matches()) {
				common = part.trim();
			} else if (m.group(1).equals(mode)) {
				return m.group(2).trim();
			}
		}
		return common;
	}
}
