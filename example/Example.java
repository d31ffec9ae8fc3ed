/*
 * Runs one request through the library end to end. Command-line arguments become request
 * parameters, are sealed into the request string with a fresh AES key and are parsed back. The
 * filter chain then reads the request and writes the response, starting with CheckFilter and then
 * EchoFilter. Both filters work on the same req and res objects. The response goes through the
 * same seal and parse steps, and the session is kept in the default pool and then read back.
 */
import com.cn.pelvera.face.InfoFilter;
import com.cn.pelvera.face.InfoVisitor;
import com.cn.pelvera.face.RequestInfo;
import com.cn.pelvera.face.ResponseInfo;
import com.cn.pelvera.face.SessionModel;
import com.cn.pelvera.tools.session.SessionVal;

import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Packs the command-line arguments into an AES-encrypted request, parses it back, runs it through
 * two filters, answers with an encrypted response and keeps the session in a SessionVal pool.
 */
public class Example {
	/**
	 * Passes control on only while the response status is 5000, and sets 5001 when there are no
	 * parameters. Because 5001 is not 5000, EchoFilter never runs on a null parameter array.
	 */
	static class CheckFilter extends InfoFilter {
		public boolean isNextFilter() {
			return res.getStatusNo() == 5000;
		}

		public boolean isProcess() {
			return true;
		}

		public void process() {
			if (req.getParams() == null) {
				res.setStatusNo(5001);
			}
		}
	}

	static class EchoFilter extends InfoFilter {
		public boolean isNextFilter() {
			// Returning false ends the chain, so any filter added after this one is never reached.
			return false;
		}

		public boolean isProcess() {
			return true;
		}

		public void process() {
			Object[] params = req.getParams();
			for (int i = 0; i < params.length; i++) {
				res.addParam(params[i]);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		SecretKey key = KeyGenerator.getInstance("AES").generateKey();
		InfoVisitor visitor = new InfoVisitor();

		RequestInfo req = new RequestInfo();
		req.setDataSec(true);
		for (int i = 0; i < args.length; i++) {
			req.addParam(args[i]);
		}
		// With data security on, pack moves the parameters into the encrypted request string, and
		// parse must run before the filters can read them again.
		req.pack(visitor, key);
		System.out.println("request sent: " + req.getRequestStr());
		req.parse(visitor, key);

		ResponseInfo res = new ResponseInfo();
		res.setDataSec(true);
		InfoFilter chain = new CheckFilter();
		chain.addFilter(new EchoFilter());
		chain.filter(req, res);
		// The response is packed and then parsed with the same key, so getParams at the end prints
		// decrypted values, or "none" when the response has no parameters.
		res.pack(visitor, key);
		res.parse(visitor, key);

		SessionModel session = new SessionModel();
		session.setKey(key);
		session.setUserInfo(req.getRegID());
		SessionVal.getPool().setAttribute("session", session);
		// Reading the same name back from the same pool yields the very object stored, which is
		// what the identity check prints.
		SessionModel kept = (SessionModel) SessionVal.getPool().getAttribute("session");

		System.out.println("status: " + res.getStatusNo());
		System.out.println("params: " + (res.getParams() == null ? "none" : Arrays.asList(res.getParams())));
		System.out.println("session of " + kept.getUserInfo() + " kept: " + (kept == session));
	}
}
