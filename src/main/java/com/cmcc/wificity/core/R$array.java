/*
 * Holds the int id of a single array resource, net_error.
 */
package com.cmcc.wificity.core;

public final class R$array {
    public static final int net_error = 0x7f020000;
}
