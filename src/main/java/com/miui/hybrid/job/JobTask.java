package com.miui.hybrid.job;

/**
 * Task submitted to the JobManager executor.
 */
public interface JobTask extends Runnable {
}
