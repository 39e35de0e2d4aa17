/*
 * Stores and restores Serializable objects as files under a configurable folder, using Java object
 * streams. The constructor sets that folder to the app's internal files directory only when
 * external storage is mounted. Otherwise it stays null, and every save, read, existence check and
 * removal fails quietly until setFilePath supplies a path.
 */
package com.cylalix.virtualmall.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheObject extends ContextWrapper {
	private Context context;

	private static CacheObject obj;
	
	private String filepath;

	public CacheObject(Context context) {
		super(context);
		if(sdCardIsAvailable()){
			filepath=getFilesDir().getPath();
		}
	}
	
	/**
	 * Lazily creates one shared instance from the first Context passed. The public constructor
	 * still allows separate instances.
	 */
	public static CacheObject getInstance(Context context){
		if(obj==null)
			obj=new CacheObject(context);
		return obj;
	}
	
	/**
	 * A new path applies from the next call; files saved under the old path are not moved.
	 */
	public void setFilePath(String path){
		this.filepath=path;
	}
	
	public String getFilePath(){
		return this.filepath;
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

	// 序列化对象/利用对象输入输出流进行序列化存储本地
	public synchronized boolean saveObject(Serializable ser, String file) {
		if (TextUtils.isEmpty(filepath)) {
			return false;
		}
		// The name is resolved relative to filepath, so a name with separators points into
		// subfolders, which are not created here.
		File f = new File(filepath, file);

		boolean savaSuccess = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = new FileOutputStream(f);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			savaSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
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

	// 反序列化对象/利用对象输入输出流进行序列化恢复
	public Serializable readObject(String file) {
		if (TextUtils.isEmpty(filepath)) {
			return null;
		}
		File f = new File(filepath, file);
	
		if (!isExistDataCache(file))
			return null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(f);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				f.delete();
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

	// 判断缓存是否存在
	public boolean isExistDataCache(String cachefile) {
		if (TextUtils.isEmpty(filepath)) {
			return false;
		}
		boolean exist = false;
		if (!TextUtils.isEmpty(cachefile)) {
			File f = new File(filepath, cachefile);
			if (f.exists())
				exist = true;
		}
		return exist;
	}
	
	public synchronized void removeObject(String file) {
		if (TextUtils.isEmpty(filepath)) {
			return ;
		}
		if (isExistDataCache(file)){
			File f = new File(filepath, file);
			f.delete();
		}
	}
}
