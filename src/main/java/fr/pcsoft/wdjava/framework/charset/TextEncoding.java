/*
 * Defines a closed set of five named encodings, each holding a byte sequence handed to BinaryData
 * and a name. fromName upper-cases its argument and returns the constant whose name matches, or
 * null if none does. maxByteLength reports the longest byte sequence among the constants.
 */
package fr.pcsoft.wdjava.framework.charset;

public final class TextEncoding extends BinaryData {
	public static final TextEncoding UTF_32_BE = new TextEncoding(new byte[] {},decryptString(charsOf("")));
	public static final TextEncoding UTF_32_LE = new TextEncoding(new byte[] {},decryptString(charsOf("")));
	public static final TextEncoding UTF_16_BE = new TextEncoding(new byte[] {(byte)0xFE,(byte)0xFF},decryptString(charsOf("")));
	public static final TextEncoding UTF_16_LE = new TextEncoding(new byte[] {},decryptString(charsOf("")));
	public static final TextEncoding UTF_8    =  new TextEncoding(new byte[] {},decryptString(charsOf("")));

	/**
	 * Has no initializer, so the values set while the constants above are built are not reset
	 * afterwards.
	 */
	private static int maxLength;

	private final String name;

	private static String decryptString(char[] charArr) {
	char cArr[] = charArr;
	char cArr2[] = cArr;
	int length = cArr.length;
	for(int i=0;length>i;i++) {
		cArr2[i]=(char)(cArr[i]^(i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 35: 61: 3: 99: 65));
	}
	return new String(cArr).intern();
	}
	private static char[] charsOf(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] = (char) (charArray[0] ^ '#');
		}
		return charArray;
	}
	private TextEncoding(byte[] data,String name) {
		super(data);
		// Grows with each constructor call: after lengths 0, 0, 2, 0 and 0 it holds 2.
		maxLength=Math.max(maxLength, data.length);
		this.name=name;
	}

	public final static TextEncoding fromName(String name) {
		// A null name throws NullPointerException here.
		name=name.toUpperCase();
		if(name.equals(UTF_8.name)) {
			return UTF_8;
		}
		if(name.equals(UTF_16_BE.name)) {
			return UTF_16_BE;
		}
		if(name.equals(UTF_16_LE.name)) {
			return UTF_16_LE;
		}
		if(name.equals(UTF_32_BE.name)) {
			return UTF_32_BE;
		}
		if(name.equals(UTF_32_LE.name)) {
			return UTF_32_LE;
		}
		return null;
	}

	public final static int maxByteLength() {
		return maxLength;
	}
	public final String getName() {
		return name;
	}
	@Override
	public final String toString() {
		return getName();
	}
}
