/*
 * Checks that ModelUtils reads product info from a block image under the directory named by
 * VFSDEV_ROOT and keeps the last good result when later reads fail. The helper writes the layout
 * the reader expects: the JSON body starts at byte 24, and its length is stored as a little-endian
 * int at DATA_LEN_SIZE_OFFSET.
 */
package com.ralledor.memoryobserver.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ModelUtilsTest {

    private static final File IMAGE = new File(System.getenv("VFSDEV_ROOT"), "dev/block/mmcblk0p18");

    private static void writeImage(String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // Bytes before offset 24 stay zero, apart from the length field.
        byte[] image = new byte[24 + body.length];
        BitConverter.intToBytes(image, ModelUtils.DATA_LEN_SIZE_OFFSET, body.length);
        System.arraycopy(body, 0, image, 24, body.length);
        IMAGE.getParentFile().mkdirs();
        Files.write(IMAGE.toPath(), image);
    }

    @Test
    public void readsProductInfoAndKeepsItWhenLaterReadsFail() throws Exception {
        writeImage("{\"productInfo\":{\"modelId\":3,\"productName\":\"终端 T2\",\"region\":\"EU\"}}");
        ProductInfoBean info = ModelUtils.getProductInfo();
        assertEquals(3, info.modelId);
        assertEquals("终端 T2", info.productName);
        assertEquals("EU", info.region);

        // An empty body and then a missing file must both return the same object as the first
        // read. The steps therefore only work in this order.
        writeImage("");
        assertSame(info, ModelUtils.getProductInfo());

        Files.delete(IMAGE.toPath());
        assertSame(info, ModelUtils.getProductInfo());
    }
}
