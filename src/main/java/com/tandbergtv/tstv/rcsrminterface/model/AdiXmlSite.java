package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * A site the ADI XML of a recording is published to; its URL is a local directory.
 */
public class AdiXmlSite {
	private String url;

	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
