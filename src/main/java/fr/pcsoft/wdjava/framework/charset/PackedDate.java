/*
 * Packs a calendar date into one long: the day in bits 0–7, the month in 8–15 and the year in
 * 16–31, with the weekday in 32–39 and the week of the month in 40–47. Both public constructors
 * fill all five fields. Comparison, equality and hashing read only the day, month and year, so two
 * dates that differ only in their weekday fields compare as equal.
 */
package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

// Date lite sans information temporelle
public class PackedDate implements Comparable {
	private long packed=0L;

	private PackedDate(byte jour,byte mois,short annee) {
		packed=(0xFFFF&annee)<<16|(0xFF&mois)<<8|jour;
	}

	public PackedDate(WDDate wd) {
		this((byte)wd._getJour(),(byte)wd._getMois(),(short)wd._getAnnee());
		// The week of the month is the day divided by 7, rounded up: day 14 gives 2 and day 15
		// gives ceil(2.14)=3.
		byte numeroSemaineMois=(byte)Math.ceil(wd._getJour()/7.0);
		packed|=(0xFFL&wd.getNumeroJour())<<32|(0xFFL&numeroSemaineMois)<<40;
	}
	public PackedDate(Calendar cal) {
		int jrMois=cal.get(Calendar.DATE);
		packed=((long)jrMois)|(0xFFL&DateUtils.getNextValue(cal.get(Calendar.MONTH)))<<8|(0xFFFF&cal.get(Calendar.YEAR))<<16;
		byte numeroJourSemaine=(byte)DateUtils.toFrenchDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
		byte numeroSemaineMois=(byte)Math.ceil(jrMois/7.0);
		packed|=(0xFFL&numeroJourSemaine)<<32|(0xFFL&numeroSemaineMois)*(1L<<40);
	}

	public final byte getWeekday() {
		return (byte)((packed>>32)&0xFF);
	}
	public boolean isSameDate(PackedDate dt) {
		return dt!=null && getDay()==dt.getDay() && getMonth()==dt.getMonth() && getYear()==dt.getYear();
	}
	public int compareDates(PackedDate dt) {
		// Returns 1 when this date is later, 0 when it is the same day, and -1 otherwise.
		return isAfter(dt)?1:isSameDate(dt)?0:-1;
	}
	/**
	 * Transforme la date en chaine compacte (AAAAMMJJ exemple: 20071231).
	 * @return la date au format AAAAMMJJ
	 */
	public String formatCompact() {
		StringBuffer buf=new StringBuffer(8);
		buf.append(Conversions.padLeftWithZeros(getYear(),4));
		buf.append(Conversions.padLeftWithZeros(getMonth(),2));
		buf.append(Conversions.padLeftWithZeros(getDay(),2));
		return buf.toString();
	}
	public final byte getWeekOfMonth() {
		return (byte)((packed>>40)&0xFF);
	}
	public boolean isAfter(PackedDate dt) {
		// on compare l'année, puis le mois, puis le jour
		short annee=getYear();
		byte mois=getMonth();
		// Compares year first, then month, then day: for example 5/3/2020 is after 28/2/2020
		// because the years are equal and 3>2.
		return annee>dt.getYear() || (annee==dt.getYear() && (mois>dt.getMonth() || (mois==dt.getMonth() && getDay()>dt.getDay())));
	}

	@Override
	public int compareTo(Object other) {
		return compareDates((PackedDate)other);
	}
	public final short getYear() {
		return (short)((packed>>16)&0xFFFF);
	}
	public final byte getMonth() {
		return (byte)((packed>>8)&0xFF);
	}
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof PackedDate)?isSameDate((PackedDate)obj):super.equals(obj);
	}

	public final byte getDay() {
		return (byte)(packed&0xFF);
	}

	@Override
	public int hashCode() {
		// Built from the same three fields that isSameDate checks, so equal dates always hash
		// alike.
		return (getYear()&0xFFFF)<<16|(getMonth()&0xFF)<<8|(getDay()&0xFF);
	}

	@Override
	public String toString() {
		return getDay()+"/"+getMonth()+"/"+getYear();
	}
}
