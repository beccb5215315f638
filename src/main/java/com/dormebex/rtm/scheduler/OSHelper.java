package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.AdiXmlSite;
import com.tandbergtv.tstv.rcsrminterface.model.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.tandbergtv.tstv.rcsrminterface.model.util.ChecksumUtil;
import com.dormebex.common.ORBHelper;
import com.dormebex.common.RMException;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.adi.ADI;
import com.dormebex.rtm.scheduler.adi.ADIFactory;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.twc.isa.AssetModule.Asset;
import com.twc.isa.AssetModule.AssetFactory;
import com.twc.isa.AssetModule.AssetFactoryHelper;
import com.twc.isa.AssetModule.AssetHelper;
import com.twc.isa.PackageModule.PackageFactory;
import com.twc.isa.PackageModule.PackageFactoryHelper;
import com.twc.isa.PackageModule.PackageHelper;
import com.twc.isa.PackageModule._RTIPackage;
import com.twc.isa.PackageModule._RTIPackageHelper;
import com.twc.isa.ServerModule.DestroyFailed;
import com.twc.isa.ServerModule.NameNotFound;
import com.twc.isa.ServerModule.UnspecifiedException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;

/**
 * Helper for ISA package and asset access over CORBA, provisioning and ADI generation.
 * 
 */
public class OSHelper {

	protected static final Log	log	= LogFactory.getLog(OSHelper.class);

	/**
	 * Returns a new instance on every call, not a shared one.
	 */
	public static synchronized OSHelper getInstance() {
		return new OSHelper();
	}

	// Logger log
	private static final Log					LOG				= LogFactory.getLog(OSHelper.class);
	// List to hold unique name of the captures, used to synchronize
	// all the captures of the single recording in ISA and non-ISA mode
	private static List<String>					captureNameList	= new ArrayList<String>();

	/**
	 * Initializes the orb
	 */
	public ORB getORB() {
		ORB orb = null;
		String amsIP = RMScheduler.getRm().getBfsIpAddress();
		int amsPort = RMScheduler.getRm().getBfsPort();
		String nameservice = "corbaloc::" + amsIP + ":" + amsPort + "/NameService";
		String[] args = new String[] {"-ORBInitRef", "NameService=" + nameservice};
		// props is the JVM-wide System properties object, so these ORB class settings apply to
		// every later ORB.init in the process, not just this one.
		Properties props = System.getProperties();
		props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
		props.put("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
		orb = ORB.init(args, props);
		return orb;
	}

	public _RTIPackage getRTIPackage(Recording rMRecording, org.omg.CORBA.Object packageObject)
			throws RMException {
		boolean realTimeMode = RMRecording.isRTIOrRTI_VODMode(rMRecording.getMode());
		_RTIPackage rtiPackage = null;
		try {
			// Returns null for recordings that are not in RTI or RTI_VOD mode, and the narrow is
			// not attempted. Callers must handle the null.
			rtiPackage = realTimeMode ? _RTIPackageHelper.narrow(packageObject) : null;
		} catch (Exception e) {
			LOG.error("Failed to narrow to RTIPackage object", e);
			throw new RMException(e);
		}
		return rtiPackage;
	}

	public boolean destroyISAPackage(Recording rMRecording) throws UserException, IOException,
			RMException {
		com.twc.isa.PackageModule.Package isaPackage = null;
		boolean deleted = false;
		OSHelper openStreamHelper = OSHelper.getInstance();
		ORB orb = openStreamHelper.getORB();
		try {
			org.omg.CORBA.Object packageObject = openStreamHelper
					.locatePackageObject(rMRecording, orb);
			deleted = false;
			// ISA Package is exist. so delete it.
			if (packageObject != null) {
				isaPackage = openStreamHelper.getISAPackage(packageObject);
				isaPackage.destroy();
				deleted = true;
			} else {
				deleted = false;
			}
		} finally {
			// Each call builds its own ORB, so it is destroyed here whether the lookup or destroy
			// succeeds or throws.
			orb.destroy();
		}
		return deleted;
	}

	/**
	 * Destroy RTI Package if package found with same name
	 * 
	 * @param rMRecording
	 * @throws RMException
	 * @throws IOException
	 * @throws UserException
	 * 
	 */
	public void destroyRTIPackage(Recording rMRecording) throws UserException, IOException,
			RMException {
		_RTIPackage rtiPackage = null;
		OSHelper openStreamHelper = OSHelper.getInstance();
		ORB orb = openStreamHelper.getORB();
		try {
			org.omg.CORBA.Object packageObject = openStreamHelper
					.locatePackageObject(rMRecording, orb);
			// RTIPackage is exist. so delete it.
			if (packageObject != null) {
				rtiPackage = openStreamHelper.getRTIPackage(rMRecording, packageObject);
				if (rtiPackage != null) {
					rtiPackage.destroy();
				}
			}
		} finally {
			orb.destroy();
		}
	}

	/**
	 * Narrow the CORBA object to an ISA Package
	 * 
	 * @param packageObject
	 * @throws RMException
	 */
	public com.twc.isa.PackageModule.Package getISAPackage(org.omg.CORBA.Object packageObject)
			throws RMException {
		com.twc.isa.PackageModule.Package isaPackage = null;
		try {
			isaPackage = PackageHelper.narrow(packageObject);
		} catch (Exception e) {
			LOG.error("Failed to narrow to ISAPackage object", e);
			throw new RMException(e);
		}
		return isaPackage;
	}

	/**
	 * Narrow the CORBA object to an ISA Asset
	 * 
	 * @param assetObject
	 * @throws RMException
	 */
	public Asset getISAAsset(org.omg.CORBA.Object assetObject) throws RMException {
		Asset isaPackage = null;
		try {
			isaPackage = AssetHelper.narrow(assetObject);
		} catch (Exception e) {
			LOG.error("Failed to narrow to ISAPackage object", e);
			throw new RMException(e);
		}
		return isaPackage;
	}

	/**
	 * Method to create the package object.
	 * 
	 * 
	 * @param rMRecording
	 * @return
	 * @throws UserException
	 */
	public org.omg.CORBA.Object createPackageObject(Recording rMRecording, ORB orb)
			throws RMException, UserException {
		// The servant is created under the same name that locatePackageObject looks up, so a later
		// find locates it.
		PackageFactory packageFactory = getPackageFactory(rMRecording, orb);
		String packageName = constructPackageName(rMRecording,
				SystemConfig.getInstance().getProperty("ISA_VERSION", "ISA1.3"),
				SystemConfig.getInstance().getProperty("METADATA_VERSION", "CableLabsVOD1.1"));
		org.omg.CORBA.Object packageObject = null;
		try {
			packageObject = packageFactory.createServant(packageName);
		} catch (Exception e) {
			throw new RMException(e);
		}
		return packageObject;
	}

	private PackageFactory getPackageFactory(Recording rMRecording, ORB orb) throws RMException {
		if (orb == null) {
			orb = getORB();
		}
		org.omg.CORBA.Object obj = null;
		String[] strFullPath = {"Factories", "PackageFactory"};
		// getting CORBA object;
		try {
			// A NullPointerException from the factory lookup is reported with the configured
			// "unable to find factory object" message. Every other failure is wrapped as it is.
			obj = ORBHelper.getFactoryObject(strFullPath, orb, null);
		} catch (NullPointerException ex) {
			throw new RMException(SystemConfig.getMessage("OSHelper.unableToFindFactoryObject"),
					ex);
		} catch (Exception ex) {
			throw new RMException(ex);
		}

		// Throw exception if factory object is null to prevent further errors in NullPointer
		if (obj == null) {
			throw new RMException("Factory object from ISA is null");
		}

		// from CORBA object to retrieve the package factory object.
		PackageFactory packageFactory = PackageFactoryHelper.narrow(obj);
		return packageFactory;
	}

	private AssetFactory getAssetFactory(Recording rMRecording, ORB orb) throws RMException {
		if (orb == null) {
			orb = getORB();
		}
		org.omg.CORBA.Object obj = null;
		String[] strFullPath = {"Factories", "AssetFactory"};
		// getting CORBA object;
		try {
			obj = ORBHelper.getFactoryObject(strFullPath, orb, null);
		} catch (Exception ex) {
			throw new RMException(ex);
		}

		// Throw exception if factory object is null to prevent further errors in NullPointer
		if (obj == null) {
			throw new RMException("Factory object from ISA is null");
		}

		// from CORBA object to retrieve the asset factory object.
		AssetFactory assetFactory = AssetFactoryHelper.narrow(obj);
		return assetFactory;
	}

	public org.omg.CORBA.Object locatePackageObject(Recording rMRecording, ORB orb)
			throws RMException, UserException {
		PackageFactory packageFactory = getPackageFactory(rMRecording, orb);
		// look up an existing package object with the same name
		String packageName = constructPackageName(rMRecording,
				SystemConfig.getInstance().getProperty("ISA_VERSION", "ISA1.3"),
				SystemConfig.getInstance().getProperty("METADATA_VERSION", "CableLabsVOD1.1"));
		org.omg.CORBA.Object packageObject = null;
		try {
			packageObject = packageFactory.find(packageName);
		} catch (NameNotFound e) {
			return null;
		} catch (UnspecifiedException e) {
			throw new RMException(
					"Error in downstream, please contact downstream administrator.", e);
		} catch (Exception e) {
			throw new RMException(e);
		}
		return packageObject;
	}

	public org.omg.CORBA.Object locateAssetObject(Recording rMRecording, ORB orb)
			throws RMException, UserException {
		AssetFactory assetFactory = getAssetFactory(rMRecording, orb);
		// look up an existing asset object with the same name
		org.omg.CORBA.Object assetObject = null;
		String assetName = constructAssetName(rMRecording,
				SystemConfig.getInstance().getProperty("ISA_VERSION", "ISA1.3"),
				SystemConfig.getInstance().getProperty("METADATA_VERSION", "CableLabsVOD1.1"));
		try {
			assetObject = assetFactory.find(assetName);
		} catch (NameNotFound e) {
			LOG.error("NameNotFound is thrown", e);
			return null;
		} catch (Exception e) {
			LOG.error("Exception is thrown", e);
			throw new RMException(e);
		}

		return assetObject;
	}

	/**
	 * Method to check the ISA and Metadata version
	 * 
	 * @return
	 */
	private boolean checkISAVersionAndMetadataVersion() {
		// True only for the exact pair ISA1.4 / CableLabsVOD1.1, which is the pair that selects
		// separator-based names in constructPackageName and constructAssetName.
		if (SystemConfig.getInstance().getProperty("ISA_VERSION", "ISA1.3").equals("ISA1.4")
				&& SystemConfig.getInstance().getProperty("METADATA_VERSION", "CableLabsVOD1.1")
						.equals("CableLabsVOD1.1")) {
			return true;
		}
		return false;
	}

	/**
	 * method to construct the ISA package name according to ISA and metadata version
	 * 
	 * @param rMRecording
	 * @param isaVersion
	 * @param metadataVersion
	 * @return
	 */
	private String constructPackageName(Recording rMRecording, String isaVersion,
			String metadataVersion) {
		// Example with provider "P", product type "T" and asset "A": ISA1.3 gives "P::T::A".
		// ISA1.4 with CableLabsVOD1.1 gives "P/A" where file.separator is "/". Any other
		// combination gives "", which find and createServant then receive as the name.
		String packageName = "";
		if (isaVersion.equals("ISA1.4") && metadataVersion.equals("CableLabsVOD1.1")) {
			packageName = rMRecording.getProviderId() + System.getProperty("file.separator")
					+ rMRecording.getAssetId();
		} else if (isaVersion.equals("ISA1.3")) {
			packageName = rMRecording.getProviderId() + "::" + rMRecording.getProductType() + "::"
					+ rMRecording.getAssetId();
		} else {
			packageName = ""; // not to construct package name if any wrong combination
		}
		return packageName;
	}

	/**
	 * method to construct the ISA asset name according to ISA and metadata version
	 * 
	 * @param rMRecording
	 * @param isaVersion
	 * @param metadataVersion
	 * @return
	 */
	private String constructAssetName(Recording rMRecording, String isaVersion,
			String metadataVersion) {
		// Same scheme as constructPackageName, but it uses the movie asset id and never includes
		// the product type. Example with ISA1.3: "P::M".
		String assetName = "";
		if (isaVersion.equals("ISA1.4") && metadataVersion.equals("CableLabsVOD1.1")) {
			assetName = rMRecording.getProviderId() + System.getProperty("file.separator")
					+ rMRecording.getMovieAssetId();
		} else if (isaVersion.equals("ISA1.3")) {
			assetName = rMRecording.getProviderId() + "::" + rMRecording.getMovieAssetId();
		} else {
			assetName = ""; // not to construct asset name if any wrong combination
		}
		return assetName;
	}

	/**
	 * @param assetId
	 * @param poolId
	 * @param rmId
	 * @return
	 * @throws SQLException 
	 */
	public static String buildAdiLocation(String assetId, long poolId, long rmId) throws SQLException {
		// Example: FTP_USER_DATA_PATH "/data" and RTC service name "My Svc 1" give "/data/MySvc1"
		// under AMS provisioning. For any other destination the result is just "/data".
		StringBuilder retVal = new StringBuilder();
		retVal.append(SystemConfig.getInstance().getProperty("FTP_USER_DATA_PATH"));
		if ("AMS".equals(SystemConfig.getInstance().getProperty("PROVISIONING_DESTINATION"))) {
			// For AMS Provisioning, we are adding RTC Service Name to the adiPath to move all the rtc's adis to their respective rtc service name directories
			String rtcSvcName = DAOFactory.getInstance().getRTCRecordingDAO().getRtcSvcName(assetId, poolId, rmId);
			retVal.append(File.separator);	
			retVal.append(rtcSvcName.replaceAll("\\s", "").trim()); // removing the spaces from RTC Service Name
		}
		return retVal.toString();
	}
	
	/**
	 * @param assetId
	 * @param poolId
	 * @param rmId
	 * @return
	 * @throws SQLException 
	 */
	public static String buildAdiFtpUrl(String assetId, long poolId, long rmId) throws SQLException {
		StringBuilder retVal = new StringBuilder();
		retVal.append(SystemConfig.getInstance().getProperty("FTP_PROVISIONING_PATH"));
		if ("AMS".equals(SystemConfig.getInstance().getProperty("PROVISIONING_DESTINATION"))) {
			// For AMS Provisioning, we are adding RTC Service Name to the adiPath to move all the rtc's adis to their respective rtc service name directories
			String rtcSvcName = DAOFactory.getInstance().getRTCRecordingDAO().getRtcSvcName(assetId, poolId, rmId);				
			retVal.append(File.separator);
			retVal.append(rtcSvcName.replaceAll("\\s", "").trim()); // removing the spaces from RTC Service Name
		}
		return retVal.toString();
	}


	/**
	 * @param rMRecording
	 * @return
	 * @throws Exception
	 */
	public org.omg.CORBA.Object sendProvisioningRequest(RMRecording rMRecording) throws Exception {
		org.omg.CORBA.Object packageObject = null;
		try {
			log.debug("Doing Provisioning Request for " + Thread.currentThread().getName());
			rMRecording.setStatus(207);
			List<RTCRecording> rtcRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getSelectedRTCRecordings(
					rMRecording.getAssetId(), rMRecording.getPoolId(),rMRecording.getRmId());
			
			// Getting the synchronization object
			String lockName = getCaptureNameFromCache(rMRecording.getAssetId()); 
			// Holds the per-asset monitor from getCaptureNameFromCache, so provisioning and RTC
			// content deletion for one asset do not overlap. destroyContentsOnRtc takes the same
			// monitor again inside this block, which works because Java monitors are reentrant.
			synchronized (lockName) {
				packageObject = RecordingController.getProvisioningObject().sendRequest(
						rMRecording, rtcRecordingList);
				// Updating the metadataVersion with minorversion incremented
				rMRecording.setVersionMinor(rMRecording.getVersionMinor() +1);
				try {
					DAOFactory.getInstance().getRecordingDAO().updateMinorVersion(rMRecording);				
				} catch (SQLException ex) {
					throw new RMException("Exception while updating minor version of the recording", ex);
				}							

				rMRecording.setStatus(208);
				destroyContentsOnRtc(rMRecording);
				DAOFactory
						.getInstance()
						.getRecordingLogsDAO()
						.insertRecordingLog(rMRecording,
								SystemConfig.getMessage("OSHelper.provisioningSuccess"));		
				DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
			}
		} catch (Exception e) {
			log.error("Provisioning Failed for " + Thread.currentThread().getName() + "!", e);
			rMRecording.setStatus(502);
			String description = RMUtils.getExceptionAsString(e);
			String prefix = "";
			// A CORBA UserException is classified first. Otherwise the upper-cased stack trace is
			// searched for known downstream markers, and the matching prefix is put in front of
			// the failure log text.
			if (e instanceof org.omg.CORBA.UserException) {
				prefix = " Error in (or while connecting to) downstream, please contact downstream administrator.";
			} else if ((description.toUpperCase().indexOf("org.omg.CORBA.".toUpperCase()) > -1)
					|| (description.toUpperCase().indexOf("Error in doFtp".toUpperCase()) > -1)
					|| (description.toUpperCase()
							.indexOf("com.twc.isa.ServerModule.UnspecifiedException".toUpperCase()) > -1)
					|| (description.toUpperCase().indexOf(
							"com.twc.isa.ServerModule.OutOfService".toUpperCase()) > -1)) {
				prefix = " Error in downstream, please contact downstream administrator.";
			}
			DAOFactory
					.getInstance()
					.getRecordingLogsDAO()
					.insertRecordingLog(
							rMRecording,
							SystemConfig.getMessage("OSHelper.provisioningFailed", prefix,
									description));			
			// The failure is logged with status 502 and then rethrown, so the minor-version write
			// below runs only on success.
			throw e;
		} 		
		try {				
			DAOFactory.getInstance().getRecordingDAO().updateMinorVersion(rMRecording);				
		} catch (SQLException ex) {
			throw new RMException("Exception while updating minor version of the recording", ex);
		}
		
		return packageObject;
	}
	
	/**
	 * @param rMRecording
	 * @throws SQLException
	 * @throws DestroyFailed
	 * @throws RMException
	 */
	public void destroyContentsOnRtc(RMRecording rMRecording) throws SQLException, DestroyFailed, RMException {
		String lockName = getCaptureNameFromCache(rMRecording.getAssetId()); 
		// lock the unique capture name first
		synchronized (lockName) {
			// RTC copies are removed only when the RM type is not "ISA" or "CMI" (no CORBA content
			// there). For those nothing is deleted here.
			// While no capture of the recording has ended (a resend or a provisioning during the
			// capture) its contents are still being recorded, and stay.
			if (!RMScheduler.getRm().getRmType().equals("ISA") && !RMScheduler.getRm().getRmType().equals("CMI")
					&& OSProvisioning.captureEnded(DAOFactory.getInstance().getRTCRecordingDAO().getSelectedRTCRecordings(
							rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId()))) {
				List<RTCRecording> remainingRTCsList = DAOFactory.getInstance().getRTCRecordingDAO().
														getRemainingRTCRecordingsToDelete(rMRecording.getAssetId(), rMRecording.getPoolId(),
																						  rMRecording.getRmId());
				for (RTCRecording rtcProvisionRecording : remainingRTCsList) {
					// Delete package on respective RTC
					RecordingController.destroyContent(rMRecording, rtcProvisionRecording);
				}
			}
		}
	}

	/**
	 * 
	 * @param rMRecording
	 * @return String
	 * @throws IOException
	 * @throws RMException
	 */
	protected String generateAdi(RMRecording rMRecording, boolean insertRecordingLog)
			throws IOException, RMException {
		log.debug("Generating the ADI.xml");
		ADI adi = ADIFactory.getADI();
		if (insertRecordingLog) {
			DAOFactory.getInstance().getRecordingLogsDAO()
					.insertRecordingLog(rMRecording, SystemConfig.getMessage("OSHelper.generatingADI"));
		}
		//Setting the trialUse fields map on the recording object
		rMRecording.setTrialUseFieldsMap(DAOFactory.getInstance().getTrialUseFieldsDAO().getTrialUseFieldsMap(rMRecording.getRmId(), 
																										  rMRecording.getPoolId(), rMRecording.getAssetId()));
		StillImage simg = null;
		byte[] imageBytes = null;
		// The poster image is resolved in this order: the recording's own image name, then
		// "tstv_default_image" in the DB, then the DEFAULT_IMAGE_NAME file on disk. If none is
		// found the poster is omitted and simg stays null.
		if (!StringUtils.isEmpty(rMRecording.getPosterAssetId())) {
			try {
				simg = DAOFactory.getInstance().getStillImageRepositoryDAO()
						.getImageByName(rMRecording.getPosterImageName());
				if (simg == null || simg.getFileName() == null) {
					simg = null;
					log.info("Image with name " + rMRecording.getPosterImageName()
							+ " not found in DB. Looking up Images for default image" + " with name "
							+ "tstv_default_image");
					if (insertRecordingLog) {
						DAOFactory
								.getInstance()
								.getRecordingLogsDAO()
								.insertRecordingLog(
										rMRecording,
										SystemConfig.getMessage("OSHelper.defaultImageNotFoundInDB",
												rMRecording.getPosterImageName(),
												"tstv_default_image"));
					}
					simg = DAOFactory.getInstance().getStillImageRepositoryDAO()
							.getImageByName("tstv_default_image");
					if (simg == null || simg.getFileName() == null) {
						simg = null;
						log.info("Default Image configuration not received from RCS,"
								+ " looking for RM installation defaults on disk.");
						if (insertRecordingLog) {
							DAOFactory
									.getInstance()
									.getRecordingLogsDAO()
									.insertRecordingLog(rMRecording,
											SystemConfig.getMessage("OSHelper.defaultImageNotConfiguredByRCS"));
						}
						String defaultImagePath = SystemConfig.getInstance().getProperty("DEFAULT_IMAGE_NAME");
						if (StringUtils.isNotEmpty(defaultImagePath)) {
							try {
								simg = getStillImageFromDisk(defaultImagePath);
								// imageBytes is set only on this disk path. For images found in
								// the DB, the bytes are fetched by name when the poster file is
								// written.
								imageBytes = getBytesFromFile(defaultImagePath); // Read the file into a byte array
							} catch (Exception e) {
								log.error("Failed to read default " + "image from disk", e);
								if (insertRecordingLog) {
									DAOFactory
											.getInstance()
											.getRecordingLogsDAO()
											.insertRecordingLog(rMRecording,
													SystemConfig.getMessage("OSHelper.defaultImageNotFoundOnDisk",
															defaultImagePath));
								}
							}
						} else {
							log.error("Poster Asset is defined for this recording, "
									+ "but can not find related image in the system."
									+ " Poster Asset will be omitted from the ADI.");
							if (insertRecordingLog) {
								DAOFactory
										.getInstance()
										.getRecordingLogsDAO()
										.insertRecordingLog(rMRecording,
												SystemConfig.getMessage("OSHelper.posterImageNotFound"));
							}

						}
					}
				}
			} catch (SQLException e) {
				throw new RMException(e);
			}
		}
		String xml = adi.buildXml(rMRecording, simg);
		if (insertRecordingLog) {
			DAOFactory.getInstance().getRecordingLogsDAO()
					.insertRecordingLog(rMRecording, SystemConfig.getMessage("OSHelper.xmlStringGenerated"));
		}
		String dtd = adi.buildDTD();
		try {
			//Get the list of ADI_XML_SITE configured for this RM
			List<AdiXmlSite> adiXmlSiteList = DAOFactory.getInstance().getAdiXmlSiteDAO()
					.getAdiXmlSites(RMScheduler.getRm().getId());

			// Each site is published on the shared thread pool, so this method does not wait for
			// the publishing to finish.
			for (AdiXmlSite adiXmlSite : adiXmlSiteList) {
				// Create a thread to publish the xml to adiXmlSite.
				PublishAdiThread publishAdiWorker = new PublishAdiThread(adiXmlSite.getUrl(), rMRecording, adi, xml,
						dtd);
				RMScheduler.getRMScheduler().getScheduleProcessor().getThreadPool().execute(publishAdiWorker);
			}
		} catch (SQLException e) {
			// Log the error which occurred while trying to read list of ADI XML Sites
			DAOFactory
					.getInstance()
					.getRecordingLogsDAO()
					.insertRecordingLog(
							rMRecording,
							SystemConfig.getMessage("OSHelper.publishXmlFailed", RMScheduler.getRm().getName(),
									RMUtils.getExceptionAsString(e)));
		}
		try {
			String adiLocation = adi.storeADI(
					OSHelper.buildAdiLocation(rMRecording.getAssetId(),rMRecording.getPoolId(),rMRecording.getRmId()), 
					rMRecording, xml, dtd);
			
			if(simg != null) {//Write the poster image as a bmp file next to the ADI
				FileOutputStream fos = null;
				try {
					if(imageBytes == null) {
						imageBytes = DAOFactory.getInstance().getStillImageRepositoryDAO().getImageBytesByName(simg.getImageName());
					}
					// Example: location "/data" and content name "C" give "/data/C/C.bmp" when
					// File.separator is "/".
					String posterImageName = buildAdiLocation(rMRecording.getAssetId(),rMRecording.getPoolId(),rMRecording.getRmId())
											+ File.separator+rMRecording.getContentName()+"/";
					posterImageName += rMRecording.getContentName();
					posterImageName += ".bmp";
					fos = new FileOutputStream(posterImageName);
					fos.write(imageBytes);
					fos.flush();
				} finally {
					if (fos != null) {
						fos.close();
					}
				}
			}
			return adiLocation;
		} catch (SQLException e) {
			throw new RMException(e);
		}
	}
	
	private byte[] getBytesFromFile(String filePath) throws IOException {
		File file = new File(filePath);
	    InputStream is = null;
		try {
			is = new FileInputStream(file);
	        // Get the size of the file
	        long length = file.length();

	        // You cannot create an array using a long type.
	        // It needs to be an int type.
	        // Before converting to an int type, check
	        // to ensure that file is not larger than Integer.MAX_VALUE.
	        if (length > Integer.MAX_VALUE) {
	            // File is too large
				throw new IOException("File too large to read");
	        }

	        // Create the byte array to hold the data
	        byte[] bytes = new byte[(int)length];

	        // Read in the bytes
	        int offset = 0;
	        int numRead = 0;
	        // read returns -1 at end of file, which ends the loop early. A file that shrinks after
	        // length() was taken therefore leaves offset short, and the check below throws.
	        while (offset < bytes.length 
	               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
	            offset += numRead;
	        }

	        // Ensure all the bytes have been read in
	        if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file.getName());
	        }
	        return bytes;
		} finally { 
			if (is != null) {
				try {
					// A failure to close is ignored, so it does not replace the result or the
					// exception from the read.
					is.close();
				} catch (Exception e) {}
			}
		}
		
	}
	
	/**
	 * 
	 * @param defaultImagePath
	 * 
	 * @return StillImage
	 * 
	 * @throws Exception
	 */
	private StillImage getStillImageFromDisk(String defaultImagePath) throws Exception {
		StillImage simg = null;
		if (RMScheduler.isDefaultStillImageLoaded()) {
			// Once the flag is set, the stored default is returned without touching the disk, and
			// the path argument is ignored.
			return RMScheduler.getDefaultStillImage();
		}
		// Double-checked load: the flag is checked again once the monitor is held, so only one
		// thread reads and checksums the file from disk.
		synchronized (RMScheduler.isDefaultStillImageLoaded()) {
			if (RMScheduler.isDefaultStillImageLoaded()) {
				return RMScheduler.getDefaultStillImage();
			}
			FileInputStream fis = null;
			InputStream checksumis = null;
			try {
				File f = new File(defaultImagePath);
				String fileName = f.getName();
				long fileSize = f.length();
				fis = new FileInputStream(defaultImagePath);
				BufferedImage image = null;
				try {
					image = ImageIO.read(fis);
				} catch (IOException e) {
					String msg = "Failed to read the image from provided input stream, error: "
							+ e.getLocalizedMessage();
					throw new IOException(msg, e);
				}
				if (image == null) {
					String msg = "Failed to read the image from provided input stream.";
					throw new IOException(msg);
				}
				int imageHeight = image.getHeight(null);
				int imageWidth = image.getWidth(null);
				// Example: a 640 wide by 480 high image gives "640x480".
				String aspectRatio = imageWidth + "x" + imageHeight;
				// A second stream is opened because ImageIO.read has already consumed fis. The
				// checksum must cover the whole file.
				checksumis = new FileInputStream(defaultImagePath);
				String checksum = ChecksumUtil.getMD5ChecksumForInputStream(checksumis);
				simg = new StillImage("tstv_default_image", aspectRatio, fileSize, checksum,
						fileName);
				RMScheduler.setDefaultStillImage(simg);
			} finally {
				// The flag is set in finally, so it is set even when reading the image fails.
				// Later calls then return the stored default (null after a failure) and never
				// retry the disk read.
				RMScheduler.setDefaultStillImageLoaded(Boolean.TRUE);
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
				if (checksumis != null) {
					try {
						checksumis.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return simg;
	}
	
	/**
	 * @param contentName
	 * @return
	 */
	private static String getCaptureNameFromCache(String contentName) {
		int index = -1;
		synchronized (captureNameList) {
			index = captureNameList.indexOf(contentName);
			if (index != -1) {
				return captureNameList.get(index);
			} else {
				captureNameList.add(contentName);
				return contentName;
			}
		}
	}
}
