/*
 * Stand-in for the Baidu map SDK's search service (com.baidu.mapapi.search.MKSearch): the app only
 * creates one and hands it out, so it has no members.
 */
package com.baidu.mapapi.search;

public class MKSearch {
}
