/*
 * Gives each job a name, which AbstractJob logs and JobManager uses as the throttle key.
 */
package com.miui.hybrid.job;

public interface NamedJob extends JobTask {
    String getName();
}
