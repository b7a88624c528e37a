// Stand-in for the quick-app framework's foreground callback (absent from this repo): told when an app starts or stops doing work the user hears or sees, such as playing audio.
package org.hapjs.common.d;

public interface a {
    void a(boolean foreground);
}
