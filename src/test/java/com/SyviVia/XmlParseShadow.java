package com.SyviVia;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Xml.parse(String, ContentHandler) for the tests: Robolectric lacks the native expat that Android's
 * parser runs on, so the JDK's SAX parser, namespace-aware as Android's is, reads the text instead.
 */
@Implements(Xml.class)
public class XmlParseShadow {

	@Implementation
	protected static void parse(String xml, ContentHandler contentHandler) throws SAXException {
		try {
			// newDefaultInstance gives the JDK's built-in parser, not whichever provider is on the
			// classpath.
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
			// Namespace awareness makes the handler receive URIs and local names, as Android's
			// parser delivers them.
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(contentHandler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (ParserConfigurationException | IOException e) {
			// The method may only throw SAXException, so setup and read failures are wrapped in
			// one.
			throw new SAXException(e);
		}
	}
}
