/*
 * Provides four device helpers: a per-install ID kept in a file and cached in a static field, a
 * connectivity check, the first qualifying IPv4 address, and a factory for the adapter table.
 * getUuid holds the class lock for its whole body. Concurrent first calls therefore create the
 * file only once and return the same value.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Map;
import java.util.UUID;

public final class DeviceUtils {

	private DeviceUtils() {
	}

	/**
	 * This stays null after a failed read or write, so the next getUuid call goes back to the file
	 * instead of returning a cached failure.
	 */
	private static String uuid = null;

	public static final String getUuid(Context context) {
		synchronized (DeviceUtils.class) {
			if (uuid == null) {
				File installation = new File(context.getFilesDir(), "ADSTIR_UIID");
				try {
					// On a fresh install the first call writes a random UUID. Later calls,
					// including those after a process restart, read the same file back.
					if (!installation.exists()) {
						FileOutputStream out = new FileOutputStream(installation);
						uuid = UUID.randomUUID().toString();
						try {
							out.write(uuid.getBytes());
						} catch (Exception e) {
							// An empty file would be read back as the ID, so it goes.
							installation.delete();
							throw e;
						} finally {
							out.close();
						}
					} else {
						RandomAccessFile f = new RandomAccessFile(installation, "r");
						// The whole file becomes the ID, with no trimming, so any extra bytes in
						// the file end up in the returned string.
						byte[] bytes = new byte[(int) f.length()];
						try {
							f.readFully(bytes);
						} finally {
							f.close();
						}
						// This uses the platform default charset, the same one getBytes used when
						// the file was written.
						uuid = new String(bytes);
					}
				} catch (Exception e) {
					// On any exception the method returns null to the caller. The next call
					// retries.
					uuid = null;
				}
			}
			return uuid;
		}
	}

	public static final boolean isNetworkConnected(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		// There is no active network when getActiveNetworkInfo returns null, and that case yields
		// false just like a network that is not connected.
		if ((info != null) && (info.isConnected()))
			return true;
		else
			return false;
	}

	public static final Map<Integer, SdkEntry> createAdapterRegistry() {
		return new AdapterRegistry();
	}

	public static final String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Only 4-byte (IPv4) addresses pass, and loopback, wildcard, multicast and
					// link-local addresses are excluded. The first match in interface order wins.
					if (inetAddress.getAddress().length == 4
							&& !inetAddress.isLoopbackAddress() && 
							!inetAddress.isAnyLocalAddress() &&
							!inetAddress.isMulticastAddress() &&
							!inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		// This fallback is used both when no address qualifies and when enumerating the interfaces
		// throws.
		return "127.0.0.1";
	}
}
