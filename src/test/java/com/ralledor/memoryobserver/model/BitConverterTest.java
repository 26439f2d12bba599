/*
 * Pins the behaviour of the BitConverter byte and text helpers with fixed inputs and expected
 * results, one test per group: little-endian number packing and slicing, hex conversion, UTF-8 and
 * two-byte text, binary strings, and parsing that falls back to a default. Each test builds its
 * own buffers, so the tests share no state and can run in any order.
 */
package com.ralledor.memoryobserver.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BitConverterTest {

    @Test
    public void littleEndianNumbersAndSlices() {
        // Eight bytes leave room for an int at offset 2 and a short at offset 6 without the two
        // overlapping.
        byte[] buf = new byte[8];
        BitConverter.intToBytes(buf, 2, 0x12345678);
        // The bytes are little-endian: the low byte 0x78 lands at offset 2 and the high byte 0x12
        // at offset 5.
        assertArrayEquals(new byte[]{0, 0, 0x78, 0x56, 0x34, 0x12, 0, 0}, buf);
        assertEquals(0x12345678, BitConverter.bytesToInt(buf, 2));

        BitConverter.shortToBytes(buf, 6, (short) 0x8234);
        assertEquals((byte) 0x34, buf[6]);
        assertEquals((byte) 0x82, buf[7]);
        // 0x8234 has its top bit set, so the round trip also checks that the negative short comes
        // back unchanged.
        assertEquals((short) 0x8234, BitConverter.bytesToShort(buf, 6));

        // After both writes buf holds 00 00 78 56 34 12 34 82, so two bytes from offset 3 are 0x56
        // and 0x34. Two bytes from offset 7 would run past the eighth byte, which gives null.
        assertArrayEquals(new byte[]{0x56, 0x34}, BitConverter.subBytes(buf, buf.length, 3, 2));
        assertNull(BitConverter.subBytes(buf, buf.length, 7, 2));
    }

    @Test
    public void hexConversions() {
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, BitConverter.hexStringToBytes("0aFF"));
        // The separator follows every byte, including the last one.
        assertEquals("0a:ff:", BitConverter.bytesToHEXString(new byte[]{0x0a, (byte) 0xff}, ":"));
        assertEquals("80", BitConverter.toHexString((byte) -128));
        assertEquals("0aff", BitConverter.toHexString(new byte[]{0x0a, (byte) 0xff}));
        assertEquals(11, BitConverter.toByte('b'));
        assertEquals(-1, BitConverter.toByte('g'));
        assertEquals((byte) 0xc3, BitConverter.unitChar('C', '3'));
    }

    @Test
    public void textConversions() {
        assertEquals("终端", BitConverter.bytesToStringUtf8("终端".getBytes(StandardCharsets.UTF_8)));
        assertNull(BitConverter.bytesToStringUtf8(new byte[0]));
        // Four bytes from offset 1 form the pairs 41 00 and 42 00, each read low byte first, and
        // the leading 9 is skipped.
        assertEquals("AB", BitConverter.byteToStringByUnicode(new byte[]{9, 0x41, 0, 0x42, 0}, 1, 4, true));
        byte[] withMark = BitConverter.stringToByteByUnicode("A", false);
        byte[] withoutMark = BitConverter.stringToByteByUnicode("A", true);
        assertEquals(4, withMark.length);
        // With true the result drops the two leading bytes that the false form carries.
        assertArrayEquals(new byte[]{withMark[2], withMark[3]}, withoutMark);
    }

    @Test
    public void binaryStrings() {
        // The text is read as the number 5, not as the character code of '5'.
        assertEquals("00000101", BitConverter.string2BinaryString("5"));
        assertEquals("10000001", BitConverter.byteToBinaryString((byte) -127));
    }

    @Test
    public void lenientParsing() {
        assertEquals(7, BitConverter.parseInt("x7", 7));
        assertEquals(42, BitConverter.parseInt("42", 7));
        assertEquals(9L, BitConverter.parseLong(null, 9L));
        assertEquals(1.5f, BitConverter.parseFloat("abc", 1.5f), 0f);
        assertTrue(BitConverter.parseBoolean("TRUE", false));
    }
}
