package com.lanretro.liveupdate;

/**
 * A call back interface for reporting the progress of a update.
 */
public interface UpdateListener {
	
	/**
	 * called several times to report the progress of a update.
	 * @param aPercentComplete the percentage of progress 
	 * @param aTitle the label or title of the current step
	 */
	void onProgress(int aPercentComplete, String aTitle);
	
	/**
	 * should be called if a message (informative) should be displayed.
	 * @param aMessage the message to display
	 */
	void onMessage(String aMessage);
	
	/**
	 * a update is finished.
	 * @param aUpdateApplied true if a update was applied, false otherwise.
	 */
	void onFinished(boolean aUpdateApplied);
	
	/**
	 * event that gets called in case of an error.
	 * @param aErrorMsg the detailed error message.
	 */
	void onFailure(String aErrorMsg);
}
