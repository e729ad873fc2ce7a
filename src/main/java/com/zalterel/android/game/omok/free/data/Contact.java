/*
 * Holds a contact's photo id, phone number and name. Equality and hashing use the phone number
 * alone, and two null numbers count as equal.
 */
package com.zalterel.android.game.omok.free.data;

/**
 * One phone contact read by CommonFunc.getContactList. Two contacts are equal when their phone
 * numbers are, so the list keeps one entry per number.
 */
public class Contact {
	private long photoid;
	private String phonenum;
	private String name;

	public void setPhotoid(long photoid) {
		this.photoid = photoid;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Contact)) return false;
		String other = ((Contact) o).phonenum;
		return phonenum == null ? other == null : phonenum.equals(other);
	}

	@Override
	public int hashCode() {
		// Agrees with equals: every contact without a number hashes to 0 and compares equal to the
		// others without one.
		return phonenum == null ? 0 : phonenum.hashCode();
	}

	@Override
	public String toString() {
		return "Contact [photoid=" + photoid + ", phonenum=" + phonenum + ", name=" + name + "]";
	}
}
