package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bead ad request: fetchJson against a server on this machine, then the ad parser. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest
{
	private ServerSocket server;

	/** Answers one connection per reply, in order, each with the reply's raw bytes. */
	private String serve(final String... replies) throws Exception
	{
		// Port 0 lets the system pick a free port. Binding to loopback keeps the server reachable
		// only from this machine.
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			for (String reply : replies) {
				try (Socket socket = server.accept()) {
					InputStream in = socket.getInputStream();
					// Reads the request up to the '\r' that follows a '\n', which is the start of
					// the blank line ending the headers. It also stops at end of stream. Any
					// request body is left unread.
					int last = 0;
					for (int b; (b = in.read()) != -1 && !(last == '\n' && b == '\r'); )
						last = b;
					OutputStream out = socket.getOutputStream();
					out.write(reply.getBytes("UTF-8"));
					out.flush();
				} catch (Exception e) {
					// Any failure ends the thread, including accept() throwing once tearDown has
					// closed the server.
					return;
				}
			}
		});
		// Daemon, so a thread still blocked in accept() cannot keep the test JVM running.
		thread.setDaemon(true);
		thread.start();
		return "http://127.0.0.1:" + server.getLocalPort() + "/ad";
	}

	private static String ok(String body, int length)
	{
		// The length is passed separately, so a reply can announce more bytes than it actually
		// carries.
		return "HTTP/1.1 200 OK\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n" + body;
	}

	private static AdInfo load(String url)
	{
		return new AdLoader(RuntimeEnvironment.getApplication(), "sid", OrientationMode.Auto, BannerType.Banner)
				.loadAdInfo(RuntimeEnvironment.getApplication(), url);
	}

	@After
	public void tearDown() throws Exception
	{
		server.close();
	}

	@Test
	public void aBodyCutOffMidwayIsRetriedAndOnlyTheWholeAdIsParsed() throws Exception
	{
		String ad = "{\"href\":\"http://click.example/\",\n\"src\":\"http://img.example/a.png\"}";
		// The first reply stops four characters after the newline, partway into the "src" key, yet
		// announces the full length. Only the second reply holds the whole ad.
		String url = serve(ok(ad.substring(0, ad.indexOf('\n') + 5), ad.length()), ok(ad, ad.length()));

		AdInfo info = load(url);
		assertEquals("http://click.example/", info.getClickUrl());
		assertEquals("http://img.example/a.png", info.getImageUrl());
	}

	@Test
	public void anAltWithABrokenEscapeGivesNoAd() throws Exception
	{
		// "%zz" is not a valid percent escape, so the whole ad is rejected rather than shown with
		// a broken alt.
		String ad = "{\"href\":\"http://click.example/\",\"alt\":\"1&2&%zz\"}";
		assertNull(load(serve(ok(ad, ad.length()))));
	}
}
