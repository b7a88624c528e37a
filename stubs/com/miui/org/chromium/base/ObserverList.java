// Stand-in for the Chromium host's observer list (the host is absent from this repo).
package com.miui.org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObserverList<E> implements Iterable<E> {
    private final List<E> mObservers = new ArrayList<>();

    public boolean addObserver(E obs) {
        if (obs == null || mObservers.contains(obs)) return false;
        return mObservers.add(obs);
    }

    public boolean removeObserver(E obs) {
        return mObservers.remove(obs);
    }

    public boolean isEmpty() {
        return mObservers.isEmpty();
    }

    public int size() {
        return mObservers.size();
    }

    @Override
    public Iterator<E> iterator() {
        // This iterates a copy, so an observer removed mid-loop is still visited; Chromium's
        // iterator skips it.
        return new ArrayList<>(mObservers).iterator();
    }
}
