/*
 * Keeps two local caches. Response text is written to files in a data cache directory, named from
 * the hash of a URL or key. It counts as valid only while non-empty and under five minutes old,
 * and stale files are deleted when checked. Serializable objects are stored by name in the app's
 * private files area and read back with object streams. init must run once with a Context before
 * getInstance, because the constructor also fixes the shared data directory.
 */
package com.cylalix.virtualmall.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheManager extends ContextWrapper {
	private Context context;
	private static CacheManager sInstance;
	/** 缓存本地初始化 **/
	public static CacheManager init(Context context) {
		// Keeps the first instance, and later calls ignore their context.
		if (sInstance == null) {
			sInstance = new CacheManager(context);
		}
		return sInstance;
	}
	/** 获取缓存本地单例 **/
	public static CacheManager getInstance() {
		if (sInstance == null) {
			throw new IllegalStateException("You must init first");
		}
		return sInstance;
	}
	//json 本地缓存
	private static File mBaseDir;
	/** 由CacheManager.init初始化**/
	private CacheManager(Context context) {
		super(context);
		this.context = context;
		// Resolved once here; cacheFile and getCacheFile build every cache path from this
		// directory.
		mBaseDir = getDataCacheDir();
	}
	/** 获取 data 的文件结构，增加进入的文件类型 **/
	public File getDataCacheDir() {
		// The data folder is created here only on external storage. On internal storage it is
		// returned as is, and getCacheFile later makes it with mkdirs.
		File file = null;
		/** 判断是否存在sdcard **/
		if (!sdCardIsAvailable()) {
			/** 获取手机的文件 **/
			file = new File(context.getCacheDir().getAbsolutePath()
					+ File.separator+"data");
		} else {
			/** 获取sdcard的文件 **/
			if (Build.VERSION.SDK_INT >= 8) {
				// getExternalCacheDir exists from API level 8. Below that, the same kind of path
				// is built by hand under Android/data/<package>/cache.
				file = new File(context.getExternalCacheDir().getPath()
						+ File.separator+"data");
			} else {
				String rpath = Environment.getExternalStorageDirectory()
						.getPath() + "/Android/data/" + context.getPackageName()
						+ "/cache/data";
				file = new File(rpath);
			}
			if (!file.exists()) {
				file.mkdir();
			}
		}
		return file;
	}
	/** 获取 img保存缓存，增加进入的文件类型 **/
	public File getImgCacheDir() {
		File file = null;
		/** 判断是否存在sdcard **/
		if (!sdCardIsAvailable()) {
			/** 获取手机的文件 **/
			file = new File(context.getCacheDir().getAbsolutePath()
					+ File.separator+"img");
		} else {
			/** 获取sdcard的文件 **/
			if (Build.VERSION.SDK_INT >= 8) {
				file = new File(context.getExternalCacheDir().getPath()
						+ File.separator+"img");
			} else {
				String rpath = Environment.getExternalStorageDirectory()
						.getPath() + "/Android/data/" + context.getPackageName()
						+ "/cache/img";
				file = new File(rpath);
			}
			if (!file.exists()) {
				file.mkdir();
			}
		}
		return file;
	}
	/** 判断sd卡是否存在 **/
	public boolean sdCardIsAvailable() {
		String sdcard = Environment.getExternalStorageState();
		/** 如果存在SD卡 **/
		if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	/** 缓存到本地json文本**/
	public void cacheFile(String data, String key) {
		// The name is the key's hashCode as eight hex digits. For example, "a" hashes to 97 and
		// becomes 00000061.cache, and a hash of -1 becomes ffffffff.cache. Keys with equal hashes
		// share one file, and a write failure is only printed.
		File file = new File(mBaseDir, String.format("%08x.cache", key.hashCode()));
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(data.getBytes());
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 获得本地缓存文件目录**/
	public File getCacheFile(String url) {
		File cacheFile = null;
		// An empty or null url gives null, which isFileCached and loadCacheFromUrl treat as not
		// cached.
		if (!TextUtils.isEmpty(url)) {
			/** %08x.cache**/
			cacheFile = new File(mBaseDir, String.format("%08x.cache", url.hashCode()));
			/** 如果目录不存在则创建**/
			// 获取这个文件所在的目录
			File file = cacheFile.getParentFile();
			// 文件的目录不存在，则创建
			if (!file.exists()) {
				// 创建文件目录
				file.mkdirs();
			}
		}
		return cacheFile;
	}
	/** 判断 缓存是否存在且符合标准**/
	public boolean isFileCached(String url) {
		File file = getCacheFile(url);
		return file != null ? isCacheFileValid(file) : false;
	}
	/** 是否进行有效的缓存JSON**/
	public boolean isCacheFileValid(File file) {
		if (file != null && file.exists()) {
			return isCacheFileValidInternal(file);
		}
		return false;
	}
	private boolean isCacheFileValidInternal(File file) {
		long lastModified = file.lastModified();
		long time = System.currentTimeMillis();
		// For example, a file modified 240000 ms ago passes, while one 360000 ms old fails and is
		// deleted, as is any empty file. So a validity check can remove files.
		boolean b = file.length() > 0 && (time - lastModified) < 5 * 60 * 1000; // 默认5分钟
		if (!b)
			file.delete();
		return b;
	}
	/** 读取本地缓存文件**/
	public String loadCacheFromUrl(String url) {
		File file = getCacheFile(url);
		String result = null;
		if (file != null && isCacheFileValid(file)) {
			result = loadCache(file);
		}
		return result;
	}
	/** 读取本地缓存文件**/
	private String loadCache(File cacheFile) {
		FileInputStream fis;
		String jsonString = null;
		try {
			fis = new FileInputStream(cacheFile);
			jsonString =  inputStream2String(fis);
		} catch (FileNotFoundException e) {
		}
		return jsonString;
	}
	/** 取得本地 JSON**/
	String inputStream2String(InputStream is){
		// Decodes with the platform default charset. readLine strips line terminators, so a file
		// with lines "a" and "b" comes back as "ab". After an IOException, the text read so far is
		// returned.
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		try {
			while ((line = in.readLine()) != null){
				buffer.append(line);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}   
		return buffer.toString();
	}
	/** 序列化对象/利用对象输入输出流进行序列化存储本地**/
	public synchronized boolean saveObject(Serializable ser, String file) {
		boolean savaSuccess = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any existing file of that name in the app's files directory.
			fos = context.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			savaSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// If opening failed, oos or fos is still null, and the empty catch blocks absorb the
			// resulting exception so cleanup cannot throw.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return savaSuccess;
	}
	/** 反序列化对象/利用对象输入输出流进行序列化恢复**/
	public Serializable readObject(String file) {
		if (!isExistDataCache(file))
			return null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = context.openFileInput(file);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				File data = context.getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
	/** 判断缓存是否存在**/
	public boolean isExistDataCache(String cachefile) {
		boolean exist = false;
		if (!TextUtils.isEmpty(cachefile)) {
			// getFileStreamPath resolves the name inside the directory openFileOutput writes to.
			File data = context.getFileStreamPath(cachefile);
			if (data.exists())
				exist = true;
		}
		return exist;
	}
	public synchronized void removeObject(String file) {
		if (isExistDataCache(file)) {
			File data = context.getFileStreamPath(file);
			data.delete();
		}
	}
}
