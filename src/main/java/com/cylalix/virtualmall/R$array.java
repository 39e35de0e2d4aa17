/*
 * Holds one array constant, net_error, which is the only value under the prefix 0x7f02.
 */
package com.cylalix.virtualmall;

public final class R$array {

    public static final int net_error=0x7f020000;
}
