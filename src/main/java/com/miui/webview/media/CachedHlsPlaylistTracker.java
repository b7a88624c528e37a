/*
 * Extends the HLS playlist tracker so a master playlist can be narrowed to the renditions chosen
 * in the cache manager for its URI. When no selection is stored for that URI the parsed playlist
 * is used unchanged; otherwise a copy keeps only the listed variant, audio and subtitle
 * renditions, along with the original tags and muxed formats.
 */
package com.miui.webview.media;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.miui.com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.miui.com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.miui.com.google.android.exoplayer2.util.UriUtil;
import com.miui.webview.MiuiStatics;
import com.miui.webview.cache.CacheManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class CachedHlsPlaylistTracker extends HlsPlaylistTracker {
  public CachedHlsPlaylistTracker(Uri uri, HlsDataSourceFactory dataSourceFactory,
      AdaptiveMediaSourceEventListener.EventDispatcher eventDispatcher, int minRetryCount,
      HlsPlaylistTracker.PrimaryPlaylistListener primaryPlaylistListener,
      ParsingLoadable.Parser<HlsPlaylist> playlistParser) {
    super(uri, dataSourceFactory, eventDispatcher, minRetryCount, primaryPlaylistListener, playlistParser);
  }

  @Override
  protected HlsMasterPlaylist createCustomMasterPlaylist(Uri uri, HlsMasterPlaylist playlist)
  {
    CacheManagerImpl cache = (CacheManagerImpl) MiuiStatics.getInstance().getMediaInterface().getCacheManager();
    // The lookup key is the full string form of the master playlist URI; a null result means no
    // selection.
    List<String> selectedHlsTracks = cache.getSelectedTracks(uri.toString());
    if (selectedHlsTracks != null) {
      return copy(playlist, selectedHlsTracks);
    }
    return playlist;
  }

  private HlsMasterPlaylist copy(HlsMasterPlaylist playlist, List<String> selectedHlsTracks) {
    return new HlsMasterPlaylist(playlist.baseUri,
        playlist.tags,
        copyRenditionsList(playlist.baseUri,playlist.variants,selectedHlsTracks),
        copyRenditionsList(playlist.baseUri,playlist.audios,selectedHlsTracks),
        copyRenditionsList(playlist.baseUri,playlist.subtitles,selectedHlsTracks),
        playlist.muxedAudioFormat,playlist.muxedCaptionFormats);
  }

  private static List<HlsMasterPlaylist.HlsUrl> copyRenditionsList(String baseUri, List<HlsMasterPlaylist.HlsUrl> renditions, List<String> whitelist) {
    // Each rendition URL is resolved against the master's base URI before the membership test, so
    // the selection must hold resolved URLs; matches keep their original order, and an empty
    // selection yields an empty list.
    List<HlsMasterPlaylist.HlsUrl> nList = new ArrayList<>(whitelist.size());
    for (int i=0;i<renditions.size();i++) {
      HlsMasterPlaylist.HlsUrl hlsUrl = renditions.get(i);
      if (whitelist.contains(UriUtil.resolve(baseUri,hlsUrl.url))) {
        nList.add(hlsUrl);
      }
    }
    return nList;
  }
}
