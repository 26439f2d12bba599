/*
 * Wraps a native library, loaded when the class initializes, that opens a path and reads, writes
 * and seeks it through a native instance. handle holds that instance, and -1 means none. open
 * creates an instance only when none exists, and read, write and seek return -1 without one. close
 * must follow open even when opening reports failure, because the handle stays set; ModelUtils
 * calls close in a finally block.
 */
package nova.platform.terminal.hw.com;

public class VfsDev
{
    static {
        System.loadLibrary("vfsdev");
    }

    public long handle = -1;

    public int open(String filename, int mode) {
        try {
            if (handle == -1) {
                handle = _newInstance();
                return _open(handle, filename, mode);
            }
            return -1;
        } catch (Throwable err) {
            return -1;
        }
    }

    public int close() {
        if (handle != -1) {
            _close(handle);
            _deleteInstance(handle);
            handle = -1;
        }
        return 0;
    }

    public int read(byte[] bytes, int len) {
        if (handle != -1) {
            return _read(handle, bytes, len);
        } else {
            return -1;
        }
    }

    public int write(byte[] bytes, int len) {
        if (handle != -1) {
            return _write(handle, bytes, len);
        } else {
            return -1;
        }
    }

    public long seek(long offset) {
        if (handle != -1) {
            return _seek(handle, offset, 0);
        } else {
            return -1;
        }
    }

    public final native long _newInstance();
    public final native int _deleteInstance(long handle);
    public final native int _open(long handle, String filename, int mode);
    public final native int _close(long handle);
    public final native int _read(long handle, byte[] bytes, int len);
    public final native int _write(long handle, byte[] bytes, int len);
    public final native long _seek(long handle, long offset, int whence);

}
