/*
 * Inflates a gzip stream fully into memory, 400 bytes per read, and returns the result as a
 * string.
 */
package com.pelsalio.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressUtils {

    private static final int BUFFER_LENGTH = 400;

    /**
     * gzip 解压缩
     * @param in gzip 数据流
     * @return 解压后的字符串
     * @throws Exception
     */
    public static String decompress(InputStream in) throws Exception {
        GZIPInputStream ginzip = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_LENGTH];
        int offset = -1;
        while ((offset = ginzip.read(buffer, 0, BUFFER_LENGTH)) != -1) {
            out.write(buffer, 0, offset);
        }
        out.close();
        ginzip.close();
        // Decoded with the platform default charset; closing ginzip also closes the caller's
        // stream.
        return new String(out.toByteArray());
    }
}
