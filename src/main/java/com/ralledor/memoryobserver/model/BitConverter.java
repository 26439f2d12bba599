/*
 * Static helpers for converting between bytes, hex text, UTF-16 text, binary strings and numbers.
 * Int and short packing is little-endian in both directions, so intToBytes and bytesToInt
 * round-trip; ModelUtils uses bytesToInt to read a length field. Hex parsing goes through unitChar
 * and hexChar2Byte, and hex formatting goes through hexDigits. The parse methods return a
 * caller-supplied default instead of throwing. The digit table is the only state kept.
 */
package com.ralledor.memoryobserver.model;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class BitConverter {

	/**
	 * Lowercase digit table indexed by a nibble from 0 to 15; both toHexString overloads read it.
	 */
	public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4',
		'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
	};

	/**
	 * byte[]（小端）转整型
	 *
	 * @param src
	 * @param offset
	 * @return
	 */
	public static int bytesToInt(byte[] src, int offset) {
		// Little-endian: byte at offset is least significant; needs offset+3 within src.
		int i = (src[offset + 0] & 0xFF);
		// Masking with 0xFF stops sign extension, so {0x01,0x02,0,0} yields 0x0201 = 513.
		i |= ((src[offset + 1] & 0xFF) << 8);
		i |= ((src[offset + 2] & 0xFF) << 16);
		// The top byte carries the sign, so {0,0,0,0x80} gives Integer.MIN_VALUE.
		i |= ((src[offset + 3] & 0xFF) << 24);
		return i;
	}

	/**
	 * byte[] 转 short
	 * @param src
	 * @param offset
	 * @return
	 */
	public static short bytesToShort(byte[] src, int offset) {
		// Little-endian like bytesToInt: {0xFF,0x7F} gives 0x7FFF = 32767, and the cast keeps bit
		// 15 as the sign.
		short s = (short) ((src[offset] & 0xFF) | ((src[offset + 1] & 0xFF) << 8));
		return s;
	}

	/**
	 * byte[] 转字符串，空数组返回 null
	 *
	 * @param bytes
	 * @return
	 */
	public static String bytesToStringUtf8(byte[] bytes) {
		String ret = null;
		// Null and zero-length input both give null rather than an empty string.
		if (bytes != null && bytes.length > 0) {
			ret = new String(bytes, StandardCharsets.UTF_8);
		}
		return ret;
	}

	/**
	 * 16进制数 转 byte
	 *
	 * @param src
	 * @return
	 */
	public static byte toByte(char src) {
		// indexOf gives -1 for a non-digit. 'B' gives 11 from the uppercase table, 'b' misses
		// there and gets 11 on the lowercase retry, and 'g' stays -1.
		byte ret = (byte) "0123456789ABCDEF".indexOf(src);
		if (ret == -1) {
			ret = (byte) "0123456789abcdef".indexOf(src);
		}
		return ret;
	}

	/**
	 * length is the caller's bound on src, not src.length; with length 10, begin 8 and count 4 the
	 * check fails and null is returned without copying.
	 */
	public static byte[] subBytes(byte[] src, int length, int begin, int count) {
		byte[] ret = null;
		if (length >= begin + count) {
			ret = new byte[count];
			System.arraycopy(src, begin, ret, 0, count);
		}
		return ret;
	}

	/**
	 * hex字符串转byte数组
	 *
	 * @param hex
	 * @return
	 */
	public static byte[] hexStringToBytes(String hex) {
		byte[] b = null;
		// Null or empty text gives null.
		if (hex != null && hex.length() > 0) {
			// Two characters make one byte, so "1aFF" gives {0x1a, (byte)0xFF}; the pairing
			// expects an even number of characters.
			int length = hex.length() / 2;
			int k = 0;
			b = new byte[length];
			for (int i = 0; i < hex.length(); i += 2) {
				b[k++] = unitChar(hex.charAt(i), hex.charAt(i + 1));
			}
		}
		return b;
	}

	public static byte unitChar(char high, char low) {

		byte high_bt = hexChar2Byte(high);
		byte low_bt = hexChar2Byte(low);

		// The high nibble moves into bits 4 to 7 and XOR adds the low nibble without overlap:
		// ('1','a') gives 0x10 ^ 0x0a = 0x1a.
		byte ret = (byte) ((high_bt << 4 & 0xf0) ^ low_bt);
		return ret;
	}

	/**
	 * Gives the same result as unitChar, but each argument is the character code of a hex digit,
	 * turned back into text and parsed as "0x" plus that digit.
	 */
	public static byte unitByte(byte high, byte low) {

		String strHigh = new String(new byte[]{high});
		String strLow = new String(new byte[]{low});

		StringBuilder high_buffer = new StringBuilder();
		high_buffer.append("0x").append(strHigh);

		StringBuilder low_buffer = new StringBuilder();
		low_buffer.append("0x").append(strLow);

		// Byte.decode throws NumberFormatException for a non-hex digit, while hexChar2Byte maps
		// one to 0.
		byte high_bt = Byte.decode(high_buffer.toString()).byteValue();
		byte low_bt = Byte.decode(low_buffer.toString()).byteValue();

		byte ret = (byte) ((high_bt << 4) ^ low_bt);
		return ret;
	}

	public static byte hexChar2Byte(char hex) {
		byte ret = 0;
		switch (hex) {
			case '1':
				ret = 1;
				break;
			case '2':
				ret = 2;
				break;
			case '3':
				ret = 3;
				break;
			case '4':
				ret = 4;
				break;
			case '5':
				ret = 5;
				break;
			case '6':
				ret = 6;
				break;
			case '7':
				ret = 7;
				break;
			case '8':
				ret = 8;
				break;
			case '9':
				ret = 9;
				break;
			case 'a':
			case 'A':
				ret = 10;
				break;
			case 'b':
			case 'B':
				ret = 11;
				break;
			case 'c':
			case 'C':
				ret = 12;
				break;
			case 'd':
			case 'D':
				ret = 13;
				break;
			case 'e':
			case 'E':
				ret = 14;
				break;
			case 'f':
			case 'F':
				ret = 15;
				break;
			// '0' and every unlisted character land here and map to 0.
			default:
				ret = 0;
				break;
		}
		return ret;
	}

	public static void intToBytes(byte[] dest, int offset, int num) {
		// Writes the low byte first, mirroring bytesToInt: 513 becomes 01 02 00 00, and dest needs
		// room from offset to offset+3.
		dest[offset + 0] = (byte) num;
		dest[offset + 1] = (byte) (num >> 8);
		dest[offset + 2] = (byte) (num >> 16);
		dest[offset + 3] = (byte) (num >> 24);
	}

	public static void shortToBytes(byte[] dest, int offset, short num) {
		dest[offset + 0] = (byte) num;
		dest[offset + 1] = (byte) (num >> 8);
	}

	public static String bytesToHEXString(byte[] data, String separator) {
		String ret = null;
		if (data != null && data.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (byte bt : data) {
				sb.append(toHexString(bt));
				// The separator follows every byte, including the last: {0x1a,0x02} with " " gives
				// "1a 02 ".
				sb.append(separator);
			}
			ret = sb.toString();
		}
		return ret;
	}

	public static String toHexString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// Masking before the unsigned shift keeps negative bytes in the range 0 to 15, so
			// (byte)-1 gives "ff".
			sb.append(hexDigits[(data[i] & 0xf0) >>> 4]);
			sb.append(hexDigits[data[i] & 0x0f]);
		}
		return sb.toString();
	}

	public static String toHexString(byte value) {
		StringBuilder sb = new StringBuilder(2);
		sb.append(hexDigits[(value & 0xf0) >>> 4]);
		sb.append(hexDigits[value & 0x0f]);
		return sb.toString();
	}

	public static String byteToStringByUnicode(byte[] bytes, int offset, int length, boolean withoutByteOrderMark) {
		byte[] copy = null;
		// Prepending FF FE, the little-endian UTF-16 byte order mark, makes the "unicode" decoder
		// read the bare bytes as little-endian.
		if (withoutByteOrderMark) {
			copy = new byte[length + 2];
			copy[0] = (byte) 0xff;
			copy[1] = (byte) 0xfe;
			System.arraycopy(bytes, offset, copy, 2, length);
		} else {
			copy = new byte[length];
			System.arraycopy(bytes, offset, copy, 0, length);
		}
		// If the charset is rejected, the empty string is returned.
		String ret = "";
		try {
			ret = new String(copy, "unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static byte[] stringToByteByUnicode(String str, boolean withoutByteOrderMark) {
		byte[] ret = null;
		try {
			if (withoutByteOrderMark) {
				byte[] src = str.getBytes("unicode");
				// Drops the two-byte byte order mark the encoder writes first; input that encodes
				// to two bytes or fewer leaves ret null.
				if (src != null && src.length > 2) {
					int size = src.length - 2;
					ret = new byte[size];
					System.arraycopy(src, 2, ret, 0, size);
				}
			} else {
				ret = str.getBytes("unicode");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String string2BinaryString(String str) {
		StringBuilder sb = new StringBuilder();
		if (str != null && !"".equals(str)) {

			// Integer.valueOf throws NumberFormatException for non-numeric text, and negative
			// numbers give 32 digits.
			String binaryCode = Integer.toBinaryString(Integer.valueOf(str));
			if (binaryCode.length() < 8) {
				// Pads to 8 digits: "5" gives "101" and then "00000101"; results of 8 or more
				// digits are kept whole.
				for (int i = 0; i < 8 - binaryCode.length(); i++) {
					sb.append("0");
				}
				sb.append(binaryCode);
			} else {
				sb.append(binaryCode);
			}
		}
		return sb.toString();
	}

	public static String byteToBinaryString(byte b) { // 将byte数值转换为二进制字符串，不足8位的高位部分补0，1-->00000001
		// Masking with 0xFF makes negatives unsigned, so (byte)-1 gives "11111111".
		return String.format("%8s", Integer.toBinaryString(b & 0xFF)).replace(' ', '0');
	}

	public static float parseFloat(String data, float def) {
		float ret = def;
		try {
			// Any exception, including the one for null input, leaves the default in place.
			ret = Float.parseFloat(data);
		} catch (Exception ex) {

		}
		return ret;
	}

	public static int parseInt(String data, int def) {
		int ret = def;
		try {
			// Uses the same fallback: "12a" or null returns def.
			ret = Integer.parseInt(data);
		} catch (Exception ex) {

		}
		return ret;
	}

	public static long parseLong(String data, long def) {
		long ret = def;
		try {
			// Out-of-range text such as "99999999999999999999" also returns def.
			ret = Long.parseLong(data);
		} catch (Exception ex) {

		}
		return ret;
	}

	public static boolean parseBoolean(String data, boolean def) {
		boolean ret = def;
		// Null keeps def. Case is ignored, so "TRUE" gives true, while "yes" or "1" keep def.
		if (data != null) {
			data = data.toLowerCase();
			if ("true".equals(data)) {
				ret = true;
			} else if ("false".equals(data)) {
				ret = false;
			}
		}
		return ret;
	}

}
