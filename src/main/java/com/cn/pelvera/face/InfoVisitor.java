/*
 * Encrypts and decrypts the parameter lists carried by RequestInfo and ResponseInfo. pack
 * serializes the message's parameter array with StreamUtil, encrypts it with SymFactory for a
 * SecretKey or DissymFactory for a PublicKey, Base64-encodes the result, empties the parameter
 * list and stores the text in the message's string field. parse reverses this for a SecretKey or
 * PrivateKey: Base64-decode, decrypt, deserialize to Object[], append each element as a parameter,
 * then null the string. A public-key pack is therefore read back by the private-key branch of
 * parse.
 */
package com.cn.pelvera.face;

import com.cn.pelvera.pki.tools.alg.dissym.DissymFactory;
import com.cn.pelvera.pki.tools.alg.sym.SymFactory;
import com.cn.pelvera.util.StreamUtil;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;

import javax.crypto.SecretKey;

import org.apache.log4j.Logger;

public class InfoVisitor implements Visitor {
	private static Logger log = Logger.getLogger(InfoVisitor.class);
	// 请求中参数的打包加密
	public boolean pack(RequestInfo req, Key key) {
		SymFactory sym = new SymFactory();
		
		Object[] param = req.getParams();
		// The key's runtime type picks the cipher: SecretKey takes the symmetric path, PublicKey
		// the asymmetric one, and anything else, including null, reaches the error branch.
		if (key instanceof SecretKey) {
			log.info("请求打包加密！");
			// 对象信息装载
			byte[] val = StreamUtil.writeStream(param);
			// A null from writeStream aborts before any change, so the request keeps its plain
			// parameters.
			if (val == null) {
				return false;
			}
			// 对象信息加密
			val = sym.encode((SecretKey) key, val);
			// 加密信息编码
			String enStr = Base64.getEncoder().encodeToString(val);
			// 设置请求加密后的信息
			req.clear();
			// Parameters were cleared just above, so after packing only this Base64 text carries
			// the data.
			req.setRequestStr(enStr);
			return true;
		} else if (key instanceof PublicKey) {
			DissymFactory disFactory = new DissymFactory();
			// 对象信息装载
			byte[] val = StreamUtil.writeStream(param);
			if (val == null) {
				return false;
			}
			// 对象信息加密
			val = disFactory.encode((PublicKey) key, val);
			// 加密信息编码
			String enStr = Base64.getEncoder().encodeToString(val);
			// 设置请求加密后的信息
			req.clear();
			req.setRequestStr(enStr);
			return true;
		} else {
			log.error("pack error");
			return false;
		}
	}

	public boolean parse(RequestInfo req, Key key) {
		try {
			String reqStr = req.getRequestStr();
			// A missing string counts as failure, not a no-op, so the RequestInfo wrapper sets
			// status 1003.
			if (reqStr == null) {
				return false;
			}
			if (key instanceof SecretKey) {
				log.info("请求解析解密！");
				// 将符串信息解析为字节
				byte[] val = Base64.getDecoder().decode(reqStr);
				// 解密字节信息
				SymFactory sym = new SymFactory();
				val = sym.decode((SecretKey) key, val);
				// 读取字节中的对象信息
				Object[] params = (Object[]) StreamUtil.readObject(val);
				// Decoded elements are appended rather than substituted, so parameters already on
				// the request stay ahead of them.
				if(params!=null){
					for(int i = 0;i<params.length;i++){
						req.addParam(params[i]);
					}
				}
				// Nulling the string means a repeated parse returns false instead of decoding
				// twice.
				req.setRequestStr(null);
				return true;
			} else if (key instanceof PrivateKey) {
				// 将符串信息解析为字节
				byte[] val = Base64.getDecoder().decode(reqStr);
				DissymFactory disFactory = new DissymFactory();
				val = disFactory.decode((PrivateKey) key, val);
				// 读取字节中的对象信息
				Object[] params = (Object[]) StreamUtil.readObject(val);
				if(params!=null){
					for(int i = 0;i<params.length;i++){
						req.addParam(params[i]);
					}
				}
				req.setRequestStr(null);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also reached when the key is neither SecretKey nor PrivateKey, including null.
		log.error("parse error");
		return false;
	}

	// 响应中参数的打包加密
	public boolean pack(ResponseInfo res, Key key) {
		SymFactory sym = new SymFactory();
		Object[] param = res.getParams();
		if (key instanceof SecretKey) {
			log.info("响应打包加密！");
			// 对象信息装载
			byte[] val = StreamUtil.writeStream(param);
			if (val == null) {
				return false;
			}
			// 对象信息加密
			val = sym.encode((SecretKey) key, val);
			// 加密信息编码
			String enStr = Base64.getEncoder().encodeToString(val);
			// 设置响应加密后的信息
			res.clear();
			res.setResponseStr(enStr);
			return true;
		} else if (key instanceof PublicKey) {
			DissymFactory disFactory = new DissymFactory();
			// 对象信息装载
			byte[] val = StreamUtil.writeStream(param);
			if (val == null) {
				return false;
			}
			// 对象信息加密
			val = disFactory.encode((PublicKey) key, val);
			// 加密信息编码
			String enStr = Base64.getEncoder().encodeToString(val);
			// 设置响应加密后的信息
			res.clear();
			res.setResponseStr(enStr);
			return true;
		}
		// Reached for a null key or a PrivateKey, since responses are packed only with a SecretKey
		// or PublicKey.
		log.error("pack error");
		return false;
	}

	public boolean parse(ResponseInfo res, Key key) {
		try {
			String resStr = res.getResponseStr();
			// A response starts with NoMessage rather than null, so an unpacked one passes this
			// check and goes on to the Base64 decoder.
			if (resStr == null) {
				return false;
			}
			if (key instanceof SecretKey) {
				log.info("响应解析解密！");
				// 将符串信息解析为字节
				byte[] val = Base64.getDecoder().decode(res.getResponseStr());
				// 解密字节信息
				SymFactory sym = new SymFactory();
				val = sym.decode((SecretKey) key, val);
				// 读取字节中的对象信息
				Object[] params = (Object[]) StreamUtil.readObject(val);
				if(params!=null){
					for(int i = 0;i<params.length;i++){
						res.addParam(params[i]);
					}
				}
				res.setResponseStr(null);
				return true;
			} else if (key instanceof PrivateKey) {
				// 将符串信息解析为字节
				byte[] val = Base64.getDecoder().decode(resStr);
				DissymFactory disFactory = new DissymFactory();
				val = disFactory.decode((PrivateKey) key, val);
				// 读取字节中的对象信息
				Object[] params = (Object[]) StreamUtil.readObject(val);
				if(params!=null){
					for(int i = 0;i<params.length;i++){
						res.addParam(params[i]);
					}
				}
				res.setResponseStr(null);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.error("parse error");
		return false;
	}
}
