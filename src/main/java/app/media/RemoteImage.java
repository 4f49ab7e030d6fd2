package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Downloads and decodes an image from a {@link URL}.
 */
public final class RemoteImage
{

    /**
     * In-memory image cache.
     */
    public static final ImageCache cacheStore;

    /**
     * Shared lock instance.
     */
    public static final ImageLock lock;

    static
    {
        // Wrap the in-memory cache unless it is already wrapped
        ImageCache memoryCache = new MemoryImageCache();
        cacheStore = !(memoryCache instanceof ImageCacheWrapper) ? new ImageCacheWrapper(memoryCache) : memoryCache;
        lock = new ImageLock();
    }

    /**
     * Bitmap generated from the downloaded image.
     */
    public Bitmap bitmap;

    /**
     * Encoded image data downloaded from the URL.
     */
    public byte[] bytes;

    /**
     * Header information (valid only if the image is a GIF).
     */
    public GifInfo header;

    /**
     * URL from which the remote image will be downloaded.
     */
    public final URL url;

    /**
     * Constructs a new <code>RemoteImage</code>.
     *
     * @param url URL from which the remote image will be downloaded
     */
    public RemoteImage(final URL url)
    {
        this.url = url;
    }

    /**
     * Reads all of the stream, keeps the raw bytes if they parse as a GIF and otherwise decodes a bitmap.
     *
     * @param is stream to read
     * @return the read bytes as a stream
     */
    public final ByteArrayInputStream decodeStream(final InputStream is) throws IOException
    {
        // Get byte array representation of the image from URL
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole stream is read in 4 KiB chunks and held in memory before any decoding.
        byte[] buffer = new byte[4 * 1024];
        int n;
        while ((n = is.read(buffer)) != -1) {
            baos.write(buffer, 0, n);
        }
        baos.close();

        // Now re-create InputStream from encoded bytes
        byte[] isBytes = baos.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(isBytes);

        // Try to parse the GIF header (if it is an animated GIF)
        GifParser rawReader = new GifParser();
        Bitmap decoded = null;
        if (isBytes != null)
        {
            ByteBuffer data = ByteBuffer.wrap(isBytes);
            rawReader.data = null;
            Arrays.fill(rawReader.block, (byte) 0);
            rawReader.info = new GifInfo();
            rawReader.blockSize = 0;
            // The parser reads a read-only view, so it cannot change isBytes. GIF stores
            // multi-byte values little-endian.
            rawReader.data = data.asReadOnlyBuffer();
            ((Buffer) rawReader.data).position(0);
            rawReader.data.order(ByteOrder.LITTLE_ENDIAN);
        }
        else
        {
            rawReader.data = null;
            rawReader.info.status = 2;
        }
        GifInfo info = rawReader.parseHeader();
        // Status 0 keeps the raw bytes as a GIF. The bitmap field is left untouched in this
        // branch.
        if (info.status == 0)
        {
            bytes = isBytes;
            header = info;
        }
        else
        {
            // Let BitmapFactory decode the stream, retrying after out-of-memory errors
            int attempt = 1;
            try {
                while (true) {
                    try {
                        // Decoding is tried up to 10 times with a GC between tries. After the
                        // tenth OutOfMemoryError the outer catch leaves the result null.
                        decoded = (Object) bais instanceof DecodeInputStream ? BitmapFactory.decodeStream(bais)
                                : BitmapFactory.decodeStream(new DecodeInputStream(bais));
                        break;
                    } catch (OutOfMemoryError e) {
                        if (attempt >= 10) {
                            throw e;
                        }
                        System.gc();
                        attempt++;
                    }
                }
            } catch (OutOfMemoryError e) {
                // Give up and leave the bitmap empty
            } finally {
                // Closing a ByteArrayInputStream has no effect, so the stream can still be reset
                // and returned.
                bais.close();
            }
            // The bitmap is null if decoding failed or was given up.
            bitmap = decoded;

            // Start from the very beginning of the buffer
            bais.reset();
        }

        // Return bytes
        return bais;
    }

    /**
     * Fills in the image cache with this remote image's source URL and downloaded bitmap data.
     */
    public final void load() throws IOException
    {
        // The flag selects one cache. When off, only the in-memory cache is used; when on, only
        // the storage cache is used.
        boolean externalCache = settings.FeatureFlags.instance.isEnabled("mm_external_cache_enabled");

        // Try to extract the bitmap from the in-memory LRU
        if (!externalCache && (bitmap = (Bitmap) cacheStore.get(url)) != null) {
            // Bitmap succesfully extracted
            return;
        }

        // Try to extract the image from the storage cache
        long expiration = 0;
        File file = null;
        if (externalCache) {
            MediaCache cache = MediaCache.instance;
            if (cache.context != null) {
                synchronized (cache) {
                    // Lookup and expiry handling hold the same lock as the clean task.
                    String fileName = cache.fileNameFor(url);

                    // Ensure the cache folder is set up correctly
                    File cacheFolder = cache.cacheDir;
                    if (cacheFolder == null) {
                        cacheFolder = new File(cache.context.getCacheDir(), "tapjoy_mm_cache");
                        cache.cacheDir = cacheFolder;
                    }
                    if (!cacheFolder.isDirectory()) {
                        cacheFolder.delete();
                    }
                    if (!cacheFolder.exists()) {
                        cacheFolder.mkdirs();
                    }

                    // Use the cached file only while it has not expired
                    File cachedFile = new File(cacheFolder, fileName);
                    if (cachedFile.exists()) {
                        long now = Clock.now();
                        long expiry = cache.expiryPrefs.getLong(fileName, 0L);
                        // An expiry equal to now is still valid. A missing entry reads as 0, so
                        // the file is deleted while the prefs stay untouched.
                        if (expiry >= now) {
                            file = cachedFile;
                        } else {
                            if (expiry != 0L) {
                                cache.expiryPrefs.edit().remove(fileName).commit();
                                cache.registryPrefs.edit().remove(fileName).commit();
                            }
                            cachedFile.delete();
                        }
                    }
                }
            }
        }
        // Read failures on the cached file are swallowed here, and the result is judged by the
        // fields set.
        if (file != null) {
            // Use an image object to handle the extracted file
            InputStream bitmapIS = null;
            try {
                // Decode the cached file
                bitmapIS = new FileInputStream(file);
                decodeStream(bitmapIS);
            } catch (IOException ex) {
                // Unreadable file: it is deleted below and the image downloaded again
            } finally {
                Streams.closeQuietly(bitmapIS);
            }

            // Validate the bitmap against the downloaded image data
            if (bitmap != null || bytes != null) {
                // Put the extracted image into the LRU cache and return
                if (!externalCache && bitmap != null) {
                    cacheStore.put(url, bitmap);
                }
                return;
            }

            // Delete the bad cache data to prevent cycles
            file.delete();
        }

        // Download the image
        URLConnection connection = null;
        // From here on, a failure to connect or read propagates as IOException.
        connection = url.openConnection();

        // Extract expiration information
        String cacheControl = connection.getHeaderField("Cache-Control");
        if (!TextUtils.isEmpty(cacheControl))
        {
            // For example, "public, max-age=7200" gives 7200. Only the first max-age directive is
            // used.
            String[] directives = cacheControl.split(",");
            for (int i = 0; i < directives.length; i++)
            {
                // Attempt to find the "max-age" directive
                String directive = directives[i].trim();
                if (directive.startsWith("max-age="))
                {
                    // 8 is the length of "max-age=".
                    String maxAge = directive.substring(8);
                    try
                    {
                        expiration = Long.parseLong(maxAge);
                    }
                    catch (NumberFormatException nfe)
                    {
                        // A non-numeric value counts as no expiration, so the image is not stored.
                        expiration = 0;
                    }
                    break;
                }
            }
        }

        // Read data from the URL and save it in memory
        InputStream urlIS = connection.getInputStream();
        ByteArrayInputStream bais;
        try {
            bais = decodeStream(urlIS);
        } finally {
            Streams.closeQuietly(urlIS);
        }

        // Save images that stay valid for at least an hour to the storage cache
        MediaCache storage = MediaCache.instance;
        // Only images with a max-age of at least 3600 seconds are stored. For example, max-age=600
        // is never written to storage. The store runs later on the executor and reads bais from
        // its start.
        if (expiration >= 3600L && externalCache && (bitmap != null || bytes != null)) {
            if (storage.context != null) {
                storage.executor.submit(new CacheStoreTask(storage, url, bais, expiration));
            }
        }

        // Put the downloaded image into the LRU cache
        if (!externalCache && bitmap != null) {
            cacheStore.put(url, bitmap);
        }
    }

    /**
     * Constructs a new <code>RemoteImage</code> from serialized data: either a single value
     * or an object whose "url" member holds the URL.
     *
     * @param reader reader of the serialized data
     */
    public RemoteImage(final TokenReader reader) throws MalformedURLException, TokenException
    {
        URL parsedUrl = null;
        if (reader.peek() == 6) {
            parsedUrl = reader.nextUrl();
        } else {
            StreamTokenReader streamReader = (StreamTokenReader) reader;
            streamReader.consume(3);
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("url".equals(name)) {
                    parsedUrl = reader.nextUrl();
                    continue;
                }
                reader.skipValue();
            }
            streamReader.consume(4);
        }
        // url stays null when no "url" member is found.
        this.url = parsedUrl;
    }
}
