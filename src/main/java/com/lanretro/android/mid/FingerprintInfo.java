/*
 * Holds one device fingerprint as a type, a string value and an integer reason code, and Gson
 * reads and writes it under the fixed keys given by the SerializedName annotations rather than the
 * field names. The reason code follows the value: a new instance starts at 1, setValue sets 0 for
 * a non-null value and 2 for null, and setReasonCode can override it afterwards. Setters that
 * return this can be chained.
 */
package com.lanretro.android.mid;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * Fingerprint information. <br>
 * A FingerprintInfo is set if getValue != null && getValue.length() > 0
 * 
 */
public final class FingerprintInfo {

  /**
   * Fingerprint type.
   */
  public enum Type {
    UNDEFINED,
    IMEI,
    MEID,
	AID,
    EXTID,
    SDI,
  }
  
  /**
   * Fingerprint type
   */
  @SerializedName("72C1296E-ED1C-4F04-B3FF-49A0A071BB44")
  private Type   type;
  
  /**
   * Fingerprint value
   */
  @SerializedName("2AADA20F-F576-4246-9977-F33F1AE945C2")
  private String value;
  
  /**
   * Reason Code
   */
  @SerializedName("3F3AD144-3B94-47EB-8645-01E452FE1E6B")
  private int    reasonCode;

  /**
   * Default constructor with undefined Type
   */
  public FingerprintInfo() {
    // Starts as UNDEFINED with no value and reason code 1.
    this(Type.UNDEFINED);
  }
  
  /**
   * Typed constructor.
   * 
   * @param type
   */
  public FingerprintInfo(final Type type) {
    this.type = type;
    this.value = null;
    // 1 marks an instance whose value was never set; setValue replaces it with 0 or 2.
    this.reasonCode = 1;
  }
  
  /**
   * copy constructor.
   * 
   * @param other
   */
  public FingerprintInfo(final FingerprintInfo other) {
    this.type = other.type;
    this.value = other.value;
    this.reasonCode = other.reasonCode;
  }
  
  /**
   * Return the fingerprint type
   * 
   * @return the fingerprint type.
   */
  public final Type getType() {
    return type;
  }
  
  /**
   * Sets the fingerprint type.
   * 
   * @param type
   *                fingerprint type.
   */
  public final void setType(final Type type) {
    this.type = type;
  }
  
  /**
   * Return the fingerprint value.
   * 
   * @return the fingerprint value.
   */
  public final String getValue() {
    return value;
  }
  
  /**
   * Sets the fingerprint value
   * 
   * @param value
   *                the fingerprint value.
   * @return this instance.
   */
  public final FingerprintInfo setValue(final String value) {
	this.value = value;
    // Any non-null value, even "", gives 0 and null gives 2, so an empty value has reason 0 while
    // isSet returns false; setValue overwrites the code, so call setReasonCode after it if another
    // code is wanted.
    this.reasonCode = (this.value != null) ? 0 : 2;
    return this;
  }
  
  /**
   * Get the reason code.
   * 
   * @return the reason code.
   */
  public final int getReasonCode() {
    return reasonCode;
  }
  
  /**
   * Set reason code.
   * 
   * @param reasonCode the reason code.
   * @return this instance.
   */
  public final FingerprintInfo setReasonCode(final int reasonCode) {
	this.reasonCode = reasonCode;
    return this;
  }
  
  /**
   * Determine if the fingerprint information is set, i.e. getValue != null && getValue().length() > 0.
   * 
   * @return true iff the fingerprint has been set, false otherwise.
   */
  public final boolean isSet() {
    // Both null and "" count as not set.
    return (value != null && value.length() > 0);
  }
  
  @Override
  public final String toString() {
    // IMEI with value "123" and code 0 prints as IMEI[123]0, and a missing value prints as null.
    return type + "[" + value + "]" + reasonCode;
  }
}
