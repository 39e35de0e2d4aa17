package com.cylalix.virtualmall;

public final class R {}
