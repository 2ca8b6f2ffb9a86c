// Stand-in for play core's private asset-pack logger (the AssetPackManager logger of assetpacks.j).
package assetpacks;

import com.google.android.play.core.internal.ag;

public final class AssetPackLogger {
  public static final AssetPackLogger logger = new AssetPackLogger();

  private final ag log = new ag("AssetPackManager");

  public void error(String message) {
    log.e(message);
  }
}
