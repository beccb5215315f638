package com.dormebex.rtm.scheduler;

import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.adi.ADI;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *This class implement runnable to provide multithreading support 
 *for publishing ADI XML.
 *
 */
public class PublishAdiThread implements Runnable {

	
	private static final Log log = LogFactory.getLog(PublishAdiThread.class);
	private String publishLocation;
	
	private RMRecording rmRecording;
	private ADI adi;
	private String xml;
	private String dtd;
	
	/**
	 * Parameterized Constructor.
	 * 
	 * @param publishLocation
	 * @param rmRecording
	 * @param adi
	 * @param xml
	 * @param dtd
	 */
	public PublishAdiThread (String publishLocation, RMRecording rmRecording,
			ADI adi, String xml, String dtd) {
		
		this.publishLocation = publishLocation;
		this.rmRecording = rmRecording;
		this.adi = adi;
		this.xml = xml;
		this.dtd = dtd;
	}

	public void run() {
		 		
		boolean stored = false;
		try {
			adi.storeADI(publishLocation, rmRecording, xml, dtd);
			stored = true;
			// Reached only when storeADI returned normally; any exception thrown from here on is
			// logged without marking the publish as failed.
			updateADIStatus(true);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("PublishAdiThread.publishSuccess", publishLocation));
						
		}catch(Exception e) {
			if (stored) {
				log.error("Publish ADI Xml succeeded (Site:"+ publishLocation +") for " + Thread.currentThread().getName()+" but recording the result failed!", e);
				return;
			}
			log.error("Publish ADI Xml failed (Site:"+ publishLocation +"for " + Thread.currentThread().getName()+"!", e);
			updateADIStatus(false);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("PublishAdiThread.publishFailed", publishLocation, RMUtils.getExceptionAsString(e))) ;
		}
	}
	
	/**
	 * This sets Publish ADI status for each publish location.
	 */
	private void updateADIStatus(boolean newStatus)
	{		
		// This location's outcome must be set before the combined flag is read for the database
		// update.
		rmRecording.setAdiXmlSiteStatus(newStatus, publishLocation);
		
		try {	
			
			// Stores the combined result from isAdiXmlSiteSuccess rather than newStatus, after
			// this location's outcome has been recorded on the recording.
			DAOFactory.getInstance().getRecordingDAO().updateADIXMLSiteStatus(rmRecording.isAdiXmlSiteSuccess(), rmRecording.getAssetId(), rmRecording.getPoolId(), rmRecording.getRmId());

			if (!newStatus) {

				// Failed while publishing to one site = Recording failure.
				// Mark the recording as Failed.
				try {

					DAOFactory.getInstance().getRecordingDAO().markCompletedRecordingForAdiXmlSiteFailure(rmRecording.getAssetId(), rmRecording.getPoolId(), rmRecording.getRmId());

				} catch (SQLException e) {

					log.error("Failed while trying to mark Recording status as ADI XML Site failed. Reason:" + RMUtils.getExceptionAsString(e));
				}
			}	
		} catch (SQLException e1) {
			log.error("Failed to update ADI SUCCESS status in DB, Reason:"
					+ RMUtils.getExceptionAsString(e1));
		}
		
	} 
}
