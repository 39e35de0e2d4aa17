/*
 * Static checks that test a string against a regular expression; each public method builds its
 * pattern and hands it to regex, which compiles it again on every call.
 */
package com.cmcc.wificity.plus.core.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean isAccount(String account) {
        String regex ="^\\w+$";
        return regex(account, regex);
    }

    public static boolean isCapitalLetters(String charactoer) {
        String regex ="^[A-Z]+$";
        return regex(charactoer, regex);
    }

    public static boolean isChinese(String chinese) {
        // There are no anchors, so with find any single character in this ideograph range makes
        // the whole string pass: "abc中" is true.
        String regex ="[\u4e00-\u9fa5]";
        return regex(chinese, regex);
    }

    public static boolean isDigitalAndCharPwd(String password) {
        //validate "Digital add char"
        String regex = "^.*?((?=[a-zA-Z][a-zA-Z0-9]*[0-9])|(?=[0-9][a-zA-Z0-9]*[a-zA-Z])).*$";
        return regex(password, regex);
    }

    public static boolean isEmail(String email) {
        String regex ="^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$";
        return regex(email, regex);
    }

    public static boolean isFloat(String floatNumber) {
        String regex ="^\\d+(\\.\\d+)?$";
        return regex(floatNumber, regex);
    }

    public static boolean isIp(String ip) {
        String regex ="^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$";
        return regex(ip, regex);
    }

    public static boolean isLetters(String letters){
        String regex ="^[A-Za-z]+$";
        return regex(letters, regex);
    }

    public static boolean isMixPwd(String password) {
        //validate mixture of "Digital add char"
        String regex = "^(?!([^A-Za-z]|\\d)+$)[a-zA-Z\\d]{6,16}$";
        return regex(password, regex);
    }

    public static boolean isMobileNumber(String mobileNumber) {
        String regex ="^1(34|35|36|37|38|39|47|50|51|52|57|58|59|82|83|87|88)[0-9]{8}$";
        return regex(mobileNumber, regex);
    }

    public static boolean isNumeric(String number) {
        // No leading zero is allowed, so "007" fails here but passes isPositiveInteger, which only
        // needs one nonzero digit.
        String regex ="^[1-9]\\d*$";
        return regex(number, regex);
    }

    public static boolean isNumeric(String password, int length) {
        // The length is pasted into the quantifier, so a length of 6 yields ^\d{6}$.
        String regex = "^\\d{" + length + "}$";
        return regex(password, regex);
    }

    public static boolean isPhoneOrMobile(String phone) {
        String regex = "^[1][3-9]\\d{9}$"; 
        return regex(phone, regex);
    }

    public static boolean isPositiveInteger(String num) {
        String regex = "^[0-9]*[1-9][0-9]*$";
        return regex(num, regex);
    }

    public static boolean isUrl(String url) {
        String regex ="^[a-zA-Z]+://(\\w+(-\\w+)*)(\\.(\\w+(-\\w+)*))*(\\?\\S*)?$";
        return regex(url, regex);
    }   

    /**
     * Uses find, not matches, so a pattern without ^ and $ succeeds on any matching substring; a
     * null data throws NullPointerException.
     */
    public static boolean regex(String data, String regex) {
        return Pattern.compile(regex).matcher(data).find();
    }
}
