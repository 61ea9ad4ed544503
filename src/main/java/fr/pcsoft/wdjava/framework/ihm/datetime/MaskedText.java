package fr.pcsoft.wdjava.framework.ihm.datetime;

import java.util.Arrays;

public class MaskedText {
	private final char[] maskChars;
	private final char escapeChar;
	private String mask;
	private String maskedText;
	private int cursor;

	public MaskedText() {
		this.maskChars = new char[] {'#', 'U'};
		this.escapeChar = 39;
		this.mask = "";
		this.maskedText = "";
		this.cursor = 0;
	}
	private char filterChar(char inputChar, char maskChar) {
		switch (maskChar) {
			case '#':
				if (Character.isDigit(inputChar)) {
					return inputChar;
				}
				break;
			case 'U':
				if (Character.isLetter(inputChar)) {
					return Character.toUpperCase(inputChar);
				}
			default:
		}
		return '\u0004';
	}

	public void reset() {
		this.mask = null;
		this.maskedText = null;
	}

	public void applyInput(int start, int count, String input) {
			int escapes = 0;
			int maskLength = this.mask.length();
			StringBuffer buffer = new StringBuffer(this.maskedText);
			int inputIndex = 0;

			for (int i = 0; i < maskLength; ++i) {
			char maskChar = this.mask.charAt(i);
			if (Arrays.binarySearch(this.maskChars, maskChar) <= -1) {
				if (maskChar == 39) {
					++escapes;
					++i;
				}
			} else if (i >= start) {
				if (inputIndex < input.length()) {
					char filtered = this.filterChar(input.charAt(inputIndex), maskChar);
					if (filtered == '\u0004') {
						return;
					}

					buffer.setCharAt(i - escapes, filtered);
					++inputIndex;
				} else {
					if (inputIndex >= count) {
						break;
					}

					buffer.setCharAt(i - escapes, '_');
					++inputIndex;
				}
			}
		}

		this.cursor = Math.min(maskLength,(input.length() + start));
		this.maskedText = buffer.toString();
	}

	public void setMask(String newMask) {
		this.mask = newMask;
		int length = newMask.length();
		StringBuffer buffer = new StringBuffer(newMask.length());

		for (int i = 0; i < length; ++i) {
			char maskChar = newMask.charAt(i);
			if (Arrays.binarySearch(this.maskChars, maskChar) <= -1) {
				if (maskChar == 39) {
					++i;
					if (i < length) {
						buffer.append(newMask.charAt(i));
					}
				} else {
					buffer.append(maskChar);
				}
			} else {
				buffer.append('_');
			}
		}

		this.maskedText = buffer.toString();
	}

	public String getText() {
		return this.maskedText;
	}

	public void setText(String text) {
		this.applyInput(0, this.maskedText.length(), text);
	}

	public int getCursor() {
		return this.cursor;
	}
}
