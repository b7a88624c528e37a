// Stand-in for the quick-app framework's form field entry (absent from this repo): one text part of an upload.
package org.hapjs.features.net;

public class FormDataEntry {
    public final String name;
    public final String value;

    public FormDataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
