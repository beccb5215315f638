/*
 * Stand-in for the Oracle database server: H2's TCP server on 127.0.0.1, reached through
 * OracleDriver.
 */
package com.dormebex.stubs.oracle;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * Serves the databases under a base directory. A database that does not exist yet is created
 * (Oracle mode, schema RM) and loaded with the given scripts, e.g. db/schema.sql and db/sample.sql.
 * <pre>
 * java -cp ... com.dormebex.stubs.oracle.OracleServer port baseDir sid user password [script...]
 * </pre>
 */
public class OracleServer {

  static {
    // H2 reads this once; it makes the TCP server listen on the loopback address only.
    System.setProperty("h2.bindAddress", "127.0.0.1");
  }

  /**
   * Creates database sid under baseDir if it is new (running the scripts in order as user, who
   * becomes its administrator), then starts the TCP server on 127.0.0.1:port.
   *
   * @return the running server; stop() ends it
   */
  public static Server start(int port, File baseDir, String sid, String user, String password,
      File... scripts) throws SQLException, IOException {
    File dir = baseDir.getAbsoluteFile();
    if (!new File(dir, sid + ".mv.db").exists()) {
      dir.mkdirs();
      try (Connection conn = DriverManager.getConnection("jdbc:h2:" + new File(dir, sid).getPath()
          + ";MODE=Oracle;NON_KEYWORDS=KEY,VALUE,YEAR;INIT=CREATE SCHEMA IF NOT EXISTS RM\\;SET SCHEMA RM",
          user, password)) {
        for (File script : scripts) {
          try (Reader reader = new FileReader(script, java.nio.charset.StandardCharsets.UTF_8)) {
            RunScript.execute(conn, reader);
          }
        }
        conn.commit();
      }
    }
    return Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", dir.getPath(),
        "-ifExists").start();
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 5) {
      System.err.println("usage: OracleServer port baseDir sid user password [script...]");
      System.exit(2);
    }
    File[] scripts = java.util.Arrays.stream(args).skip(5).map(File::new).toArray(File[]::new);
    Server server = start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3], args[4], scripts);
    System.out.println("Oracle stand-in (H2) at " + server.getURL() + ", database " + args[2]);
  }
}
