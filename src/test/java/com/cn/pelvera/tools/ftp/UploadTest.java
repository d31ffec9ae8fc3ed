/*
 * Starts an embedded FTP server on loopback before each test and stops it after. The server's home
 * is a temporary folder with a "test" directory, and one user has write permission. The tests
 * upload a binary file with Upload, download it over a reconnected session and compare the bytes.
 * They also check that a wrong password, or a transfer without connecting, returns false.
 */
package com.cn.pelvera.tools.ftp;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UploadTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FtpServer server;
	private int port;

	@Before
	public void start() throws Exception {
		File home = tmp.newFolder("home");
		// Uploads and downloads target this remote directory, so it has to exist before the server
		// starts.
		new File(home, "test").mkdir();
		BaseUser user = new BaseUser();
		user.setName("user");
		user.setPassword("secret");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(Arrays.asList(new WritePermission()));
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		factory.getUserManager().save(user);
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the system choose a free port. The real port can only be read back once the
		// server has started.
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		server = factory.createServer();
		server.start();
		port = factory.getListener("default").getPort();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void uploadThenDownload() throws Exception {
		String up = tmp.newFolder("up").getPath() + File.separator;
		String down = tmp.newFolder("down").getPath() + File.separator;
		// CR, LF, NUL and 0xFF would show up as any change to the line endings or bytes.
		// ISO-8859-1 maps each of these characters to exactly one byte.
		byte[] data = "ftp bytes\r\n\0\u00ff".getBytes("ISO-8859-1");
		Files.write(new File(up, "a.bin").toPath(), data);
		// The download target is pre-filled with 100 zero bytes, so the exact comparison fails if
		// old content remains or the new data is appended.
		Files.write(new File(down, "a.bin").toPath(), new byte[100]);

		Upload upload = new Upload();
		assertTrue(upload.connect("127.0.0.1", port, "user", "secret"));
		assertTrue(upload.uploadFile("test", up, "a.bin"));
		// The test connects again before downloading instead of reusing the session from the
		// upload.
		assertTrue(upload.connect("127.0.0.1", port, "user", "secret"));
		assertTrue(upload.downloadFile("test", down, "a.bin"));
		assertArrayEquals(data, Files.readAllBytes(new File(down, "a.bin").toPath()));
	}

	@Test
	public void refusedOrUnconnected() throws Exception {
		assertFalse(new Upload().connect("127.0.0.1", port, "user", "wrong"));
		// Without a connection, upload and download return false rather than throwing.
		assertFalse(new Upload().uploadFile("test", tmp.getRoot().getPath() + File.separator, "a.bin"));
		assertFalse(new Upload().downloadFile("test", tmp.getRoot().getPath() + File.separator, "a.bin"));
	}
}
