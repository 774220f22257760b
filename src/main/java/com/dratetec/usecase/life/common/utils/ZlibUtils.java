package com.dratetec.usecase.life.common.utils;

/** Rich-text bodies come zlib-compressed and Base64-encoded: the same unpacking as bein's. */
public class ZlibUtils extends com.dratetec.bein.utils.ZlibUtils {
}
