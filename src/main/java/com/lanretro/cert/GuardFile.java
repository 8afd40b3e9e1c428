/*
 * Holds a file path plus a SHA-1 digest of that file, computed once on first request and kept
 * until clear.
 */
package com.lanretro.cert;

class GuardFile {
    protected String path;
    protected Sha1Digest checksum = new Sha1Digest();

    GuardFile() {
    }

    GuardFile(String fullname) {
        this.path = fullname;
    }

    final String getFileName() {
        // A backslash wins over a slash, so "a/b\c" gives "c"; with neither separator the whole
        // path is returned.
        int index = this.path.lastIndexOf('\\');
        if (-1 == index) {
            index = this.path.lastIndexOf('/');
        }
        String ret = -1 == index ? this.path : this.path.substring(index + 1);
        return ret;
    }

    final void computeChecksum() throws CertParseException, CertFormatException {
        if (!this.checksum.isSet()) {
            this.checksum.calcFromFile(this.path);
        }
    }

    final Sha1Digest getChecksum() {
        return this.checksum;
    }

    protected final void clear() {
        this.checksum.clear();
        this.path = "";
    }
}
