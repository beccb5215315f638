-- Recording Manager database (Oracle). Run as user RM: every table lives in schema RM.
-- Timestamps are TIMESTAMP WITH TIME ZONE (written through to_timestamp_tz(..., 'tzr') or
-- current_timestamp); flags are NUMBER(1), read with getBoolean and written as 0/1.

-- Settings that override rmScheduler.properties (SystemConfig).
CREATE TABLE SYSTEM_SETTING (
  KEY                            VARCHAR2(255)  NOT NULL,
  VALUE                          VARCHAR2(4000),
  CONSTRAINT SYSTEM_SETTING_PK PRIMARY KEY (KEY)
);

-- One row per RM node, found by IP_ADDRESS and PORT (RM_WEB_IP_ADDRESS, RM_WEB_PORT).
-- Intervals are in seconds, MAINTENANCE_WINDOW_DURATION in minutes.
CREATE TABLE RM (
  RM_ID                          NUMBER(19)     NOT NULL,
  NAME                           VARCHAR2(255),
  IP_ADDRESS                     VARCHAR2(64)   NOT NULL,
  PORT                           NUMBER(10)     NOT NULL,
  BFS_IP_ADDRESS                 VARCHAR2(64),
  BFS_PORT                       NUMBER(10),
  ADI_EXPORT_ATTEMPTS            NUMBER(10),
  ADI_EXPORT_ATTEMPT_INTERVAL    NUMBER(10),
  SCHEDULE_READER_INTERVAL       NUMBER(10),
  RCS_URL                        VARCHAR2(1024),
  PACKAGER_URL                   VARCHAR2(1024),
  KEEP_RUNNING                   NUMBER(1)      DEFAULT 1 NOT NULL,
  RM_TYPE                        VARCHAR2(32),
  PRE_PROVISIONING_INTERVAL      NUMBER(10),
  STATUS                         NUMBER(10),
  OPERATIONAL_STATE              NUMBER(10),
  STATUS_UPDATE                  TIMESTAMP WITH TIME ZONE,
  MAINTENANCE_WINDOW_START_DATE  TIMESTAMP WITH TIME ZONE,
  MAINTENANCE_WINDOW_DURATION    NUMBER(19),
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  UPDATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  CONSTRAINT RM_PK PRIMARY KEY (RM_ID),
  CONSTRAINT RM_IP_PORT_UK UNIQUE (IP_ADDRESS, PORT)
);

CREATE TABLE POOL (
  POOL_ID                        NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  NAME                           VARCHAR2(255),
  KEEP_RUNNING                   NUMBER(1)      DEFAULT 1 NOT NULL,
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  UPDATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  CONSTRAINT POOL_PK PRIMARY KEY (POOL_ID),
  CONSTRAINT POOL_RM_FK FOREIGN KEY (RM_ID) REFERENCES RM (RM_ID)
);

-- The recorders of a pool.
CREATE TABLE RTC (
  RTC_ID                         NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  NAME                           VARCHAR2(255),
  IP_ADDRESS                     VARCHAR2(64),
  PORT                           NUMBER(10),
  SERVICE_NAME                   VARCHAR2(255),
  CAPACITY                       NUMBER(10),
  KEEP_RUNNING                   NUMBER(1)      DEFAULT 1 NOT NULL,
  IS_REACHABLE                   NUMBER(1)      DEFAULT 0,
  OPERATIONAL_STATE              NUMBER(10),
  LAST_STATUS_UPDATE             TIMESTAMP WITH TIME ZONE,
  USER_ID                        VARCHAR2(255),
  PASSWORD                       VARCHAR2(255),
  DOMAIN                         VARCHAR2(255),
  CONSTRAINT RTC_PK PRIMARY KEY (RTC_ID),
  CONSTRAINT RTC_POOL_FK FOREIGN KEY (POOL_ID) REFERENCES POOL (POOL_ID),
  CONSTRAINT RTC_RM_FK FOREIGN KEY (RM_ID) REFERENCES RM (RM_ID)
);

-- The channels a pool records, with their encoding limits, multicast source, call sign and location.
CREATE TABLE CHANNEL_POOL_MAPPING (
  RM_ID                          NUMBER(19)     NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  CHANNEL_ID                     VARCHAR2(64)   NOT NULL,
  SD_MIN_BITRATE                 NUMBER(10),
  SD_MAX_BITRATE                 NUMBER(10),
  HD_MIN_BITRATE                 NUMBER(10),
  HD_MAX_BITRATE                 NUMBER(10),
  MULTICAST_IP_ADDRESS           VARCHAR2(64),
  MULTICAST_PORT                 NUMBER(10),
  CALL_SIGN                      VARCHAR2(64),
  LOCATION                       VARCHAR2(255),
  CONSTRAINT CHANNEL_POOL_MAPPING_PK PRIMARY KEY (RM_ID, POOL_ID, CHANNEL_ID),
  CONSTRAINT CPM_POOL_FK FOREIGN KEY (POOL_ID) REFERENCES POOL (POOL_ID)
);

-- Directories the ADI XML of a provisioned recording is published to.
CREATE TABLE ADI_XML_SITE (
  RM_ID                          NUMBER(19)     NOT NULL,
  URL                            VARCHAR2(1024) NOT NULL,
  CONSTRAINT ADI_XML_SITE_PK PRIMARY KEY (RM_ID, URL),
  CONSTRAINT ADI_XML_SITE_RM_FK FOREIGN KEY (RM_ID) REFERENCES RM (RM_ID)
);

-- Recording commands and their metadata, written by the scheduling side; the RM updates COMMAND
-- (x100 once taken up) and STATUS.
CREATE TABLE RECORDING (
  ASSET_ID                       VARCHAR2(64)   NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  CHANNEL_ID                     VARCHAR2(64)   NOT NULL,
  SCHEDULE_ID                    NUMBER(19),
  RECORDING_MODE                 VARCHAR2(32),
  PRODUCT_TYPE                   VARCHAR2(32),
  APP_TYPE                       VARCHAR2(32),
  RECORD_HD_CONTENT              VARCHAR2(1),
  RECORD_START_TIME              TIMESTAMP WITH TIME ZONE,
  RECORD_END_TIME                TIMESTAMP WITH TIME ZONE,
  RECORD_PRIORITY                NUMBER(10),
  REDUNDANCY_COUNT               NUMBER(10)     DEFAULT 1,
  REDUNDANCY_FAILURES            NUMBER(10)     DEFAULT 0,
  REDUNDANCY_SUCCESS             NUMBER(10)     DEFAULT 0,
  EXTEND_STOP_APPLIED            NUMBER(1)      DEFAULT 0,
  COMMAND                        NUMBER(10),
  STATUS                         NUMBER(10),
  LAST_STATUS_UPDATE             TIMESTAMP WITH TIME ZONE,
  ADI_XML_SITE_SUCCESS           NUMBER(1)      DEFAULT 1,
  PROVIDER_ID                    VARCHAR2(255),
  PROVIDER                       VARCHAR2(255),
  PROGRAM_NAME                   VARCHAR2(255),
  REPEAT                         VARCHAR2(32),
  CONTRACT_ID                    VARCHAR2(64),
  RECORDING_REGION               VARCHAR2(64),
  PLAYBACK_WINDOWS               VARCHAR2(1024),
  MAX_COPIES                     NUMBER(10),
  DELETE_TIME                    TIMESTAMP WITH TIME ZONE,
  REF_COUNT                      NUMBER(10),
  CATALOG_ENTRY                  VARCHAR2(255),
  PURGE_TIME                     TIMESTAMP WITH TIME ZONE,
  RUN_TIME                       VARCHAR2(16),
  DISPLAY_RUN_TIME               VARCHAR2(16),
  RATING                         VARCHAR2(64),
  TYPE                           VARCHAR2(64),
  CATEGORY                       VARCHAR2(1024),
  ACTOR                          VARCHAR2(1024),
  YEAR                           NUMBER(4),
  EPISODE_TITLE                  VARCHAR2(255),
  EPISODE_NUMBER                 VARCHAR2(64),
  TITLE                          VARCHAR2(255),
  TITLE_BRIEF                    VARCHAR2(64),
  SUMMARY_SHORT                  VARCHAR2(1024),
  SUMMARY_MEDIUM                 VARCHAR2(2048),
  SUMMARY_LONG                   VARCHAR2(4000),
  ADVISORIES                     VARCHAR2(255),
  BILLING_ID                     VARCHAR2(64),
  LICENSING_WINDOW               VARCHAR2(255),
  SERIES_ID                      VARCHAR2(64),
  LANGUAGE                       VARCHAR2(64),
  AUDIO_TYPE                     VARCHAR2(64),
  BITRATE                        NUMBER,
  CLOSED_CAPTIONING              VARCHAR2(8),
  PROVIDER_QA_CONTACT            VARCHAR2(255),
  PREVIEW_PERIOD                 NUMBER(10),
  VIEWING_WINDOW_START           TIMESTAMP WITH TIME ZONE,
  VIEWING_WINDOW_DURATION        TIMESTAMP WITH TIME ZONE,
  VERSION_MAJOR                  NUMBER(10)     DEFAULT 1,
  VERSION_MINOR                  NUMBER(10)     DEFAULT 0,
  TITLE_ASSET_ID                 VARCHAR2(64),
  MOVIE_ASSET_ID                 VARCHAR2(64),
  POSTER_ASSET_ID                VARCHAR2(64),
  POSTER_DESCRIPTION             VARCHAR2(255),
  POSTER_IMAGE_NAME              VARCHAR2(255),
  CONTENT_URL                    VARCHAR2(2048),
  CONTENT_FILESIZE               NUMBER(19),
  CONTENT_CHECKSUM               VARCHAR2(64),
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  UPDATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  CONSTRAINT RECORDING_PK PRIMARY KEY (ASSET_ID, POOL_ID, RM_ID)
);
CREATE INDEX RECORDING_RM_CMD_IDX ON RECORDING (RM_ID, COMMAND, UPDATE_DATE);
CREATE INDEX RECORDING_END_IDX ON RECORDING (RECORD_END_TIME);
CREATE INDEX RECORDING_SCHED_IDX ON RECORDING (SCHEDULE_ID);

-- A recording as captured by one RTC.
CREATE TABLE RTC_RECORDING (
  ASSET_ID                       VARCHAR2(64)   NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  RTC_ID                         NUMBER(19)     NOT NULL,
  RTC_IP_ADDRESS                 VARCHAR2(64),
  RTC_PORT                       NUMBER(10),
  RTC_SERVICE_NAME               VARCHAR2(255),
  STATUS                         NUMBER(10),
  PROVISION_TRY_STATUS           NUMBER(10)     DEFAULT 0,
  EXTEND_STOP_TRY_STATUS         NUMBER(10)     DEFAULT 0,
  LAST_STATUS_UPDATE             TIMESTAMP WITH TIME ZONE,
  CONTENT_URL                    VARCHAR2(2048),
  CONTENT_FILESIZE               NUMBER(19),
  CONTENT_CHECKSUM               VARCHAR2(64),
  SELECTED                       NUMBER(1)      DEFAULT 0,
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  UPDATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  CONSTRAINT RTC_RECORDING_PK PRIMARY KEY (ASSET_ID, POOL_ID, RM_ID, RTC_ID)
);
CREATE INDEX RTC_RECORDING_RTC_IDX ON RTC_RECORDING (RTC_ID, STATUS);

-- The content stores an RTI recording is pushed to, with the push status.
CREATE TABLE RTI_PROVISION (
  RM_ID                          NUMBER(19)     NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  ASSET_ID                       VARCHAR2(64)   NOT NULL,
  FTP_URL                        VARCHAR2(1024) NOT NULL,
  PROVISIONING_ASSET_ID          VARCHAR2(64),
  NAME                           VARCHAR2(255),
  PROVIDER_ID                    VARCHAR2(255),
  STATUS                         NUMBER(10),
  LAST_STATUS_UPDATE             TIMESTAMP WITH TIME ZONE,
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  UPDATE_DATE                    TIMESTAMP WITH TIME ZONE DEFAULT SYSTIMESTAMP,
  CONSTRAINT RTI_PROVISION_PK PRIMARY KEY (RM_ID, POOL_ID, ASSET_ID, FTP_URL)
);

-- ADI trial-use fields of a recording; ASSET_TYPE is one of the TrialUseFieldAssetType values.
CREATE TABLE TRIAL_USE_FIELDS (
  ID                             NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  ASSET_ID                       VARCHAR2(64)   NOT NULL,
  ASSET_TYPE                     NUMBER(10)     NOT NULL,
  NAME                           VARCHAR2(255)  NOT NULL,
  VALUE                          VARCHAR2(4000),
  CONSTRAINT TRIAL_USE_FIELDS_PK PRIMARY KEY (ID)
);
CREATE INDEX TRIAL_USE_FIELDS_REC_IDX ON TRIAL_USE_FIELDS (RM_ID, POOL_ID, ASSET_ID);

CREATE SEQUENCE RECORDING_LOG_SEQ START WITH 1 INCREMENT BY 1 NOCACHE;

-- Status history of recordings; purged by its own CREATE_DATE, hence no key to RECORDING.
CREATE TABLE RECORDING_LOGS (
  ID                             NUMBER(19)     NOT NULL,
  ASSET_ID                       VARCHAR2(64)   NOT NULL,
  POOL_ID                        NUMBER(19)     NOT NULL,
  RM_ID                          NUMBER(19)     NOT NULL,
  STATUS_CODE                    NUMBER(10),
  STATUS_MESSAGE                 VARCHAR2(1024 CHAR),
  CREATE_DATE                    TIMESTAMP WITH TIME ZONE NOT NULL,
  SUB_COMPONENT_STATUS           NUMBER(10),
  SUB_COMPONENT_TYPE             VARCHAR2(32),
  SUB_COMPONENT_ID               VARCHAR2(64),
  RAISE_TRAP                     NUMBER(1)      DEFAULT 0,
  RAISE_EVENT                    NUMBER(1)      DEFAULT 0,
  WARNING                        NUMBER(1)      DEFAULT 0,
  CONSTRAINT RECORDING_LOGS_PK PRIMARY KEY (ID)
);
CREATE INDEX RECORDING_LOGS_REC_IDX ON RECORDING_LOGS (ASSET_ID, POOL_ID, RM_ID);
CREATE INDEX RECORDING_LOGS_DATE_IDX ON RECORDING_LOGS (CREATE_DATE);

-- Poster images; 'tstv_default_image' is the default poster.
CREATE TABLE STILL_IMAGE_REPOSITORY (
  IMAGE_NAME                     VARCHAR2(255)  NOT NULL,
  FILE_NAME                      VARCHAR2(255),
  ASPECT_RATIO                   VARCHAR2(16),
  FILE_SIZE                      NUMBER(19),
  CHECK_SUM                      VARCHAR2(64),
  IMAGE                          BLOB,
  CONSTRAINT STILL_IMAGE_REPOSITORY_PK PRIMARY KEY (IMAGE_NAME)
);
