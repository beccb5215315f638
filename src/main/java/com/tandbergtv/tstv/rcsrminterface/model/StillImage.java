package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * A poster image of the still image repository (table STILL_IMAGE_REPOSITORY).
 */
public class StillImage {
	private String imageName;
	private String aspectRatio;
	private long fileSize;
	private String checksum;
	private String fileName;

	public StillImage() {
	}

	public StillImage(String imageName, String aspectRatio, long fileSize, String checksum, String fileName) {
		this.imageName = imageName;
		this.aspectRatio = aspectRatio;
		this.fileSize = fileSize;
		this.checksum = checksum;
		this.fileName = fileName;
	}

	public String getImageName() { return imageName; }
	public void setImageName(String imageName) { this.imageName = imageName; }
	public String getAspectRatio() { return aspectRatio; }
	public void setAspectRatio(String aspectRatio) { this.aspectRatio = aspectRatio; }
	public long getFileSize() { return fileSize; }
	public void setFileSize(long fileSize) { this.fileSize = fileSize; }
	/** @return the MD5 of the file as hex digits */
	public String getChecksum() { return checksum; }
	public void setChecksum(String checksum) { this.checksum = checksum; }
	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
}
