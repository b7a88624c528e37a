/*
 * An abstract media player controller built as an event-driven state machine, with a subclass
 * supplying the real engine through the abstract hooks. Public calls such as start, seek, stop and
 * release, and engine callbacks such as onPrepared, onSeekComplete and onError, store any argument
 * and send an EVENT_TYPE through processEvent to the State object for the current STATE_NAME. Each
 * State handler calls engine hooks and then moves the machine with setMachineState, which runs
 * leave and enter hooks and recomputes the status bit flags reported through onStatusChanged. A
 * typical run is Idle, then Init (init), WaitingForPermission (start), Preparing (permission
 * allowed), Playing or Seeking (prepared), then Complete; stop returns to Init and release returns
 * to Idle.
 */
package com.miui.webview.media;

import android.util.Log;

import com.miui.webview.LogUtil;

import java.util.EnumMap;
import java.util.EnumSet;

public abstract class AbsPlayerServer {
    private static final String TAG = "AbsPlayerServer";
    private static boolean mDebug = true;
    /**
     * One State instance per STATE_NAME, created once in initialize. processEvent and
     * setMachineState call get() on this map without a null check, so every STATE_NAME needs an
     * entry. Per-state flags in these instances survive between visits unless that state's leave()
     * resets them.
     */
    private EnumMap<STATE_NAME, State> mStates;
    /**
     * The requested play or pause intent, not whether the engine is running. It is carried through
     * Preparing, WaitingForPermission and Seeking, so the engine starts once it is ready if the
     * intent is still Play.
     */
    private AbsPlayerServer.PLAYING mPlaying;
    /**
     * Marks a seek requested while the engine could not seek yet. The handlers consume it by
     * entering Seeking, or by reissuing the seek when the current seek completes.
     */
    private PENDINGSEEK mPendingSeek;
    private STATE_NAME mCurrentState;
    /**
     * The seek target in the same units as getDuration and getCurrentPosition. A value of -1 means
     * no target; the constructor and InitState.enter both set it to -1.
     */
    private long mSeekTime;
    private int mErrorCode;
    private int mErrorExtra;
    /**
     * Idle, Init and Error count as not started for hasStarted.
     */
    private EnumSet<AbsPlayerServer.STATE_NAME> mNotStartedStates;
    /**
     * States in which the engine has been prepared. onBuffer uses this set, and so does status bit
     * 64 in updateStatus.
     */
    private EnumSet<AbsPlayerServer.STATE_NAME> mPlaybackStates;
    /**
     * Bit flags rebuilt by updateStatus. The starting value of 1 equals what updateStatus gives
     * for Idle with Pause intent, so no onStatusChanged fires for the initial state.
     */
    private int mStatus;
    /**
     * Reentrancy guard for processEvent. It is true while a handler and the engine hooks it calls
     * are running.
     */
    private boolean mInProcess;

    /**
     * Sets the defaults first, then builds the state table. The Idle state's enter() is not called
     * for the starting state.
     */
    protected AbsPlayerServer() {
        this.mPlaying = PLAYING.Pause;
        this.mPendingSeek = PENDINGSEEK.NoPending;
        this.mCurrentState = STATE_NAME.Idle;
        this.mSeekTime = -1L;
        this.mErrorCode = 0;
        this.mErrorExtra = 0;
        this.mStatus = 1;
        this.mInProcess = false;
        this.initialize();
    }

    private void initialize() {
        this.mStates = new EnumMap<STATE_NAME, State>(STATE_NAME.class);
        this.mStates.put(STATE_NAME.Idle, new IdleState());
        this.mStates.put(STATE_NAME.Init, new InitState());
        this.mStates.put(STATE_NAME.WaitingForPermission, new WaitingForPermissionState());
        this.mStates.put(STATE_NAME.Preparing, new PreparingState());
        this.mStates.put(STATE_NAME.Playing, new PlayingState());
        this.mStates.put(STATE_NAME.Seeking, new SeekingState());
        this.mStates.put(STATE_NAME.Complete, new CompleteState());
        this.mStates.put(STATE_NAME.Error, new ErrorState());
        this.mNotStartedStates = EnumSet.of(STATE_NAME.Idle, STATE_NAME.Init, STATE_NAME.Error);
        this.mPlaybackStates = EnumSet.of(STATE_NAME.Playing, STATE_NAME.Seeking, STATE_NAME.Complete);
    }

    /**
     * Dispatches one event to the current state's handler. The handler's returned state is
     * ignored, because handlers change mCurrentState themselves through setMachineState.
     */
    public void processEvent(AbsPlayerServer.EVENT_TYPE evt) {
        if (RuntimeMediaFeature.getInstance().isDebug()) {
            LogUtil.d("AbsPlayerServer", "process event = "+evt+" "+Log.getStackTraceString(new Throwable("For Debug Server State!!!")));
        }

        // An engine hook that synchronously calls a public event method, for example onError from
        // inside startPlayerEngine, lands here and throws. Hooks must therefore report their
        // results later, outside the handler.
        if (this.mInProcess) {
            throw new RuntimeException("reentry state machine Exception");
        } else {
            this.mInProcess = true;
            // The finally block clears the guard even when a handler throws, including the base
            // State's throw for an unhandled event, so the machine keeps accepting events after
            // that exception.
            try {
                State state = this.mStates.get(this.mCurrentState);
                state.processEvent(evt);
            } finally {
                this.mInProcess = false;
            }
        }
    }

    /**
     * The playing and pending values are assigned before leave/enter run, so enter hooks see the
     * new intent. WaitingForPermissionState.enter reads it, and SeekingState.enter may override
     * it. leave runs while mCurrentState is still the old state, and enter runs after the switch.
     * A call with the same state skips both hooks but still refreshes the status, which is how
     * handlers change only the intent or the pending flag.
     */
    private void setMachineState(STATE_NAME state, AbsPlayerServer.PLAYING play, PENDINGSEEK pendingseek) {
        if (this.mCurrentState != state || play != this.mPlaying || pendingseek != this.mPendingSeek) {
            this.log("enterstate is " + state + ", " + play + ", " + pendingseek);
        }

        this.mPlaying = play;
        this.mPendingSeek = pendingseek;
        if (this.mCurrentState != state) {
            this.mStates.get(this.mCurrentState).leave();
            this.mCurrentState = state;
            this.mStates.get(this.mCurrentState).enter();
        }

        this.updateStatus();
    }

    /**
     * Runs after ON_PREPARED in Preparing. If the subclass says the engine is not prepared yet,
     * the machine stays in Preparing. A pending seek goes to Seeking, whose enter issues the seek,
     * and clears the flag; otherwise the engine is started only for Play intent and the machine
     * enters Playing.
     */
    private void startPlayIfReady() {
        if (!this.isPrepared()) {
            LogUtil.d("AbsPlayerServer", "not prepared");
        } else {
            if (this.mPendingSeek == PENDINGSEEK.Pending) {
                this.setMachineState(STATE_NAME.Seeking, this.mPlaying, PENDINGSEEK.NoPending);
            } else {
                if (this.mPlaying == PLAYING.Play) {
                    this.startPlayerEngine();
                }

                this.setMachineState(STATE_NAME.Playing, this.mPlaying, this.mPendingSeek);
            }
        }

    }

    /**
     * Prefixes the instance's toString so log lines from several players can be told apart.
     */
    protected void log(String msg) {
        LogUtil.d("AbsPlayerServer", this.toString() + " " + msg);
    }

    /**
     * Every abstract hook is called while the mInProcess guard is set, so none may raise an event
     * synchronously. A false return here, during ON_PERMISSION_ALLOW, sends the machine to Error.
     */
    protected abstract boolean initPlayerEngine();

    /**
     * Called from PreparingState.enter; the engine is expected to answer later through onPrepared
     * or onError.
     */
    protected abstract void preparePlayerEngine();

    protected abstract void releasePlayerEngine();

    protected abstract void startPlayerEngine();

    protected abstract void pausePlayerEngine();

    protected abstract void startRequestPermission();

    protected abstract void stopRequestPermission();

    protected abstract void onDidInit();

    protected abstract void onDidPrepared();

    protected abstract void onDidRelease();

    /**
     * Consulted only when playback completes during Seeking. True keeps the current intent and
     * leaves the engine running; false pauses the engine and sets Pause.
     */
    protected abstract boolean pauseByWebPageWhenComplete();

    /**
     * Checked after permission is allowed and after ON_PREPARED. It decides whether the machine
     * can skip or leave Preparing.
     */
    protected abstract boolean isPrepared();

    /**
     * Uses the current getSeekTime() target. It is called from SeekingState.enter and again for a
     * seek queued while another seek was running.
     */
    protected abstract void seekPlayerEngine();

    protected abstract void onDidSeekComplete();

    /**
     * Called only when the recomputed bits differ from the previous value.
     */
    protected abstract void onStatusChanged(int oldStatus, int newStatus);

    protected abstract long getDuration();

    protected abstract long getCurrentPosition();

    /**
     * onDidInit runs before the event. INIT is handled only in Idle; any other state throws
     * through the base State, so init is a one-time call per Idle period.
     */
    public void init() {
        this.onDidInit();
        this.processEvent(AbsPlayerServer.EVENT_TYPE.INIT);
    }

    public void start() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.START);
    }

    /**
     * Protected, so only subclasses can raise PAUSE.
     */
    protected void pauseInternal() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.PAUSE);
    }

    public void seek(long seektime) {
        // Stored before dispatch so the handlers and seekPlayerEngine see the new target. In
        // states that ignore SEEK, such as Error, the stored value is still overwritten.
        this.mSeekTime = seektime;
        this.processEvent(AbsPlayerServer.EVENT_TYPE.SEEK);
    }

    public void requestPermission() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.REQUEST_PERMISSION);
    }

    public void stop() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.STOP);
    }

    /**
     * Every state handles RELEASE and ends in Idle. onDidRelease therefore runs after the machine
     * is back in Idle, unless releasePlayerEngine throws.
     */
    public void release() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.RELEASE);
        this.onDidRelease();
    }

    public void onPlaybackComplete() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_PLAYBACK_COMPLETE);
    }

    public void onSeekComplete() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_SEEK_COMPLETE);
    }

    public void onError(int errorCode, int extra) {
        // Stored even when the current state ignores ON_ERROR, so getErrorCode reflects the latest
        // report.
        this.mErrorCode = errorCode;
        this.mErrorExtra = extra;
        this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_ERROR);
    }

    public void onBuffer(boolean start) {
        // Buffering changes only bit 8 and never the state. It is ignored unless the engine is
        // prepared or preparing, or the machine is in Error. It skips processEvent, so it has no
        // reentrancy check.
        if (!this.mPlaybackStates.contains(this.mCurrentState) && this.mCurrentState != STATE_NAME.Preparing && this.mCurrentState != STATE_NAME.Error) {
            return;
        }

        this.updateBufferStatus(start);
    }

    public void onPermission(boolean canPlay) {
        if (canPlay) {
            this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_PERMISSION_ALLOW);
        } else {
            this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_PERMISSION_FORBID);
        }

    }

    /**
     * ON_PREPARED is acted on in Preparing and ignored in WaitingForPermission; in any other state
     * the base State throws.
     */
    public void onPrepared() {
        this.processEvent(AbsPlayerServer.EVENT_TYPE.ON_PREPARED);
    }

    /**
     * Rebuilds every bit from the current state, intent and pending flag. Bit 8 (buffering) is
     * only cleared here for Idle, Init and Error; elsewhere it keeps what onBuffer set. For
     * example, Playing with Play intent and no pending seek gives 64. WaitingForPermission with
     * Play intent and a pending seek gives 1|2 = 3.
     */
    private void updateStatus() {
        int oldStatus = this.mStatus;
        this.setStatus(1, (this.mPlaying == PLAYING.Pause || this.mCurrentState == STATE_NAME.WaitingForPermission));
        this.setStatus(2, (this.mPendingSeek == PENDINGSEEK.Pending || this.mCurrentState == STATE_NAME.Seeking));
        this.setStatus(4, this.mCurrentState == STATE_NAME.Preparing);
        this.setStatus(16, this.mCurrentState == STATE_NAME.Complete);
        this.setStatus(32, this.mCurrentState == STATE_NAME.Error);
        if (this.mCurrentState == STATE_NAME.Idle || this.mCurrentState == STATE_NAME.Init || this.mCurrentState == STATE_NAME.Error) {
            this.setStatus(8, false);
        }

        this.setStatus(64, (this.mPlaybackStates.contains(this.mCurrentState) || this.mCurrentState == STATE_NAME.Preparing));
        if (oldStatus != this.mStatus) {
            this.onStatusChanged(oldStatus, this.mStatus);
        }

    }

    /**
     * ORs the mask in when set is true, and ANDs out its complement otherwise. Callers pass one
     * bit at a time.
     */
    private void setStatus(int staus, boolean set) {
        if (set) {
            this.mStatus |= staus;
        } else {
            this.mStatus &= ~staus;
        }

    }

    /**
     * Notifies only on an actual change, so repeated onBuffer(true) calls produce a single
     * onStatusChanged.
     */
    private void updateBufferStatus(boolean buffering) {
        int oldstatus = this.mStatus;
        this.setStatus(8, buffering);
        if (oldstatus != this.mStatus) {
            this.onStatusChanged(oldstatus, this.mStatus);
        }

    }

    /**
     * Callers pass mPlaying == Play, so pausePlayerEngine is called only when the intent was to
     * play.
     */
    private void pausePlayerEngineIfNeed(boolean needPause) {
        if (needPause) {
            this.pausePlayerEngine();
        }

    }

    /**
     * Reports the requested intent, which may be Play while the engine is still waiting for
     * permission, preparing or seeking.
     */
    protected boolean getPlaying() {
        return this.mPlaying == PLAYING.Play;
    }

    protected boolean getPendingSeek() {
        return this.mPendingSeek == PENDINGSEEK.Pending;
    }

    protected long getSeekTime() {
        return this.mSeekTime;
    }

    /**
     * Sets the target without raising SEEK or setting the pending flag. It takes effect at the
     * next point that reads getSeekTime, such as SeekingState.enter.
     */
    protected void setPendingSeekTime(long time) {
        this.mSeekTime = time;
    }

    protected int getErrorCode() {
        return this.mErrorCode;
    }

    protected int getErrorExtra() {
        return this.mErrorExtra;
    }

    protected int getStatus() {
        return this.mStatus;
    }

    /**
     * True in WaitingForPermission, Preparing, Playing, Seeking and Complete.
     */
    protected boolean hasStarted() {
        return !this.mNotStartedStates.contains(this.mCurrentState);
    }

    protected boolean isComplete() {
        return this.mCurrentState == STATE_NAME.Complete;
    }

    protected boolean isInitState() {
        return this.mCurrentState == STATE_NAME.Init;
    }

    protected boolean isIdleState() {
        return this.mCurrentState == STATE_NAME.Idle;
    }

    protected boolean isErrorState() {
        return this.mCurrentState == STATE_NAME.Error;
    }

    protected boolean isPlayingState() {
        return this.mCurrentState == STATE_NAME.Playing;
    }

    protected boolean isPreparingState() {
        return this.mCurrentState == STATE_NAME.Preparing;
    }

    protected boolean isSeekingState() {
        return this.mCurrentState == STATE_NAME.Seeking;
    }

    /**
     * The engine has already been released by whichever state entered Error. Leaving therefore
     * needs no releasePlayerEngine: STOP goes to Init and RELEASE goes to Idle. START logs and
     * then throws through the base State. ON_PREPARED, ON_SEEK_COMPLETE and the permission results
     * are not listed, so they throw too.
     */
    class ErrorState extends State {
        ErrorState() {
            super();
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case RELEASE:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case START:
                    AbsPlayerServer.this.log("start in error state, should call stop first!");
                    return super.processEvent(evt);
                case ON_ERROR:
                case SEEK:
                case PAUSE:
                case REQUEST_PERMISSION:
                    return AbsPlayerServer.this.mCurrentState;
                case STOP:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }
        }
    }

    class CompleteState extends State {
        /**
         * Records a REQUEST_PERMISSION received while complete, so the next START or SEEK waits
         * for permission. Reset in leave.
         */
        private boolean pendingPermission;

        CompleteState() {
            super();
            this.pendingPermission = false;
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case RELEASE:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case START:
                    // Restart begins at position 0 by resetting the target that Seeking or the
                    // pending seek will use.
                    AbsPlayerServer.this.mSeekTime = 0L;
                    if (this.pendingPermission) {
                        // The pending seek to 0 is carried into WaitingForPermission, so
                        // ON_PERMISSION_ALLOW enters Seeking before playing.
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, AbsPlayerServer.PLAYING.Play, AbsPlayerServer.PENDINGSEEK.Pending);
                        return AbsPlayerServer.this.mCurrentState;
                    } else {
                        AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                        // SeekingState.enter seeks to 0 with Play intent, and ON_SEEK_COMPLETE
                        // then starts the engine. If getDuration() is 0 or less, enter turns the
                        // intent to Pause, because 0 >= duration.
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Seeking, PLAYING.Play, AbsPlayerServer.PENDINGSEEK.NoPending);
                        return AbsPlayerServer.this.mCurrentState;
                    }
                case SEEK:
                    if (this.pendingPermission) {
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, AbsPlayerServer.PLAYING.Play, AbsPlayerServer.PENDINGSEEK.Pending);
                        return AbsPlayerServer.this.mCurrentState;
                    } else {
                        AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                        // Keeps the current intent and uses the target already stored by seek().
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Seeking, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                        return AbsPlayerServer.this.mCurrentState;
                    }
                case STOP:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case REQUEST_PERMISSION:
                    this.pendingPermission = true;
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_SEEK_COMPLETE:
                case ON_PLAYBACK_COMPLETE:
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    // Stays in Complete, so leave does not run and pendingPermission is kept.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Complete, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }
        }

        public void leave() {
            super.leave();
            this.pendingPermission = false;
        }
    }

    /**
     * Only the intent and the pending flag change while a seek runs. ON_SEEK_COMPLETE then either
     * reissues a queued seek or moves to Playing, starting the engine for Play intent.
     */
    class SeekingState extends State {
        SeekingState() {
            super();
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case RELEASE:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case START:
                    // The engine is not started here; ON_SEEK_COMPLETE starts it once the seek
                    // finishes.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Play, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                case SEEK:
                    // Queues the new target, which seek() already stored. For example, seek(10000)
                    // followed by seek(20000) mid-seek leaves the engine seeking to 10000.
                    // Completion then clears the flag and calls seekPlayerEngine for 20000.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.Pending);
                    return AbsPlayerServer.this.mCurrentState;
                case REQUEST_PERMISSION:
                    // Closes out the running seek for the subclass before leaving. The pending
                    // flag is cleared, so nothing is reissued after permission.
                    AbsPlayerServer.this.onDidSeekComplete();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_SEEK_COMPLETE:
                    AbsPlayerServer.this.onDidSeekComplete();
                    if (AbsPlayerServer.this.mPendingSeek == PENDINGSEEK.Pending) {
                        // The flag is cleared before seekPlayerEngine so the status loses bit 2
                        // only for the queued seek. The machine stays in Seeking, so enter does
                        // not run again.
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                        AbsPlayerServer.this.seekPlayerEngine();
                        return AbsPlayerServer.this.mCurrentState;
                    } else {
                        if (AbsPlayerServer.this.mPlaying == PLAYING.Play) {
                            AbsPlayerServer.this.startPlayerEngine();
                        }

                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Playing, AbsPlayerServer.this.mPlaying, AbsPlayerServer.this.mPendingSeek);
                        return AbsPlayerServer.this.mCurrentState;
                    }
                case STOP:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Pause, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_PLAYBACK_COMPLETE:
                    if (AbsPlayerServer.this.pauseByWebPageWhenComplete()) {
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Complete, AbsPlayerServer.this.mPlaying, AbsPlayerServer.this.mPendingSeek);
                        return AbsPlayerServer.this.mCurrentState;
                    } else {
                        AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Complete, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.this.mPendingSeek);
                        return AbsPlayerServer.this.mCurrentState;
                    }
                default:
                    return super.processEvent(evt);
            }
        }

        /**
         * A target at or past the end turns the intent to Pause, so completion of the seek does
         * not restart the engine. For example, with a duration of 60000, seek(60000) ends paused
         * in Playing. The assignment bypasses setMachineState, but updateStatus runs after enter
         * and picks it up.
         */
        public void enter() {
            super.enter();
            if (AbsPlayerServer.this.getSeekTime() >= AbsPlayerServer.this.getDuration()) {
                AbsPlayerServer.this.mPlaying = PLAYING.Pause;
            }

            AbsPlayerServer.this.seekPlayerEngine();
        }
    }

    class PlayingState extends State {
        PlayingState() {
            super();
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case RELEASE:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case START:
                    // Sets the intent to Play, starts the engine, and drops any pending flag.
                    AbsPlayerServer.this.mPlaying = PLAYING.Play;
                    if (AbsPlayerServer.this.mPlaying == PLAYING.Play) {
                        AbsPlayerServer.this.startPlayerEngine();
                    }

                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case SEEK:
                    // The engine is paused for the seek while the intent is kept, so
                    // ON_SEEK_COMPLETE restarts it for Play.
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Seeking, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case REQUEST_PERMISSION:
                    // The engine is neither paused nor released here.
                    // WaitingForPermissionState.enter asks for permission only if the intent is
                    // Play.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_SEEK_COMPLETE:
                    LogUtil.d("AbsPlayerServer", "work around for seek complete in playing");
                    return AbsPlayerServer.this.mCurrentState;
                case STOP:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_PLAYBACK_COMPLETE:
                    AbsPlayerServer.this.pausePlayerEngineIfNeed(AbsPlayerServer.this.mPlaying == PLAYING.Play);
                    // The intent becomes Pause, so a later START in Complete replays from 0.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Complete, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }
        }
    }

    class WaitingForPermissionState extends State {
        /**
         * True once startRequestPermission has been called during this visit, so START and SEEK
         * ask at most once. leave resets it together with stopRequestPermission.
         */
        private boolean pendingRequestPermission;

        WaitingForPermissionState() {
            super();
            this.pendingRequestPermission = false;
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case START:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Play, AbsPlayerServer.this.mPendingSeek);
                    // A paused entry did not request permission, so START asks now.
                    if (!this.pendingRequestPermission) {
                        AbsPlayerServer.this.startRequestPermission();
                        this.pendingRequestPermission = true;
                    }

                    return AbsPlayerServer.this.mCurrentState;
                case SEEK:
                    // A seek asks for permission even with Pause intent, and queues the target for
                    // after ALLOW.
                    if (!this.pendingRequestPermission) {
                        AbsPlayerServer.this.startRequestPermission();
                        this.pendingRequestPermission = true;
                    }

                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.Pending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_SEEK_COMPLETE:
                case ON_PREPARED:
                case ON_PLAYBACK_COMPLETE:
                case REQUEST_PERMISSION:
                    return AbsPlayerServer.this.mCurrentState;
                case ON_PERMISSION_ALLOW:
                    // A prepared engine, for example one that came from Playing or Seeking,
                    // resumes as in startPlayIfReady. Otherwise initPlayerEngine runs: on success
                    // the machine enters Preparing, whose enter prepares the engine; on failure it
                    // goes to Error. Each transition runs leave, which calls
                    // stopRequestPermission.
                    if (AbsPlayerServer.this.isPrepared()) {
                        if (AbsPlayerServer.this.mPendingSeek == PENDINGSEEK.Pending) {
                            AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Seeking, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                        } else {
                            if (AbsPlayerServer.this.mPlaying == PLAYING.Play) {
                                AbsPlayerServer.this.startPlayerEngine();
                            }
                            AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Playing, AbsPlayerServer.this.mPlaying, AbsPlayerServer.this.mPendingSeek);
                        }
                    } else if (AbsPlayerServer.this.initPlayerEngine()) {
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Preparing, AbsPlayerServer.this.mPlaying, AbsPlayerServer.this.mPendingSeek);
                    } else {
                        AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, PLAYING.Pause, PENDINGSEEK.NoPending);
                    }

                    return AbsPlayerServer.this.mCurrentState;
                // A refused permission is handled like STOP: the engine is released and the
                // machine returns to Init with Pause intent.
                case ON_PERMISSION_FORBID:
                case STOP:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case RELEASE:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Pause, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }
        }

        /**
         * Asks for permission on entry only when the intent is Play. A paused entry waits for
         * START or SEEK.
         */
        public void enter() {
            super.enter();
            if (AbsPlayerServer.this.mPlaying == PLAYING.Play) {
                AbsPlayerServer.this.startRequestPermission();
                this.pendingRequestPermission = true;
            }

        }

        public void leave() {
            super.leave();
            AbsPlayerServer.this.stopRequestPermission();
            this.pendingRequestPermission = false;
        }
    }

    /**
     * enter starts preparation, and the engine answers with onPrepared or onError. START, SEEK and
     * PAUSE only record intent, which ON_PREPARED applies through startPlayIfReady.
     */
    class PreparingState extends State {
        PreparingState() {
            super();
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case RELEASE:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case START:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Play, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                case SEEK:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.Pending);
                    return AbsPlayerServer.this.mCurrentState;
                case REQUEST_PERMISSION:
                    // The engine is released, so after ALLOW, isPrepared decides whether
                    // initPlayerEngine and preparation run again.
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_PREPARED:
                    AbsPlayerServer.this.onDidPrepared();
                    AbsPlayerServer.this.startPlayIfReady();
                    return AbsPlayerServer.this.mCurrentState;
                case STOP:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.releasePlayerEngine();
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, PLAYING.Pause, AbsPlayerServer.this.mPendingSeek);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }
        }

        public void enter() {
            super.enter();
            AbsPlayerServer.this.preparePlayerEngine();
        }
    }

    class InitState extends State {
        InitState() {
            super();
        }

        /**
         * INIT, ON_PREPARED and the permission and completion callbacks fall to the base State and
         * throw here.
         */
        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case START:
                    // Picks the resume position. The stored target is used when it lies in
                    // 0..duration; it can only be set by seek() during Init, since enter resets it
                    // to -1. Otherwise the engine's current position is used when it lies strictly
                    // between 0 and duration. For example, with a duration of 100000 and a
                    // position of 42000, the target becomes 42000 and the seek is pending. A
                    // position of 0 or 100000 gives no seek.
                    boolean find = false;
                    if (AbsPlayerServer.this.mSeekTime >= 0L && AbsPlayerServer.this.mSeekTime <= AbsPlayerServer.this.getDuration()) {
                        find = true;
                    }

                    if (!find) {
                        long cp = AbsPlayerServer.this.getCurrentPosition();
                        if (cp > 0L && cp < AbsPlayerServer.this.getDuration()) {
                            AbsPlayerServer.this.mSeekTime = cp;
                            find = true;
                        }
                    }

                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.WaitingForPermission, PLAYING.Play, find ? PENDINGSEEK.Pending : PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case ON_ERROR:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                case SEEK:
                    // The target is already stored by seek(); only the pending flag is raised, and
                    // START reads the target.
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.this.mCurrentState, AbsPlayerServer.this.mPlaying, AbsPlayerServer.PENDINGSEEK.Pending);
                    return AbsPlayerServer.this.mCurrentState;
                case PAUSE:
                case STOP:
                case REQUEST_PERMISSION:
                    break;
                case RELEASE:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Idle, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    return AbsPlayerServer.this.mCurrentState;
                default:
                    return super.processEvent(evt);
            }

            return AbsPlayerServer.this.mCurrentState;
        }

        /**
         * Drops any earlier target, including one set during playback, so START falls back to the
         * current position. super.enter is not called, so no enter log is written.
         */
        public void enter() {
            AbsPlayerServer.this.mSeekTime = -1L;
        }
    }

    class IdleState extends State {
        IdleState() {
            super();
        }

        /**
         * Every path into Idle leaves the intent as Pause with no pending seek, so INIT carries
         * those values into Init. Events other than INIT, RELEASE and ON_ERROR throw through the
         * base State.
         */
        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            STATE_NAME ret;
            switch(evt) {
                case INIT:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Init, AbsPlayerServer.this.mPlaying, AbsPlayerServer.this.mPendingSeek);
                    ret = AbsPlayerServer.this.mCurrentState;
                    break;
                case RELEASE:
                    ret = AbsPlayerServer.this.mCurrentState;
                    break;
                case ON_ERROR:
                    AbsPlayerServer.this.setMachineState(AbsPlayerServer.STATE_NAME.Error, AbsPlayerServer.PLAYING.Pause, AbsPlayerServer.PENDINGSEEK.NoPending);
                    ret = AbsPlayerServer.this.mCurrentState;
                    break;
                default:
                    ret = super.processEvent(evt);
            }

            return ret;
        }
    }

    /**
     * Base for all states. Any event that a subclass does not handle is logged and raised as a
     * RuntimeException from processEvent.
     */
    class State {
        State() {
        }

        public AbsPlayerServer.STATE_NAME processEvent(AbsPlayerServer.EVENT_TYPE evt) {
            switch(evt) {
                case INIT:
                case START:
                case PAUSE:
                case SEEK:
                case REQUEST_PERMISSION:
                case STOP:
                case RELEASE:
                case ON_PERMISSION_ALLOW:
                case ON_PERMISSION_FORBID:
                case ON_PREPARED:
                case ON_SEEK_COMPLETE:
                case ON_PLAYBACK_COMPLETE:
                case ON_ERROR:
                default:
                    AbsPlayerServer.this.log("evt = " + evt + ", state = " + AbsPlayerServer.this.mCurrentState + ", not catch");
                    throw new RuntimeException("evt = " + evt + ", state = " + AbsPlayerServer.this.mCurrentState + ", not catch");
            }
        }

        /**
         * Logs the entry together with the current intent. InitState overrides this without
         * calling super.
         */
        public void enter() {
            AbsPlayerServer.this.log("enterstate is " + this + " Playing = " + AbsPlayerServer.this.mPlaying);
        }

        public void leave() {
        }
    }

    /**
     * Whether a seek is waiting to be issued once the engine can seek.
     */
    public static enum PENDINGSEEK {
        Pending,
        NoPending;

        private PENDINGSEEK() {
        }
    }

    /**
     * Requested play or pause intent, separate from the engine's actual activity.
     */
    public static enum PLAYING {
        Play,
        Pause;

        private PLAYING() {
        }
    }

    /**
     * Keys for mStates; the order has no effect on behaviour.
     */
    public static enum STATE_NAME {
        Idle,
        Init,
        WaitingForPermission,
        Preparing,
        Playing,
        Seeking,
        Complete,
        Error;

        private STATE_NAME() {
        }
    }

    /**
     * Events dispatched through processEvent. Each state handles its own subset and throws through
     * the base State for the rest.
     */
    public static enum EVENT_TYPE {
        INIT,
        START,
        PAUSE,
        SEEK,
        REQUEST_PERMISSION,
        STOP,
        RELEASE,
        ON_PERMISSION_ALLOW,
        ON_PERMISSION_FORBID,
        ON_PREPARED,
        ON_SEEK_COMPLETE,
        ON_PLAYBACK_COMPLETE,
        ON_ERROR;

        private EVENT_TYPE() {
        }
    }
}
