// Stand-in for the quick-app framework's package resource filter contract (absent from this repo): the "package_check" provider verifies chosen files of a package.
package org.hapjs.cache;

public interface t {
    /** True when the file must be verified. */
    boolean a(String path);

    /** True when the file's content is acceptable. */
    boolean a(String path, byte[] data);
}
