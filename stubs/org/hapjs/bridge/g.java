// Stand-in for the quick-app framework's feature type (absent from this repo): what a callback context belongs to.
package org.hapjs.bridge;

public abstract class g extends AbstractExtension {
}
