package com.pelvirex.plugin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
	/**
	 * Writes the native libraries of an apk (entries lib/&lt;abi&gt;/*.so) into destDir under their
	 * file names, and closes the stream.
	 */
	public static void extSoFileInZip(FileInputStream in, String destDir) {
		ZipInputStream zip = new ZipInputStream(in);
		try {
			ZipEntry entry;
			byte[] buff = new byte[4096];
			while ((entry = zip.getNextEntry()) != null) {
				String name = entry.getName();
				if (name.startsWith("lib/") && name.endsWith(".so")) {
					FileOutputStream out = new FileOutputStream(new File(destDir,
							name.substring(name.lastIndexOf('/') + 1)));
					int i;
					while ((i = zip.read(buff)) != -1) {
						out.write(buff, 0, i);
					}
					out.close();
				}
			}
			zip.close();
		} catch (IOException e) {
			DebugLog.w("ZipUtil", e.getMessage(), e);
		}
	}
}
