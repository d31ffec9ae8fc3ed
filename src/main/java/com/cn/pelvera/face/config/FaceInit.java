/*
 * Reads the system configuration XML from the classpath once, when the class is initialised, and
 * exposes it as the static sysConfig. The registration ID and the default pool name come from the
 * first matching element's trimmed text. Each session element becomes a SessionConfig keyed by its
 * name attribute. A missing file, a missing element, a non-numeric maxSize or timeout, or
 * malformed XML is logged, and sysConfig becomes null.
 */
package com.cn.pelvera.face.config;

import com.cn.pelvera.face.res.PubRes;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FaceInit {
	private static Logger log = Logger.getLogger(FaceInit.class);

	// 系统配置，classpath中没有配置文件时为null
	public static SysConfig sysConfig = load();

	private static SysConfig load() {
		try (InputStream in = FaceInit.class.getResourceAsStream(PubRes.SysConfigName)) {
			if (in == null) {
				log.warn("没有找到系统配置文件" + PubRes.SysConfigName);
				return null;
			}
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			Map sessionMap = new HashMap();
			NodeList sessions = root.getElementsByTagName("session");
			for (int i = 0; i < sessions.getLength(); i++) {
				Element session = (Element) sessions.item(i);
				// If two session elements share a name, the later one replaces the earlier one in
				// the map.
				sessionMap.put(session.getAttribute("name"), new SessionConfig(Integer.parseInt(session.getAttribute("maxSize")),
						Long.parseLong(session.getAttribute("timeout"))));
			}
			return new SysConfig(text(root, "regID"), text(root, "defaultSessionPool"), sessionMap);
		} catch (Exception e) {
			log.error("系统配置文件读取错误", e);
			return null;
		}
	}

	private static String text(Element root, String name) {
		// If the element is absent, item(0) is null and this throws, which load catches, and then
		// the whole config is null.
		return root.getElementsByTagName(name).item(0).getTextContent().trim();
	}
}
