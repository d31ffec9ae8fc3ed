/*
 * Checks that requests and responses survive pack and parse with AES keys and with RSA key pairs.
 * It also covers the status codes set when the wrong key is used, the order in which filters run,
 * SynProcess delegation and the default registration ID.
 */
package com.cn.pelvera.face;

import static org.junit.Assert.*;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Test;

public class FaceTest {
	/**
	 * A string of 600 'x' characters, longer than the 117 plaintext bytes one RSA block holds
	 * under a 1024-bit key.
	 */
	private static final String Long = new String(new char[600]).replace('\0', 'x');

	private static KeyPair rsa() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		return gen.generateKeyPair();
	}

	private static SecretKey aes() throws Exception {
		return KeyGenerator.getInstance("AES").generateKey();
	}

	private static RequestInfo request(boolean dataSec) {
		RequestInfo req = new RequestInfo();
		req.setDataSec(dataSec);
		req.addParam("a");
		req.addParam(Long);
		return req;
	}

	@Test
	public void requestWithSecretKey() throws Exception {
		SecretKey key = aes();
		RequestInfo req = request(true);
		assertTrue(req.pack(new InfoVisitor(), key));
		// After packing with data security on, the parameters exist only inside the request
		// string.
		assertNull(req.getParams());
		assertNotNull(req.getRequestStr());
		assertTrue(req.parse(new InfoVisitor(), key));
		assertEquals(Arrays.asList("a", Long), Arrays.asList(req.getParams()));

		req = request(true);
		req.pack(new InfoVisitor(), key);
		// Parsing with a freshly generated, different AES key fails and sets request status 1003.
		// The response counterpart further down sets 5003.
		assertFalse(req.parse(new InfoVisitor(), aes()));
		assertEquals(1003, req.getStatusNo());

		req = request(true);
		// java.io.File is outside the packages accepted by StreamUtil's filter. The request still
		// packs, but parse fails and the parameters stay null.
		req.addParam(new File("a"));
		req.pack(new InfoVisitor(), key);
		assertFalse(req.parse(new InfoVisitor(), key));
		assertNull(req.getParams());

		req = request(false);
		// With data security off, pack succeeds without producing a request string, and the two
		// parameters stay readable.
		assertTrue(req.pack(new InfoVisitor(), key));
		assertNull(req.getRequestStr());
		assertTrue(req.parse(new InfoVisitor(), key));
		assertEquals(2, req.getParams().length);
	}

	@Test
	public void requestWithKeyPair() throws Exception {
		KeyPair pair = rsa();
		RequestInfo req = request(true);
		assertTrue(req.pack(new InfoVisitor(), pair.getPublic()));
		// 128 is the byte size of one block under the 1024-bit key from rsa().
		assertTrue(req.getRequestStr().length() > 2 * 128);
		assertTrue(req.parse(new InfoVisitor(), pair.getPrivate()));
		assertEquals(Arrays.asList("a", Long), Arrays.asList(req.getParams()));
	}

	@Test
	public void response() throws Exception {
		SecretKey key = aes();
		ResponseInfo res = new ResponseInfo();
		res.setDataSec(true);
		res.addParam("ok");
		assertTrue(res.pack(new InfoVisitor(), key));
		assertNull(res.getParams());
		assertTrue(res.parse(new InfoVisitor(), key));
		assertEquals("ok", res.getFirstParam());

		res.pack(new InfoVisitor(), key);
		assertFalse(res.parse(new InfoVisitor(), aes()));
		assertEquals(5003, res.getStatusNo());

		KeyPair pair = rsa();
		res = new ResponseInfo();
		res.setDataSec(true);
		res.addParam(Long);
		assertTrue(res.pack(new InfoVisitor(), pair.getPublic()));
		assertTrue(res.parse(new InfoVisitor(), pair.getPrivate()));
		assertEquals(Long, res.getFirstParam());
	}

	/**
	 * Records its name when processed. The process flag decides whether process runs, and the next
	 * flag decides whether the chain goes on.
	 */
	static class Step extends InfoFilter {
		List seen;
		String name;
		boolean process, next;

		Step(List seen, String name, boolean process, boolean next) {
			this.seen = seen;
			this.name = name;
			this.process = process;
			this.next = next;
		}

		public boolean isNextFilter() {
			return next;
		}

		public boolean isProcess() {
			return process;
		}

		public void process() {
			seen.add(name);
		}
	}

	@Test
	public void filterChain() {
		List seen = new ArrayList();
		Step first = new Step(seen, "first", true, true);
		// addFilter returns a filter that can take the next addFilter call.
		first.addFilter(new Step(seen, "skipped", false, true))
				.addFilter(new Step(seen, "last", true, false))
				.addFilter(new Step(seen, "never", true, true));
		first.filter(new RequestInfo(), new ResponseInfo());
		// "skipped" is passed over without being recorded, yet the chain goes on because its next
		// flag is true. "last" stops the chain, so "never" is not recorded and the list is [first,
		// last].
		assertEquals(Arrays.asList("first", "last"), seen);
	}

	@Test
	public void synProcessAndRegID() {
		final List seen = new ArrayList();
		SynProcess syn = new SynProcess();
		syn.setProcess(new ISynProcess() {
			public void process(Object obj) {
				seen.add(obj);
			}
		});
		syn.process("info");
		assertEquals(Arrays.asList("info"), seen);
		// A new request reports "pelvera" as its registration ID.
		assertEquals("pelvera", new RequestInfo().getRegID());
	}
}
