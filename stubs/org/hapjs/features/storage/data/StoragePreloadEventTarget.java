// Stand-in for the quick-app framework's storage preload hook (absent from this repo): an event target a vendor fills in to prepare the storage.
package org.hapjs.features.storage.data;

public class StoragePreloadEventTarget implements org.hapjs.event.c {
    @Override
    public void a(org.hapjs.event.a event) {
    }
}
