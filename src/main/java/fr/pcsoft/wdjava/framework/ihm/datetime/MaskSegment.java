package fr.pcsoft.wdjava.framework.ihm.datetime;

class MaskSegment {
	final DateTimeMask dateTimeMask;
	private int position;
	private int length;
	private int offset;

	public MaskSegment(final DateTimeMask _dateTimeMask, String text, int start, int length, int offset) {
		this.dateTimeMask = _dateTimeMask;
		this.position = 0;
		this.length = 15;
		this.offset = 0;
		int currentPosition = this.position;
		this.length = length;
		this.offset = offset;
	}

	public int getLength() {
		return this.length;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getOffset() {
		return this.offset;
	}

	public int getPosition() {
		return this.position;
	}


}
