/*
 * Implements org.hapjs.k.e by forwarding each of its five a overloads unchanged to the matching
 * EventRecorder.getInstance() method. These cover the plain event, the count event with
 * properties, the calculate event with or without properties, and the string property event. No
 * state is kept and no argument is checked.
 */
package com.miui.hybrid.statistics;

import java.util.Map;

public class StatsEventAdapter implements org.hapjs.k.e {
    @Override
    public void a(String category, String subcategory, String params) {
        EventRecorder.getInstance().recordEvent(category, subcategory, params);
    }

    @Override
    public void a(String category, String subcategory, String param, Map<String, String> properties) {
        EventRecorder.getInstance().recordCountEvent(category, subcategory, param, properties);
    }

    @Override
    public void a(String category, String subcategory, String param, long averageValue) {
        EventRecorder.getInstance().recordCalculateEvent(category, subcategory, param, averageValue);
    }

    @Override
    public void a(String category, String subcategory, String param, long averageValue, Map<String, String> properties) {
        EventRecorder.getInstance().recordCalculateEvent(category, subcategory, param, averageValue, properties);
    }

    @Override
    public void a(String category, String subcategory, String param, String value) {
        EventRecorder.getInstance().recordStringPropertyEvent(category, subcategory, param, value);
    }
}
