/*
 * Holds one 20-byte SHA-1 value plus a flag telling whether it has been set. The value comes from
 * a raw array, from 40 hex characters, or by hashing a file or byte array with MessageDigest; each
 * path writes into the same digest array and only then sets hasDigest. isEqualTo compares two
 * holders, toString renders the bytes as hex, and clear resets the holder so it can be filled
 * again.
 */
package com.lanretro.cert;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

//****************************************************************************************
//****************************************************************************************
//
//                        C L A S S    I M P L E M E N T A T I O N
//
//****************************************************************************************
//****************************************************************************************

class Sha1Digest {
    //************************************************************************************
    //                             I N S T A N C E    M E M B E R S
    //************************************************************************************
    protected boolean hasDigest;
    /**
     * Always 20 bytes; the flag, not the contents, says whether it holds a real digest.
     */
    protected byte[] digest;

    //************************************************************************************
    //**                           C O N S T R U C T O R S
    //************************************************************************************
    Sha1Digest() {
        hasDigest = false;
        digest = new byte[20];
    }

    Sha1Digest(byte[] aByteArray) {
        this.digest = new byte[20];
        // Copies only the first 20 bytes; a shorter array makes arraycopy throw
        // IndexOutOfBoundsException, and a longer one is truncated.
        System.arraycopy(aByteArray, 0, this.digest, 0, 20);
        this.hasDigest = true;
    }

    //************************************************************************************
    //**                           " P U B L I C " M E T H O D S
    //************************************************************************************
    final boolean isEqualTo(Sha1Digest anotherSha1) {
        boolean result = true;
        // The same instance is always equal; two unset holders are also equal, a set and an unset
        // one are not, and only two set ones compare bytes. A null argument throws
        // NullPointerException.
        if (this != anotherSha1) {
            if (this.hasDigest != anotherSha1.hasDigest) {
                result = false;
            } else if (this.hasDigest) {
                result = 0 == CryptoUtil.compareBytes(this.digest, anotherSha1.digest, 20) ? true : false;
            }
        }
        return result;
    }

    //************************************************************************************
    final boolean isSet() {
        return this.hasDigest;
    }

    //************************************************************************************
    final void setFromHex(String aHexRep) throws CertLoadException {

        // Checked before conversion so exactly 20 bytes fill the digest; hexToBytes parses in
        // place, so a bad hex pair can leave the array partly overwritten while hasDigest keeps
        // its old value.
        if (20*2 != aHexRep.length())
            throw new CertLoadException("GfsSha1::setEqualTo(String): strSha1.length() must be 40 bytes long.");

        CryptoUtil.hexToBytes(aHexRep, this.digest);
        this.hasDigest = true;
    }

    //************************************************************************************
    final void calcFromFile(String aFileName) throws CertParseException, CertFormatException  {

        byte[] buf = new byte[4096];
        FileInputStream isReadFile = null;

        try {
            MessageDigest sha1Digester = MessageDigest.getInstance("SHA-1");

            isReadFile = new FileInputStream(new File(aFileName));
            int contentRead;
            // Feeds only the bytes actually read from each 4096-byte chunk, so the last short
            // chunk is not padded.
            while ((contentRead = isReadFile.read(buf)) != -1) {
                sha1Digester.update(buf, 0, contentRead);
            }

            byte[] sha1FinalBin = sha1Digester.digest();
            // The digest array changes only after the whole file was read, so an IOException
            // leaves the previous value and flag untouched.
            System.arraycopy(sha1FinalBin, 0, this.digest, 0, 20);

            // need to null out byteArray in sha1FinalBin
            for (int idx = 0; idx < sha1FinalBin.length; idx++)
                sha1FinalBin[idx] = 0;

            // indicate we've set digest
            this.hasDigest = true;

            sha1Digester.reset();
        }
        catch (IOException ioe) {
            // Open and read failures become CertFormatException, while a missing SHA-1 algorithm
            // becomes CertParseException; both carry the stack trace text.
            throw new CertFormatException("GfsSha1::calc(String)", "", CryptoUtil.stackTraceToString(ioe));
        }
        catch (GeneralSecurityException gse) {
            throw new CertParseException("GfsSha1::calc(String)", "", CryptoUtil.stackTraceToString(gse));
        }
        finally {
            try {
                // Runs on success and failure; an error while closing is ignored so it cannot
                // replace the result or the first exception.
                if (isReadFile != null) isReadFile.close();
            } catch (IOException ioe) {
            }
        }

    }

    //************************************************************************************
    final void calcFromBytes(byte[] aByteArray) throws CertParseException {
        if (null == aByteArray)
            throw new IllegalArgumentException("GfsSha1::calc(byte[]): byteData[] must be non-NULL");

        try {
            MessageDigest sha1Digester = MessageDigest.getInstance("SHA-1");
            byte[] sha1Bin = sha1Digester.digest(aByteArray);
            System.arraycopy(sha1Bin, 0, this.digest, 0, 20);

            // need to null out byteArray in sha1Bin
            for (int idx = 0; idx < sha1Bin.length; idx++)
                sha1Bin[idx] = 0;

            // indicate we've set digest
            this.hasDigest = true;

            sha1Digester.reset();
        }
        catch (GeneralSecurityException gse) {
            throw new CertParseException("GfsSha1::calc(byte[])", "", CryptoUtil.stackTraceToString(gse));
        }
    }

    //************************************************************************************
    protected final void clear() {
        this.hasDigest = false;
        // Replaces the array with a fresh zero-filled one instead of overwriting the old bytes.
        this.digest = new byte[20];
    }

    //************************************************************************************
    @Override
    public String toString() {
        // Returns 40 hex characters whether or not a digest is set, so callers should check isSet
        // first.
        return CryptoUtil.toHexString(this.digest);
    }

}
