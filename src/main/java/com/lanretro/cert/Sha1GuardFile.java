/*
 * Checks another file's SHA-1 against an INI guard file, where section "File-<name>" lists the
 * active digest under SHA1 and an older one under SHA1_EXPIRED. A match with the active digest
 * returns quietly. A match only with the expired one throws CertDecodeException; no listing or no
 * match throws CertEncodingException.
 */
package com.lanretro.cert;

class Sha1GuardFile
        extends GuardFile {
    private String sha1 = null;

    Sha1GuardFile() {
        clear();
    }

    Sha1GuardFile(String path) {
        super(path);
    }

    final void verify(GuardFile guardfile)
            throws CertParseException, CertDecodeException, CertFormatException, CertEncodingException {
        Sha1Digest checksum1 = new Sha1Digest();
        // checksum2 is the guarded file's own digest object, which computeChecksum on the next
        // lines fills in place.
        Sha1Digest checksum2 = guardfile.getChecksum();
        String shortname = guardfile.getFileName();

        guardfile.computeChecksum();


        IniFile file = new IniFile(super.path);
        if (!lookupChecksum(file, shortname, "SHA1", checksum1)) {
            throw new CertEncodingException(super.path + ":  File was not listed in this guard file");
        }

        if (checksum2.isEqualTo(checksum1)) {
            return;
        }
        // The active value is kept as text because checksum1 is reused for the expired lookup.
        String strSha1 = checksum1.toString();

        if ((lookupChecksum(file, shortname, "SHA1_EXPIRED", checksum1)) && (checksum2.isEqualTo(checksum1))) {
            throw new CertDecodeException(super.path + ":  File's Sha1 value " + checksum2.toString() + " matches an expired listing.");
        }

        throw new CertEncodingException(super.path + ":  File's Sha1 value " + checksum2.toString() + " did not match both the active and expired Sha1 checksums of " + strSha1 + " and " + checksum1.toString());
    }

    private static boolean lookupChecksum(IniFile file, String name, String checksumName, Sha1Digest checksum) {
        boolean foundSha1 = false;


        String entry = file.getIniString("File-" + name, checksumName);


        if (entry != null) {
            // A value that setFromHex rejects is treated like a missing entry.
            try {
                checksum.setFromHex(entry);
                foundSha1 = true;
            } catch (CertLoadException error) {
            }
        }


        return foundSha1;
    }

    public final void setSha1(String value) {
        this.sha1 = new String(value);
    }

    public final String getSha1() {
        return this.sha1;
    }
}
