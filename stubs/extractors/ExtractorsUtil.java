// Stand-in for the AppLovin SDK's helper behind ExtractorsFactory.createExtractors(Uri, Map) (the SDK
// is not served by the registries here), under the name app/player/DefaultExtractorsFactory.java
// calls: like the SDK's default, it answers with the factory's own list.
package extractors;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class ExtractorsUtil {
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
