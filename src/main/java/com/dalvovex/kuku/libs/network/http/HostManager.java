package com.dalvovex.kuku.libs.network.http;

/**
 * The field is static and mutable, so every caller sees a change until it is reset.
 */
public class HostManager {
    /** 1: test environment; this release build is not on it */
    public static int environment = 0;
}
