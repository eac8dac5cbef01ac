package com.dratarex.app.belvavia.utils;

import okio.ByteString;

public class Md5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
