// Stand-in for youtubedl-android's com.yausername.youtubedl_android.YoutubeDL (the library runs a
// Python yt-dlp built for Android). This one runs the host's `yt-dlp` command and reads its JSON.
package com.yausername.youtubedl_android;

import android.content.Context;

import com.google.gson.Gson;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class YoutubeDL {
    private static final YoutubeDL INSTANCE = new YoutubeDL();

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    /** Nothing to unpack: the host's yt-dlp is used as installed. */
    public void init(Context context) throws YoutubeDLException {
    }

    /** Runs `yt-dlp <options> -j <url>` and maps the printed JSON. */
    public VideoInfo getInfo(YoutubeDLRequest request) throws YoutubeDLException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("yt-dlp");
        command.addAll(request.getOptions());
        try {
            // The JVM's HTTP proxy for this url (ProxySelector), which the app's OkHttp calls use
            // too, is handed on to yt-dlp.
            for (Proxy proxy : ProxySelector.getDefault().select(URI.create(request.getUrl()))) {
                if (proxy.type() == Proxy.Type.HTTP) {
                    InetSocketAddress address = (InetSocketAddress) proxy.address();
                    command.add("--proxy");
                    command.add("http://" + address.getHostString() + ":" + address.getPort());
                    break;
                }
            }
            command.add("-j");
            command.add(request.getUrl());
            // This stub needs a yt-dlp command on the host's PATH, unlike the library, which runs
            // the yt-dlp it bundles.
            Process process = new ProcessBuilder(command).start();
            CompletableFuture<String> error = CompletableFuture.supplyAsync(() -> read(process.getErrorStream()));
            String output = read(process.getInputStream());
            if (process.waitFor() != 0) {
                throw new YoutubeDLException(error.join());
            }
            return new Gson().fromJson(output, VideoInfo.class);
        } catch (IOException | RuntimeException e) {
            throw new YoutubeDLException(e);
        }
    }

    private static String read(InputStream stream) {
        try (InputStream in = stream) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return e.toString();
        }
    }
}
