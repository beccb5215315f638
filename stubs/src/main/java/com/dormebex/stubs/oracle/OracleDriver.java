/*
 * Stand-in for the Oracle thin JDBC driver: takes ConnectionPool's jdbc:oracle:thin:@host:port:sid
 * URL to H2 in Oracle mode, served by OracleServer.
 */
package com.dormebex.stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Accepts {@code jdbc:oracle:thin:@host:port:sid} and opens database sid of the H2 TCP server at
 * host:port in Oracle mode, default schema RM.
 * Where H2 answers the same SQL text differently from Oracle, the text is rewritten so that
 * Oracle's answer comes out:
 * <ul>
 * <li>{@code current_date} is the date and time of day in Oracle, a bare date in H2: it becomes
 * LOCALTIMESTAMP cut to whole seconds (session time zone, as Oracle's DATE);</li>
 * <li>{@code ?/(24*60*60)} divides exactly in Oracle (NUMBER) but as integers in H2 when an int is
 * bound: the parameter is cast to NUMBER.</li>
 * </ul>
 */
public class OracleDriver implements Driver {

  private static final String PREFIX = "jdbc:oracle:thin:@";

  private static final Pattern CURRENT_DATE = Pattern.compile("(?i)\\bcurrent_date\\b");

  private static final Pattern SECONDS_TO_DAYS = Pattern
      .compile("\\?(\\s*/\\s*\\(\\s*24\\s*\\*\\s*60\\s*\\*\\s*60\\s*\\))");

  private static final Pattern SQL_METHODS = Pattern.compile("prepare.*|nativeSQL|execute.*|addBatch");

  static {
    try {
      DriverManager.registerDriver(new OracleDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * @return the H2 URL for an Oracle thin URL, or null if url is not one
   */
  static String h2Url(String url) {
    if (url == null || !url.startsWith(PREFIX)) {
      return null;
    }
    String[] hostPortSid = url.substring(PREFIX.length()).split(":");
    if (hostPortSid.length != 3) {
      return null;
    }
    return "jdbc:h2:tcp://" + hostPortSid[0] + ":" + hostPortSid[1] + "/" + hostPortSid[2]
        + ";MODE=Oracle;NON_KEYWORDS=KEY,VALUE,YEAR;SCHEMA=RM";
  }

  /**
   * Rewrites the fragments H2 would answer differently from Oracle.
   */
  static String rewrite(String sql) {
    sql = CURRENT_DATE.matcher(sql).replaceAll("DATE_TRUNC('SECOND', LOCALTIMESTAMP)");
    return SECONDS_TO_DAYS.matcher(sql).replaceAll("CAST(? AS NUMBER)$1");
  }

  public Connection connect(String url, Properties info) throws SQLException {
    String h2Url = h2Url(url);
    if (h2Url == null) {
      return null;
    }
    return (Connection) wrap(org.h2.Driver.load().connect(h2Url, info), Connection.class);
  }

  /**
   * A proxy of target that rewrites the SQL text handed to it, and wraps the plain statements it
   * creates the same way.
   */
  private static Object wrap(final Object target, Class<?> type) {
    return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { type },
        new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (args != null && args.length > 0 && args[0] instanceof String
                && SQL_METHODS.matcher(method.getName()).matches()) {
              args[0] = rewrite((String) args[0]);
            }
            Object result;
            try {
              result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            if (result instanceof Statement && !(result instanceof PreparedStatement)) {
              return wrap(result, Statement.class);
            }
            return result;
          }
        });
  }

  public boolean acceptsURL(String url) {
    return h2Url(url) != null;
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
