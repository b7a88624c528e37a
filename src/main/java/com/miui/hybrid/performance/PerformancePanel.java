/*
 * Overlay view that shows CPU, memory, FPS and launch-time readings for a GameView. start sets it
 * up lazily, makes it visible, registers it as a PerformanceMonitor listener and starts the shared
 * monitor. The monitor's callbacks then format each reading into its text view. hide makes it
 * invisible, unregisters it and stops the shared monitor.
 */
package com.miui.hybrid.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.hybrid.game.GameView;
import com.miui.hybrid.game.R;

public class PerformancePanel extends FrameLayout implements PerformanceMonitor.Listener {

    private final GameView gameHost;

    private View rootView;

    private TextView cpuView;
    private TextView memView;
    private TextView launchView;
    private TextView fpsView;

    private boolean initialized;

    private String cpuFormat;
    private String memFormat;
    private String fpsFormat;

    public PerformancePanel(GameView host) {
        super(host.getContext());

        gameHost = host;

        // Inflating with this view as parent attaches the layout to the panel, so the returned
        // root is the panel itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.game_performance_panel, this);
    }

    private void initViews() {
        if (initialized) {
            return;
        }
        cpuView = rootView.findViewById(R.id.game_performance_base_cpu);
        memView = rootView.findViewById(R.id.game_performance_base_mem);
        launchView = rootView.findViewById(R.id.game_performance_launch_time);
        fpsView = rootView.findViewById(R.id.game_performance_render_fps);

        // This happens only once, so repeated start calls do not add the panel to the container
        // twice.
        gameHost.getContainerView().addView(this);

        cpuFormat = getContext().getResources().getString(R.string.game_performance_base_cpu);
        memFormat = getContext().getResources().getString(R.string.game_performance_base_mem);
        fpsFormat = getContext().getResources().getString(R.string.game_performance_render_fps);

        initialized = true;
    }

    public void start() {
        initViews();

        rootView.setVisibility(VISIBLE);

        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        monitor.addListener(this);
        monitor.start(getContext().getApplicationContext(), gameHost.getGameWebView());

        String f = getContext().getResources().getString(R.string.game_performance_launch_time);
        // Elapsed time is 0 until PerformanceMonitor.markEnd has been called, and this text is set
        // only when start runs, never refreshed.
        launchView.setText(String.format(f, String.valueOf(monitor.getElapsedTime())));
    }

    public void hide() {
        rootView.setVisibility(GONE);
        PerformanceMonitor.getInstance().removeListener(this);
        PerformanceMonitor.getInstance().stop();
    }

    @Override
    public void onCpu(String value) {
        // Null until initViews runs, so readings that arrive before the first start are dropped.
        if (cpuView != null) {
            cpuView.setText(String.format(cpuFormat, value));
        }
    }

    @Override
    public void onMemory(String value) {
        if (memView != null) {
            memView.setText(String.format(memFormat, value));
        }
    }

    @Override
    public void onFps(String value) {
        if (fpsView != null) {
            fpsView.setText(String.format(fpsFormat, value));
        }
    }
}
