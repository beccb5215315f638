package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.AdiXmlSite;
import com.dormebex.common.ConnectionPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ADI XML sites (directories the ADI XML is published to) configured for an RM.
 */
public class AdiXmlSiteDAO extends BaseDAO {

  private static final String SELECT_BY_RM = "SELECT URL FROM ADI_XML_SITE WHERE RM_ID = ? ORDER BY URL";

  /**
   * Gets the ADI XML sites of the given RM.
   *
   * @return the sites, empty if none is configured
   * @throws SQLException
   */
  public List<AdiXmlSite> getAdiXmlSites(long rmId) throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    List<AdiXmlSite> sites = new ArrayList<AdiXmlSite>();
    try {
      conn = ConnectionPool.getConnection();
      pstmt = createPreparedStmt(conn, SELECT_BY_RM, new Object[] { rmId });
      rs = pstmt.executeQuery();
      while (rs.next()) {
        AdiXmlSite site = new AdiXmlSite();
        site.setUrl(rs.getString("URL"));
        sites.add(site);
      }
      return sites;
    } catch (SQLException sqlException) {
      logger.error("Error while getting ADI XML sites", sqlException);
      throw sqlException;
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }
}
