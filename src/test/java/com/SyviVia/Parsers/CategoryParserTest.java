/*
 * Checks that CategoryParser, given the office lookup url for a zip, fills a LocalOfficeVo from
 * the office service's reply. One test reads a full office and then a reply that carries only an
 * error; the other points the parser at a port nothing listens on and expects an error message and
 * no office name.
 */
package com.SyviVia.Parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.JobTest;
import com.SyviVia.Vo.LocalOfficeVo;
import com.SyviVia.XmlParseShadow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

/** The office lookup's reply, read from the stand-in office service: an office, or an error. */
@Config(shadows = XmlParseShadow.class)
public class CategoryParserTest extends JobTest {

	/**
	 * Each lookup builds a new parser, so the second reply in a test cannot keep fields from the
	 * first.
	 */
	private static LocalOfficeVo lookUp(String zip) {
		CategoryParser parser = new CategoryParser(RuntimeEnvironment.getApplication());
		parser.parse(AppConstants.ZIP_CODE_URL + zip);
		return parser.getOffice();
	}

	@Test
	public void readsAnOfficeWithItsStateCodeAndAnErrorReply() {
		LocalOfficeVo office = lookUp("78702");
		assertEquals("HomeShine Austin", office.getsOfficeName());
		assertEquals("512-555-0117", office.getsPhone());
		assertEquals("austin@homeshine.example", office.getsEmail());
		assertEquals("400 Congress Avenue", office.getsStreet());
		assertEquals("Austin", office.getsCity());
		assertEquals("Texas", office.getsStateName());
		assertEquals("TX", office.getsStateCode());
		assertEquals("United States", office.getsCountry());
		assertEquals("78701", office.getsPostalCode());
		assertNull(office.getsErrorMessage());

		LocalOfficeVo none = lookUp("12345");
		assertEquals("No service", none.getsErrorMessage());
		assertNull(none.getsOfficeName());
	}

	@Test
	public void aLookupThatCannotConnectSaysItFailed() throws Exception {
		// Binding port 0 gets a free port from the system; closing the socket at the end of the
		// try leaves that port with no listener, so the parser's connect fails.
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		CategoryParser parser = new CategoryParser(RuntimeEnvironment.getApplication());
		parser.parse("http://127.0.0.1:" + closed + "/offices?zip=78702");
		assertNotNull(parser.getOffice().getsErrorMessage());
		assertNull(parser.getOffice().getsOfficeName());
	}
}
