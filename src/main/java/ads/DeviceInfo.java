/*
 * Identifies a device by board, device and brand, with a snapshot of the running device and two
 * fixed profiles to compare against.
 */
package ads;

import android.os.Build;

public class DeviceInfo
{
    /**
     * Built from the platform Build values when the class loads.
     */
    public static final DeviceInfo CURRENT = new DeviceInfo();
    /**
     * Fixed profile comparable to CURRENT through equals to recognise matching hardware.
     */
    public static final DeviceInfo EMULATOR = new DeviceInfo("unknown", "generic_x86", "Android");
    public static final DeviceInfo GENERIC = new DeviceInfo("unknown", "generic", "generic");
    public final String board;
    public final String brand;
    public final String device;

    DeviceInfo()
    {
        this.board = Build.BOARD;
        this.device = Build.DEVICE;
        this.brand = Build.BRAND;
    }

    DeviceInfo(String board, String device, String brand)
    {
        this.board = board;
        this.device = device;
        this.brand = brand;
    }

    /**
     * Treats two nulls as equal; a null first value equals only a null second value.
     */
    private static boolean nullSafeEquals(String first, String second)
    {
        return first != null ? first.equals(second) : first == second;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean result = false;
        if ((other instanceof DeviceInfo))
        {
            DeviceInfo otherInfo = (DeviceInfo)other;
            // All three fields must match for equality.
            if ((nullSafeEquals(this.board, otherInfo.board)) && (nullSafeEquals(this.device, otherInfo.device)) && (nullSafeEquals(this.brand, otherInfo.brand)))
                result = true;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Sums the hashes of the non-null fields, so equal instances get equal hashes; with all
        // three fields null the hash is 0, and overflow simply wraps.
        int hash = 0;
        if (this.board != null)
            hash = 0 + this.board.hashCode();
        if (this.device != null)
            hash += this.device.hashCode();
        if (this.brand != null)
            hash += this.brand.hashCode();
        return hash;
    }
}
