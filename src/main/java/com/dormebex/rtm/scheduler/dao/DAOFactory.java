/*
 * Holds one instance of each of the eleven DAOs, built once together with the factory, and every
 * getter returns that same object on every call. Callers reach them only through getInstance(), so
 * the whole scheduler works with a single set of DAO objects.
 */
package com.dormebex.rtm.scheduler.dao;

/**
 * Singleton handing out one shared instance of each DAO. The DAOs hold no state, so the
 * instances are safe to share between threads.
 */
public class DAOFactory {

  /**
   * Created during class initialization, which the JVM runs once and makes visible to all threads,
   * so getInstance needs no locking and never returns null.
   */
  private static final DAOFactory instance = new DAOFactory();

  /**
   * Built in declaration order while the singleton is constructed; a DAO constructor that throws
   * makes DAOFactory's class initialization fail.
   */
  private final RecordingLogsDAO recordingLogsDAO = new RecordingLogsDAO();
  private final RecordingDAO recordingDAO = new RecordingDAO();
  private final RTCRecordingDAO rtcRecordingDAO = new RTCRecordingDAO();
  private final RTCDAO rtcDAO = new RTCDAO();
  private final RMDAO rmDAO = new RMDAO();
  private final RTIProvisioningInfoDAO rtiProvisioningInfoDAO = new RTIProvisioningInfoDAO();
  private final StillImageRepositoryDAO stillImageRepositoryDAO = new StillImageRepositoryDAO();
  private final TrialUseFieldsDAO trialUseFieldsDAO = new TrialUseFieldsDAO();
  private final AdiXmlSiteDAO adiXmlSiteDAO = new AdiXmlSiteDAO();
  private final ChannelsDAO channelsDAO = new ChannelsDAO();
  private final PoolDAO poolDAO = new PoolDAO();

  /**
   * Private so that other classes cannot create a second factory with its own set of DAOs.
   */
  private DAOFactory() {
  }

  public static DAOFactory getInstance() {
    return instance;
  }

  public RecordingLogsDAO getRecordingLogsDAO() {
    return recordingLogsDAO;
  }

  public RecordingDAO getRecordingDAO() {
    return recordingDAO;
  }

  public RTCRecordingDAO getRTCRecordingDAO() {
    return rtcRecordingDAO;
  }

  public RTCDAO getRtcDAO() {
    return rtcDAO;
  }

  public RMDAO getRmDAO() {
    return rmDAO;
  }

  public RTIProvisioningInfoDAO getRtiProvisioningInfoDAO() {
    return rtiProvisioningInfoDAO;
  }

  public StillImageRepositoryDAO getStillImageRepositoryDAO() {
    return stillImageRepositoryDAO;
  }

  public TrialUseFieldsDAO getTrialUseFieldsDAO() {
    return trialUseFieldsDAO;
  }

  public AdiXmlSiteDAO getAdiXmlSiteDAO() {
    return adiXmlSiteDAO;
  }

  public ChannelsDAO getChannelsDAO() {
    return channelsDAO;
  }

  public PoolDAO getPoolDAO() {
    return poolDAO;
  }
}
