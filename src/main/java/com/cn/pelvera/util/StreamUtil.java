/*
 * Converts objects to and from Java serialization bytes. Writing returns null when an IOException
 * occurs. Reading accepts only classes that pass a deserialization filter.
 */
package com.cn.pelvera.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StreamUtil {
	// 只允许读取JDK常用类型与本库类型，可由jdk.serialFilter另行设定
	private static final ObjectInputFilter Filter = ObjectInputFilter.Config
			.createFilter("java.lang.*;java.util.*;java.math.*;java.time.*;com.cn.pelvera.**;!*");

	// 对象序列化为字节，失败返回null
	public static byte[] writeStream(Object obj) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(obj);
			oos.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	// 从字节中读取对象
	public static Object readObject(byte[] val) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(val));
		// If a process-wide filter is already attached to the stream, it is kept, and the local
		// pattern is used only when there is none.
		if (in.getObjectInputFilter() == null) {
			in.setObjectInputFilter(Filter);
		}
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
