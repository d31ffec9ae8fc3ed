/*
 * Transfers single files over FTP using the JDK-internal sun.net.ftp.FtpClient. connect opens the
 * session, logs in and switches to binary mode; downloadFile or uploadFile then changes to the
 * server directory and copies the file one byte at a time. Both transfer methods call close in
 * their finally block, so one connection serves exactly one transfer and connect must be called
 * again before the next. Failures are printed and reported as false rather than thrown.
 */
package com.cn.pelvera.tools.ftp;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;

import org.apache.log4j.Logger;

import sun.net.ftp.FtpClient;
import sun.net.ftp.FtpProtocolException;

public class Upload {
	/**
	 * Null until connect is first called; both transfer methods refuse to run while it is null.
	 */
	private FtpClient aftp;

	private DataOutputStream outputs;

	private OutputStream outs;

	private String hostname = "";
	private static Logger log = Logger.getLogger(Upload.class);

	public boolean connect(String hostname, int port, String uid, String pwd) {
		this.hostname = hostname;

		log.info("正在连接" + hostname + "，请等待.....");
		try {
			aftp = FtpClient.create(new InetSocketAddress(hostname, port));

			aftp.login(uid, pwd.toCharArray());
			aftp.setBinaryType();
			log.info("连接主机:" + hostname + "成功!");
			return true;
		} catch (FtpProtocolException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (SecurityException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void close() {
		try {
			if (aftp != null) {
				aftp.close();
				log.info("与主机" + hostname + "连接已断开!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeStream(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean downloadFile(String serverDir, String downDir,
			String filename) {
		if (aftp == null) {
			log.info("正在下载文件" + filename + ",无法打开连接....");
			return false;
		}
		RandomAccessFile getFile = null;
		InputStream fget = null;
		try {
			// The local path is plain concatenation, so downDir must end with a separator: "out/"
			// + "a.txt" gives out/a.txt, while "out" would give outa.txt. Mode rw creates the file
			// when absent.
			File fi = new File(downDir + filename);
			getFile = new RandomAccessFile(fi, "rw");
			getFile.seek(0);

			aftp.changeDirectory(serverDir);

			fget = aftp.getFileStream(filename);

			DataInputStream inputs = new DataInputStream(fget);
			// 读取文件内容
			int ch;
			while ((ch = inputs.read()) >= 0) {
				getFile.write(ch);
			}

			fget.close();
			getFile.setLength(getFile.getFilePointer());
			getFile.close();

			log.info("下载" + filename + "文件到" + downDir + "目录成功!");
			return true;
		} catch (IOException | FtpProtocolException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeStream(fget);
			closeStream(getFile);
			close();
		}
	}

	public boolean uploadFile(String serverDir, String upDir, String filename) {
		if (aftp == null) {
			log.info("正在上传文件" + filename + ",无法打开连接....");
			return false;
		}
		RandomAccessFile sendFile = null;
		try {
			sendFile = new RandomAccessFile(upDir + filename,
					"r");
			sendFile.seek(0);

			aftp.changeDirectory(serverDir);
			// 客户端发出文件上传请求，获取输出流
			outs = aftp.putFileStream(filename);
			outputs = new DataOutputStream(outs);
			// 发送文件内容到服务器
			int ch = 0;
			// Copies until the file pointer reaches the file length, so an empty local file sends
			// zero bytes and still reports success.
			while (sendFile.getFilePointer() < sendFile.length()) {
				ch = sendFile.read();
				outputs.write(ch);
			}
			outs.close();
			sendFile.close();
			log.info("上传" + filename + "文件成功!");
			return true;
		} catch (IOException | FtpProtocolException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeStream(outs);
			closeStream(sendFile);
			close();
		}
	}

	public static void main(String[] arg) {
		Upload load = new Upload();
		load.connect(System.getProperty("ftp.host", "localhost"), 21, "administrator", "<password>");
		load.downloadFile("test", "d:\\gfa\\", "Login.jar");
		load.close();
	}

}
