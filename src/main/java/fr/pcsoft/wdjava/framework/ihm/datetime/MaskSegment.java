/*
 * Holds the type and length given to the constructor, plus a position that starts at 0 and changes
 * only through setPosition; the getters return these values as stored.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

class MaskSegment {
	final DateTimeMask dateTimeMask;
	private int position;
	private int type;
	private int length;

	public MaskSegment(final DateTimeMask _dateTimeMask, String text, int start, int type, int length) {
		this.dateTimeMask = _dateTimeMask;
		this.position = 0;
		this.type = 15;
		this.length = 0;
		int currentPosition = this.position;
		this.type = type;
		this.length = length;
	}

	public int getType() {
		return this.type;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getLength() {
		return this.length;
	}

	public int getPosition() {
		return this.position;
	}


}
