package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the two servers the app talks to, which can't be had here: the form service that
 * takes the submitted forms (XmlParsers.WebServiceCall, setting "homeshine.formServiceUrl") and the
 * office lookup by zip code (AppConstants.ZIP_CODE_URL, setting "homeshine.zipCodeUrl", read by
 * Parsers.CategoryParser). Runs in the caller's process on a free loopback port; the offices come
 * from stubs/server/offices.txt (relative to the working directory, or the file named by
 * "homeshine.officesFile").
 */
public final class StandInServers
{
	/** A form the form service accepted: its name and its fields, id to value, in the order sent. */
	public static final class Form
	{
		public final String form;
		public final Map<String, String> fields;

		Form(String form, Map<String, String> fields)
		{
			this.form = form;
			this.fields = Collections.unmodifiableMap(fields);
		}
	}

	/** The fields each known form must carry with a non-blank value: the ones its screen validates. */
	private static final Map<String, List<String>> REQUIRED = new HashMap<String, List<String>>();
	static
	{
		REQUIRED.put("F1", Arrays.asList("D491", "D492", "D622", "D494", "D498"));
		REQUIRED.put("F159", Arrays.asList("D940", "D941", "D942", "D943"));
		REQUIRED.put("F133", Arrays.asList("D560", "D561", "D570", "D556", "D629", "D630"));
		REQUIRED.put("F146", Arrays.asList("D560", "D561", "D553", "D556", "D552", "D551", "D569"));
	}

	private static final List<Form> accepted = new ArrayList<Form>();
	private static final Map<String, String> officeByZip = new HashMap<String, String>();
	private static HttpServer server;
	/** 0 until the first start; a restart binds the same port, since the app reads its settings once. */
	private static int port;

	private StandInServers()
	{
	}

	/**
	 * Starts both services on 127.0.0.1 (once; a second call returns the running port) and sets the
	 * two settings to point at them. Call it before AppConstants and WebServiceCall are loaded: they
	 * read the settings when their class is initialised.
	 */
	public static synchronized int start() throws IOException
	{
		if (server != null)
			return port;
		officeByZip.clear();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("homeshine.officesFile", "stubs/server/offices.txt")), StandardCharsets.UTF_8))
		{
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			String xml = "<office><name>" + xml(f[1]) + "</name><phone>" + xml(f[2]) + "</phone><email>" + xml(f[3]) + "</email>"
					+ "<address><street>" + xml(f[4]) + "</street><state code=\"" + xml(f[5]) + "\">" + xml(f[6]) + "</state>"
					+ "<city>" + xml(f[7]) + "</city><country>" + xml(f[8]) + "</country><postal-code>" + xml(f[9]) + "</postal-code></address></office>";
			for (String zip : f[0].trim().split("\\s+"))
				officeByZip.put(zip, xml);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/form", StandInServers::answerForm);
		server.createContext("/offices", StandInServers::answerOffice);
		server.start();
		port = server.getAddress().getPort();
		String base = "http://127.0.0.1:" + port;
		System.setProperty("homeshine.formServiceUrl", base + "/form");
		System.setProperty("homeshine.zipCodeUrl", base + "/offices?zip=");
		return port;
	}

	public static synchronized void stop()
	{
		if (server != null)
			server.stop(0);
		server = null;
	}

	/** The forms accepted so far, oldest first. */
	public static synchronized List<Form> accepted()
	{
		return new ArrayList<Form>(accepted);
	}

	/**
	 * Reads the JSON object that WebServiceCall posts, {"form": .., "fields": [{"value": .., "id": ..}, ..]},
	 * and answers as ErrorParser reads it. The HTTP status is always 200: the app reads no body from
	 * any other.
	 */
	private static void answerForm(HttpExchange exchange) throws IOException
	{
		JSONObject reply = new JSONObject();
		try
		{
			JSONArray errors = new JSONArray();
			String form = null;
			Map<String, String> fields = new LinkedHashMap<String, String>();
			try
			{
				JSONObject request = new JSONObject(read(exchange.getRequestBody()));
				form = request.optString("form", null);
				JSONArray sent = request.optJSONArray("fields");
				for (int i = 0; sent != null && i < sent.length(); i++)
				{
					JSONObject field = sent.optJSONObject(i);
					if (field != null && field.has("id"))
						fields.put(field.getString("id"), field.isNull("value") ? "" : field.get("value").toString());
				}
			}
			catch (JSONException e)
			{
				errors.put(error("request", "The request is not a JSON form."));
			}
			List<String> required = REQUIRED.get(form);
			if (errors.length() == 0 && required == null)
				errors.put(error("form", "Unknown form " + form + "."));
			for (int i = 0; required != null && i < required.size(); i++)
			{
				String value = fields.get(required.get(i));
				if (value == null || value.trim().isEmpty())
					errors.put(error(required.get(i), required.get(i) + " is required."));
			}
			if (errors.length() == 0)
			{
				synchronized (StandInServers.class)
				{
					accepted.add(new Form(form, fields));
				}
				reply.put("status", "200");
				reply.put("statusMessage", "Form " + form + " received.");
			}
			else
			{
				reply.put("status", "400");
				reply.put("statusMessage", "The form was not accepted.");
				reply.put("errors", errors);
			}
		}
		catch (JSONException e)
		{
			throw new IOException(e);
		}
		send(exchange, "application/json; charset=UTF-8", reply.toString());
	}

	/** Answers "?zip=NNNNN" with the office serving that zip, or the error CategoryParser reads as no service. */
	private static void answerOffice(HttpExchange exchange) throws IOException
	{
		String zip = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			if (pair.startsWith("zip="))
				zip = URLDecoder.decode(pair.substring(4), "UTF-8").trim();
		}
		String office = officeByZip.get(zip);
		send(exchange, "text/xml; charset=UTF-8", office != null ? office : "<error>No service</error>");
	}

	private static JSONObject error(String id, String text) throws JSONException
	{
		JSONObject error = new JSONObject();
		error.put("id", id);
		error.put("error", text);
		return error;
	}

	private static String xml(String text)
	{
		return text.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String read(InputStream in) throws IOException
	{
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, String type, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
