/*
 * Probes a media URI for its duration and video width and height without playing it. extract
 * chooses a path from the content type inferred from the URI: DASH gives empty metadata, HLS
 * parses the playlist, and anything else is sniffed against a list of container extractors and
 * read until enough is known. The class is itself the ExtractorOutput, so while an extractor
 * reads, track, endTracks and seekMap fill in shared state, and maybeGetMetadata checks after each
 * read whether that state is enough. Sample bytes are skipped rather than stored, and reading
 * stops after 4096 bytes.
 */
package com.miui.webview.media;

import android.net.Uri;
import android.util.Log;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.Format;
import com.miui.com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.miui.com.google.android.exoplayer2.extractor.Extractor;
import com.miui.com.google.android.exoplayer2.extractor.ExtractorInput;
import com.miui.com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.miui.com.google.android.exoplayer2.extractor.PositionHolder;
import com.miui.com.google.android.exoplayer2.extractor.SeekMap;
import com.miui.com.google.android.exoplayer2.extractor.TrackOutput;
import com.miui.com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.miui.com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.miui.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.miui.com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.miui.com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.miui.com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.miui.com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.miui.com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.miui.com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.miui.com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.miui.com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.miui.com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.miui.com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.util.ParsableByteArray;
import com.miui.com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class MetadataRetriever implements ExtractorOutput {
    private static final String TAG = "MetadataRetriever";
    private static final long DEFAULt_MAX_RETRIEVER_TIME = 3000L;
    /**
     * Limit on bytes consumed by extractor reads in extractOther: 4*1024 = 4096.
     */
    private static final long DEFAULT_MAX_RETRIEVER_BYTES = 4*1024L;

    private final int connectTimeoutMs = 8000;
    private final int readTimeoutMs = 8000;
    private final Uri uri;
    private final String cookies;
    private final String userAgent;
    private final String referer;
    private final long loadBytesLimit;
    private boolean endTracks;
    private SeekMap seekMap;
    private Map<Integer, TrackFormatOutput> trackFormats;

    private DataSource.Factory dataSourceFactory;

    public MetadataRetriever(Uri uri, String cookies, String userAgent, String referer) {
        this.uri = uri;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.referer = referer;
        this.endTracks = false;
        this.trackFormats = new HashMap<>();
        this.loadBytesLimit = DEFAULT_MAX_RETRIEVER_BYTES;
    }

    // implement ExtractorOutput
    @Override
    public TrackOutput track(int id, int type) {
        TrackFormatOutput trackFormatOutput = new TrackFormatOutput(id, type);
        // Keyed by type, not id, so a later track of the same type replaces an earlier one; only
        // the last video track is read for width and height.
        trackFormats.put(type, trackFormatOutput);
        return trackFormatOutput;
    }

    @Override
    public void endTracks() {
        // Marks that the extractor has declared all its tracks, which lets maybeGetMetadata settle
        // on an audio-only result.
        endTracks = true;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    /**
     * The factory is built once with the request headers and 8000 ms timeouts and then reused.
     * Each call returns a new DataSource, one for each reopening in extractOther.
     */
    private DataSource createDataSource() {
        if (dataSourceFactory == null) {
            dataSourceFactory = DataSourceHelper.createDataSourceFactory(uri, userAgent, cookies, referer, connectTimeoutMs, readTimeoutMs);
        }
        return dataSourceFactory.createDataSource();
    }

    /**
     * Returns complete metadata, or null when more reading is needed. A seek map is required for
     * the duration. After tracks end, a stream with no video track succeeds with size 0x0, while a
     * video track whose format has not arrived still needs more reading. Before tracks end, a
     * known video format is enough.
     */
    private Metadata maybeGetMetadata() {
        if (seekMap == null) {
            return null;
        }

        TrackFormatOutput trackFormatOutput = trackFormats.get(C.TRACK_TYPE_VIDEO);
        if (endTracks) {
            if (trackFormatOutput == null) {
                return new Metadata(seekMap.getDurationUs(), 0, 0, true);
            }

            if (trackFormatOutput.format == null) {
                return null;
            }
            return new Metadata(seekMap.getDurationUs(), trackFormatOutput.format.width, trackFormatOutput.format.height, true);
        } else if (trackFormatOutput != null
                && trackFormatOutput.format != null) {
            return new Metadata(seekMap.getDurationUs(), trackFormatOutput.format.width, trackFormatOutput.format.height, true);
        }
        return null;
    }

    /**
     * Unsuccessful result with zero duration and size, used when nothing can be probed.
     */
    private Metadata createEmptyMetadata() {
        return new Metadata(0L, 0, 0, false);
    }

    /**
     * Unsuccessful result carrying what was learned before the byte limit or end of input: the
     * duration if a seek map arrived and the size if a video format did.
     */
    private Metadata createPartialMetadata() {
        long duration = seekMap == null ? 0 : seekMap.getDurationUs();
        int width = 0, height = 0;
        TrackFormatOutput trackFormatOutput = trackFormats.get(C.TRACK_TYPE_VIDEO);
        if (trackFormatOutput != null) {
            if (trackFormatOutput.format != null) {
                width = trackFormatOutput.format.width;
                height = trackFormatOutput.format.height;
            }
        }
        return new Metadata(duration, width, height, false);
    }

    /**
     * Each pass of the outer loop reopens the data source at positionHolder.position. A pass ends
     * when the extractor asks to seek, reaches end of input, or the byte limit is hit.
     */
    private Metadata extractOther() {
        Extractor extractor = null;
        int result = Extractor.RESULT_CONTINUE;
        PositionHolder positionHolder = new PositionHolder();
        long totalReadLength = 0;

        DataSource dataSource = createDataSource();
        while (result == Extractor.RESULT_CONTINUE && totalReadLength < loadBytesLimit) {
            ExtractorInput input = null;
            try {
                long read_position = positionHolder.position;
                // Opened from read_position with unbounded length. A known length from open counts
                // from that position, so read_position is added to give DefaultExtractorInput an
                // absolute end offset.
                long dataSourceLength = dataSource.open(new DataSpec(uri, read_position, C.LENGTH_UNSET, null));
                if (dataSourceLength != C.LENGTH_UNSET) {
                    dataSourceLength += read_position;
                }
                input = new DefaultExtractorInput(dataSource, read_position, dataSourceLength);

                // The extractor is chosen and initialised only on the first pass; later passes
                // feed the same one from its new position. If none recognises the input, the
                // finally block still closes the data source before empty metadata is returned.
                if (extractor == null) {
                    extractor = selectExtractor(input);
                    if (extractor == null) {
                        return createEmptyMetadata();
                    }
                    extractor.init(this);
                }

                // Example: if the extractor consumes 4096 bytes without supplying both a seek map
                // and a video format (or the end of tracks), both loops stop and
                // createPartialMetadata returns success false.
                while (result == Extractor.RESULT_CONTINUE && totalReadLength < loadBytesLimit) {
                    long positionBeforeRead = input.getPosition();
                    result = extractor.read(input, positionHolder);
                    Metadata metadata = maybeGetMetadata();
                    if (metadata != null) {
                        return metadata;
                    }
                    // counted from the position before this read
                    totalReadLength += input.getPosition() - positionBeforeRead;
                }
                if (result == Extractor.RESULT_END_OF_INPUT) {
                    break;
                }
            } catch (UnrecognizedInputFormatException e) {
                // An unrecognised input that MockExtractor marks as HLS is reparsed as a playlist.
                if (MockExtractor.isHlsFallback(e.getMessage())) {
                    return extractHls();
                }
            } catch (Exception e) {
                // Any other failure, including I/O errors, yields empty metadata.
                return createEmptyMetadata();
            } finally {
                // On a seek the extractor has already written the target into positionHolder, so
                // it must not be overwritten; result is reset so the outer loop reopens there.
                // Otherwise the current input position is saved so the next pass resumes where
                // reading stopped.
                if (result != Extractor.RESULT_SEEK) {
                    if (input != null) {
                        positionHolder.position = input.getPosition();
                    }
                } else {
                    result = Extractor.RESULT_CONTINUE;
                }
                // Closed on every pass, early returns included, because the next pass opens it
                // again.
                Util.closeQuietly(dataSource);
            }
        }
        return createPartialMetadata();
    }

    /**
     * Reads the playlist from the start of the URI. A media playlist succeeds, with its duration
     * only when it has an end tag and 0 otherwise. A master playlist or any exception keeps the
     * unsuccessful all-zero result.
     */
    private Metadata extractHls() {
        Metadata metadata = new Metadata(0, 0 ,0, false);
        DataSourceInputStream inputStream = null;
        try {
            DataSpec dataSpec = new DataSpec(uri, 0, C.LENGTH_UNSET, null);
            DataSource dataSource = createDataSource();
            inputStream = new DataSourceInputStream(dataSource, dataSpec);

            HlsPlaylistParser hlsPlaylistParser = new HlsPlaylistParser();
            HlsPlaylist playlist = hlsPlaylistParser.parse(uri, inputStream);

            if (playlist instanceof HlsMasterPlaylist) {
            } else if (playlist instanceof HlsMediaPlaylist) {
                HlsMediaPlaylist mediaPlaylist = (HlsMediaPlaylist)playlist;
                metadata = new Metadata(mediaPlaylist.hasEndTag ? mediaPlaylist.durationUs : 0, 0, 0, true);
            }
        } catch (Exception e) {
            Log.d(TAG, "extract hls exception " + e.getMessage());
        } finally {
            Util.closeQuietly(inputStream);
        }

        return metadata;
    }

    public Metadata extract() {
        // The type is inferred from the URI alone; no request is made to decide it.
        int fileType = Util.inferContentType(uri);
        switch (fileType) {
            case C.TYPE_DASH:
                return createEmptyMetadata();
            case C.TYPE_HLS:
                return extractHls();
            case C.TYPE_OTHER:
                return extractOther();
            default:
                return createEmptyMetadata();
        }
    }

    /**
     * Each extractor in turn peeks at the start of the input, and the first to accept it wins, so
     * the order in createExtractors sets priority. An EOFException while peeking counts as no
     * match. The peek position is reset after every attempt so the next extractor sees the same
     * bytes. Returns null when none matches.
     */
    private Extractor selectExtractor(ExtractorInput input) throws IOException, InterruptedException {
        Extractor[] extractors = createExtractors();
        for (Extractor extractor : extractors) {
            try {
                if (extractor.sniff(input)) {
                    return extractor;
                }
            } catch (EOFException e) {
                // Do nothing.
            } finally {
                input.resetPeekPosition();
            }
        }
        Log.d(TAG, "None of the available extractors " + "(" + Util.getCommaDelimitedSimpleClassNames(extractors)
                + ") could read the stream.");
        return null;
    }

    /**
     * Returns a new array of the {@link Extractor}s that are tried when sniffing the input.
     */
    public static Extractor[] createExtractors() {
        // Builds new instances on every call because extractors keep parsing state; MockExtractor
        // comes last so the real formats are tried first.
        return new Extractor[] {
                new MatroskaExtractor(0),
                new FragmentedMp4Extractor(0),
                new Mp4Extractor(),
                new Mp3Extractor(0),
                new AdtsExtractor(),
                new Ac3Extractor(),
                new TsExtractor(0),
                new FlvExtractor(),
                new OggExtractor(),
                new PsExtractor(),
                new WavExtractor(),
                new MockExtractor()
        };
    }

    /**
     * Result of a probe: success is false for empty and partial results and true when
     * maybeGetMetadata or a media playlist settled it.
     */
    static class Metadata {
        public final int width;
        public final int height;
        public final long durationUs;
        public final boolean success;

        public Metadata(long durationUs, int width, int height, boolean success) {
            this.durationUs = durationUs;
            this.height = height;
            this.width = width;
            this.success = success;
        }
    }

    /**
     * TrackOutput that keeps only the last format it receives; all sample bytes are skipped so
     * nothing is buffered.
     */
    class TrackFormatOutput implements TrackOutput {
        private final int id;
        private final int type;
        private Format format;

        public TrackFormatOutput(int id, int type) {
            this.id = id;
            this.type = type;
        }

        // implement TrackOutput
        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
            // Skips instead of copying. End of input is returned only when the caller allows it;
            // otherwise it is raised as EOFException.
            int bytesSkipped = input.skip(length);
            if (bytesSkipped == C.RESULT_END_OF_INPUT) {
                if (allowEndOfInput) {
                    return C.RESULT_END_OF_INPUT;
                }
                throw new EOFException();
            }
            return bytesSkipped;
        }

        @Override
        public void sampleData(ParsableByteArray sampleData, int length) {
            sampleData.skipBytes(length);
        }

        /**
         * Sample timing plays no part in metadata, so it is ignored.
         */
        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData encryptionData) {
            // pass
        }
    }
}
