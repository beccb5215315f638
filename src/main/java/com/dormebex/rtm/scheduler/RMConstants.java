/*
 * Shared Recording Manager constants: a recycle timestamp parsed once by the static block when the
 * class loads, cleanup and RTC pool check intervals, and the L2V stream format codes and RTP
 * naming suffixes.
 */
package com.dormebex.rtm.scheduler;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.axis.types.UnsignedByte;

/**
 *  Contains all the constants required for Recording Manager
 *
 */
public final class RMConstants {

	/**
	 * Not final because the static block assigns it; if parsing throws, the exception is only
	 * printed and this stays null.
	 */
	public static Timestamp RECYCLE_TIME;
	
	//Interval between two successive cleanup tasks
	public static final int CLEANUP_INTERVAL = 48;
	//default interval between two successive RTC availability checks
	public final static int DEFAULT_RTC_POOL_DB_CHECK_INTERVAL = 60;
	
	static {
		try {
			RECYCLE_TIME = new Timestamp(
					(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS"))
						.parse("2009-04-05 12:00:00.000").getTime());
		} catch (ParseException pex) {
			System.out.println(pex);
		}
	}

	/**
	 * Stream format codes are wrapped as Axis UnsignedByte values, one distinct code each for RTP,
	 * MP4 and RTP with MP4.
	 */
	public static final UnsignedByte L2V_TARGETSTREAMFORMAT_RTP = new UnsignedByte(1);
	public static final UnsignedByte L2V_TARGETSTREAMFORMAT_MP4 = new UnsignedByte(2);
	public static final UnsignedByte L2V_TARGETSTREAMFORMAT_RTPMP4 = new UnsignedByte(3);
	public static final String L2V_TARGETSTREAMFORMAT = "RTP";
	public static final String L2V_CONTENT_FILENAME_SUFFIX = "RTP.ts";
	public static final String L2V_PACKAGE_ASSET_ID_SUFFIX = "RTP";
	public static final String L2V_MOVIE_ASSET_ID_SUFFIX = "RTP_f";
	public static final boolean L2V_USE_PACKAGE_ASSET_ID_FOR_MOVIE = true;
}
