// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): reads an HLS playlist: a master one lists its variants, a media one is timed by its #EXTINF tags.
package com.miui.com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsPlaylistParser {
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String baseUri = uri.toString();
        List<String> tags = new ArrayList<>();
        List<HlsMasterPlaylist.HlsUrl> variants = new ArrayList<>();
        boolean first = true;
        boolean variantNext = false;
        boolean hasEndTag = false;
        long durationUs = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (first) {
                // The library throws UnrecognizedInputFormatException here, while this stub throws
                // a plain IOException.
                if (!line.startsWith("#EXTM3U")) throw new IOException("Input does not start with the #EXTM3U header.");
                first = false;
                continue;
            }
            if (line.startsWith("#")) {
                tags.add(line);
                if (line.startsWith("#EXT-X-STREAM-INF")) variantNext = true;
                else if (line.startsWith("#EXT-X-ENDLIST")) hasEndTag = true;
                else if (line.startsWith("#EXTINF:")) {
                    durationUs += (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000000);
                }
            } else if (variantNext) {
                // Format stays null; the library builds it from the stream-info attributes.
                variants.add(new HlsMasterPlaylist.HlsUrl(UriUtil.resolve(baseUri, line), null));
                variantNext = false;
            }
        }
        if (first) throw new IOException("Empty playlist");
        if (!variants.isEmpty()) {
            // Renditions are never read, so audios and subtitles stay empty, unlike the library.
            return new HlsMasterPlaylist(baseUri, tags, variants, Collections.<HlsMasterPlaylist.HlsUrl>emptyList(),
                    Collections.<HlsMasterPlaylist.HlsUrl>emptyList(), null, null);
        }
        return new HlsMediaPlaylist(baseUri, tags, hasEndTag, durationUs);
    }
}
