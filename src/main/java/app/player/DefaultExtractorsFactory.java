/*
 * Returns a shared, stateless ExtractorsFactory. The no-argument call returns the extractor array
 * from d_2.i(), and the Uri-aware call hands this factory, the Uri and the header map to
 * ExtractorsUtil.
 */
package app.player;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.e.d_2;

import java.util.List;
import java.util.Map;

import extractors.ExtractorsUtil;

/**
 * Extractors factory whose extractor list comes from {@link d_2#i()}.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return d_2.i();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
    // This factory is passed along with the Uri and map, so the helper can fall back on
    // createExtractors().
    return ExtractorsUtil.createExtractors(this, uri, map);
  }
}
