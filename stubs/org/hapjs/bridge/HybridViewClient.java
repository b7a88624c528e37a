// Stand-in for the quick-app framework's hybrid view page callbacks (absent from this repo): no callback does anything by default.
package org.hapjs.bridge;

public class HybridViewClient {
}
