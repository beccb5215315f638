package com.dormebex.rtm.scheduler;

import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;
import com.enterprisedt.net.ftp.FileTransferClient;
import com.enterprisedt.net.ftp.FileTransferInputStream;
import com.dormebex.common.RMException;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * This class controlls the proceesing of the QC mode recordings
 *
 */
public class QCRecordingController extends RecordingController {

	/** Why the last provisioning try failed; the cause of the exception process() throws. */
	private RMException ex = null;
	
	/**
	 * Parameterised constructor
	 * 
	 * @param parent
	 * @param rMRecording
	 */
	QCRecordingController(ScheduleProcessor parent,
			RMRecording rMRecording) {
		super(parent, rMRecording);	
	}

	
	void processRequests() throws Exception {
		
		// Only command 700 runs QC provisioning here; every other command is sent downstream.
		if(rMRecording.getCommand() != 700){
			sendCommandRequestDownstream();
		}
		else if(rMRecording.getCommand() == 700){

			try{
				rMRecording.setStatus(207);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,SystemConfig.getMessage("QCRecordingController.provisioningStarted"));
				
				process();
	
				rMRecording.setStatus(208);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,SystemConfig.getMessage("QCRecordingController.provisioningSuccess"));
				
				success = true;
				
				//removes RTCRecordings' contents from the Live server and Purges the ADI files 
				//created in the RM.
				purgeRTC();
				
				purgeADI();
	
				setRecordingFinalStatus();
			}catch (Exception e) {
				success = false;
				log.error("QC Mode Provisioning Failed for " + Thread.currentThread().getName()+"!" , e);
				rMRecording.setStatus(502);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("QCRecordingController.provisioningFailed", RMUtils.getExceptionAsString(e)) );
				// Rethrown after status 502 is set and logged so the caller also sees the failure.
				throw e;
			} 
		}
	
	}

	/**
	 * This method checks the status of RTCRecordings and tries to provision 
	 * with them to copy their contents to packager
	 * 
	 * @throws Exception
	 */
	private void process() throws Exception {

		
		// Check for number of rtcrecordings
		List<RTCRecording> rtcRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getSelectedRTCRecordings(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());

		// With no selected RTC recordings nothing is provisioned and process returns normally, so
		// processRequests still sets status 208.
		if (rtcRecordingList.size() >= 1) {
			if(rMRecording.getExtendStopApplied() && RMScheduler.getRm().getRmType().equals("ETV")){
					
				try {
	//				When one or more RTC recordings were successfully extended and user uses Extend/Stop, 
	//				Provision will attempt to provision with the successful recording(s) first.
					List<RTCRecording> rtcExtendSuccessRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getSelectedExtendSuccessRTCRecordings(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
					// When every recording was extended successfully only that list is tried;
					// otherwise the extend-succeeded recordings go first and the extend-failed
					// ones follow.
					if(rtcExtendSuccessRecordingList.size() == rtcRecordingList.size()){
						if (!tryProvisionWithRtcRecordingList(rtcExtendSuccessRecordingList, rMRecording)) {
							throw new RMException(ex);
						}
					}else{
						if(!tryProvisionWithRtcRecordingList(rtcExtendSuccessRecordingList, rMRecording)){
							List<RTCRecording> rtcExtendfaieldRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getSelectedExtendFailedRTCRecordings(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
							if(!tryProvisionWithRtcRecordingList(rtcExtendfaieldRecordingList, rMRecording)){
								throw new RMException(ex);
							}
						}
					}
				}catch (SQLException e) {
					// A lookup failure here is logged and rethrown, so provisioning fails.
					log.error("Exception while getting a Extend Succeeded RTCRecording List");
					throw e;
				}
			}else{
				if (!tryProvisionWithRtcRecordingList(rtcRecordingList, rMRecording)) {
					throw new RMException(ex);
				}
			}
		}
	}
	/**
	 * Tries to provision the recording with one of the given RTC recordings.
	 * 
	 * @param rtcRecordingList
	 * @param rMRecording
	 * @return true if provisioning succeeded
	 */
	private boolean tryProvisionWithRtcRecordingList(List<RTCRecording> rtcRecordingList, RMRecording rMRecording) {

		// An empty list returns false without reading the database.
		if(rtcRecordingList.size() == 0){
			return false;
		}
		boolean success = false;
		boolean tryProvision = true;
		int numberOfAttempts = RMScheduler.getRm().getAdiExportAttempts();
		while (tryProvision) {
			
			int numberOfFailedProvisions = 0;
			for (RTCRecording rtcRecordings: rtcRecordingList) {
				try {
					// Get the Recordings from RTCRecording table and process the ProvisioningStatus
		
					RTCRecording rtcRecording = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rtcRecordings.getAssetId(), rtcRecordings.getPoolId(), rtcRecordings.getRmId(), rtcRecordings.getRtcId());
					
					//Links should be checked for Success and Links Not Active
					// Provisioned or being provisioned elsewhere: nothing left to try.
					if (rtcRecording.getProvisionTryStatus() == 3 ||
							rtcRecording.getProvisionTryStatus() == 1) {
						tryProvision = false;
						break;
					}

					// A recording already marked 2, or in status 205, uses up one attempt and
					// counts toward the all-failed check below.
					if (rtcRecording.getProvisionTryStatus() == 2 || rtcRecording.getStatus() == 205) {
						numberOfAttempts--;
						numberOfFailedProvisions++;
						continue;
					}

					// Only rows with provision try status 0 and status 203 are provisioned; any
					// other row is passed over and counts as failed in this pass.
					if (rtcRecording.getProvisionTryStatus() != 0 || rtcRecording.getStatus() != 203) {
						numberOfFailedProvisions++;
						continue;
					}
	   				
					// These must be set before provision(): the FTP download reads the content
					// URL, and its completeness check compares against the content file size.
					rMRecording.setContentFileSize(rtcRecording.getContentFileSize());
					rMRecording.setContentCheckSum(rtcRecording.getContentChecksum());
					rMRecording.setContentUrl(rtcRecording.getContentUrl());
	   				
					updateDuration(rMRecording);
	   				
					DAOFactory.getInstance().getRecordingDAO().updateRecordingOnCaptureComplete(rMRecording, rtcRecording.getContentUrl(), rtcRecording.getContentFileSize(), rtcRecording.getContentChecksum());
		
					try {
						provision();

						tryProvision = false;
						success = true;
					} catch (Exception e) { 
						// Marked 2 in memory and in the database so the next pass counts this
						// recording as failed instead of provisioning it again.
						rtcRecording.setProvisionTryStatus(2);
						DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingProvisionTryStatus(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId(), rtcRecording.getRtcId(), 2);
						log.error("Exception while provisioning a QC mode recording. The reason is: " + e);
						ex = new RMException(e);

						DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("QCRecordingController.provisioningFailed", RMUtils.getExceptionAsString(e)));

						numberOfAttempts--;
						numberOfFailedProvisions++;
						continue;
					}					
					// Leaves the list after the first successful provision, so at most one RTC
					// recording is used per call.
					break;
				} catch (Exception e) {
					log.error(e);
					ex = new RMException(e);
					// Each lookup failure uses up an attempt, so failing lookups end the retries.
					if (--numberOfAttempts <= 0) {
						tryProvision = false;
					}
					success = false;
					continue;
				} 
			}
			// The retry loop ends when every recording in the list counted as failed in this pass;
			// otherwise (a lookup failed) the whole list is walked again, re-reading each row,
			// until the RM's ADI export attempts are used up.
			if (numberOfFailedProvisions == rtcRecordingList.size()) {
				tryProvision = false;
			}
		}
		return success;
	}

	/**
	 * This method gets the contents from the Concurrent server and copies them 
	 * to the packager
	 * 
	 * @throws Exception
	 */
	private void provision() throws Exception {
		
		String localFile = null;

		// The ADI is generated first because transferContentsToPackager copies ADI.XML from the
		// ADI location.
		generateAdi(rMRecording,true);
		
		localFile = getContentsFromRTC();

		transferContentsToPackager(localFile);
		
		// The packager servlet is called only when PACKAGER_QC_SERVLET_URL has a non-empty value.
		if(SystemConfig.getInstance().getProperty("PACKAGER_QC_SERVLET_URL","").length() > 0) 
			callPackagerServlet(localFile);
		
	}
	

	/**
	 * This method builds the path to the Packager end
	 * 
	 * @return path
	 */
	private String buildFileName() {
		String ftpDataPath = "";
		try {
			ftpDataPath = OSHelper.buildAdiLocation (
				rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
		} catch (SQLException e) {
			log.error("Could not get ADI location",  e);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("QCRecordingController.noADILocation", RMUtils.getExceptionAsString(e)) );
			ftpDataPath = "C:";
		}

		return ftpDataPath+ System.getProperty("file.separator") + "packages";
	}
	
	/**
	 * This method informs the packager servlet with call to shuttle contents 
	 * from xport to packager
	 * 
	 * @param localFile
	 * @throws Exception
	 */
	private void callPackagerServlet(String localFile) throws Exception {
		
		URLConnection conn=null;
		BufferedReader rd=null;
		OutputStreamWriter wr =null;
		
		try {		
			URL url = new URL(SystemConfig.getInstance().getProperty("PACKAGER_QC_SERVLET_URL"));
		
			conn = url.openConnection();
			conn.setDoOutput(true);
		
			// Sends the content name up to its first dot plus ".XML", e.g. "movie.ts" gives
			// "file=movie.XML". localFile must contain a dot, or substring throws.
			String data = URLEncoder.encode("file") + "=" + URLEncoder.encode(localFile.substring(0,localFile.indexOf('.')))+".XML";
		
			wr = new OutputStreamWriter(conn.getOutputStream());
		
			wr.write(data);
			wr.flush();
			
			log.debug("Sent [" + data + "] to [" + url.toString() + "].");
		
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
			SAXBuilder builder = new SAXBuilder(false); 
			// Do not resolve external entities in the servlet response
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = builder.build(rd);
			Element rootElement = document.getRootElement();
			
			Element status = null;
			Element msg = null;
			Element pkg = null;
			// The response must have a <res> root with <status> and <msg> children; anything else
			// ends in an exception.
			if (rootElement != null && rootElement.getName() != null
					&& rootElement.getName().equals("res")) {
				status = rootElement.getChild("status");
				msg = rootElement.getChild("msg");
				pkg = rootElement.getChild("pkg");
				if (status == null || msg == null) {
					throw new Exception("Invalid XML document returned to Xport, no <status> and or <msg> element.");
				}					
			} else {
				throw new Exception("Invalid XML document returned by Xport, no <res> element found.");
			}
			
			// Only a numeric status of 1 counts as success; non-numeric text throws
			// NumberFormatException.
			long s = Long.parseLong(status.getText());
			if (s != 1) {
				throw new Exception("Failure to shuttle, Xport returned " + msg.getText());
			}
		}finally {
			// Close failures are ignored so they cannot replace an exception thrown from the try
			// block.
			if(wr!=null) try { wr.close(); } catch(IOException ioe) {}
			if(rd!=null) try { rd.close(); } catch(IOException ioe) {}
		}
	}

	/**
	 * This method downloads the contents from the Concurrent server using FTP.
	 * 
	 * @return name of the file
	 * @throws Exception
	 */
	private String getContentsFromRTC() throws Exception {
		
		int retry = SystemConfig.getInstance().getInteger("QC_FTP_RETRY", 0);
		// QC_FTP_RETRY counts extra tries: the default 0 gives one download attempt, 2 gives
		// three.
		int tries = retry + 1;
		
		boolean transferComplete = false;
		log.debug("Starting content ftp");
    	String fileName="";
		FileOutputStream outputStream = null;
		FileTransferInputStream stream = null;
		FileTransferClient ftpClient = null;
		byte[] buffer = null;
		
		try {
			String contentUrl = rMRecording.getContentUrl();
			
			// The content URL carries the FTP password, so it is masked in the log
			log.debug("Source url:"+contentUrl.replaceFirst(":[^:@/]*@", ":****@"));
			String[] arr = contentUrl.split("/");
			
			String[] arr2 =arr[2].split(":");
			String ftpUser = arr2[0];
			String[] arr3 = arr2[1].split("@");
			
			String ftpPwd = arr3[0];
			String ftpHost  = arr3[1];
			
			int ftpPort = 21;
		
			if(arr2.length > 2){
				ftpPort = Integer.parseInt(arr2[2]);
			}

			for(int i=3;i<arr.length;i++){
				fileName+="/"+arr[i];
			}
			
			// Now extract directory and filename
			String remotePath = fileName;
			int fileNameSeparatorIndex = remotePath.lastIndexOf("/");		
			String remoteFolder = remotePath.substring(0, fileNameSeparatorIndex);
			String remoteFileName = remotePath.substring(fileNameSeparatorIndex + 1);
	
			while(!transferComplete && tries > 0){
	
				tries--;
				try {
				// A new client is built and connected for every attempt, since a short transfer
				// closes the previous one.
				ftpClient = new FileTransferClient();
				ftpClient.setRemoteHost(ftpHost);
				ftpClient.setRemotePort(ftpPort);
				ftpClient.setUserName(ftpUser);
				ftpClient.setPassword(ftpPwd);
				ftpClient.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.PASV);
				ftpClient.setContentType(FTPTransferType.BINARY);
				// 300000 ms is five minutes; the client also retries up to 3 times, waiting 60000
				// ms (one minute) between retries.
				ftpClient.setTimeout(300000);
				ftpClient.getAdvancedFTPSettings().setRetryCount(3);
				ftpClient.getAdvancedFTPSettings().setRetryDelay(60000);
				ftpClient.connect();
	         
				if (remoteFolder.trim().length() > 0) {
					ftpClient.changeDirectory(remoteFolder);
				}
			
				String localFilePath = "";
				try {
					if(RMScheduler.getRm().getPackagerUrl() == null || 
		           	      RMScheduler.getRm().getPackagerUrl().trim().length() == 0) {
		           	      	// Thrown only to reach the catch below, which writes the recording log
		           	      	// entry before rethrowing.
		           	      	throw new SQLException("Packager URL not configured!");
		                }
					localFilePath = RMScheduler.getRm().getPackagerUrl();
					// The download is written straight into the packager directory under the last
					// URL segment, so transferContentsToPackager only copies the poster and ADI
					// next to it.
					localFilePath = localFilePath+File.separator+arr[arr.length-1];
				} catch (SQLException e) {
					log.error("Could not get ADI location.",  e);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("QCRecordingController.ADILocationNotFound", RMUtils.getExceptionAsString(e)) );
					throw e;
				}				
				log.debug("Destinatin location:" + localFilePath);			
				
				stream = ftpClient.downloadStream(remoteFileName);
					
				outputStream = new FileOutputStream(localFilePath);
				
				long totalBytes = 0;
				buffer = new byte[SystemConfig.getInstance().getInteger("QC_FTP_BUFFER",4096)];
				int bytesRead = -1;
				
				long remoteFileSize = rMRecording.getContentFileSize();

				log.debug("Starting FTP transfer: Expected Filesize - "+remoteFileSize);
				long startTime = System.currentTimeMillis();
				while ((bytesRead = stream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, bytesRead);
					totalBytes += bytesRead;
				}
				// Complete once at least the expected content size has arrived; that size comes
				// from the RTC recording chosen for provisioning.
				if (totalBytes >= remoteFileSize) {
					transferComplete = true;
				} else {
					log.warn("Received EOF before file transfer completed. Number of attempts remaining: " + tries);
					transferComplete = false;
					// Closing here frees the file and connection before the next attempt; a
					// complete transfer is closed in the finally block.
					closeFtpConnection(outputStream, stream, ftpClient);
				}
				if (transferComplete) {
					// Whole seconds, so a transfer under one second divides by 1; e.g. 10,000,000
					// bytes in 4 s logs 20000000 bps.
					long totalTime = (System.currentTimeMillis() - startTime) / 1000;
					log.debug("Finished: "+ totalBytes + " bytes in " + totalTime + " seconds @" +
							(totalBytes * 8) / (totalTime > 0 ? totalTime : 1) + " bps");
				}
				} catch (Exception e) {
					// A failed attempt (connect, login, missing file, broken transfer) is retried
					// like a short one; the last one's failure is thrown.
					if (tries == 0) {
						throw e;
					}
					log.warn("FTP attempt failed. Number of attempts remaining: " + tries, e);
					closeFtpConnection(outputStream, stream, ftpClient);
				}
			}
			if (!transferComplete) {
				throw new Exception("Could not transfer the complete content. Transfer Incomplete after "+retry+" retries.");
			}
			// Returns just the file name; callers join it with their own directories.
			return arr[arr.length-1];
	
		}catch(Exception e) {
			log.debug("Ftp failed");
			throw e;
		}finally {
			closeFtpConnection(outputStream, stream, ftpClient);
			buffer=null;
		}			
	}
	/**
	 * Each resource is closed on its own, so a failure closing one does not stop the others.
	 */
	private void closeFtpConnection(FileOutputStream outputStream, InputStream inputStream, FileTransferClient ftpClient) {
		if(outputStream!=null) {
			try {
				outputStream.close();
				log.debug("Output Stream closed.");
			}catch(IOException e) {
				log.error("Error while closing the OutputStream", e);
			}
			outputStream = null;
		}
		if(inputStream!=null) {
			try {
				inputStream.close();
				log.debug("Input Stream closed.");
			}catch(IOException e) {
				log.error("Error while closing the InputStream", e);
			}
			inputStream = null;
		}
		if(ftpClient != null){
			try {
				ftpClient.disconnect(true);
			}catch(Exception e) {
				log.error("Error while closing the FTP connection.", e);
			}
			ftpClient = null;
		}		
	}

	/**
	 * Transfer the contents of source file to destination.
	 * 
	 * @param localFile
	 * @throws Exception
	 */
	private void transferContentsToPackager( String localFile ) throws Exception {

		log.debug("Starting content transfer to Packager");
		String packagerLocation = RMScheduler.getRm().getPackagerUrl();

		String localDir = "";
		try {
			// The local folder is the ADI location plus the content name, ending with a separator
			// so file names can be appended directly.
			localDir = OSHelper.buildAdiLocation (rMRecording.getAssetId(), rMRecording.getPoolId(),
					rMRecording.getRmId())+File.separator+
							rMRecording.getContentName()+File.separator;
		} catch (SQLException e) {
			log.error("Could not get ADI location.",  e);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("QCRecordingController.ADILocationNotFound", RMUtils.getExceptionAsString(e)) );
			throw e;
		}
		String remoteDir = packagerLocation+ System.getProperty("file.separator");		

		FileChannel inChannel=null;
		FileChannel outChannel=null;
		
		try {
			String localFilePath = localDir+ localFile;
			String remoteFilePath = remoteDir+ localFile;

			// Caps each transferTo call at 67076096 bytes.
			int maxCount = 67076096;
		    long size = 0;
		    long position = 0;
		    
		    // transfer poster contents
		    if(StringUtils.isNotEmpty(rMRecording.getPosterAssetId())) {
		    	localFilePath = localDir + rMRecording.getContentName() + ".bmp";
		    		    	
		    	File f = new File(localFilePath);
			    
			    if(f.exists()) {
			    	
				    localFilePath = localDir + rMRecording.getContentName() + ".bmp";
					remoteFilePath = remoteDir + rMRecording.getContentName() + ".bmp"; 
	
					log.debug("Going to transfer from "+localFilePath+" to "+remoteFilePath);
				    inChannel = new FileInputStream(localFilePath).getChannel();
				    
				    outChannel = new FileOutputStream(remoteFilePath).getChannel();
		
			        size = inChannel.size();
			        position = 0;
			        
		
				    // transferTo may move fewer bytes than requested, so the copy repeats from the
				    // returned position until the whole file is written.
				    while (position < size) {
				    	position += inChannel.transferTo(position, maxCount, outChannel);
				    }
				    log.debug("Finished transferring Content File from "+localFilePath+" to "+remoteFilePath);
				    inChannel.close();
				    outChannel.close();	
			    }
		    }
		    //transfer ADI XML
		    localFilePath = localDir + "ADI.XML";
		    // ADI.XML is stored under the content file's base name, e.g. "movie.ts" becomes
		    // "movie.XML", the same name sent to the packager servlet.
		    remoteFilePath = remoteDir+ localFile.substring(0,localFile.indexOf('.'))+".XML";

			log.debug("Going to transfer from "+localFilePath+" to "+remoteFilePath);
		    inChannel = new FileInputStream(localFilePath).getChannel();
		    
		    outChannel = new FileOutputStream(remoteFilePath).getChannel();

	        size = inChannel.size();
	        position = 0;
	        

		    while (position < size) {
		    	position += inChannel.transferTo(position, maxCount, outChannel);
		    }
		    log.debug("Finished transferring Content File from "+localFilePath+" to "+remoteFilePath);
		    inChannel.close();
		    outChannel.close();	 	    
		    
		} catch (Exception e) {	  
			log.debug("Transfer to Packager failed");
			throw e;
		} finally {
			if(inChannel!=null) try { inChannel.close(); } catch (IOException e) {}
			if(outChannel!=null) try { outChannel.close(); } catch (IOException e) {}
		}
	}
}
