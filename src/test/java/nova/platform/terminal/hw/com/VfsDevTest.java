/*
 * Drives one VfsDev handle through its whole life on a scratch file under VFSDEV_ROOT: open,
 * write, seek back, read and close.
 */
package nova.platform.terminal.hw.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class VfsDevTest {

    @Test
    public void writesSeeksReadsAndClosesAFile() throws Exception {
        File file = new File(System.getenv("VFSDEV_ROOT"), "vfsdev-test.bin");
        file.getParentFile().mkdirs();
        // Truncating the file first means the read gets back only the four bytes written here.
        Files.write(file.toPath(), new byte[0]);
        byte[] data = {1, 2, 3, 4};
        byte[] back = new byte[4];

        VfsDev dev = new VfsDev();
        // The path is given with a leading slash, while the file itself was created under
        // VFSDEV_ROOT.
        assertEquals(0, dev.open("/vfsdev-test.bin", 2));
        assertEquals(4, dev.write(data, data.length));
        assertEquals(0, dev.seek(0));
        assertEquals(4, dev.read(back, back.length));
        assertArrayEquals(data, back);
        // A second open on a handle that is already open fails with -1.
        assertEquals(-1, dev.open("/vfsdev-test.bin", 2));

        dev.close();
        // Once the handle is closed, reads fail with -1.
        assertEquals(-1, dev.read(back, back.length));
    }
}
