package com.melnenix.vidursutra.vo;

import java.io.File;

/**
 * FilesToUpload is a value object to store information about files and images
 * that will be uploaded.
 * 
 */
public class FilesToUpload {

	/** The m file. */
	private File mFile;

	/** The m file path. */
	private String mFilePath;

	/** The m upload name. */
	private String mUploadName;

	/**
	 * Instantiates a new files to upload.
	 * 
	 * @param pFilePath
	 *            the file path
	 * @param pUploadName
	 *            the upload name
	 */
	public FilesToUpload(String pFilePath, String pUploadName) {
		mFilePath = pFilePath;
		mUploadName = pUploadName;
	}

	/**
	 * Instantiates a new files to upload.
	 * 
	 * @param pFile
	 *            the file
	 * @param pUploadName
	 *            the upload name
	 */
	public FilesToUpload(File pFile, String pUploadName) {
		mFile = pFile;
		mUploadName = pUploadName;
	}

	/**
	 * Instantiates a new files to upload.
	 */
	public FilesToUpload() {

	}

	/**
	 * Gets the file.
	 * 
	 * @return the file
	 */
	public final File getFile() {
		return mFile;
	}

	/**
	 * Sets the file.
	 * 
	 * @param mFile
	 *            the new file
	 */
	public final void setFile(File mFile) {
		this.mFile = mFile;
	}

	/**
	 * Gets the file path.
	 * 
	 * @return the file path
	 */
	public final String getFilePath() {
		return mFilePath;
	}

	/**
	 * Sets the file path.
	 * 
	 * @param mFilePath
	 *            the new file path
	 */
	public final void setFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}

	/**
	 * Gets the upload name.
	 * 
	 * @return the upload name
	 */
	public final String getUploadName() {
		return mUploadName;
	}

	/**
	 * Sets the upload name.
	 * 
	 * @param mUploadName
	 *            the new upload name
	 */
	public final void setUploadName(String mUploadName) {
		this.mUploadName = mUploadName;
	}

}
