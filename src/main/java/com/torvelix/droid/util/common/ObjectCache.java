/*
 * Writes any object to an app-private file and reads it back with Java object streams, using
 * AppContext's context, which must be set before either call. Every failure, including an object
 * that is not Serializable, is printed and swallowed. save just returns, and load returns null, so
 * callers treat null as nothing cached. A class changed since saving, or a file cut short by a
 * failed save, also loads as null.
 */
package com.torvelix.droid.util.common;

import android.content.Context;

import com.torvelix.droid.AppContext;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCache {

	public static long lastReadTime;
	public static long lastWriteTime = 0L;
	public static int mode;

	public static void save(final String filename, final Object obj) {
		FileOutputStream fileOut = null;
		ObjectOutputStream out = null;

		try {
			// MODE_PRIVATE replaces the whole file on each save.
			fileOut = AppContext.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
			out = new ObjectOutputStream(fileOut);
			out.writeObject(obj);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
				if (fileOut != null)
					fileOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the deserialized object; the caller must cast it to the type it saved under this
	 * name.
	 */
	public static final Object load(String filename) {
		Object obj = null;
		ObjectInputStream in = null;
		FileInputStream fileIn = null;
		try {
			fileIn = AppContext.getContext().openFileInput(filename);

			in = new ObjectInputStream(fileIn);
			obj = in.readObject();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				if (fileIn != null)
					fileIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return obj;
	}
}
