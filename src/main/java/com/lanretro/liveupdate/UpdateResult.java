package com.lanretro.liveupdate;

/**
 * Each constant holds a display label. name() still gives the identifier, such as EES_NO_UPDATE.
 */
public enum UpdateResult {

    // successful result, update applied
    OK("OK"),

    //    -- no updates available
    EES_NO_UPDATE("No Update"),

    //    -- user error - user decided to abort update
    EES_ABORT("Abort"),

    //    -- generic failure
    EES_FAIL("Failed"),

    //    -- download error - couldn't download update files.
    EES_DOWNLOAD_ERROR("Download Error"),

    //    -- unable to move working folder
    EES_UNABLE_TO_MOVE_WORKING_FOLDER("Unable to move working folder"),

    //    -- unable to unzip tri file
    EES_UNABLE_TO_UNZIP_TRI_FILE("Unable to unzip tri file"),

    //    -- invalid tri file
    EES_INVALID_TRI_FILE("Invalid tri file"),

    //    -- unzip read failure
    EES_UNZIP_READ_FAILURE("Unzip:Read failed"),

    //    -- generic connection error
    EES_CONNECT_FAILURE("Connection error"),

    //    -- unable to find tri file - this is different than invalid
    EES_TRI_FILE_NOT_FOUND("No tri file"),

    //    -- unable to find content
    EES_CONTENT_FILE_NOT_FOUND("No content file"),
    
    /**
     * Trust failures for the tri file, guard file and package are kept distinct from
     * EES_INVALID_TRI_FILE and the not-found results.
     */
    EES_UNTRUSTED_TRI("Untrusted tri file"),
    
    EES_UNTRUSTED_GUARD("Untrusted guard file"),

    EES_UNTRUSTED_PACKAGE("Untrusted package");

    private String value;
    
    UpdateResult(String v) {
        value = v;
    }

    /**
     * Returns the label, such as "No Update". valueOf() needs the constant name, not this text.
     */
    @Override
    public final String toString() {
        return value;
    }

}
