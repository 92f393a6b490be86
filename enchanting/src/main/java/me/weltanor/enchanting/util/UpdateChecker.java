/*
 * Fetches an XML feed from a URL, reads the first item's version and link, and compares that
 * version with the plugin's own. Construct it with the feed address, call isUpdateAvailable, then
 * read getVersion and getLink, which stay null until a check gets that far. Every failure during a
 * check ends in InternetConnectionException.
 */
package me.weltanor.enchanting.util;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import me.weltanor.enchanting.ArcaneEnchants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdateChecker {
	
	private ArcaneEnchants ae;
	
	private URL url;
	
	private String versionString;
	
	private Double version;
	
	private String link;
	
	public UpdateChecker(ArcaneEnchants ae, String connection) {
		
		this.ae = ae;
		try {
			// If the address is malformed, the trace is printed and url stays null, so a later
			// check fails at openConnection and throws InternetConnectionException.
			url = new URL(connection);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
	}
	
	public boolean isUpdateAvailable() throws InternetConnectionException {
		try {
			ae.log.info("[ArcaneEnchants] Attempting to open Internet connection ...");
			URLConnection connection = url.openConnection();
			InputStream istream = connection.getInputStream();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The feed comes from the network; never resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder dbuilder = factory.newDocumentBuilder();
			Document doc = dbuilder.parse(istream);
			Node latest = doc.getElementsByTagName("item").item(0);
			NodeList children = latest.getChildNodes();
			// Letters and spaces are stripped before parsing, so "v1.5 beta" becomes "1.5".
			versionString = children.item(1).getTextContent().replaceAll("[a-zA-Z ]", "");
			link = children.item(3).getTextContent();
			version = translateVersion(versionString);
			// A version string that is not a plain number makes translateVersion throw, and the
			// catch below turns that into InternetConnectionException.
			Double pversion = translateVersion(ae.getDescription().getVersion());
			if (version > pversion) {
				return true;
			}
			if (version <= pversion) {
				return false;
			}
		} catch (Exception e) {
			ae.log.severe("[ArcaneEnchants] Error whilst opening Internet connection: ");
			ae.log.severe(e.getMessage());
		}
		// Reached on errors and when the versions cannot be compared (NaN)
		throw new InternetConnectionException();
		
	}
	
	/**
	 * Returns the last version parsed from the feed, or null if no check has reached that step.
	 */
	public Double getVersion() {
		return version;
	}
	
	private Double translateVersion(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new ParserException();
		}
	}
	
	public String getLink() {
		return link;
	}
}
