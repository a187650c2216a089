// Stand-in for wseemann's FFmpegMediaMetadataRetriever (it wraps an FFmpeg built for Android).
// This one asks the host's ffprobe for the metadata and the host's ffmpeg for a frame.
package wseemann.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class FFmpegMediaMetadataRetriever {
    /** Milliseconds. */
    public static final String METADATA_KEY_DURATION = "duration";
    /** Bytes. */
    public static final String METADATA_KEY_FILESIZE = "filesize";
    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_CREATION_TIME = "creation_time";
    public static final int OPTION_CLOSEST = 3;

    private String source;
    private final Map<String, String> metadata = new HashMap<>();

    /** Reads the metadata of a file path or url with ffprobe; IllegalArgumentException if it cannot. */
    public void setDataSource(String path) throws IllegalArgumentException {
        source = path;
        metadata.clear();
        String json;
        try {
            json = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "format=duration,size,bit_rate:format_tags=creation_time:stream=width,height",
                    "-of", "json", path);
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonObject format = root.has("format") ? root.getAsJsonObject("format") : new JsonObject();
        if (format.has("duration")) {
            long millis = Math.round(format.get("duration").getAsDouble() * 1000);
            metadata.put(METADATA_KEY_DURATION, String.valueOf(millis));
        }
        // This stub keeps only duration, size, bit rate, creation time, width and height, so any
        // other key, such as a title, gives null here, unlike the library, which reads the other
        // tags FFmpeg reports.
        put("filesize", format.get("size"));
        put("bitrate", format.get("bit_rate"));
        if (format.has("tags")) {
            put(METADATA_KEY_CREATION_TIME, format.getAsJsonObject("tags").get("creation_time"));
        }
        if (root.has("streams") && root.getAsJsonArray("streams").size() > 0) {
            JsonObject stream = root.getAsJsonArray("streams").get(0).getAsJsonObject();
            put(METADATA_KEY_VIDEO_WIDTH, stream.get("width"));
            put(METADATA_KEY_VIDEO_HEIGHT, stream.get("height"));
        }
    }

    /** The value for a METADATA_KEY_* name (or "bitrate"), null when the source has none. */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** The frame at timeUs microseconds, written by ffmpeg as a PNG and decoded; null if none. */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        File frame = null;
        try {
            frame = File.createTempFile("frame", ".png");
            // The option argument is ignored in this stub, unlike the library, which uses it to
            // choose between the nearest sync frame and the closest frame.
            run("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(timeUs / 1_000_000.0), "-i", source,
                    "-frames:v", "1", frame.getAbsolutePath());
            return BitmapFactory.decodeFile(frame.getAbsolutePath());
        } catch (IOException | InterruptedException | RuntimeException e) {
            return null;
        } finally {
            if (frame != null) {
                frame.delete();
            }
        }
    }

    public void release() {
        metadata.clear();
    }

    private void put(String key, JsonElement value) {
        if (value != null && !value.isJsonNull()) {
            metadata.put(key, value.getAsString());
        }
    }

    /** Runs a command and returns what it printed; IOException with its errors if it fails. */
    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).start();
        CompletableFuture<String> error = CompletableFuture.supplyAsync(() -> read(process.getErrorStream()));
        String output = read(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException(error.join());
        }
        return output;
    }

    private static String read(InputStream stream) {
        try (InputStream in = stream) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return e.toString();
        }
    }
}
