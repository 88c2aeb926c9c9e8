/*
 * Immutable name/value string pair with a flag saying whether the value should be encoded.
 */
package com.melnenix.prernanapushp.vo;

public class NameValuePair {

	private String name;
	private boolean shouldEncode;
	private String value;

	/**
	 * This constructor sets shouldEncode to true, so encoding is on by default.
	 */
	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
		this.shouldEncode = true;
	}
	
	public NameValuePair(String name, String value, boolean shouldEncode) {
		this.name = name;
		this.value = value;
		this.shouldEncode = shouldEncode;
	}


	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
	
	public boolean shouldEncode() {
		return shouldEncode;
	}

}
