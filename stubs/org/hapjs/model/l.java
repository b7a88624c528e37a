// Stand-in for the quick-app framework's page description (absent from this repo).
package org.hapjs.model;

public interface l {
    String getComponent();

    String getLaunchMode();

    String getName();

    String getPath();

    String getUri();
}
