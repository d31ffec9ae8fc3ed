/*
 * Checks that Log passes its records to the LogOperater it was created with, and that TagTemplet
 * replaces tags with the text of their adapters.
 */
package com.cn.pelvera.util;

import static org.junit.Assert.*;

import com.cn.pelvera.util.log.Log;
import com.cn.pelvera.util.log.LogOperater;
import com.cn.pelvera.util.tag.TagAdapter;
import com.cn.pelvera.util.tag.TagTemplet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilTest {
	@Test
	public void logHandsRecordsToOperater() {
		final List stored = new ArrayList();
		Log log = Log.getInstance(new LogOperater() {
			public void store(ArrayList obj) {
				stored.addAll(obj);
			}

			public void delete(String suffix) {
			}
		});
		log.put("one", true);
		log.put("two", false);
		// Both records reach the operater in order, and the log is empty afterwards.
		assertEquals(Arrays.asList("one", "two"), stored);
		assertEquals(0, log.size());
	}

	/**
	 * A tag whose display text is fixed when it is created.
	 */
	static class Text extends TagAdapter {
		String text;

		Text(String str, String text) {
			super(str);
			this.text = text;
		}

		public String display() {
			return text;
		}
	}

	@Test
	public void tagTemplet() {
		TagTemplet templet = new TagTemplet();
		templet.addTag(new Text("{x}", "{y_z}"));
		templet.addTag(new Text("{y_z}", "done"));
		// "{x}" becomes "{y_z}", which the second tag then turns into "done". The input "{x},
		// {y_z}." therefore ends as "done, done.".
		assertEquals("done, done.", templet.getContent("{x}, {y_z}."));
		// A null template yields "error".
		assertEquals("error", templet.getContent(null));
		assertEquals("", new Text("{a}", "").getTagHead());
		// The asserts show that "{a_b}" gives the head "a" and that "{a}" gives an empty head.
		assertEquals("a", new Text("{a_b}", "").getTagHead());
	}
}
