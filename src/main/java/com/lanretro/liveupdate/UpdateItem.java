package com.lanretro.liveupdate;

import android.content.Context;

/**
 * Abstract description of one installable update: name, size, description, version and language as
 * plain properties, with the installation step left to subclasses through install. Two items count
 * as equal when name, language and version match.
 */
public abstract class UpdateItem {
    
    private String name;
    private long size;
    private String description;
    private String version;

    /**
     * Defaults to English, so items that never set a language still compare equal on that field.
     */
    private String language = "English";
    private boolean enabled = true;
    
    public final String getLanguage() {
        return language;
    }
    
    public final void setLanguage(String aLanguage) {
        this.language = aLanguage;
    }
    
    public final String getName() {
        return name;
    }
    
    public final void setName(String aName) {
        this.name = aName;
    }
    
    public final String getVersion() {
        return version;
    }
    
    public final void setVersion(String aVersion) {
        this.version = aVersion;
    }
    
    public final long getSize() {
        return size;
    }
    
    public final void setSize(long aSize) {
        this.size = aSize;
    }
    
    public final String getDescription() {
        return description;
    }
    
    public final void setDescription(String aDescription) {
        this.description = aDescription;
    }    
    
    public final boolean isEnabled() {
        return enabled;
    }

    public abstract boolean install(Context ctx, String name, long sequenceNumber, String downloadDir);

    @Override
	public boolean equals(Object obj) {
        boolean result = false;
        if (null != obj && obj instanceof UpdateItem) {
            UpdateItem ui = (UpdateItem) obj;
            // Each field is checked for null on this side first, so an item with any of the three
            // unset equals nothing, not even itself; size and description are ignored.
            if (null != this.name && this.name.equals(ui.name)
             && null != this.language && this.language.equals(ui.language)
             && null != this.version && this.version.equals(ui.version)) {
                result = true;
            }
        }
		return result;
    }
    
}
