/*
 * Holds one promoted app's name, url, icon and description, filled by the splash loader and read
 * by the grid adapters. The url value is appended to a store details link, so it holds an app id.
 */
package dorteno.demo;

public class AppEntry {

	 String name;
	String url;
	String icon;

	String description;
	public String getName() {
		return name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIcon() {
		return icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
