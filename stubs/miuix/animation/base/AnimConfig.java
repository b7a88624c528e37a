// Stand-in for the vendor UI animation library's animation config (absent from this repo): holds transition listeners.
package miuix.animation.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miuix.animation.listener.TransitionListener;

public class AnimConfig {
    public final List<TransitionListener> listeners = new ArrayList<>();

    public AnimConfig addListeners(TransitionListener... added) {
        Collections.addAll(listeners, added);
        return this;
    }
}
