package com.lanretro.cert;

import java.util.Vector;

/**
 * A fixed list of expected certificate entries, searched by subject.
 */
public class CertChain {

	public CertChain() {
		super();
		this.entries = new Vector();
		return;
	}

	private void addEntry(CertFields entry) {
		this.entries.addElement(entry);
		return;
	}

	/**
	 * Builds four entries. Each entry's issuer is the name given in the entry before it, and the
	 * first entry names itself. Path lengths run 1, 0, then non-CA. curPayLoadVersion must be
	 * non-null; when it is empty, no extra unit is added.
	 */
	public final void initRoots(String curPayLoadVersion) throws CertLoadException {
		CertFields currentEntry = new CertFields();
		DistinguishedName issuer = new DistinguishedName();
		DistinguishedName subject = new DistinguishedName();
		SerialNumber serialNumber = new SerialNumber();
		BasicConstraints basicConstraints = new BasicConstraints();
		KeyUsageRestriction keyUsage = new KeyUsageRestriction();
		KeyIdentifierRestriction keyId = new KeyIdentifierRestriction();
		// The same key identifier object is shared by the later entries; the first entry uses it
		// only for its subject key identifier.
		keyId.setSha1Only(true);

		// Fill in the self-signed root entry
		subject.setOrganization("Symantec Corporation");
		subject.setCommonName("Symantec Root 2005 CA");
		subject.setCountry("US");
		serialNumber.setValue("78962353894019350897396176007150413635");

		basicConstraints.set(true, true, BasicConstraints.PATH_LENGTH_ONE);
		keyUsage.set(2, true);
		keyUsage.set(1, true);

		currentEntry.setIssuer(subject);
		currentEntry.setSubject(subject);
		currentEntry.setSerial(serialNumber);
		currentEntry.setBasicConstraints(basicConstraints);
		currentEntry.setKeyUsage(keyUsage);
		currentEntry.setSubjectKeyId(keyId);
		this.addEntry(currentEntry);
		// Saves this name so that it becomes the next entry's issuer.
		issuer.copyFrom(subject);

		// Resetting the variable for the next block to use it
		subject.clear();
		serialNumber.clear();
		basicConstraints.clear();
		keyUsage.clear();
		currentEntry = new CertFields();

		// Fill in second entry
		subject.setOrganization("Symantec Corporation");
		subject.setCommonName("Code Signing 2005 CA");
		subject.setCountry("US");

		basicConstraints.set(true, true, 0);
		keyUsage.set(2, true);
		keyUsage.set(1, true);

		currentEntry.setIssuer(issuer);
		currentEntry.setSubject(subject);
		currentEntry.setBasicConstraints(basicConstraints);
		currentEntry.setKeyUsage(keyUsage);
		currentEntry.setAuthorityKeyId(keyId);
		currentEntry.setSubjectKeyId(keyId);
		this.addEntry(currentEntry);
		issuer.copyFrom(subject);

		// Resetting the variable for the next block to use it
		subject.clear();
		serialNumber.clear();
		basicConstraints.clear();
		keyUsage.clear();

		// Fill in third entry
		currentEntry = new CertFields();
		subject.setOrganization("Symantec Corporation");
		subject.addOrganizationalUnit("SymSignature 2005");
		subject.addOrganizationalUnit("Locality - Culver City");

		if (curPayLoadVersion.length() > 0) {
			subject.addOrganizationalUnit(curPayLoadVersion);
		}

		subject.setCommonName("Symantec Corporation");

		basicConstraints.set(false, false, BasicConstraints.PATH_LENGTH_ONE);
		keyUsage.set(7, true);
		keyUsage.set(5, true);

		currentEntry.setIssuer(issuer);
		currentEntry.setSubject(subject);
		currentEntry.setBasicConstraints(basicConstraints);
		currentEntry.setKeyUsage(keyUsage);
		currentEntry.setAuthorityKeyId(keyId);
		currentEntry.setSubjectKeyId(keyId);
		this.addEntry(currentEntry);

		// Fill in fourth entry, a copy of the third with another locality
		CertFields previousEntry = currentEntry;
		currentEntry = new CertFields();
		currentEntry.copyFrom(previousEntry);

		subject.clear();
		subject.setOrganization("Symantec Corporation");
		subject.addOrganizationalUnit("SymSignature 2005");
		subject.addOrganizationalUnit("Locality - Tucson");

		if (curPayLoadVersion.length() > 0) {
			subject.addOrganizationalUnit(curPayLoadVersion);
		}

		subject.setCommonName("Symantec Corporation");

		currentEntry.setSubject(subject);

		this.addEntry(currentEntry);
	}

	/**
	 * Finds the single entry whose subject matches certBase's subject name. It returns true
	 * and copies that entry into certFields. When there are no matches or more than one,
	 * certFields is cleared and false is returned.
	 */
	final boolean findIssuerChain(Cert certBase, CertFields certFields) throws CertNotSetException, CertParseException {

		boolean found = false;

		DistinguishedName subject = certBase.getSubjectDN();

		Vector list = new Vector();

		final int size = this.entries.size();
		CertFields entry;
		for (int i = 0; i < size; ++i) {
			entry = (CertFields) this.entries.elementAt(i);
			if (true == subject.matches(entry.getSubject())) {
				list.addElement(entry);
			}
		}

		if (0 == list.size()) {
			certFields.clear();
		} else {
			if (1 == list.size()) {
				certFields.copyFrom((CertFields) list.elementAt(0));
				found = true;
			} else {
				// Several candidates: narrow them down by the other name.
				DistinguishedName issuer = certBase.getIssuerDN();

				Vector narrowed = new Vector();

				final int secondSize = list.size();
				CertFields candidate;
				for (int i = 0; i < secondSize; ++i) {
					candidate = (CertFields) list.elementAt(i);
					if (true == issuer.matches(candidate.getIssuer())) {
						narrowed.addElement(candidate);
					}
				}

				if (1 == narrowed.size()) {
					certFields.copyFrom((CertFields) narrowed.elementAt(0));
					found = true;
				} else {
					certFields.clear();
				}
			}
		}

		return found;
	}

	final void clear() {
		this.entries.removeAllElements();
		return;
	}

	final int getSize() {
		return this.entries.size();
	}

	protected Vector entries;
}
