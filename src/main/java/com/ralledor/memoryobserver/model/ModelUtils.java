/*
 * Reads product information from a raw block device through VfsDev and caches it in a static
 * field. getProductInfo reads a 24-byte header and takes the little-endian length at offset 16. It
 * then reads that many bytes of UTF-8 JSON after the header and parses them with Gson. When
 * nothing is parsed, the previously cached value is returned, and that value starts as null.
 */
package com.ralledor.memoryobserver.model;

import com.google.gson.Gson;

import java.io.IOException;

import nova.platform.terminal.hw.com.VfsDev;

public class ModelUtils {

    public static final int DATA_LEN_SIZE_OFFSET = 16;

    public static ProductInfoBean productInfo;

    public static ProductInfoBean getProductInfo() {
        byte[] data = new byte[24];
        VfsDev dev = new VfsDev();
        dev.open("/dev/block/mmcblk0p18", 2);
        try {
            dev.read(data, data.length);
            int len = BitConverter.bytesToInt(data, DATA_LEN_SIZE_OFFSET);
            if (len > 0) {
                byte[] content = new byte[len];
                dev.seek(data.length);
                dev.read(content, content.length);
                String jsonStr = new String(content, "UTF-8");
                ProductInfoResult result= new Gson().fromJson(jsonStr, ProductInfoResult.class);
                if (result != null) {
                    productInfo = result.productInfo;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            dev.close();
        }
        return productInfo;
    }

}
