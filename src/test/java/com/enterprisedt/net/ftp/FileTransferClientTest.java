package com.enterprisedt.net.ftp;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.Test;

/**
 * Downloads a file from an Apache FtpServer on 127.0.0.1 the way QC mode does: passive, binary,
 * after changing into the file's directory.
 */
public class FileTransferClientTest {

    @Test
    public void downloadsStream() throws Exception {
        File home = Files.createTempDirectory("ftphome").toFile();
        new File(home, "content").mkdir();
        byte[] content = new byte[300000];
        // The fixed seed 7 gives the same content on every run.
        new Random(7).nextBytes(content);
        Files.write(new File(home, "content/movie.ts").toPath(), content);

        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // Port 0 lets the system pick a free port. The real port is read back from the listener
        // when the client is set up.
        listenerFactory.setPort(0);
        serverFactory.addListener("default", listenerFactory.createListener());
        BaseUser user = new BaseUser();
        user.setName("qc");
        user.setPassword("secret");
        user.setHomeDirectory(home.getPath());
        serverFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        // The user manager comes from PropertiesUserManagerFactory, and saving the user adds qc
        // with the temporary directory as its FTP root.
        serverFactory.getUserManager().save(user);
        FtpServer server = serverFactory.createServer();
        server.start();
        try {
            FileTransferClient client = new FileTransferClient();
            client.setRemoteHost("127.0.0.1");
            client.setRemotePort(serverFactory.getListener("default").getPort());
            client.setUserName("qc");
            client.setPassword("secret");
            client.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.PASV);
            client.setContentType(FTPTransferType.BINARY);
            client.setTimeout(10000);
            client.connect();
            // "/content" is resolved against the user's home, which is the FTP root, so it names
            // the directory created above.
            client.changeDirectory("/content");
            // twice: the second RETR works only if closing the first stream ended its transfer
            for (int i = 0; i < 2; i++) {
                FileTransferInputStream in = client.downloadStream("movie.ts");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read may return fewer bytes than the buffer holds, so only n bytes are copied
                // each time, until it returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                }
                in.close();
                assertArrayEquals(content, out.toByteArray());
            }
            client.disconnect(true);
        } finally {
            server.stop();
        }
    }
}
