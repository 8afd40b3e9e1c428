/*
 * Runs one update. It builds the tri archive name from the item's name, version and language, then
 * downloads and unzips that archive. It checks the guard files and the tri file with
 * SecurityChecker and picks the highest sequence entry. If that entry is newer than the installed
 * number, it downloads, verifies and unzips the package. Progress goes to one listener under a
 * lock, combining base, scale and step percentages. Most failures become UpdateResult codes with
 * errorMessage set, but a malformed URL or an unreadable tri file throws UpdateException.
 */
package com.lanretro.liveupdate;

import android.content.Context;
import android.util.Log;

import com.lanretro.liveupdate.security.SecurityChecker;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// This class is used for handling the LiveUpdate process
public class LiveUpdateSession {

	/**
	 * Applied separately to connecting and to each read, so a slow but steady download is never
	 * cut off by this 30-second limit.
	 */
	private int timeoutMillis = 30000;

	// listener to handle progress change
	private UpdateListener progressListener;

	// percentage of the overall progress that this instance will perform
	private int progressScale = 0;

	// percentage of the overall progress that has been made by the current processes
	private int stepProgress = 0;

	// percentage of the overall progress that was completed before
	// the current processes started
	private int progressBase = 0;

	/**
	 * Keeps the most recent non-null message; a null message leaves it unchanged.
	 */
	private String lastMessage = null;

	// percentage of the overall progress that this instance has completed
	// this value cannot be directly changed. It is adjusted by reportProgress()
	private int currentProgress = 0;

	// Local copy of the new sequence number
	private Long sequenceNumber = null;

	// message set when an error occurs during processing
	private String errorMessage;

	// guards the progress listener and the progress updates
	private ReentrantReadWriteLock lockPair = new ReentrantReadWriteLock();
	/**
	 * Only the write side is ever taken, so the pair acts as a single mutual-exclusion lock.
	 */
	private Lock writeLock = lockPair.writeLock();

	// allow a user to cancel this session
	private boolean cancelled = false;

	/**
	 * Used only to look up the progress message strings.
	 */
	private Context mContext = null;
	private SecurityChecker securityChecker = null;
	/**
	 * Holds the latest SecurityChecker status; the constructor's initialize result is overwritten
	 * by the first verification in update.
	 */
	private int securityStatus = 0;


	/**
	 * Each session builds and initializes its own checker, with the public-key setting applied
	 * before initialize runs.
	 */
	public LiveUpdateSession(Context pContext, boolean pIsPublicKeyEnabled) {

		super();
		mContext = pContext;
		securityChecker = new SecurityChecker();
		securityChecker.setPublicKeyEnabled(pIsPublicKeyEnabled);
		securityStatus = securityChecker.initialize();

	}

	// Set method for progressBase.
	public final void setProgressBase(int progressBase) {
		this.progressBase = progressBase;
	}

	// Set method for progressScale.
	public final void setProgressScale(int progressScale) {
		// Share of the whole run that this session covers; with scale 0, every report shows just
		// the base.
		this.progressScale = progressScale;
	}

	// Set method for progressListener.
	public final void setProgressListener(UpdateListener progressListener) {
		// Taken so the listener cannot change in the middle of a progress report.
		writeLock.lock();
		this.progressListener = progressListener;
		writeLock.unlock();
	}

	// Get method for errorMessage.
	public final String getErrorMessage() {
		// Set by cancellation and by download and unzip failures, and cleared when update starts.
		// It can therefore be null even for a non-OK result such as EES_NO_UPDATE or an untrusted
		// file.
		return errorMessage;
	}

	// Get method for sequenceNumber.
	public final Long getSequenceNumber() {
		return sequenceNumber;
	}


	// Report a message about the progress percentage.
	private void reportProgress(String message) {
		// While no listener is set, nothing is reported and currentProgress stays unchanged.
		writeLock.lock();
		if (progressListener != null) {
			// Integer arithmetic, e.g. base 20, step 10 and scale 50 give 20 + 500 / 100 = 25.
			currentProgress = progressBase + stepProgress * progressScale / 100;
			progressListener.onProgress(currentProgress,message);
			if (message != null) {
				lastMessage = message;
			}
		}
		writeLock.unlock();
	}

	/**
	 * Streams the URL into the file in 8 KB chunks. Returns OK, EES_ABORT on cancel, or a failure
	 * code chosen from the type of the IOException.
	 */
	private UpdateResult downloadFile(String filename,String urlString) throws UpdateException {
		UpdateResult rc;
		Log.i("LiveUpdate","Downloading: " + urlString);
		InputStream in = null;
		FileOutputStream out = null;
		try {
			URL url = new URL(urlString);
			// Open Url
			URLConnection urlc= url.openConnection();
			urlc.setConnectTimeout(timeoutMillis);
			urlc.setReadTimeout(timeoutMillis);

			in = urlc.getInputStream();
			// This is -1 when the server sends no length; the totalSize > 0 check below then skips
			// per-chunk reports.
			int totalSize = urlc.getContentLength();
			// Receive the data.
			int bytesRead = 0;
			File target = new File(filename);
			// Truncates any file already at this path.
			out = new FileOutputStream(target);
			int baseKB = 8 * 1024;
			byte[] buffer = new byte[baseKB];
			// Write the data into a file
      // show at least 5% approximate progress
			int nextReportProgressPercent = 5;

			while (true) {
				int readLen = in.read(buffer);
				if (readLen == -1) {
					break;
				}
				// A read may return fewer bytes than the buffer holds, so only readLen bytes are
				// written.
				out.write(buffer, 0, readLen);
				bytesRead += readLen;

				// allow a user to cancel the session
				if (cancelled) {
					// Checked after each chunk is written, so a cancel is noticed within one read
					// and leaves the partial file on disk.
					in.close();
					out.close();

					errorMessage = "User canceled the session";
					return UpdateResult.EES_ABORT;
				}
				// update sets stepProgress to 5 during the tri download and 10 during the package
				// download, so only package downloads produce these in-file reports.
				writeLock.lock();
				// report approximate file download information
				// only once at least 10% of the overall step progress has been made
				if (progressListener != null && stepProgress >= 10 && totalSize > 0) {
					// Widened to long because bytesRead * 100 overflows an int once about 21 MB
					// has been read.
					int currentPercent = (int) ((long) bytesRead * 100 / totalSize);
					if (currentPercent >= nextReportProgressPercent) {
						// The first tenth of the scale counts as already done and the rest follows
						// the file, e.g. base 0, scale 50 and 40% give 0 + 5 + 18 = 23.
						int nextProgressBase = (int)(progressBase + progressScale / 10 + progressScale
							* 0.9 * currentPercent / 100);
						progressListener.onProgress(nextProgressBase, null);
						// Reports are spaced at least 5 percentage points apart, not once per
						// chunk.
						nextReportProgressPercent = currentPercent + 5;
					}
				}
				writeLock.unlock();
			}

			in.close();
			out.close();
			rc = UpdateResult.OK;
		} catch (MalformedURLException ex) {
			// A malformed URL is thrown to the caller instead of being mapped to a result code.
			throw new UpdateException(ex);
		} catch (IOException ex) {
			Log.i("LiveUpdate","Failed to download with error: " + ex.getMessage());
			Log.i("LiveUpdate","Cause: " + ex.getClass().getName());
			errorMessage = ex.getLocalizedMessage();
			// SocketTimeoutException does not extend SocketException, so it has to be listed
			// separately.
			if (ex instanceof SocketException || ex instanceof SocketTimeoutException || ex instanceof UnknownHostException) {
				// Socket errors, timeouts and failed host lookups all map to one connect-failure
				// code.
				rc = UpdateResult.EES_CONNECT_FAILURE;
			} else if (ex instanceof FileNotFoundException) {
				// The suffix tells a missing tri file apart from a missing package.
				if (urlString.toLowerCase().endsWith("_livetri.zip")) {
					rc = UpdateResult.EES_TRI_FILE_NOT_FOUND;
				} else {
					rc = UpdateResult.EES_CONTENT_FILE_NOT_FOUND;
				}
			} else {
				ex.printStackTrace();
				rc = UpdateResult.EES_DOWNLOAD_ERROR;
			}

		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
		return rc;
	}

	/*****************************************************************************
	 * update base on displayName, version and language
	 */
	public final UpdateResult update(UpdateItem updateItem, String serverLocation, String downloadLocation)
		throws UpdateException {
		UpdateResult rc;
		String filename = null;
		String urlString = null;
		// stepProgress refers to a percentage of the overall progress that has
		// been made.
		// (not to be conflated with progressScale, which is the percentage of
		// the overall
		// progress that this instance is responsible for)
		stepProgress = 0;
		// Cleared on each call so that errorMessage and sequenceNumber describe only this run.
		errorMessage = null;
		sequenceNumber = null;
		String displayName = updateItem.getName();
		String version = updateItem.getVersion();
		String language = updateItem.getLanguage();
		String tempName = null;
		// All three fields are needed to name the tri file.
		if (displayName != null && language != null && version != null) {
			// The underscore separates the name fields, so it is escaped in the name, e.g. "My
			// App", "1.0", "English" become "my$20app_1.0_english_livetri.zip".
			tempName = displayName.toLowerCase().replace("_", "$5f").replace(" ", "$20");
			StringBuffer appFormatSB = new StringBuffer(tempName);

			appFormatSB.append("_").append(version.toLowerCase())
				.append("_").append(language.toLowerCase())
				.append("_livetri.zip");
			filename = appFormatSB.toString();
		}
		// downloadLocation is joined without a separator, so it must already end with one.
		String triFilePath = downloadLocation + filename;
		// With base 0 and scale 50 this step reports 2, since 5 * 50 / 100 truncates 2.5.
		stepProgress = 5;
		reportProgress(mContext.getString(StringIds.downloadingTriMessage));
		// Package names from the tri file are appended directly, so the base URL needs a trailing
		// slash.
		if (!serverLocation.endsWith("/")) {
			serverLocation += "/";
		}

		// The tri archive is saved locally under the same name it has on the server.
		rc = downloadFile(triFilePath,serverLocation + filename);
		reportProgress(mContext.getString(StringIds.downloadCompleteMessage));
		if (UpdateResult.OK == rc) {
			// Extracted into downloadLocation itself, where liveupdt.tri is then expected.
			boolean unzipped = unzipFile(triFilePath,downloadLocation);
			if (unzipped == false) {
				rc = UpdateResult.EES_UNABLE_TO_UNZIP_TRI_FILE;
			} else {
				// The guard files are checked before the tri file they came with is trusted; any
				// nonzero status ends the update early.
				securityStatus = securityChecker.verifyGuardFiles(new File(downloadLocation));

				if (securityStatus != SecurityChecker.OK) {
					rc = UpdateResult.EES_UNTRUSTED_GUARD;
					return rc;
				}
				securityStatus = securityChecker.verifyFile(new File(downloadLocation
					+ "liveupdt.tri"));
				if (securityStatus != SecurityChecker.OK) {
				  rc = UpdateResult.EES_UNTRUSTED_TRI;
				  return rc;
				}

				// Raising the step to 10 enables per-chunk reports during the package download.
				stepProgress = 10;
				File triFile = new File(downloadLocation
					+ "liveupdt.tri");

				// Holds at most one item, the one with the highest sequence number.
				List<SequenceItem> sequenceItems = parseSequenceFile(triFile);
				// A tri file with no complete item reuses the unzip failure code, so callers
				// cannot tell it apart from a failed unzip.
				if (sequenceItems.size() == 0) {
					rc = UpdateResult.EES_UNABLE_TO_UNZIP_TRI_FILE;
				} else if (sequenceItems.size() == 1) {
					// Single item sequence file.
					SequenceItem item = sequenceItems.get(0);
					String logMsg = "New sequence number: " + item.sequenceData
						+ ", old sequence number: " + updateItem.getSize()
						+ ", sequence type: " + item.sequenceName;
					Log.i("LiveUpdate", logMsg);
					// parseSequenceFile already parsed this text successfully when it chose the
					// item, so parsing it again cannot fail here.
					long longValue = Long.parseLong(item.sequenceData);
					// Recorded even when no update follows, so getSequenceNumber still reports the
					// server's number after EES_NO_UPDATE.
					sequenceNumber = new Long(longValue);
					// The item's size carries the installed sequence number, so an equal or lower
					// one means nothing new.
					if (longValue <= updateItem.getSize()) {
						// For example, a server number of 42 with 42 installed ends here.
						rc = UpdateResult.EES_NO_UPDATE;
					} else {
						String packageFile = item.fileName;
						// The package name from the tri file is used as given for both the local
						// path and the URL.
						filename = downloadLocation + packageFile;
						urlString = serverLocation + packageFile;
						reportProgress(
							mContext.getString(StringIds.downloadingPatchMessage));
						rc = downloadFile(filename, urlString);
						if (UpdateResult.OK == rc) {
							// The package is verified before it is unzipped, so an untrusted
							// archive is never extracted.
							securityStatus = securityChecker.verifyFile(new File(filename));
							// reset runs after the package check whatever its result, before that
							// result is acted on.
							securityChecker.reset();
							if (securityStatus != SecurityChecker.OK) {
								rc = UpdateResult.EES_UNTRUSTED_PACKAGE;
							} else {
								// Extracted into the same folder as the tri contents, so files
								// with the same names are overwritten.
								unzipped = unzipFile(filename,downloadLocation);
								if (unzipped == false) {
									rc = UpdateResult.EES_UNZIP_READ_FAILURE;
								} else {
									// Step 100 marks completion; no progress report is sent for it
									// here.
									stepProgress = 100;
									rc = UpdateResult.OK;
								}

							}
						}

					}
				} else {
					Log.e("LiveUpdate","Not implemented yet.");
					rc = UpdateResult.EES_INVALID_TRI_FILE;
				}
			}
		}
		return rc;
	}

	// Returns the item with the highest sequence number, or an empty list if none is complete.
	private static List<SequenceItem> parseSequenceFile(File sequenceFile) throws UpdateException {
		List<SequenceItem> sequenceItems = new ArrayList<SequenceItem>();

		BufferedReader reader = null;
		try
		{
			// Uses an 8 KB buffer, and lines are read whole whatever their length.
			reader = new BufferedReader(new FileReader(sequenceFile), 8 * 1024);
			SequenceItem item = null;
			String line = null;
			Long cur = 0L;
			SequenceItem newItem = null;

			String startLine = "[Item";
			String startExItem = "[ExItem";
			String seqName = "ItemSeqName";
			String seqData = "ItemSeqData";
			String filename = "FileName";
			while ((line = reader.readLine()) != null) {
				// Each section header starts a new item, and key lines before the first header are
				// ignored.
				if (line.startsWith(startLine) || line.startsWith(startExItem)) {
					// A new header starts a fresh item and drops an incomplete previous one; an
					// earlier complete winner stays in newItem.
					item = new SequenceItem();
				}

				if (item != null) {
					// Key matching is by case-sensitive prefix, and the keys may appear in any
					// order within a section.
					if (line.startsWith(seqName)) {
						// Skips the key and one separator character, e.g. "FileName=a.zip" gives
						// "a.zip".
						item.sequenceName = line.substring(seqName.length() + 1);
					} else if (line.startsWith(seqData)) {
						item.sequenceData = line.substring(seqData.length() + 1);
					} else if (line.startsWith(filename)) {
						item.fileName = line.substring(filename.length() + 1);
					}

					// Checked after every line once the item is complete, so a winner is compared
					// again on later lines, and the strict comparison makes that harmless.
					// Non-numeric data throws NumberFormatException, which is not caught in this
					// method and propagates out of update.
					if (item.sequenceData != null && item.fileName != null
					&& item.sequenceName != null) {
						// Strictly greater, so the first item wins a tie, and items numbered 0 or
						// below are never picked.
						if (cur < Long.parseLong(item.sequenceData)) {
							cur = Long.parseLong(item.sequenceData);
							newItem = item;
						}
					}
				}
			}
			// Only the winner is added, so the list has size 0 or 1.
			if (newItem != null) {
				sequenceItems.add(newItem);
			}
		} catch (FileNotFoundException fex) {
			// A missing liveupdt.tri surfaces from update as UpdateException, not as a result
			// code.
			fex.printStackTrace();
			throw new UpdateException(fex);
		} catch (IOException iex) {
			iex.printStackTrace();
			throw new UpdateException(iex);
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException e) {
			}
		}

		return sequenceItems;
	}

	/**
	 * Returns false and sets errorMessage on any failure; entries extracted before the failure
	 * stay on disk.
	 */
	private boolean unzipFile(String zipFile, String destination) {
		ZipFile zip = null;
		InputStream is = null;
		BufferedOutputStream bos = null;
		try {
			zip = new ZipFile(zipFile);
			Enumeration<? extends ZipEntry> enumEntries = zip.entries();

			int BUFFER = 8 * 1024;
			while (enumEntries.hasMoreElements()) {
				ZipEntry entry = enumEntries.nextElement();
				is = zip.getInputStream(entry);
				byte data[] = new byte[BUFFER];
				int count = 0;
				// Entry names may contain folders: a/b.dat lands in destination/a/b.dat.
				File destFile = new File(destination, entry.getName());
				// reject entries that would be written outside the destination directory
				if (!destFile.getCanonicalPath().startsWith(
					new File(destination).getCanonicalPath() + File.separator)) {
					// The added separator stops a sibling folder that shares the prefix, such as
					// /data/up2 when the destination is /data/up. The IOException is caught below
					// and turns into false.
					throw new IOException("Invalid zip entry: " + entry.getName());
				}
				// A directory entry only needs its folder.
				if (entry.isDirectory()) {
					destFile.mkdirs();
					continue;
				}
				// Entries in subfolders need their parent directories created first.
				if (!destFile.getParentFile().exists()) {
					destFile.getParentFile().mkdirs();
				}

				// Any existing file at this path is truncated and overwritten.
				bos = new BufferedOutputStream(new FileOutputStream(destFile));
				while ((count = is.read(data)) != -1) {
					bos.write(data, 0, count);
				}

				// Each entry's streams are closed before the next entry opens; after a failure,
				// the finally block closes whichever ones are still open.
				bos.flush();
				is.close();
				bos.close();
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = e.getLocalizedMessage();
			return false;
		} finally {
			try {
				if (bos != null) bos.close();
				if (is != null) is.close();
				if (zip != null) zip.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
