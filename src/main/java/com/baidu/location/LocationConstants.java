/*
 * Holds the integer codes, service name and temp-data path used by the location code in this
 * package. The interface is package-private, so only com.baidu.location sees these constants,
 * which are implicitly public static final. LocCode1Goto and LocCode1 both hold 1, so a switch
 * cannot list them as separate cases.
 */
package com.baidu.location;

import android.os.Environment;

/**
 * 定位服务内使用的常量
 */
interface LocationConstants {
	final int LocCode21 = 21;
	final String serviceName = "baidu_location_service";
	final int LocCode1Goto = 1;
	final int LocCode2Byte = 2;
	final int LocCode3 = 3;
	final int LocCode4 = 4;
	final int LocCode110 = 110;
	final int LocCode24 = 24;
	final int LocCode12 = 12;
	final int LocCode15 = 15;
	final int LocCode41 = 41;
	final int LocCode42 = 42;
	final int LocCode11 = 11;
	final int LocCode1 = 1;
	final int LocCode13 = 13;

	/**
	 * Built once, when the interface is first initialised, by appending /baidu/tempdata to the
	 * external storage root path.
	 */
	final String tempDataPath = Environment.getExternalStorageDirectory()
			.getPath() + "/baidu/tempdata";

	final int LocCode43Long = 43;
	final int LocCode26Void = 26;
	final int LocCode25Try = 25;
	final int LocCode62 = 62;
	final int LocCode63 = 63;
	final int LocCode64 = 64;
	final int LocCode65 = 65;

	final int LocCode52 = 52;
	final int LocCode28 = 28;
	final int LocCode57 = 57;

	final int LocCode55 = 55;
	final int LocCode54 = 54;
	final int LocCode71 = 71;
	final int LocCode81 = 81;
	final int LocCode51 = 51;
	final int LocCode53 = 53;

	final int LocCode23 = 23;
	final int LocCode27 = 27;
	final int LocCode91 = 91;
	final int LocCode92Else = 92;
	final int LocCode111Case = 111;
	final int LocCode208Char = 208;
	final int LocCode12000 = 12000;
	final int LocCode2048 = 2048;
	final int LocCode31 = 31;
	final int LocCode61 = 61;

	final int LocCode56 = 56;

	final int LocCode14 = 14;

	final int LocCode101 = 101;
	final int LocCode203New = 203;
	final int LocCode201 = 201;
	final int LocCode202 = 202;

	final int LocCode205 = 205;
	final int LocCode0 = 0;

	final int LocCode204 = 204;

	final int LocCode22 = 22;

	final int LocCode206 = 206;

	final int LocCode207 = 207;

}
