/*
 * Describes one upload: a File or a path string, plus the name to upload it under.
 */
package com.melnenix.prernanapushp.vo;

import java.io.File;

public class FilesToUpload {
	private File mFile;
	private String mFilePath;
	private String mUploadName;

	public FilesToUpload() {
	}

	/**
	 * Sets only the path; mFile stays null.
	 */
	public FilesToUpload(String pFilePath, String pUploadName) {
		mFilePath = pFilePath;
		mUploadName = pUploadName;
	}

	/**
	 * Sets only the File; mFilePath stays null, so readers must check which of the two is present.
	 */
	public FilesToUpload(File pFile, String pUploadName) {
		mFile = pFile;
		mUploadName = pUploadName;
	}

	public final File getFile() {
		return mFile;
	}

	public final void setFile(File pFile) {
		this.mFile = pFile;
	}

	public final String getFilePath() {
		return mFilePath;
	}

	public final void setFilePath(String pFilePath) {
		this.mFilePath = pFilePath;
	}

	public final String getUploadName() {
		return mUploadName;
	}

	public final void setUploadName(String pUploadName) {
		this.mUploadName = pUploadName;
	}
}
