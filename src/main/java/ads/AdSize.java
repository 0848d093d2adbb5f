package ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * An AdSize represents the width and height of an ad; the size can be specified
 * explicitly using one of the constructors taking a width and height, or using one of the
 * predefined static fields with expected ad sizes.
 */
public class AdSize {
  /** Creates a full-width banner ad whose height is chosen from the screen height. */
  public static final AdSize FLUID = new AdSize(-1, -2, "mb");
  
  /** Creates a 320x50 density-independent banner ad. */
  public static final AdSize BANNER = new AdSize(320, 50, "mb");
  
  /** Creates a 300x250 density-independent MediumRectangle ad. */
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
  
  /** Creates a 468x60 density-independent FullBanner ad. */
  public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");

  /** Creates a 728x90 density-independent leaderboard ad. */
  public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");

  /** Creates a 160x600 density-independent wide skyscraper ad. */
  public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

  /**
   * Negative values mark a size still to be resolved: -1 width means screen width, -2 height means
   * a height chosen from screen height.
   */
  private final int width;
  private final int height;
  private boolean fluidWidth;
  private boolean fluidHeight;
  private boolean flexible;
  private String label;

  /**
   * Creates an AdSize with the given width and height. A width of -1 stands for the full
   * screen width and a height of -2 for a height chosen from the screen height; such
   * sizes are resolved later against a Context.
   * @param width the width of the ad space, or -1
   * @param height the height of the ad space, or -2
   */
  public AdSize(int width, int height) {
    // Sizes from the public constructor are flexible only when both dimensions are already set.
    this(width, height, null);

    if (isInvalid()) {
      // Sizes still to be resolved are not flexible and use the banner label
      this.flexible = false;
      this.label = "mb";
    } else {
      this.flexible = true;
    }
  }

  /**
   * Sets up the AdSize with the given size and label.
   */
  private AdSize(int width, int height, String label) {
    this.width = width;
    this.height = height;
    this.label = label;
    this.fluidWidth = (width == -1);
    this.fluidHeight = (height == -2);
    this.flexible = false;
  }
  
  /**
   * Resolve fluid ad sizes based on dimensions of the given Context and
   * return an AdSizes whose width and height are guaranteed to be >= 0.
   *
   * If all dimensions of an AdSize are set, the original AdSize is returned.
   * If the Context is null and the AdSize still needs resolving, BANNER is
   * returned. Otherwise, the resolved AdSize is returned.
   */
  public static AdSize resolve(AdSize adSize, Context context) {
    AdSize resolvedAdSize = adSize;

    // A new AdSize is built so the shared FLUID constant is never changed. It keeps the fluid
    // flags and the flexible flag of the source.
    if (context != null && adSize.isInvalid()) {
      // Resolve actual dimensions of a fluid AdSize
      final int width = adSize.fluidWidth ? getScreenAutoWidth(context) : adSize.getWidth();
      final int height = adSize.fluidHeight ? getScreenAutoHeight(context) : adSize.getHeight();

      resolvedAdSize = new AdSize(width, height, adSize.label);
      resolvedAdSize.fluidHeight = adSize.fluidHeight;
      resolvedAdSize.fluidWidth = adSize.fluidWidth;
      resolvedAdSize.flexible = adSize.flexible;
    } else if (resolvedAdSize.isInvalid()) {
      resolvedAdSize = BANNER;
    }

    return resolvedAdSize;
  }

  /**
   * @return width of the screen, in dp
   */
  private static int getScreenAutoWidth(Context context) {
    final DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // Pixels over density give dp. For example, 1080px at density 3.0 gives 360dp.
    return (int) (dm.widthPixels / dm.density);
  }

  /**
   * Picks the ad height from the screen height of the current display metrics.
   *
   * @return height of the AdSize, in dp
   */
  private static int getScreenAutoHeight(Context context) {
    final DisplayMetrics dm = context.getResources().getDisplayMetrics();

    final int screenHeight = (int) (dm.heightPixels / dm.density);

    // Up to 400dp gives 32, up to 720dp gives 50, anything taller gives 90.
    if (screenHeight <= 400) {
      // Short screens
      return 32;
    } else if (screenHeight <= 720) {
      // Medium screens
      return BANNER.getHeight();
    } else {
      // Tall screens
      return 90;
    }
  }

  /**
   * @return true if the width or height is negative and still has to be resolved
   */
  private boolean isInvalid() {
    return (width < 0 || height < 0);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof AdSize) {
      final AdSize otherSize = (AdSize) other;
      // Only width and height are compared. Sizes that differ only in label or flags are equal.
      return (width == otherSize.width && height == otherSize.height);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int widthHashCode = Integer.valueOf(width).hashCode();
    // The high bits come from width and the low 16 from height. For 320x50 this is (320<<16)|50.
    return (widthHashCode << 16) | (Integer.valueOf(height).hashCode() & 0xffff);
  }

  @Override
  public String toString() {
    // Throws for a size that is still unresolved, as the getters do.
    return getWidth() + "x" + getHeight() + (label == null ? "" : "_" + label);
  }

  /**
   * @return the height specified in the constructor
   */
  public int getHeight() {
    if (height >= 0) {
      return height;
    }
    
    throw new UnsupportedOperationException("Ad size was not set before getHeight() was called.");
  }

  /**
   * @return the width specified in the constructor
   */
  public int getWidth() {
    if (width >= 0) {
      return width;
    }

    throw new UnsupportedOperationException("Ad size was not set before getWidth() was called.");
  }
  
  public boolean isFluidHeight() {
    return fluidHeight;
  }

  public boolean isFlexible() {
    return flexible;
  }

  public boolean isFluidWidth() {
    return fluidWidth;
  }
}
