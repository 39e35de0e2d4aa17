package com.cmcc.wificity.core;

public final class R {
}
