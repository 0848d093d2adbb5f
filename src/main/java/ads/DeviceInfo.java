package ads;

import android.os.Build;

public class DeviceInfo
{
    public static final DeviceInfo CURRENT = new DeviceInfo();
    /**
     * Fixed board, device and brand values compared against CURRENT with equals.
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

    /**
     * Arguments are taken in the order board, device, brand.
     */
    DeviceInfo(String paramString1, String paramString2, String paramString3)
    {
        this.board = paramString1;
        this.device = paramString2;
        this.brand = paramString3;
    }

    private static boolean nullSafeEquals(String paramString1, String paramString2)
    {
        // Two nulls count as equal, and a null never equals a non-null value.
        return paramString1 != null ? paramString1.equals(paramString2) : paramString1 == paramString2;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        boolean result = false;
        if ((paramObject instanceof DeviceInfo))
        {
            DeviceInfo localDeviceInfo = (DeviceInfo)paramObject;
            if ((nullSafeEquals(this.board, localDeviceInfo.board)) && (nullSafeEquals(this.device, localDeviceInfo.device)) && (nullSafeEquals(this.brand, localDeviceInfo.brand)))
                result = true;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Null fields add nothing. The sum ignores field order, so swapped values give the same
        // hash, which equals allows since it only needs equal objects to hash alike.
        int i = 0;
        if (this.board != null)
            i = 0 + this.board.hashCode();
        if (this.device != null)
            i += this.device.hashCode();
        if (this.brand != null)
            i += this.brand.hashCode();
        return i;
    }
}
