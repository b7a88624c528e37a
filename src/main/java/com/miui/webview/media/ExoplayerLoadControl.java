/*
 * Decides for ExoPlayer when playback may start and whether loading should continue, using
 * buffered-time watermarks with hysteresis plus the allocator's byte target. It reports progress
 * through two optional listeners. Each flip of the buffering flag, and each change of load type or
 * playing flag, re-ranks a task in a shared PriorityManager, and for load type 1 that manager also
 * decides whether loading may proceed. Player lifecycle callbacks reset the state: prepare clears
 * only the flags, while stop and release also clear the priority and reset the allocator.
 */
package com.miui.webview.media;

import com.miui.com.google.android.exoplayer2.LoadControl;
import com.miui.com.google.android.exoplayer2.Renderer;
import com.miui.com.google.android.exoplayer2.source.TrackGroupArray;
import com.miui.com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.miui.com.google.android.exoplayer2.upstream.Allocator;
import com.miui.com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.miui.com.google.android.exoplayer2.util.Util;
import com.miui.webview.cache.CacheServer;
import com.miui.webview.cache.PriorityManager;

public final class ExoplayerLoadControl implements LoadControl {

    public interface BufferingListener {
        void onBufferingPercent(int percent);
    }

    /**
     * loadType is the raw value last given to setLoadType.
     */
    public interface LoadListener {
        void onLoadChanged(long playbackPosition, boolean loading, int loadType);

        void onLoadComplete();
    }

    /**
     * Low watermark: below 15 s of buffer, loading is always requested.
     */
    private static final int DEFAULT_MIN_BUFFER_MS = 15000;
    /**
     * High watermark on a normal network: above 300 s, loading stops.
     */
    private static final int DEFAULT_MAX_BUFFER_MS = 300000;
    /**
     * Replaces the high watermark while setIsDataNetwork(true) is in effect, so loading stops
     * above 30 s.
     */
    private static final int DEFAULT_DATA_MAX_BUFFER_MS = 30000;
    private static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    private static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    /**
     * Results of getBufferTimeState, compared against the watermarks.
     */
    private static final int ABOVE_HIGH_WATERMARK = 0;
    private static final int BETWEEN_WATERMARKS = 1;
    private static final int BELOW_LOW_WATERMARK = 2;

    private final DefaultAllocator allocator;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long maxDataBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;

    /**
     * Sum of the default buffer sizes of the tracks that have a selection. It is 0 after a reset,
     * which makes targetBufferReached true for any allocation.
     */
    private int targetBufferSize;
    private volatile boolean isBuffering;
    private volatile boolean mIsPlaying = false;
    private BufferingListener mBufferingListener;
    private LoadListener mLoadListener;
    private volatile int loadType = 0;
    private final PriorityManager priorityManager;
    private final PriorityManager.AbsTask priorityTask;
    private boolean isDataNetwork;

    public ExoplayerLoadControl() {
        // The allocator hands out 65536-byte segments, and the true flag makes it trim its memory
        // on reset.
        this(new DefaultAllocator(true, 65536));
    }

    private ExoplayerLoadControl(DefaultAllocator allocator) {
        this(allocator,
                DEFAULT_MIN_BUFFER_MS,
                DEFAULT_MAX_BUFFER_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
    }

    private ExoplayerLoadControl(DefaultAllocator allocator,
                                 int minBufferMs,
                                 int maxBufferMs,
                                 long bufferForPlaybackMs,
                                 long bufferForPlaybackAfterRebufferMs) {
        this(allocator, minBufferMs, maxBufferMs,
                bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, null);
    }

    private ExoplayerLoadControl(DefaultAllocator allocator,
                                 int minBufferMs,
                                 int maxBufferMs,
                                 long bufferForPlaybackMs,
                                 long bufferForPlaybackAfterRebufferMs,
                                 PriorityManager priorityManager) {
        this.allocator = allocator;
        // Milliseconds become microseconds, e.g. 15000 ms gives 15,000,000 µs.
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        this.maxDataBufferUs = DEFAULT_DATA_MAX_BUFFER_MS * 1000L;
        this.isDataNetwork = false;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        // The public constructor chain passes null, so it always uses the manager from
        // CacheServer.
        if (priorityManager == null) {
            //获取PriorityManager
            this.priorityManager = CacheServer.Helper.getCacheServer().getPriorityManager();
        }else{
            this.priorityManager = priorityManager;
        }
        // The task registered with the manager keeps its own priority value, which starts at -200
        // until updatePriority sets one.
        priorityTask = new PriorityManager.AbsTask() {
            private volatile int currentPriority = -200;

            @Override //获取优先级
            public int getPriority() {
                return currentPriority;
            }

            @Override //设置优先级
            public void setPriority(int priority) {
                currentPriority = priority;
            }

            @Override //获取PriorityManager
            public PriorityManager getPriorityManager() {
                return ExoplayerLoadControl.this.priorityManager;
            }
        };
    }

    public void setBufferingListener(BufferingListener bufferingListener) {
        if (mBufferingListener != bufferingListener) {
            mBufferingListener = bufferingListener;
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        if (mLoadListener != loadListener) {
            mLoadListener = loadListener;
        }
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public void onPrepared() {
        reset(false);
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray,
                                 TrackSelectionArray trackSelectionArray) {
        // Only renderer indices with a selection count. For example, with a video and an audio
        // renderer both selected, the two default sizes for those track types are added together.
        targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelectionArray.get(i) != null) {
                targetBufferSize += Util.getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        //会根据targetBufferSize和totalBytesAllocated的大小 释放Allocation
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public void onStopped() {
        reset(true);
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public void onReleased() {
        reset(true);
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public Allocator getAllocator() {
        return allocator;
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
        //开始播放所需的最小缓冲时长
        long minBufferDurationUs = rebuffering
                ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        if (mBufferingListener != null) {
            //计算buffer的百分比 最大是100
            int percent = (int) (100 * bufferedDurationUs / minBufferDurationUs);
            mBufferingListener.onBufferingPercent(percent <= 100 ? percent : 100);
        }
        // Playback may start once the buffer reaches the threshold, or straight away if the
        // threshold is zero or negative.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public boolean shouldContinueLoading(long playbackPositionUs) {
        //缓冲时长所处的区间
        int bufferTimeState = getBufferTimeState(playbackPositionUs);
        // This local value shadows the field: it holds the bytes allocated so far, compared
        // against the field's target.
        int targetBufferSize = allocator.getTotalBytesAllocated();
        //已分配的字节数是否达到所有轨道的目标缓存大小
        boolean targetBufferReached = targetBufferSize >= this.targetBufferSize;
        boolean wasBuffering = isBuffering;
        //低于低水位
        isBuffering = bufferTimeState == BELOW_LOW_WATERMARK
                //或者在两水位之间、正在缓冲且未达到目标缓存大小
                || (bufferTimeState == BETWEEN_WATERMARKS
                && this.isBuffering && !targetBufferReached);
        // The manager is told only when the flag flips, not on every poll.
        if (isBuffering != wasBuffering) {
            updatePriority();
        }
        if (mLoadListener != null) {
            mLoadListener.onLoadChanged(playbackPositionUs, isBuffering, loadType);
        }
        // For load type 1 the manager can veto loading even though the listener has just been told
        // buffering is true.
        if (isBuffering && loadType == 1) {
            //由PriorityManager决定是否继续缓冲
            return priorityManager.canProceed(priorityTask);
        }
        return isBuffering;
    }

    /**
     * While buffering, type 0 gets priority 100 when playing and 10 when paused, and type 1 gets
     * 3. Any other type leaves the priority unchanged. When not buffering, the priority is
     * cleared.
     */
    private void updatePriority() {
        if (isBuffering) {
            if (loadType == 0) {
                //当前是否是播放的状态
                setPriority(mIsPlaying ? 100 : 10);
            } else if (loadType == 1) {
                setPriority(3);
            }
        } else {
            clearPriority();
        }
    }

    private void setPriority(int priority) {
        priorityTask.updatePriority(priority);
    }

    private void clearPriority() {
        priorityTask.clearPriority();
    }

    /**
     * A new load type re-ranks the task at once rather than waiting for the next flag flip.
     */
    public void setLoadType(int type) {
        if (loadType != type) {
            loadType = type;
            updatePriority();
        }
    }

    /**
     * Stops buffering and clears the priority if needed. The listener is notified on every call,
     * even when buffering was already off.
     */
    @Override // com.miui.com.google.android.exoplayer2.LoadControl
    public void loadingComplete() {
        if (isBuffering) {
            isBuffering = false;
            updatePriority();
        }
        if (mLoadListener != null) {
            mLoadListener.onLoadComplete();
        }
    }

    /**
     * Only a real change moves the priority, between 100 and 10 for load type 0.
     */
    public void onPlayback(boolean isPlaying) {
        if (mIsPlaying != isPlaying) {
            mIsPlaying = isPlaying;
            updatePriority();
        }
    }

    /**
     * Both bounds are inclusive for the middle state: exactly 15 s or exactly 300 s counts as
     * between the watermarks.
     */
    private int getBufferTimeState(long bufferedDurationUs) {
        long maxBufferUs = isDataNetwork ? maxDataBufferUs : this.maxBufferUs;
        return bufferedDurationUs > maxBufferUs ? ABOVE_HIGH_WATERMARK
                : (bufferedDurationUs < minBufferUs ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS);
    }

    /**
     * reset(false), from onPrepared, keeps the priority task and the allocator's memory, and
     * clears only the target and the flag.
     */
    private void reset(boolean resetAllocator) {
        targetBufferSize = 0;
        isBuffering = false;
        if (resetAllocator) {
            // 清除任务状态
            clearPriority();
            allocator.reset();
        }
    }

    /**
     * Takes effect at the next shouldContinueLoading, through the high watermark only.
     */
    public void setIsDataNetwork(boolean flag) {
        isDataNetwork = flag;
    }

}
