/*
 * Stand-in for the FTP servers the RM and the ISA recorders exchange files with (a recorder's
 * content store, push targets): Apache FtpServer on 127.0.0.1 serving one directory to one user.
 */
package com.dormebex.stubs.isa;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {

    private final int port;

    private final File root;

    private final String user;

    private final String password;

    private FtpServer server;

    /**
     * @param port port on 127.0.0.1
     * @param root directory served as the user's home (made if missing)
     */
    public FtpStandIn(int port, File root, String user, String password) {
        this.port = port;
        this.root = root;
        this.user = user;
        this.password = password;
    }

    public synchronized void start() throws Exception {
        root.mkdirs();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        serverFactory.addListener("default", listener.createListener());
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(root.getAbsolutePath());
        account.setAuthorities(Collections.<Authority> singletonList(new WritePermission()));
        userManager.save(account);
        serverFactory.setUserManager(userManager);
        server = serverFactory.createServer();
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public File getRoot() {
        return root;
    }

    /**
     * @return ftp://user:password@127.0.0.1:port/path
     */
    public String url(String path) {
        return "ftp://" + user + ":" + password + "@127.0.0.1:" + port + "/" + path;
    }
}
