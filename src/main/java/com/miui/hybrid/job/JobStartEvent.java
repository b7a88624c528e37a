/*
 * Event that JobService.onStartJob posts on each job start; a() returns its fixed name.
 */
package com.miui.hybrid.job;

public class JobStartEvent implements org.hapjs.event.a {
    @Override
    public String a() {
        return "JobStartEvent";
    }
}
